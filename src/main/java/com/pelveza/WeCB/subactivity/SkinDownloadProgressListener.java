/*
 * Tracks one skin download for one list row. Each progress report stores the counts in the bean's
 * status and redraws that row. When the count reaches the total, it saves the downloaded file as
 * the active skin and applies it.
 */
package com.pelveza.WeCB.subactivity;

import android.net.Uri;

import com.pelveza.WeCB.bean.ResBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.skin.SkinPreferences;
import com.pelveza.WeCB.skin.SkinSettings;
import com.pelveza.WeCB.transaction.ProgressListener;
import com.pelveza.WeCB.util.AppUtils;

class SkinDownloadProgressListener implements ProgressListener {
    final SkinActivity activity;
    final ResBean bean;
    /**
     * Adapter position of the row, used for notifyItemChanged and fixed when the listener is
     * created.
     */
    final int index;
    
    SkinDownloadProgressListener(SkinActivity skinActivity,
            ResBean resBean, int ind) {
        activity = skinActivity;
        bean = resBean;
        index = ind;
    }
    
    @Override
    public void onProgress(long now, long max) {
        bean.mStatus.setData(now, max);
        activity.skinAdapter.notifyItemChanged(index);
        // download finished: apply the new skin right away
        if (now == max){
            SkinSettings settings = new SkinSettings(true, AppUtils
                    .getCacheFilePath(activity, Uri.parse(bean
                            .getUrl())));
            settings.setPackageName(bean.getPackageName());
            SkinPreferences.saveSettings(
                    activity, settings
            );
            SkinManager.getInstance(activity).reset();
            activity.getSkinHelper().applySkin();
        }
    }
}
