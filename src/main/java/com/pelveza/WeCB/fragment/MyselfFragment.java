/*
 * Runs the user's own page: a MineFragment view shows name, mobile, power type, avatar and cache
 * size, and actions open the password, about, profile and settings screens. onInitData registers
 * MyselfCallback for tags 249 and 10, creates the character list and registers the login receiver.
 * Each login broadcast then asks for the power type list again. onSaveSuccess opens a dialog to
 * choose a power type, with the current one preselected, and its switch button sends the change
 * under tag 10. onDestroy undoes the registrations.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;

import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.fennotix.framework.util.FileUtils;
import com.fennotix.ui.dialog.RecyclerListDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.SeriesEditView;
import com.pelveza.WeCB.activity.ui.MineFragment;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.PowerTypeBean;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.base.AppActivityPresenter;
import com.pelveza.WeCB.Manager.CacheCleaner;
import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.subactivity.AboutCBActivity;
import com.pelveza.WeCB.subactivity.SettingActivity;
import com.pelveza.WeCB.subactivity.UpdateBaseInfo;
import com.pelveza.WeCB.subactivity.UpdatePwdActivity;
import com.pelveza.WeCB.util.FilePaths;

import java.util.ArrayList;
import java.util.List;

public class MyselfFragment extends AppActivityPresenter implements SeriesEditView, ThemeListener {

    /**
     * Registered for tags 249 and 10 in onInitData and removed in onDestroy.
     * SwitchCharacterClickListener also sends its request through it.
     */
    ResponseDispatcher requestCallback = new MyselfCallback(this, getActivity());
    /**
     * Null until onInitData runs. After that it is filled only by tag 249 replies and emptied by
     * LoginReceiver2.
     */
    List<PowerTypeBean> characters;
    /**
     * Registered through registerLoginReceiver in onInitData and unregistered in onDestroy, so the
     * two calls must stay paired.
     */
    BroadcastReceiver loginReceiver = new LoginReceiver2(this);

    @Override
    public void initPresenter() {
        ((MineFragment) getPresenter()).setPresenter(this);
    }

    @Override
    public void resetSeries() {
        startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // 249: power type list, 10: switch power type
        requestCallback.register(249);
        requestCallback.register(10);

        characters = new ArrayList<>();
        registerLoginReceiver();

        refreshUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myself;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getFragmentName() {
        return "MyselfUiFragment";
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The cache size is measured on first visibility and again after clearing in onSaveFailed.
        refreshCacheSize();
    }

    @Override
    public void showSaving() {
        startActivity(new Intent(getActivity(), AboutCBActivity.class));
    }

    @Override
    public void showSaved() {
        // onActivityResult checks request code 1000 to redraw the user info after the profile is
        // edited.
        startActivityForResult(new Intent(getActivity(), UpdateBaseInfo.class), 1000);
    }

    void refreshCacheSize() {
        long cache = FileUtils.getFolderSize(getActivity().getCacheDir());
        ((MineFragment) getPresenter()).setCacheSize(FileUtils.formatSize(cache));
    }

    void refreshUserInfo() {
        // With no logged-in user this does nothing, and the previous values stay on screen.
        if (getUser() != null) {
            UserBean user = getUser();
            ((MineFragment) getPresenter()).setUserInfo(user.realName, user.bindMobile, user.powerTypeDesc);
            ((MineFragment) getPresenter()).loadAvatar(user.getAbsoluteProfile());
        }
    }

    void unregisterCallback() {
        // The reply comes back to MyselfCallback under tag 249 and refills characters.
        ApiRequester.getInstance().getPowerTypeList(249, requestCallback);
    }

    @Override
    public Class getPresenterClass() {
        return MineFragment.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the profile screen opened by showSaved uses code 1000.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, so this depends on
        // onInitData having run.
        getActivity().unregisterReceiver(loginReceiver);
        getWeCBApplication().removeThemeListener(this);
        ApiRequester.getInstance().removeListener(requestCallback);
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // These are the two broadcasts that LoginReceiver2 reacts to.
        intentFilter.addAction("com.sylerix.WeCb.login");
        intentFilter.addAction("com.sylerix.WeCb.login_failed");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    @Override
    public void onSaveSuccess() {
        // An empty list shows nothing. A single entry brings up a toast, but the dialog still
        // opens.
        if (!characters.isEmpty()) {
            if (characters.size() == 1) {
                showToast(R.string.power_type_error);
            }

            RecyclerListDialog dialog = new RecyclerListDialog(getActivity(), new LinearLayoutManager(getActivity()));
            dialog.setTitle(R.string.chacater_list);

            // The adapter wraps the same characters list, so its positions match the indices
            // SwitchCharacterClickListener reads.
            SelectableRecyclerAdapter adapter = new CharacterListAdapter(this, getActivity(), characters);
            adapter.setClickListener(new AdapterItemClickListener(this, adapter));

            UserBean user = getUser();
            if (user != null) {
                int powerType = user.getPowerType();
                // Example: power types [1, 3, 5] with a user type of 3 preselect position 1. With
                // no match, nothing is preselected.
                for (int i = 0; i < characters.size(); i++) {
                    if (powerType == characters.get(i).getPowerType().intValue()) {
                        adapter.setSelectedPosition(i);
                        break;
                    }
                }
            }

            // The cancel button has no listener and only closes the dialog.
            dialog.addButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string._cancel), (DialogInterface.OnClickListener) null);
            dialog.addButton(DialogInterface.BUTTON_POSITIVE, getString(R.string._switch), new SwitchCharacterClickListener(this, adapter));
            dialog.setAdapter(adapter);
            dialog.show();
        }
    }

    @Override
    public void onSaveFailed() {
        // clear local cache
        CacheCleaner.clearCache(getActivity());
        StartPageCache.clearStartPage(getActivity());
        CacheCleaner.clearDir(FilePaths.getImageCacheDir(getActivity()));
        CacheCleaner.clearDir(FilePaths.getTempCacheDir(getActivity()));
        showToast(R.string.successed_clear_local_cache);
        // Measured again so the displayed size reflects the deletions.
        refreshCacheSize();
    }

    @Override
    public void onReset() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    public void onThemeChanged() {

    }
}
