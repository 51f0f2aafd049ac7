/*
 * Handles the reply to a send-code request for one phone number. A successful ResponseText moves
 * the host activity to its result step and starts its countdown. A failed one only shows and logs
 * the server's detail text. The phone is captured at construction, so the hint and the follow-up
 * request use the number that was submitted.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

class SendCodeResponseListener
    implements Response.Listener
{
    final ForgotPasswordActivity host;
    final String phone;

    SendCodeResponseListener(ForgotPasswordActivity host, String phone)
    {
        this.host = host;
        this.phone = phone;
    }

    /**
     * Both branches toast the detail string. Only success also sets the host's hint, step and
     * timer, then calls requestSmsCode with the same phone.
     */
    public void handleSendResult(ResponseText responsetext)
    {
        if(responsetext.isSuccess())
        {
            String detail = responsetext.getDetail();
            ToastUtil.showToast(ZnkeApplication.getInstance(), detail);
            host.hintText.setText((new StringBuilder()).append("\u9A8C\u8BC1\u7801\u5DF2\u7528\u77ED\u4FE1\u53D1\u9001\u81F3").append(host.maskPhone(phone)).append(",\u8BF760\u79D2\u5185\u8F93\u5165").toString());
            host.showResultStep();
            host.countDownTimer.start();
            host.requestSmsCode(phone);
            LogUtil.log(ForgotPasswordActivity.logTag, (new StringBuilder()).append("\u8FD4\u56DE\u4E86 = ").append(detail).toString());
        } else
        {
            String detail = responsetext.getDetail();
            ToastUtil.showToast(ZnkeApplication.getInstance(), detail);
            LogUtil.log(ForgotPasswordActivity.logTag, (new StringBuilder()).append("\u8FD4\u56DE\u4E86 = ").append(detail).toString());
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        // Volley passes the parsed response as Object, and any response that is not a ResponseText
        // makes this cast throw ClassCastException.
        handleSendResult((ResponseText)obj);
    }
}
