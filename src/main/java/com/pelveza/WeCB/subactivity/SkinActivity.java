package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.bean.ResBean;
import com.pelveza.WeCB.module.ResService;
import com.pelveza.WeCB.module.ServiceBinder;
import com.pelveza.WeCB.skin.SkinHelper;
import com.pelveza.WeCB.transaction.UrlHelper;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 皮肤：第一项为默认皮肤，其余皮肤包下载后即可使用（下载由 ResService 完成）
 */
public class SkinActivity extends BaseActivity {

    RecyclerView recyclerView;
    SkinAdapter skinAdapter;
    List<ResBean> skins;
    View.OnClickListener downloadClickListener = new SkinClickListener(this);
    ServiceBinder binder;
    ResService service;
    ServiceConnection connection = new SkinServiceConnection(this);
    SkinHelper skinHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        skins = loadSkins();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_skin);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        skinAdapter = new SkinAdapter(this, this, skins, recyclerView);
        recyclerView.setAdapter(skinAdapter);
        bindService(new Intent(this, ResService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.switch_theme);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setSubActivity(true);
    }

    /**
     * 皮肤列表来自资源：名称、主色和皮肤包在服务器上的路径，第一项为默认皮肤（无路径）
     */
    List<ResBean> loadSkins() {
        Resources res = getResources();
        String[] names = res.getStringArray(R.array.skin_names);
        TypedArray colors = res.obtainTypedArray(R.array.skin_colors);
        String[] paths = res.getStringArray(R.array.skin_paths);
        List<ResBean> list = new ArrayList<ResBean>();
        for (int i = 0; i < names.length; i++) {
            ResBean bean = new ResBean();
            bean.setThemeName(names[i]);
            bean.setColor(colors.getColor(i, 0));
            if (paths[i].length() > 0) {
                bean.setUrl(UrlHelper.buildUploadUrl(paths[i]));
            }
            list.add(bean);
        }
        colors.recycle();
        return list;
    }

    /**
     * 应用皮肤后返回 RESULT_OK，设置界面随之关闭
     */
    SkinHelper getSkinHelper() {
        if (skinHelper == null) {
            skinHelper = new SkinHelper(this);
        }
        setResult(RESULT_OK);
        return skinHelper;
    }

    /**
     * 下载皮肤包；服务尚未绑定时不做任何事
     */
    void downloadSkin(int position) {
        if (service != null) {
            ResBean bean = skins.get(position);
            service.startDownload(this, bean.getUrl(), new SkinDownloadProgressListener(this, bean, position));
        }
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }
}
