// Stand-in for the host framework's response body: code 1 on success, 0 on error, a message and the data.
package com.walker.web;

public class ResponseValue {

    private final int code;
    private final String message;
    private final Object data;

    private ResponseValue(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static ResponseValue success() {
        return new ResponseValue(1, "success", null);
    }

    public static ResponseValue success(Object data) {
        return new ResponseValue(1, "success", data);
    }

    public static ResponseValue error(String message) {
        return new ResponseValue(0, message, null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
