/*
 * Image-load callback for start page images that replaces the cached start page after a successful
 * load. It deletes the previously saved image file, then records the new path from the config's
 * label and the StartPage from its tag. Finally it asks the shared loader to recycle the buffer
 * for the config's path. A null bitmap changes nothing.
 */
package com.pelveza.WeCB.module;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.bean.StartPage;

import java.io.File;

class ServiceImageCallback implements ImageCallBack2 {
    final ClickBeautyService service;

    ServiceImageCallback(ClickBeautyService service) {
        this.service = service;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bitmap, Config config) {
        if (bitmap != null) {
            String path = config.getLabel();
            String oldFilePath = StartPageCache.getLoadingFilePath(service);
            // The old file is deleted only when both paths are known; with a null new path the old
            // file stays, yet null is still saved below.
            if (oldFilePath != null && path != null) {
                File file = new File(oldFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            StartPageCache.saveLoadingFilePath(service, path);
            StartPage page = (StartPage) config.getTag();
            StartPageCache.saveStartPage(service, page);
            AsyncImageBufferLoader loader = AsyncImageBufferLoader.getInstance();
            loader.recycle(config.getPath(), true);
        }
    }
}
