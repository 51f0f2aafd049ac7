package com.caldelor.ylk.module.message.model;

/**
 * Result of a mall request read as text. message holds the server's code (e.g. "300010"),
 * detail its text, text the data field as a string.
 */
public class ResponseText {
    private boolean success;
    private String detail;
    private String message;
    private String traceId;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
