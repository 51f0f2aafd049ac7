package com.caldelor.ylk.module.message.model;

import com.caldelor.ylk.presentation.model.dto.RequestHeadDto;

/**
 * A store reply split into its parts: head is shead, body the sbody text.
 */
public class RequestEnvelope {
    public String body;
    public RequestHeadDto head;
    private boolean valid;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
