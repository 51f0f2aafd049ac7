/*
 * Tests request building and reply parsing offline: no request is sent, and parseNetworkResponse
 * is called directly on NetworkResponse objects built from JSON text. Setup grants the phone-state
 * permission, gives the shadow TelephonyManager a device id and stores a username; RequestParams
 * reads these to fill imei and loginName. The helpers at the end each build one request class, set
 * its bean class where it has one, and feed it a reply.
 */
package com.caldelor.ylk.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.BindingDto;
import com.caldelor.ylk.presentation.model.dto.CityCodeResponseDto;
import com.caldelor.ylk.presentation.model.dto.HomeCityDto;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The rules the request base carries: how RequestParams builds a mall URL and form, and how each
 * request class turns a server reply into the result its callers read.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    /**
     * The device id given to the shadow TelephonyManager, expected as the imei value in every
     * query and form.
     */
    private static final String IMEI = "860000000000001";
    /**
     * URL passed only to request constructors; parsing never contacts it.
     */
    private static final String MALL = "https://api.example/api/x";

    @Before
    public void deviceAndUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the device id is set, so code reading the device id
        // through TelephonyManager is allowed to.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        // The stored username becomes the loginName parameter unless the caller has put one.
        PreferenceUtil.put(app, "username", "13800138000");
    }

    // --- RequestParams: URL and parameters ---

    @Test
    public void getQueryKeepsPutOrderEncodesUtf8AndAppendsUserInfo() {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/shopGoods/getAppIndexGoodsPage");
        // The space, the Chinese characters and the & are all form-encoded: UTF-8 bytes
        // percent-encoded, the space as + and the & as %26, so the value cannot split the query.
        params.put("goodsName", "小米 手机&");
        // A null value stays in its place as an empty parameter (brandId=); it is not dropped.
        params.put("brandId", null);
        params.put("version", "1.0");

        // The caller's put order is kept, and loginName and then imei are appended after the
        // caller's own parameters.
        assertEquals("https://api.example/api/shopGoods/getAppIndexGoodsPage"
                + "?goodsName=%E5%B0%8F%E7%B1%B3+%E6%89%8B%E6%9C%BA%26&brandId=&version=1.0"
                + "&loginName=13800138000&imei=" + IMEI, params.buildUrl());
    }

    @Test
    public void getQueryKeepsCallersLoginNameAndOverwritesImei() {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/collection/collectionList");
        // The stale imei is overwritten in its original first position. The caller's loginName
        // wins over the stored username, and no second copy of either is appended.
        params.put("imei", "stale");
        params.put("loginName", "13900139000");

        assertEquals("https://api.example/api/collection/collectionList?imei=" + IMEI + "&loginName=13900139000",
                params.buildUrl());
    }

    @Test
    public void postHasNoQueryAndSendsUserInfoAsForm() {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/mer/lbs");
        params.put("version", "1.0");
        // For POST the URL carries no query, and the parameters travel in the form that
        // ConfigRequest.getParams returns.
        String url = params.buildUrl();
        // The listeners are null because the request is never sent; only its form is read.
        ConfigRequest request = new ConfigRequest(Request.Method.POST, url, params, null, null);
        Map<String, String> form = request.getParams();

        assertEquals("https://api.example/api/mer/lbs", url);
        assertEquals("1.0", form.get("version"));
        assertEquals(IMEI, form.get("imei"));
        assertEquals("13800138000", form.get("loginName"));
    }

    // --- BeanRequest: store envelope shead/sbody ---

    @Test
    public void beanRequestIsValidOnlyForErrCode9999() {
        // errCode '9999' is the only code the test expects to be valid, and the sbody object is
        // mapped onto BindingDto.
        SingleResult<BindingDto> ok =
                bean("{'shead':{'errCode':'9999','msg':'ok'},'sbody':{'merID':'m1','devMac':'001122334455'}}").result;
        // In a refusal, sbody is an empty string. The Response itself still succeeds, but isValid
        // is false, the head keeps the message and the data is null.
        SingleResult<BindingDto> refused = bean("{'shead':{'errCode':'1001','msg':'设备未绑定'},'sbody':''}").result;

        assertTrue(ok.isValid());
        assertEquals("m1", ok.getData().getMerID());
        assertEquals("001122334455", ok.getData().getDevMac());
        assertFalse(refused.isValid());
        assertEquals("设备未绑定", refused.getHeadDto().getMsg());
        assertNull(refused.getData());
    }

    @Test
    public void beanRequestWithoutSheadOrJsonIsNetworkError() {
        // A reply missing shead and a non-JSON page both become failed Responses carrying
        // NetworkError, so callers get them through the error listener.
        Response<SingleResult<BindingDto>> response = bean("{'sbody':{'merID':'m1'}}");
        Response<SingleResult<BindingDto>> page = bean("<html>502 Bad Gateway</html>");

        assertFalse(response.isSuccess());
        assertTrue(response.error instanceof NetworkError);
        assertFalse(page.isSuccess());
        assertTrue(page.error instanceof NetworkError);
    }

    // --- mall envelope: success, code, message, data ---

    @Test
    public void beanRequest2ReadsDataObjectOrCodeAndText() {
        // In the mall envelope, code is what getMessage returns and message is what getDetail
        // returns, as the asserts below read them.
        ObjectResult<CityCodeResponseDto> ok = bean2("{'success':true,'code':'0','message':'','data':{'citycode':'131'}}").result;
        ObjectResult<CityCodeResponseDto> expired = bean2("{'success':false,'code':'300010','message':'token已失效'}").result;

        assertTrue(ok.isSuccess());
        assertEquals("131", ok.getData().getCitycode());
        assertFalse(expired.isSuccess());
        assertEquals("300010", expired.getMessage());
        assertEquals("token已失效", expired.getDetail());
    }

    @Test
    public void listRequestReadsDataArrayOrCodeAndText() {
        // ListRequest maps the data array onto a list of HomeCityDto. A failure leaves getItems
        // null rather than empty.
        ListResult<HomeCityDto> ok = list("{'success':true,'code':'0','data':[{'name':'A'},{'name':'B'}]}").result;
        ListResult<HomeCityDto> expired = list("{'success':false,'code':'300010','message':'请重新登录'}").result;

        assertTrue(ok.isSuccess());
        assertEquals(2, ok.getItems().size());
        assertEquals("B", ok.getItems().get(1).getName());
        assertFalse(expired.isSuccess());
        assertEquals("300010", expired.getMessage());
        assertEquals("请重新登录", expired.getDetail());
        assertNull(expired.getItems());
    }

    @Test
    public void configRequestReadsDataTextOrCodeAndText() {
        // ConfigRequest keeps data as plain text, here "1".
        ResponseText ok = config("{'success':true,'code':'0','data':'1'}").result;
        ResponseText expired = config("{'success':false,'code':'300010','message':'请重新登录'}").result;

        assertTrue(ok.isSuccess());
        assertEquals("1", ok.getText()); // e.g. the follow status that callers compare with "0"
        assertFalse(expired.isSuccess());
        assertEquals("300010", expired.getMessage());
        assertEquals("请重新登录", expired.getDetail());
    }

    /** A server reply; the JSON is written with ' for ". */
    private static NetworkResponse reply(String json) {
        // Swapping ' for " lets the JSON sit in Java strings without escapes; the UTF-8 bytes keep
        // the Chinese messages intact when decoded.
        return new NetworkResponse(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    private static Response<SingleResult<BindingDto>> bean(String json) {
        // The bean class is set before parsing because it is the type the sbody is mapped onto.
        BeanRequest<BindingDto> request = new BeanRequest<>("http://store.example/mtms/index.do", null, null, null);
        request.setBeanClass(BindingDto.class);
        return request.parseNetworkResponse(reply(json));
    }

    private static Response<ObjectResult<CityCodeResponseDto>> bean2(String json) {
        MallBeanRequest<CityCodeResponseDto> request = new MallBeanRequest<>(Request.Method.GET, MALL, null, null, null);
        request.setBeanClass(CityCodeResponseDto.class);
        return request.parseNetworkResponse(reply(json));
    }

    private static Response<ListResult<HomeCityDto>> list(String json) {
        ListRequest<HomeCityDto> request = new ListRequest<>(Request.Method.GET, MALL, null, null, null);
        request.setBeanClass(HomeCityDto.class);
        return request.parseNetworkResponse(reply(json));
    }

    private static Response<ResponseText> config(String json) {
        // ConfigRequest has no bean class set, because its data is read as text.
        return new ConfigRequest(Request.Method.POST, MALL, null, null, null).parseNetworkResponse(reply(json));
    }
}
