/*
 * Profile screen view that shows the name, mobile and power type, a cache size inside the
 * clear-cache row, and an avatar fetched through an async image loader. onViewReady finds the
 * views, reading two texts from inside their item rows, and registers the fragment on six tappable
 * areas. Each tap goes to the presenter as a SeriesEditView.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.SeriesEditView;
import com.pelveza.WeCB.view.SimpleItemView;

public class MineFragment extends DialogBaseView {
    SimpleItemView updatePwdItem;
    SimpleItemView switchPowerItem;
    SimpleItemView settingItem;
    SimpleItemView clearCacheItem;
    SimpleItemView aboutItem;
    ImageView avatarView;
    TextView nameText;
    TextView mobileText;
    TextView powerTypeText;
    TextView cacheSizeText;
    View baseInfoLayout;

    /**
     * Built once with this fragment and passed to the loader on every avatar request.
     */
    ImageCallBack2 avatarCallback = new ProductImageCallback(this);

    public void setUserInfo(String name, String mobile, String powerType) {
        this.nameText.setText(name);
        this.mobileText.setText(mobile);
        this.powerTypeText.setText(powerType);
    }

    /**
     * Shows the waiting drawable first, so a slow load never leaves the previous avatar on screen.
     */
    public void loadAvatar(String avatarUrl) {
        avatarView.setImageResource(R.drawable.waiting);
        Bitmap avatar = AsyncImageBufferLoader.getInstance().display(avatarView, avatarUrl, avatarCallback, new Config(true));
        // A bitmap returned right away replaces the placeholder at once; a null return leaves the
        // placeholder here.
        if (avatar != null)
            avatarView.setImageBitmap(avatar);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        baseInfoLayout = findView(R.id.rl_baseinfo_myself);
        updatePwdItem = (SimpleItemView) findView(R.id.item_update_pwd);
        switchPowerItem = (SimpleItemView) findView(R.id.item_switch_power);
        clearCacheItem=(SimpleItemView)findView(R.id.item_clear_cache);
        settingItem = (SimpleItemView) findView(R.id.item_setting);
        aboutItem = (SimpleItemView) findView(R.id.item_about);
        avatarView = findImageView(R.id.iv_avator_myself);
        nameText = findTextView(R.id.tv_name_myself);
        mobileText = findTextView(R.id.tv_mobile_myself);
        // Looked up inside its row, not the root, so this id must be a child of the switch-power
        // item.
        powerTypeText = (TextView) switchPowerItem.findViewById(R.id.tv_powertype_myself);
        // Likewise, this id must sit inside the clear-cache item.
        cacheSizeText=(TextView)clearCacheItem.findViewById(R.id.tv_size_cache);

        baseInfoLayout.setOnClickListener(this);
        updatePwdItem.setOnClickListener(this);
        switchPowerItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
    }

    /**
     * Shows the size string as given; any formatting is up to the caller.
     */
    public void setCacheSize(String size){
        cacheSizeText.setText(size);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each of the six targets casts the presenter to SeriesEditView, so a presenter of another
        // type fails on the first tap.
        switch (v.getId()) {
            case R.id.rl_baseinfo_myself:
                ((SeriesEditView) getPresenter()).showSaved();
                break;
            case R.id.item_update_pwd:
                ((SeriesEditView) getPresenter()).resetSeries();
                break;
            case R.id.item_switch_power:
                ((SeriesEditView) getPresenter()).onSaveSuccess();
                break;
            case R.id.item_clear_cache:
                ((SeriesEditView) getPresenter()).onSaveFailed();
                break;
            case R.id.item_setting:
                ((SeriesEditView) getPresenter()).onReset();
                break;
            case R.id.item_about:
                ((SeriesEditView) getPresenter()).showSaving();
                break;
            default:
                break;
        }
    }

}
