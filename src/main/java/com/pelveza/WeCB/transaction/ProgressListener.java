/*
 * Callback for download progress: the total expected bytes, which may be negative when unknown,
 * and the bytes received so far.
 */
package com.pelveza.WeCB.transaction;

public abstract interface ProgressListener {
    public void onProgress(long max, long progress);
}
