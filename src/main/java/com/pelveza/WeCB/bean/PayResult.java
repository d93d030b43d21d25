package com.pelveza.WeCB.bean;

/**
 * The Alipay SDK's result string, "resultStatus={9000};memo={…};result={…}", split into its parts.
 * resultStatus 9000 is paid, 8000 pending, anything else failed or cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String raw) {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between "key={" and the last "}". */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
