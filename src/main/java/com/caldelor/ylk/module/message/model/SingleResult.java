package com.caldelor.ylk.module.message.model;

import com.caldelor.ylk.presentation.model.dto.RequestHeadDto;

/**
 * Result of a store (sHead/sBody) request. valid is true when shead.errCode is "9999";
 * isSuccess reads the same flag.
 */
public class SingleResult<T> {
    private boolean valid;
    private T data;
    private RequestHeadDto headDto;

    public boolean isValid() {
        return valid;
    }

    public boolean isSuccess() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public RequestHeadDto getHeadDto() {
        return headDto;
    }

    public void setHeadDto(RequestHeadDto headDto) {
        this.headDto = headDto;
    }
}
