package com.sylerix.netEngine.common;

/**
 * Progress of one file transfer: bytes done so far out of the total.
 */
public class ProgressInfo {
    private String mFileName;

    private int mCurrent;

    private int mTotal;

    public ProgressInfo(String fileName, int current, int total) {
        mFileName = fileName;
        mCurrent = current;
        mTotal = total;
    }

    public String getFileName() {
        return mFileName;
    }

    public int getCurrent() {
        return mCurrent;
    }

    public int getTotal() {
        return mTotal;
    }
}
