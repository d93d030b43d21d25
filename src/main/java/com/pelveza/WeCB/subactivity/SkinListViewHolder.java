/*
 * Binds a skin row through SkinViewHolder and adds the activity's downloadClickListener to the
 * download text on every bind. onBindItem forwards to bindSkin, passing itemViewType in the
 * position argument.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.pelveza.WeCB.adapter.holder.SkinViewHolder;
import com.pelveza.WeCB.bean.ResBean;

class SkinListViewHolder extends SkinViewHolder {
    final SkinActivity activity;
    
    public SkinListViewHolder(SkinActivity skinActivity, View itemView) {
        super(itemView);
        activity = skinActivity;
    }
    
    @Override
    public void bindSkin(int position, ResBean bean, int viewType) {
        super.bindSkin(position, bean, viewType);
        // Attached on every bind because holders are reused; the listener reads the row from the
        // view's tags, so one instance serves all rows.
        downloadText.setOnClickListener(activity.downloadClickListener);
    }
    
    @Override
    public void onBindPosition(int position) {
        super.onBindPosition(position);
    }
    
    @Override
    public void onBindItem(int itemViewType, Object item, int viewType) {
        bindSkin(itemViewType, (ResBean) item, viewType);
    }
}
