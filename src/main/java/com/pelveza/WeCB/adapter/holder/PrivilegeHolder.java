/*
 * Binds a PrivilegeBean to a row with a name and an icon, looked up by file name among the app's
 * own drawables. When no drawable matches, or DrawableUtils.isImageFile rejects the icon,
 * setImage(iconImage) is called instead. The placeholder color for every position is the viewType
 * given to the constructor.
 */
package com.pelveza.WeCB.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.util.DrawableUtils;

public class PrivilegeHolder extends ImageLoadingHolder {

    TextView nameText;

    ImageView iconImage;

    final int viewType;

    public PrivilegeHolder(View convertView, int viewType) {
        super(convertView);
        this.viewType = viewType;
    }

    @Override
    public void onBindPosition(int position) {
        nameText = findTextView(R.id.tv_name_item_privilege);
        iconImage = findImageView(R.id.icon_item_privilege);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        bindPrivilege(position, (PrivilegeBean) data, flags);
    }

    @Override
    public int getPlaceholderColor(int position) {
        return viewType;
    }

    public void bindPrivilege(int position, PrivilegeBean privilege, int flags) {
        nameText.setText(privilege.getPrivilegeName());
        // 获取图标
        String icon = privilege.getIcon();
        if (DrawableUtils.isImageFile(icon)) {
            // The extension is dropped, and for names containing baobiao- every '-' becomes '_',
            // since Android resource names cannot contain '-'. For example, baobiao-a-b.png
            // becomes baobiao_a_b.
            String name = DrawableUtils.stripExtension(icon);
            if (name.contains("baobiao-")) {
                name = name.replace("-", "_");
            }
            Drawable drawable = DrawableUtils.getDrawableByName(getContext(), name);
            if (drawable != null) {
                drawable.getBounds();
                iconImage.setImageDrawable(drawable);
            } else {
                setImage(iconImage);
            }
        } else {
            setImage(iconImage);
        }
    }
}
