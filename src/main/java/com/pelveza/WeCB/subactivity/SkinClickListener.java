/*
 * Handles taps on a skin row's download button. The ResBean and row index come from the view's
 * tags. Row 0 restores default settings, and a skin already on disk is saved as current and
 * applied. Any other skin is downloaded through the activity.
 */
package com.pelveza.WeCB.subactivity;

import android.net.Uri;
import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.ResBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.skin.SkinPreferences;
import com.pelveza.WeCB.skin.SkinSettings;
import com.pelveza.WeCB.util.AppUtils;

class SkinClickListener implements View.OnClickListener {
    final SkinActivity activity;
    
    SkinClickListener(SkinActivity skinActivity) {
        activity = skinActivity;
    }
    
    @Override
    public void onClick(View v) {
    switch (v.getId()) {
    case R.id.tv_download:
        ResBean bean = (ResBean) v.getTag();
        // The index is stored under the R.id.position key, apart from the ResBean in the default
        // tag; if that tag is missing, unboxing throws.
        int pos = (Integer) v.getTag(R.id.position);
        // the first entry restores the default skin
        if (pos == 0) {
            SkinSettings settings = new SkinSettings();
            SkinPreferences.saveSettings(activity, settings);
            SkinManager.getInstance(activity).reset();
            activity.skinAdapter.notifyDataSetChanged();
            activity.getSkinHelper().applySkin();
        } else {
            if (bean.mStatus.isHasFile()) {
                // The cached file path is derived from the skin URL by AppUtils, the same way
                // SkinDownloadProgressListener builds it after a download.
                SkinSettings settings = new SkinSettings(true, AppUtils
                        .getCacheFilePath(activity, Uri.parse(bean.getUrl())));
                settings.setPackageName(bean.getPackageName());
                SkinPreferences.saveSettings(activity, settings);
                // Same order as the default branch: save settings, reset the manager, redraw the
                // list, then apply the skin to this screen.
                SkinManager.getInstance(activity).reset();
                activity.skinAdapter.notifyDataSetChanged();
                activity.getSkinHelper().applySkin();
            } else {
                activity.downloadSkin(pos);
            };
        }
        break;
    }
    }
}
