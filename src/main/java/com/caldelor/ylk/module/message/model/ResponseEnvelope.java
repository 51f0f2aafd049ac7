package com.caldelor.ylk.module.message.model;

/**
 * A mall reply split into its parts: code, success (valid), message, secure, and the data field as
 * text.
 */
public class ResponseEnvelope {
    public String data;
    private boolean valid;
    private String code;
    private String message;
    private String secure;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSecure() {
        return secure;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }
}
