package com.sylerix.netEngine.common;

/**
 * Told how far a transfer has come.
 */
public interface ProgressCb {
    void progress(ProgressInfo info);
}
