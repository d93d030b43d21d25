package com.pelveza.WeCB.engine;

/**
 * What a protocol transaction hands to its PtlCallBack: the server's result.code, result.name as
 * the message, and the parsed models value (or a file path for a download).
 */
public class TaskResult {
    private int code;
    private String message;
    private Object resultValue;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResultValue() {
        return resultValue;
    }

    public void setResultValue(Object resultValue) {
        this.resultValue = resultValue;
    }
}
