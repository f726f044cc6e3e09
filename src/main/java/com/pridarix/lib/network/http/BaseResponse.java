package com.pridarix.lib.network.http;

/**
 * The backend's envelope around every reply: a code, a message and the result.
 */
public class BaseResponse<T> {
    /**
     * The code of a reply that succeeded.
     */
    public static final int CODE_OK = 200;

    private int code;
    private String message;
    private T result;

    /**
     * Only exactly 200 is success; a reply without a code reads as 0 and fails.
     */
    public boolean isOk() {
        return code == CODE_OK;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
