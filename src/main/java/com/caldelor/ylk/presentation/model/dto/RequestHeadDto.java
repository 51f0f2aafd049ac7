/*
 * The header sent with and returned by the store's requests. A request fills opt and sendTime, and
 * a reply carries errCode and msg.
 */
package com.caldelor.ylk.presentation.model.dto;

/**
 * 报文头: 请求时填 opt、sendTime, 应答时带 errCode("9999" 为成功)、msg
 */
public class RequestHeadDto extends BaseDto
{

    // 操作码
    private String opt;

    // 发送时间 yyyy-MM-dd HH:mm:ss
    private String sendTime;

    // 错误码
    private String errCode;

    // 提示信息
    private String msg;

    public String getOpt()
    {
        return opt;
    }

    public void setOpt(String opt)
    {
        this.opt = opt;
    }

    public String getSendTime()
    {
        return sendTime;
    }

    public void setSendTime(String sendTime)
    {
        this.sendTime = sendTime;
    }

    /**
     * errCode is a string, so test for success with "9999".equals(errCode), which also copes with
     * a null code.
     */
    public String getErrCode()
    {
        return errCode;
    }

    public void setErrCode(String errCode)
    {
        this.errCode = errCode;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

}
