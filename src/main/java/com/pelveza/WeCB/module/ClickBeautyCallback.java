/*
 * Dispatches results of network requests made for ClickBeautyService by request code, and acts
 * directly on that service's fields. Code 240 finishes an update download: it shows a completion
 * notice, and for a forced update it opens the installer and exits the app. Code 218 picks a start
 * page for the device's density level and loads its image only when it differs from the cached
 * page. Code 244 stores the user returned by a reconnect login, and a failure of that login is
 * only logged.
 */
package com.pelveza.WeCB.module;

import android.content.Context;
import android.content.Intent;

import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.StartPage;
import com.pelveza.WeCB.bean.UpdateConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.support.download.DownloadNotifier;
import com.pelveza.WeCB.util.ActivityUtils;
import com.pelveza.WeCB.util.LogUtils;

import java.io.File;
import java.util.List;

class ClickBeautyCallback extends ResponseDispatcher {
    final ClickBeautyService service;

    ClickBeautyCallback(ClickBeautyService service) {
        this.service = service;
    }

    @Override
    public void onResultItem(int id, TaskResult result, final Integer requestCode, Object extra) {
        // Switching on the boxed Integer unboxes it, so a null requestCode throws
        // NullPointerException; codes not listed are ignored.
        switch (requestCode) {
        case 240: {
            String filePath = (String) result.getData();
            UpdateConfig config = (UpdateConfig) extra;
            // The update task reference is cleared before any check, so it is null even when the
            // path is null or the file is missing.
            service.updateTask = null;
            if (filePath != null) {
                File file = new File(filePath);
                if (file.exists()) {
                    // The notifier is created on first use and kept on the service for later
                    // completions.
                    if (service.downloader == null) {
                        service.downloader = new DownloadNotifier(service.getApplicationContext());
                    }
                    service.downloader.showComplete(file);
                }
                // The installer is launched only when the config asks for a forced update and the
                // file is still on disk; the app then exits.
                if (config != null && config.forceUpdate() && file.exists()) {
                    Intent intent = service.createInstallIntent(file);
                    service.startActivity(intent);
                    ActivityUtils.exitApp();
                }
            }
            break;
        }
        case 218: {
            List startPages = (List) result.getData();
            Context context = service.getApplicationContext();
            String level = StartPage.getDeviceDpiLevel(context);
            StartPage startPage = service.findStartPage(startPages, level);
            if (startPage != null) {
                StartPage cached = StartPageCache.getStartPage(service.getApplicationContext());
                if (cached == null) {
                    service.loadStartImage(startPage);
                }
                else {
                    // Pages are compared by id only: with cached id 3 and found id 5 the new image
                    // loads, while with 5 and 5 nothing is loaded.
                    if (cached.getId() != startPage.getId()) {
                        service.loadStartImage(startPage);
                    }
                }
            }
            break;
        }
        case 244: {
            LogUtils.log("update connection success");
            UserBean user = (UserBean) result.getData();
            if (user != null) {
                service.getApp().setUser(user);
            }
            break;
        }
        }
    }

    @Override
    public void onErrorItem(int id, Integer requestCode, TaskResult result, Object extra) {
        switch (requestCode) {
        case 244: {
            LogUtils.log("update connection failed");
            break;
        }
        }
    }
}
