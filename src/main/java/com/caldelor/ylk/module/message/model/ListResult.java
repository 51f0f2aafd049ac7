package com.caldelor.ylk.module.message.model;

import java.util.List;

/**
 * Result of a mall request whose data is an array. message holds the server's code
 * (e.g. "300010"), detail its text.
 */
public class ListResult<T> {
    private boolean valid;
    private String message;
    private String detail;
    private String secure;
    private List<T> items;

    public boolean isSuccess() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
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

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
