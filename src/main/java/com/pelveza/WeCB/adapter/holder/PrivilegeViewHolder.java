/*
 * Shows a privilege's name and an icon read from a local file. The path joins Constants.getIconUrl
 * for the context with the item's icon name, and the file is passed to loadNativeBitmap only if it
 * exists.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.util.Constants;

import java.io.File;

public class PrivilegeViewHolder extends RecyclerViewItemImpl<PrivilegeBean> {
    TextView tv_privilage;
    ImageView icon;
    public PrivilegeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        tv_privilage = findTextView(R.id.tv_name_item_privilege);
        icon = findImageView(R.id.icon_item_privilege);
    }

    @Override
    public void bindData(int position, PrivilegeBean mItem, int mViewType) {
        tv_privilage.setText(mItem.getPrivilegeName());
        File iconFile = new File(Constants.getIconUrl(getContext()) + "/" + mItem.getIcon());
        if (iconFile.exists()) {
            Config config = new Config(true);
            // The same tag, path plus position, goes on both the Config and the view, e.g.
            // "/x/a.png" at 5 gives "/x/a.png5".
            String tag = iconFile.getPath()+ position;
            config.setTag(tag);
            icon.setTag(tag);
            loadNativeBitmap(icon, iconFile.getPath(), config);
        } else {
            // A missing file shows the translate color resource, so a reused view keeps no old
            // icon.
            icon.setImageResource(R.color.translate);
        }
    }
}
