/*
 * Lists message delivery states. Each code equals its ordinal, and MessageEntity relies on this
 * when it maps codes back with values()[code].
 */
package com.pelveza.WeCB.db.base;

public enum MessageStatus {
    create(0, "create"), pending(1, "pending"), sending(2, "sending"), success(3, "success"), failed(4,
            "failed"), empty(5, "empty");

    int code;
    String name;

    MessageStatus(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
