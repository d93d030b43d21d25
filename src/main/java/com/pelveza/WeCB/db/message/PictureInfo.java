/*
 * Describes a message picture by its path and whether it is remote, and works out its width and
 * height only when first needed. The first getDisplayPath call loads the size, from the URL text
 * for remote pictures or from the file header for local ones; until then, width and height read 0.
 * Remote paths are turned into a full address by UrlHelper.buildUploadUrl.
 */
package com.pelveza.WeCB.db.message;

import android.graphics.BitmapFactory;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.transaction.UrlHelper;
import com.pelveza.WeCB.util.DrawableUtils;
import com.pelveza.WeCB.util.LogUtils;

import java.io.File;

public class PictureInfo {
    private String path;
    private int width;
    private int height;
    private boolean remote;
    private boolean loaded;

    PictureInfo(String path, boolean remote) {
        super();
        this.path = path;
        this.remote = remote;
    }

    private void loadInfo() {
        if (remote)
            parseSizeFromUrl();
        else
            readSizeFromFile();
    }

    /**
     * Takes the text after the last underscore in the value from DrawableUtils.stripExtension and
     * splits it on "x"; for example, a trailing "640x480" gives width 640 and height 480. Parse
     * failures are logged and leave the size at 0.
     */
    private void parseSizeFromUrl() {
        if (StringHelper.isEmpty(path))
            return;
        String filename = DrawableUtils.stripExtension(path);
        int pos = path.lastIndexOf("_");
        if (pos >= 0 || path.endsWith("_")) {
            // 尺寸写在最后一个"_"之后，格式为 宽x高
            String sizeString = filename.substring(pos + 1);
            String[] size = sizeString.split("x");
            if (size != null && size.length == 2) {
                Integer w, h;
                try {
                    w = Integer.parseInt(size[0]);
                    h = Integer.parseInt(size[1]);
                    if (w != null && h != null) {
                        width = w;
                        height = h;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logError("MessageEntity", "pasrse picture url failed");
                }
            }
        }
    }

    /**
     * Decodes the bounds only, so no pixels are loaded; a missing file leaves the size at 0.
     */
    private void readSizeFromFile() {
        File f = new File(path);
        if (f.exists()) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);
            width = op.outWidth;
            height = op.outHeight;
        }
    }

    /**
     * An empty path or the literal "null" returns null without loading the size.
     */
    public String getDisplayPath() {
        if (StringHelper.isEmpty(path) || path.equals("null"))
            return null;
        if (!loaded) {
            loadInfo();
            loaded = true;
        }
        String result = path;
        if (remote)
            result = UrlHelper.buildUploadUrl(path);
        return result;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
