/*
 * Moves DownloadTransaction's files from FilePaths.APP_DIR to the cache temp directory of the
 * given Context, leaving the download flow unchanged.
 */
package com.pelveza.WeCB.transaction;

import android.content.Context;
import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.util.FilePaths;

import java.io.File;
import java.util.List;

public class ContextDownloadTransaction extends DownloadTransaction {
    private Context context;

    public ContextDownloadTransaction(Context context, TransactionEngine transactionEngine, HttpEngine engine, String url, List listeners) {
        super(transactionEngine, engine, url, listeners);
        this.context = context;
    }


    @Override
    public void prepareFile(Uri uri) {
        // The file is named after the URL's last path segment, so a URL ending in /files/a.apk is
        // stored as a.apk. An old copy is deleted because the download appends to any existing
        // file, and getFilePath must name this same file.
        String fileName = uri.getLastPathSegment();
        String cacheTempDir = FilePaths.getCacheTempDir(context);
        File file = new File(cacheTempDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(cacheTempDir, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public String getFilePath(Uri uri) {
        return FilePaths.getCacheTempDir(context) + "/" + uri.getLastPathSegment();
    }
}
