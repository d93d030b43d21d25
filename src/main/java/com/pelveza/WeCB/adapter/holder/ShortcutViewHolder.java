/*
 * Shows one shortcut with its privilege name and an icon looked up among the app's drawables by
 * name, falling back to the base holder's placeholder.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.util.DrawableUtils;

public class ShortcutViewHolder extends ImageLoadingHolder{

    TextView nameText;
    ImageView iconView;

    public ShortcutViewHolder(View itemView) {
        super(itemView);
    }

    public static ShortcutViewHolder create(Context context) {
        View view = View.inflate(context, R.layout.item_short_cut, null);
        return new ShortcutViewHolder(view);
    }

    @Override
    public void onBindItem(int position, Object item,int flag) {
        bindPrivilege(position, (PrivilegeBean) item,flag);
    }

    public void bindPrivilege(int position, PrivilegeBean privilege,int flag) {
        nameText.setText(privilege.getPrivilegeName());
        String url = privilege.getIcon();
        // Names that isImageFile does not accept go straight to the placeholder.
        if(DrawableUtils.isImageFile(url)) {
            url = DrawableUtils.stripExtension(url);
            // Android resource names allow no hyphens, so names with this prefix swap every hyphen
            // for an underscore; for example, "baobiao-sales.png" becomes "baobiao_sales" after
            // stripping.
            if(url.contains("baobiao-")) {
                url = url.replace("-", "_");
            }
            Drawable drawable = DrawableUtils.getDrawableByName(getContext(),
                    url);

            // A name with no matching drawable also gets the placeholder.
            if (drawable != null)
                iconView.setImageDrawable(drawable);
            else
                showPlaceholder(iconView);
        }else {
            showPlaceholder(iconView);
        }

    }

    @Override
    public int getPlaceholderColor(int position) {
        // Returns the grey apps drawable resource id for every position.
        return R.drawable.ic_apps_grey600_24dp;
    }

    @Override
    public void onBindPosition(int position) {
        nameText = findTextView(R.id.tv_item_shortcut);
        iconView = findImageView(R.id.icon_item_shortcut);
    }
}
