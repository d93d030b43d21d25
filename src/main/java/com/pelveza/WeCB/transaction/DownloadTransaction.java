/*
 * Downloads a URL with a cookie-bearing GET and streams the body into a local file.
 * onResponseSuccess clears the target via prepareFile and copies the stream chunk by chunk. Along
 * the way it posts Progress messages to progressHandler, whose onProgress calls reach the
 * listeners on the handler's thread. It ends with a TaskResult holding the file path on success,
 * or code -1 on failure. Subclasses change the storage location by overriding prepareFile and
 * getFilePath together.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Progress;
import com.pelveza.WeCB.util.FilePaths;
import com.pelveza.WeCB.Manager.LoginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class DownloadTransaction extends PostTransaction {
    private String url;
    private Uri uri;
    private List listeners;

    public DownloadTransaction(TransactionEngine transactionEngine, HttpEngine engine, String url, List listeners) {
        // The URL doubles as the PostTransaction path with no parameters. onTransact here replaces
        // the multipart POST entirely.
        super(transactionEngine, engine, url, null);
        this.url = url;
        uri = Uri.parse(url);
        this.listeners = listeners;
    }

    /**
     * Handler's no-argument constructor binds to the Looper of the thread creating this object.
     * The transaction must therefore be built on a thread that has a Looper, and progress
     * callbacks run on that thread.
     */
    Handler progressHandler = new ProgressHandler(this);

    /**
     * Each listener entry must be a ProgressListener; null entries are skipped.
     */
    final void onProgress(long max, long progress) {
        if (listeners != null) {
            for (Object listener : listeners) {
                ProgressListener pl = (ProgressListener) listener;
                if (pl != null) {
                    pl.onProgress(max, progress);
                }
            }
        }
    }

    public void prepareFile(Uri uri) {
        String fileName = uri.getLastPathSegment();
        File file = new File(FilePaths.APP_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(FilePaths.APP_DIR, fileName);
        // Deleting first matters because the stream below is opened in append mode, which would
        // otherwise add new bytes after an old copy.
        if (file.exists()) {
            file.delete();
        }
    }

    void onFailed() {
    }

    public String getFilePath(Uri uri) {
        return FilePaths.APP_DIR + "/" + uri.getLastPathSegment();
    }

    @Override
    public void onResponseError(int i, Object o) {
        super.onResponseError(i, o);
    }

    @Override
    public void onResponseSuccess(InputStream inputStream, long contentLength, IHttp http) {
        try {
            prepareFile(uri);
            long total = contentLength;
            long count = 0;
            String filePath = getFilePath(uri);
            if (contentLength != 1) {
                FileOutputStream fos = new FileOutputStream(filePath, true);
                byte[] buffer = new byte[1024 * 300];
                try {
                    int length;
                    int rsHeaderLen = 0;

                    // Each read fills at most the first 100 KB of the buffer. With full reads, a
                    // progress message goes out roughly every 10,000 KB.
                    int rLength = 1024 * 100;
                    Progress progress = null;
                    int scale = 0;
                    while ((length = inputStream.read(buffer, rsHeaderLen, rLength)) >= 0) {
                        if (count >= 17153077) {
                            System.out.println(count);
                        }
                        count += length;
                        progress = new Progress(contentLength, count);
                        fos.write(buffer, 0, length);
                        int r = (int) (count * 100 / total);
                        // report progress every 100 reads and at the end
                        if (scale == 100 || count == total) {
                            Message msg = progressHandler.obtainMessage(257);
                            msg.obj = progress;
                            msg.sendToTarget();
                            scale = 0;
                        }
                        scale++;
                    }
                    // With an unknown, negative contentLength the loop never sees count == total.
                    // Setting total to the bytes read lets such a download count as complete.
                    if (contentLength < 0) {
                        total = count;
                    }
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    fos.close();
                }
            }
            // Completeness is judged by byte count alone: a 5000-byte response that stops at 4000
            // bytes yields the failure result. Both outcomes go through notifyMessage, so
            // receivers must check the code.
            if (count == total) {
                TaskResult result = new TaskResult();
                result.setCode(1);
                result.setTag("下载成功");
                result.setData(filePath);
                notifyMessage(result);
            } else {
                onFailed();

                TaskResult result = new TaskResult();
                result.setTag("下载失败");
                result.setCode(-1);
                notifyMessage(result);
            }
        } catch (Exception e) {
            onFailed();
            e.printStackTrace();
            TaskResult result = new TaskResult();
            result.setTag("下载失败");
            result.setCode(-1);
            notifyMessage(result);
        }
    }

    @Override
    public void onTransact() {
        try {
            HttpRequest request = new HttpRequest(url, "GET");
            request.setCookie(LoginManager.cookie);
            request.setStreamCallBack(true);
            request.addHeaderField("User-Agent", "NetFox");
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransactException(Exception e) {

    }
}
