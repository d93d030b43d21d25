package com.pelveza.WeCB.db.message;

/**
 * Codes match the messageType cases in getViewType and getDisplayText.
 */
public enum MessageType {
    TEXT(1), PICTURE(2);

    final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
