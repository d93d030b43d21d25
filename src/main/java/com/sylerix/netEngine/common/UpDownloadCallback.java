/*
 * Delivers upload, download and HTML-image results to overridable hook methods on the thread that
 * built the callback. Worker code calls error or progress, which post a message to
 * ResponseHandler. handleMessage routes each message by its type to callFaileMethods or
 * callSuccessMethods, and these pick a hook by command code. Each instance takes a sequential id
 * from a shared static counter, and that id alone decides equals and hashCode.
 */
package com.sylerix.netEngine.common;

import android.os.Handler;
import android.os.Message;

import com.sylerix.netEngine.framework.http.ErrorInfo;

/**
 * 上传下载回调函数类，上传下载方法执行会根据操作结果调用返回类中的成员方法
 */
public class UpDownloadCallback {

    /**
     * 传输成功事务标示
     */
    private final static int TRANSACTION_SUCCESS = 2;

    /**
     * 传输错误事务标示
     */
    private final static int TRANSACTION_ERROR = 1;

    /**
     * 响应Message处理
     */

    private Handler mHandler;

    /**
     * The HTML-image hooks receive this value narrowed to int, so only its low 32 bits reach them.
     */
    private long mFileId;

    private int mFilePathParentId;

    private int mId;

    /**
     * Shared by every instance; getNextCallbackId reads and updates it under the class lock.
     */
    static int callbackId = 0;

    private static synchronized int getNextCallbackId() {
        // Ids run from 0 to 999999 and then restart: a call that finds 1000000 resets the counter
        // and returns 0, so ids can repeat after a million callbacks.
        if (callbackId >= 1000000) {
            callbackId = 0;
        }

        return callbackId++;
    }

    public static int getUploadHashCode(String filePath, long fileId) {
        // With no path, the long id is cast to int, which keeps its low 32 bits. Otherwise the
        // path and the decimal id are joined and hashed, so path "a/b" with id 5 hashes "a/b5".
        if (filePath == null) {
            return (int) fileId;
        } else {
            return ((filePath + String.valueOf(fileId)).hashCode());
        }
    }

    public UpDownloadCallback setFilePathParentId(String filePath, long fileId) {
        mFilePathParentId = getUploadHashCode(filePath, fileId);
        return this;
    }

    public UpDownloadCallback() {
        // A Handler built without a Looper argument binds to the current thread's Looper, so
        // constructing a callback on a thread without a Looper throws.
        mHandler = new ResponseHandler(this);
        mId = getNextCallbackId();
    }

    public UpDownloadCallback(long fileId) {
        mHandler = new ResponseHandler(this);
        mFileId = fileId;
        mId = getNextCallbackId();
    }

    public void uploadError(int TransactionId, UpDownloadErrorInfo error) {
    }

    public void uploadProgress(ProgressInfo info) {
    }

    public void downloadError(int TransactionId, UpDownloadErrorInfo error) {
    }

    public void downloadProgress(ProgressInfo info) {
    }

    public void onGetHtmlImageSuccess(int TransactionId, int fileId,
            HtmlImageInfo info) {
    }

    public void onGetHtmlImageFail(int TransactionId, int fileId,
            ErrorInfo error) {
    }

    /**
     * 上传下载错误处理函数，将调用相应成员错误事件处理方法
     * 
     * @param what 操作命令
     * @param transactionId 事务id
     * @param error 错误信息对象
     */
    public void callFaileMethods(int what, int transactionId, Object error) {
        // Codes 10 to 12 go to the upload hook, 8 and 9 to the download hook, and 22 to the
        // HTML-image hook; any other code is ignored.
        switch (what) {
            case 10:
            case 11:
            case 12:
                uploadError(transactionId, (UpDownloadErrorInfo) error);
                break;
            case 8:
            case 9:
                downloadError(transactionId, (UpDownloadErrorInfo) error);
                break;
            case 22:
                onGetHtmlImageFail(transactionId, (int) mFileId, (ErrorInfo) error);
                break;
            default:
                break;
        }
    }

    /**
     * 上传下载执行成功处理函数，将调用相应成员成功事件处理方法
     * 
     * @param what 操作命令
     * @param transactionId 事务id
     * @param result 上传下载执行成功返回对象，具体类型由返回命令决定
     */
    final void callSuccessMethods(int what, int transactionId, Object result) {
        // Unlike the error path, code 8 has no success branch here and falls to the default.
        switch (what) {
            case 10:
            case 11:
            case 12:
                uploadProgress((ProgressInfo) result);
                break;
            case 9:
                downloadProgress((ProgressInfo) result);
                break;
            case 22:
                onGetHtmlImageSuccess(transactionId, (int) mFileId,
                        (HtmlImageInfo) result);
                break;
            default:
                break;
        }
    }

    public void error(int what, Object error) {
        // arg1 carries the command code and arg2 is fixed at 0, and handleMessage passes that 0 on
        // as the transaction id.
        mHandler.obtainMessage(TRANSACTION_ERROR, what, 0, error).sendToTarget();
    }

    public void progress(int what, ProgressInfo info) {
        // Drops every success message still queued, whatever its command code, so a burst of
        // progress calls delivers only the newest one.
        mHandler.removeMessages(TRANSACTION_SUCCESS);
        mHandler.obtainMessage(TRANSACTION_SUCCESS, what, 0, info).sendToTarget();
    }

    private static class ResponseHandler extends Handler {
        final UpDownloadCallback callback;

        ResponseHandler(UpDownloadCallback sender) {
            callback = sender;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TRANSACTION_SUCCESS:
                    callback.callSuccessMethods(msg.arg1, msg.arg2, msg.obj);
                    break;
                case TRANSACTION_ERROR:
                    callback.callFaileMethods(msg.arg1, msg.arg2, msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public long getFileId() {
        return mFileId;
    }

    public int getFilePathParentId() {
        return mFilePathParentId;
    }

    public UpDownloadCallback setFileId(long fileId) {
        mFileId = fileId;
        return this;
    }

    public void removeAllMessage() {
        mHandler.removeMessages(TRANSACTION_SUCCESS);
        mHandler.removeMessages(TRANSACTION_ERROR);
    }

    @Override
    public boolean equals(Object o) {
        return (mId == ((UpDownloadCallback) o).mId);
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
