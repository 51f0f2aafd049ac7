package com.caldelor.ylk.module.message.model;

/**
 * A mall reply split into its parts: payload is json code, signature json message, errorMsg json
 * secure, tag the data field as text.
 */
public class ResponseEnvelope {
    public String tag;
    private boolean valid;
    private String payload;
    private String signature;
    private String errorMsg;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
