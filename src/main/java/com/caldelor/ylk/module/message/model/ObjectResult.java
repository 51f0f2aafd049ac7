package com.caldelor.ylk.module.message.model;

/**
 * Result of a mall request whose data is one object. message holds the server's code
 * (e.g. "300010"), detail its text.
 */
public class ObjectResult<T> {
    private boolean isValid;
    private String message;
    private String detail;
    private String secure;
    private T data;

    public boolean isSuccess() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
