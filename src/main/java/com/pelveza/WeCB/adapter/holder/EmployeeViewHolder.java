/*
 * Binds an employee row with a name, type text, avatar image and online status shown as a colored
 * label and icon. The avatar is requested through loadBufferedImage under a key built from its URL
 * and the row position. Whatever bitmap that call returns is set on the view at once.
 * onBindPosition must find the views before bindEmployee runs.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.EmployeeInfo;

public class EmployeeViewHolder extends ImageLoadingHolder {

    ImageView avatarView;
    TextView nameView;
    TextView typeView;
    TextView statusView;

    /**
     * Field initializers run after super(itemView) returns, which is why getContext can be used
     * here. Both icons are loaded once per holder.
     */
    Drawable offlineIcon = getContext().getResources().getDrawable(R.drawable.ic_talk_gray_16dp);
    Drawable onlineIcon = getContext().getResources().getDrawable(R.drawable.ic_talk_green_16dp);


    public EmployeeViewHolder(View itemView) {
        super(itemView);
    }

    public static EmployeeViewHolder create(Context context) {
        return new EmployeeViewHolder(View.inflate(context, R.layout.item_employee, null));
    }


    public void bindEmployee(int position, EmployeeInfo data, int type) {
        nameView.setText(data.getChineseName());
        typeView.setText(data.getCategoryName());
        typeView.setText(data.getEmpTypeDesc());

        String avatarUrl = data.getAbsoluteProfile();
        // A position of 4 gives the URL followed by 4. A null URL still gives a key such as null4,
        // through string concatenation.
        String key = avatarUrl + position;
        Config config = new Config(true);
        config.setKey(key);

        avatarView.setTag(key);
        Bitmap bitmap = loadBufferedImage(avatarView, avatarUrl, key, config);
        avatarView.setImageBitmap(bitmap);

        // Both branches set text, color and icon, so a reused row never keeps the other state's
        // look.
        if (data.isLogin()) {
            statusView.setText(R.string.online);
            statusView.setTextColor(ViewUtils.getThemeColor(getContext()));
            ViewUtils.setDrawableLeft(statusView, onlineIcon);
        } else {
            statusView.setTextColor(getContext().getResources().getColor(R.color.display_color));
            statusView.setText(R.string.offline);
            ViewUtils.setDrawableLeft(statusView, offlineIcon);
        }
    }

    @Override
    public void onBindItem(int position, Object data, int type) {
        bindEmployee(position, (EmployeeInfo) data, type);
    }


    @Override
    public void onBindPosition(int position) {
        avatarView = findImageView(R.id.icon_item_employee);
        nameView = findTextView(R.id.tv_name_item_employee);
        typeView = findTextView(R.id.tv_type_item_employee);
        statusView = findTextView(R.id.tv_status_item_employee);
    }
}
