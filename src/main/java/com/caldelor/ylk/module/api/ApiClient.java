/*
 * Builds and queues the app's HTTP calls for two back ends, and all of them go onto one shared
 * Volley RequestQueue. Software-store calls wrap a numeric command string and named values in a
 * RequestData and post it through a BeanRequest to one fixed store URL, and the reply comes back
 * as a SingleResult. Mall calls fill a RequestParams with an HTTP method and an API path, turn it
 * into a URL with buildUrl, then pick ListRequest for a ListResult, MallBeanRequest for an
 * ObjectResult or ConfigRequest for plain ResponseText. Each method returns right after queuing,
 * so the outcome reaches the caller only through its two listeners. Account calls read the saved
 * token and user id from preferences at the moment the request is built.
 */
package com.caldelor.ylk.module.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.caldelor.ylk.module.message.model.ListResult;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.message.model.ResponseText;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.ActiveDto;
import com.caldelor.ylk.presentation.model.dto.BindingDto;
import com.caldelor.ylk.presentation.model.dto.CityCodeResponseDto;
import com.caldelor.ylk.presentation.model.dto.GoodsFilterResponseDto;
import com.caldelor.ylk.presentation.model.dto.GoodsListResponseDto;
import com.caldelor.ylk.presentation.model.dto.HomeCityDto;
import com.caldelor.ylk.presentation.model.dto.InstallDto;
import com.caldelor.ylk.presentation.model.dto.LoginResponceDto;
import com.caldelor.ylk.presentation.model.dto.NullDto;
import com.caldelor.ylk.presentation.model.dto.ReceiptAddressResponseDto;
import com.caldelor.ylk.presentation.model.dto.ResourceListDto;
import com.caldelor.ylk.presentation.model.dto.ShopAdsResponseDto;
import com.caldelor.ylk.presentation.model.dto.ShopClassifyResponseDto;
import com.caldelor.ylk.presentation.model.dto.ShopDataDto;
import com.caldelor.ylk.presentation.model.dto.ShopDynamicDto;
import com.caldelor.ylk.presentation.model.dto.ShopGoodsResponseDto;
import com.caldelor.ylk.presentation.model.dto.ShopHomeStatisticsDto;
import com.caldelor.ylk.presentation.model.dto.ShopListReponseDto;
import com.caldelor.ylk.presentation.model.dto.ShopRecommendDto;
import com.caldelor.ylk.presentation.model.dto.SoftCommentWithCountDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.model.dto.UpdateDto;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.VolleyManager;

import java.util.List;

/**
 * 对请求的一层封装, 隐藏HTTP细节
 */
public class ApiClient {
    public static final String TAG = LogUtil.makeLogTag(ApiClient.class, true);
	/**
	 * Obtained once from VolleyManager in the constructor; every method below only adds to it, so
	 * scheduling, threading and cancellation are whatever that shared queue provides.
	 */
	private RequestQueue requestQueue;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    private static volatile ApiClient instance;
    /**
     * Used only to read saved preference values (token, user_id, username) while a request is
     * being built.
     */
    private Context context;
    /**
     * Private so that getInstance is the only way to create the client; the queue is fetched from
     * VolleyManager with the same context.
     */
    private ApiClient(Context ctx) {
        context = ctx;
        requestQueue = VolleyManager.getInstance(ctx).getRequestQueue();
    }

    /**
     * Creates the single client lazily with double-checked locking. The unlocked null test keeps
     * later calls cheap, and the second test inside the lock stops two threads that both saw null
     * from building two clients. Only the Context passed on the very first call is kept; contexts
     * passed later are ignored, so every preference read goes through that first one.
     */
    public static ApiClient getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(ctx);
                }
            }
        }
        return instance;
    }

    /////////////////////
    // 以下为软件商店相关的接口
    public void bindDevice(String wifiMac, String imei, String imsi, String brand, String model, String osVersion, String  devMac,
                           Response.ErrorListener listener, Response.Listener<SingleResult<BindingDto>> responseListener) {
        // Registers the device with command "100001" and sends its hardware and network
        // identifiers. The reply is parsed as BindingDto and handed to responseListener, while a
        // failed request goes to listener.
        RequestData requestData = new RequestData("100001");
        requestData.putParam("wifiMac", wifiMac);
        requestData.putParam("imei", imei);
        requestData.putParam("imsi", imsi);
        requestData.putParam("brand", brand);
        requestData.putParam("model", model);
        requestData.putParam("osVersion", osVersion);
        requestData.putParam("devMac", devMac);
        // Every store call posts to this same address, so the command string given to RequestData
        // is what tells the server which operation is wanted.
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        // The bean class matches the listener's type argument; change both together when a
        // response type changes, because generic arguments are erased at runtime and this class is
        // the only runtime record of the expected type.
        req.setBeanClass(BindingDto.class);
        requestQueue.add(req);
    }

    /**
     * Pages through store resources with command "100200". softTypeCode is sent under the key
     * categoryCode and pageMax under pageSize, so the names on the wire differ from the parameter
     * names here.
     */
    public void getResourceList(String softTypeCode, int pageNum, int pageMax, String orderParam, Response.ErrorListener listener, Response.Listener<SingleResult<ResourceListDto>> responseListener) {
        RequestData requestData = new RequestData("100200");
        requestData.putParam("categoryCode", softTypeCode);
        // Paging values go in as ints here, while the mall calls below pass every value as a
        // string.
        requestData.putParam("pageNum", pageNum);
        requestData.putParam("pageSize", pageMax);
        requestData.putParam("orderParam", orderParam);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(ResourceListDto.class);
        requestQueue.add(req);
    }

    /**
     * Fetches one software item's details by id with command "100220".
     */
    public void getSoftDetail(String softId, Response.ErrorListener listener, Response.Listener<SingleResult<SoftDto>> responseListener) {
        RequestData requestData = new RequestData("100220");
        requestData.putParam("id", softId);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(SoftDto.class);
        requestQueue.add(req);
    }

    /**
     * Asks for an update with command "100300". softLogicCode is sent under the key reqID and
     * hardCode under the key language, so callers must keep the argument order to land values in
     * those fields.
     */
    public void checkUpdate(String version, String softLogicCode, String hardCode, Response.ErrorListener listener, Response.Listener<SingleResult<UpdateDto>> responseListener) {
        RequestData requestData = new RequestData("100300");
        requestData.putParam("version", version);
        requestData.putParam("reqID", softLogicCode);
        requestData.putParam("language", hardCode);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(UpdateDto.class);
        requestQueue.add(req);
    }

    /**
     * Reports installs with command "100400" and parses the reply with NullDto, like the other
     * report and submit store calls.
     */
    public void reportInstalls(List<InstallDto> installDtoList, Response.ErrorListener listener, Response.Listener<SingleResult<NullDto>> responseListener) {
        RequestData requestData = new RequestData("100400");
        // The whole list goes in as one value under installList, so RequestData accepts lists as
        // well as the strings and ints used elsewhere.
        requestData.putParam("installList", installDtoList);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(NullDto.class);
        requestQueue.add(req);
    }

    /**
     * Same pattern as reportInstalls, with command "100450" and the list under activationList.
     */
    public void reportActivations(List<ActiveDto> activeDtoList, Response.ErrorListener listener, Response.Listener<SingleResult<NullDto>> responseListener) {
        RequestData requestData = new RequestData("100450");
        requestData.putParam("activationList", activeDtoList);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(NullDto.class);
        requestQueue.add(req);
    }

    /**
     * Posts a comment text and an integer score for the software id with command "100720", along
     * with the device's imei, brand and model, and parses the reply with NullDto.
     */
    public void submitSoftComment(String id, String content, int score, String imei, String brand, String model,
                                  Response.ErrorListener listener, Response.Listener<SingleResult<NullDto>> responseListener) {
        RequestData requestData = new RequestData("100720");
        requestData.putParam("id", id);
        requestData.putParam("content", content);
        requestData.putParam("score", score);
        requestData.putParam("imei", imei);
        requestData.putParam("brand", brand);
        requestData.putParam("model", model);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(NullDto.class);
        requestQueue.add(req);
    }

    /**
     * Reads one page of comments for a software id with command "100700"; pageNum and pageSize go
     * out under their own names.
     */
    public void getSoftComments(String id, int pageNum, int pageSize, Response.ErrorListener listener, Response.Listener<SingleResult<SoftCommentWithCountDto>> responseListener) {
        RequestData requestData = new RequestData("100700");
        requestData.putParam("id", id);
        requestData.putParam("pageNum", pageNum);
        requestData.putParam("pageSize", pageSize);
        BeanRequest req = new BeanRequest("http://store.example/mtms/index.do", requestData, responseListener, listener);
        req.setBeanClass(SoftCommentWithCountDto.class);
        requestQueue.add(req);
    }

    // 以上为软件商店相关的接口
    ///////////////////

    ///////////////////
    // 以下为在线商城的接口
    public void getHomeCities(Response.ErrorListener listener, Response.Listener<ListResult<HomeCityDto>> responseListener) {
        // From here on requests are built from a method and a relative API path, and every mall
        // call except syncOrderNotification adds version "1.0". The home city list is fetched by
        // GET and parsed by ListRequest into HomeCityDto items.
        RequestParams params = new RequestParams(Request.Method.GET, "/api/city/findCityData");
        params.put("version", "1.0");
        // The method is given twice, once to RequestParams and once to the request constructor;
        // keep the two equal when switching an endpoint between GET and POST.
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(HomeCityDto.class);
        requestQueue.add(request);
    }

    public void findCityByName(String cityName, Response.ErrorListener listener,
                                    Response.Listener<ObjectResult<CityCodeResponseDto>> responseListener) {
        // Looks up one city by name. MallBeanRequest delivers a single CityCodeResponseDto wrapped
        // in ObjectResult, unlike the list-shaped ListRequest calls.
        RequestParams params = new RequestParams(Request.Method.GET, "/api/city/findCityByName");
        params.put("version", "1.0");
        params.put("cityname", cityName);
        MallBeanRequest request = new MallBeanRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(CityCodeResponseDto.class);
        requestQueue.add(request);
    }

    public void searchGoods(String goodsName, String sort, String categoryPath, String stockCount, String brandId, String exendedItemIds, String currentPage, String rows, String dir,
                            String lon, String lat, String cityCode, Response.ErrorListener listener, Response.Listener<ObjectResult<GoodsListResponseDto>> responseListener) {
        // Each filter is passed through as a string exactly as given, so paging values such as
        // currentPage and rows must already be formatted by the caller.
        RequestParams params = new RequestParams(Request.Method.GET, "/api/shopGoods/getAppIndexGoodsPage");
        params.put("goodsName", goodsName);
        params.put("categoryPath", categoryPath);
        params.put("brandId", brandId);
        params.put("exendedItemIds", exendedItemIds);
        params.put("currentPage", currentPage);
        params.put("rows", rows);
        params.put("sort", sort);
        params.put("stockCount", stockCount);
        params.put("dir", dir);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("version", "1.0");
        // The cityCode argument is sent under the key cityName, and the cityCode key itself is
        // always sent as an empty string, so a caller who wants a city filter must pass what the
        // server expects under cityName.
        params.put("cityName", cityCode);
        params.put("cityCode", "");
        MallBeanRequest request = new MallBeanRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(GoodsListResponseDto.class);
        requestQueue.add(request);
    }

    public void searchShops(String shopName, String cityCode, String shopType, String lng, String lat, String page, String size, Response.ErrorListener listener, Response.Listener<ObjectResult<ShopListReponseDto>> responseListener) {
        // Shop search is a POST. shopName, cityCode, shopType, lng and lat go out as name, city,
        // type, longitude and latitude, and page and size are kept as the strings given.
        RequestParams params = new RequestParams(Request.Method.POST, "/api/mer/lbs");
        params.put("version", "1.0");
        params.put("name", shopName);
        params.put("city", cityCode);
        params.put("type", shopType);
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("page", page);
        params.put("size", size);
        MallBeanRequest request = new MallBeanRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopListReponseDto.class);
        requestQueue.add(request);
    }

    /**
     * Reads one shop's details, with the shop id sent as merId.
     */
    public void getShopInfo(String shopId, Response.ErrorListener listener, Response.Listener<ObjectResult<ShopDataDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/mer/merInfo");
        params.put("version", "1.0");
        params.put("merId", shopId);
        MallBeanRequest request = new MallBeanRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopDataDto.class);
        requestQueue.add(request);
    }

    public void getShopGoods(String shopId, String goodsName, String orderBy, String categoryPath, String stockCount, String brandId, String exendedItemIds,
                             String currentPage, String rows, String sort, String dir, String isRecommendOper, Response.ErrorListener listener,
                             Response.Listener<ObjectResult<ShopGoodsResponseDto>> responseListener) {
        // Lists the goods of one shop with shopId sent as custId. orderBy and sort are both sent,
        // each from its own argument, so a caller sets them independently.
        RequestParams params = new RequestParams(Request.Method.GET, "/api/shopGoods/getAppMerGoodsListPage");
        params.put("custId", shopId);
        params.put("goodsName", goodsName);
        params.put("orderBy", orderBy);
        params.put("categoryPath", categoryPath);
        params.put("brandId", brandId);
        params.put("exendedItemIds", exendedItemIds);
        params.put("currentPage", currentPage);
        params.put("rows", rows);
        params.put("sort", sort);
        params.put("dir", dir);
        params.put("stockCount", stockCount);
        params.put("isRecommendOper", isRecommendOper);
        params.put("version", "1.0");
        MallBeanRequest request = new MallBeanRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopGoodsResponseDto.class);
        requestQueue.add(request);

    }

    /**
     * Category list for one shop, again with shopId sent as custId; getCategories below uses the
     * same response type without a shop id.
     */
    public void getShopCategories(String shopId, Response.ErrorListener listener, Response.Listener<ListResult<ShopClassifyResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/category/getAppMerCategory");
        params.put("version", "1.0");
        params.put("custId", shopId);
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopClassifyResponseDto.class);
        requestQueue.add(request);
    }

    /**
     * Full category list, sent with only the version parameter.
     */
    public void getCategories(Response.ErrorListener listener, Response.Listener<ListResult<ShopClassifyResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/category/getAppCategory");
        params.put("version", "1.0");
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopClassifyResponseDto.class);
        requestQueue.add(request);
    }
    /**
     * Recommended goods for one shop, with shopId as custId, returned as a list of
     * ShopRecommendDto.
     */
    public void getRecommendGoods(String shopId, Response.ErrorListener listener, Response.Listener<ListResult<ShopRecommendDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/shopGoods/getTuijianGoods2");
        params.put("version", "1.0");
        params.put("custId", shopId);
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopRecommendDto.class);
        requestQueue.add(request);
    }
    /**
     * Pages a shop's activities. custId is sent as storeId, page as pageNo and rows as pageSize,
     * and no other mall call here uses those key names.
     */
    public void getShopActivities(String custId, String page, String rows, Response.ErrorListener listener, Response.Listener<ObjectResult<ShopDynamicDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/activity/activityExtendList");
        params.put("storeId", custId);
        params.put("pageNo", page);
        params.put("pageSize", rows);
        params.put("version", "1.0");

        MallBeanRequest request = new MallBeanRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopDynamicDto.class);
        requestQueue.add(request);
    }

    /**
     * Reads the profile for a login name. The token is read fresh from preferences and falls back
     * to an empty string when none is saved, so a call made before login still goes out with an
     * empty token.
     */
    public void getUserInfo(String phone, Response.ErrorListener listener, Response.Listener<ObjectResult<UserInfoResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/find/info");
        params.put("version", "1.0");
        params.put("loginName", phone);
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        MallBeanRequest request = new MallBeanRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(UserInfoResponseDto.class);
        requestQueue.add(request);
    }
    /**
     * Lists the current user's receipt addresses. Token and user_id are read from preferences at
     * call time, so values saved after login are used by the very next call without rebuilding the
     * client.
     */
    public void getReceiptAddresses(Response.ErrorListener listener, Response.Listener<ListResult<ReceiptAddressResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/address/findReceiptAddressListByUserId");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("version", "1.0");
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ReceiptAddressResponseDto.class);
        requestQueue.add(request);
    }

    /**
     * Uploads an avatar as text: the bytes are Base64-encoded into headImg and posted with
     * loginName, user_id and token. Base64 makes the body about a third larger, so a 30,000-byte
     * image becomes 40,000 characters before the line breaks that Base64.DEFAULT adds.
     */
    public void uploadHeadImage(String loginName, byte[] data, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/upload/headImg");
        params.put("loginName", loginName);
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("headImg", Base64.encodeToString(data, Base64.DEFAULT));
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("version", "1.0");
        // ConfigRequest gets no bean class and hands ResponseText straight to the listener.
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        // no retries for the upload
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The policy set above allows one attempt with a 10 * 1000 = 10,000 ms timeout. With zero
        // retries the backoff multiplier never applies, so a slow upload reaches listener as an
        // error and the whole encoded image is not sent again.
        requestQueue.add(request);
    }

    public void updateUserInfo(String loginName, String sex, String nickName, String email, String personMotto,
                               Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        // Updates profile fields keyed by the saved user id; on the wire sex becomes gender,
        // nickName becomes nickname and personMotto becomes signature.
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/update/info");
        params.put("id", PreferenceUtil.getString(context, "user_id", ""));
        params.put("email", email);
        params.put("gender", sex);
        params.put("nickname", nickName);
        params.put("signature", personMotto);
        params.put("version", "1.0");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * The new password comes first in the argument list and the old one second, so callers must
     * keep newPsw before oldPsw; both are posted with the saved token.
     */
    public void changePassword(String newPsw, String oldPsw, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/update/changePwd");
        params.put("newPwd", newPsw);
        params.put("oldPwd", oldPsw);
        params.put("version", "1.0");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Deletes an address for the saved user id, sending id and defId as given.
     */
    public void deleteAddress(String id, String defId, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/address/deleteAddress");
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("id", id);
        params.put("defId", defId);
        params.put("version", "1.0");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Saves a receipt address for the saved user id. When the dto is null, only userId, version
     * and token are sent. Otherwise the province, city and county codes come from getProvince,
     * getCity and getCounty and go out as provinceCode, cityCode and countyCode next to their
     * names.
     */
    public void saveAddress(ReceiptAddressResponseDto receiptAddressResponseDto, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/address/saveAddress");
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        if(receiptAddressResponseDto != null) {
            params.put("receiptUser", receiptAddressResponseDto.getReceiptUser());
            params.put("provinceCode", receiptAddressResponseDto.getProvince());
            params.put("provinceName", receiptAddressResponseDto.getProvinceName());
            params.put("cityCode", receiptAddressResponseDto.getCity());
            params.put("cityName", receiptAddressResponseDto.getCityName());
            params.put("countyCode", receiptAddressResponseDto.getCounty());
            params.put("countyName", receiptAddressResponseDto.getCountyName());
            params.put("address", receiptAddressResponseDto.getAddress());
            params.put("contactPhone", receiptAddressResponseDto.getContactPhone());
            params.put("postCode", receiptAddressResponseDto.getPostCode());
            // Appending "" turns the default flag into text, so a value of 1, for example, goes
            // out as "1".
            params.put("isDef", receiptAddressResponseDto.getIsDefault() + "");
            // TextUtils.isEmpty is true for both null and "", so an address without an id sends no
            // id key at all, while one that has an id carries it to the server.
            if(!TextUtils.isEmpty(receiptAddressResponseDto.getId())) {
                params.put("id", receiptAddressResponseDto.getId());
            }
        }
        params.put("version", "1.0");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Lists the user's collections with an element class chosen by the caller. clazz becomes the
     * bean class, so it must match T of the listener; type is passed through unchanged.
     */
    public <T> void getCollections(String type, Class<T> clazz,
                               Response.ErrorListener listener, Response.Listener<ListResult<T>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/collection/collectionList");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("type", type);
        params.put("version", "1.0");
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(clazz);
        requestQueue.add(request);
    }

    /**
     * Adds one item, given by type and id, to the user's collections, with token and user_id from
     * preferences.
     */
    public void saveCollection(String type, String id,
                               Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/collection/save");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("type", type);
        params.put("version", "1.0");
        params.put("id", id);
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Fetches a collection count by GET as raw ResponseText, so any number has to be read out of
     * that text by the listener.
     */
    public void getCollectionCount(String type, String id,
                               Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/collection/collectionCount");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("type", type);
        params.put("id", id);
        params.put("version", "1.0");
        ConfigRequest request = new ConfigRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * ids is a single string sent unchanged, so joining several ids is up to the caller.
     */
    public void deleteCollections(String type, String ids,
                               Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/collection/delete");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("type", type);
        params.put("ids", ids);
        params.put("version", "1.0");
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Sends feedback by GET: the user's text goes under content, along with contactType, contact,
     * the device's imei, brand and model, and the saved user id and token.
     */
    public void submitFeedback(String contactType, String contact, String feedback, String imei, String brand, String model,
                               Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/softFeedback/sFeedbackSave");
        params.put("userId", PreferenceUtil.getString(context, "user_id", ""));
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        params.put("version", "1.0");
        params.put("contactType", contactType);
        params.put("contact", contact);
        params.put("content", feedback);
        params.put("imei", imei);
        params.put("brand", brand);
        params.put("model", model);
        ConfigRequest request = new ConfigRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Logs in with loginName and pwd and sends no token; the reply is parsed as LoginResponceDto.
     * Token-reading calls use whatever value is saved in preferences afterwards.
     */
    public void login(String loginName, String pwd, Response.ErrorListener listener, Response.Listener<ObjectResult<LoginResponceDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/find/login");
        params.put("loginName", loginName);
        params.put("pwd", pwd);
        params.put("version", "1.0");
        MallBeanRequest request = new MallBeanRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(LoginResponceDto.class);
        requestQueue.add(request);
    }

    /**
     * Logs out by posting the saved token; the stored preference is not cleared here.
     */
    public void logout(Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/delete/logout");
        params.put("version", "1.0");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Registers a phone number with a password and auth code, sending no token.
     */
    public void register(String phone, String pwd, String validCode, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/save/rge");
        params.put("loginName", phone);
        params.put("pwd", pwd);
        params.put("authCode", validCode);
        params.put("version", "1.0");
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Resets a password for a login name, sending the new one as newPwd and no token.
     */
    public void resetPassword(String phone, String pwd, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/find/findPwd");
        params.put("loginName", phone);
        params.put("newPwd", pwd);
        params.put("version", "1.0");
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Checks an auth code for a login name.
     */
    public void checkAuthCode(String phone, String authCode, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/check/authCode");
        params.put("loginName", phone);
        params.put("authCode", authCode);
        params.put("version", "1.0");
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Argument order is imei then phone, the reverse of the other auth calls that take phone
     * first; swapping them would send the phone under imei.
     */
    public void sendAuthCode(String imei, String phone, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/find/sendAuthCode");
        params.put("loginName", phone);
        params.put("version", "1.0");
        params.put("imei", imei);
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Checks an image code for a login name.
     */
    public void checkImageCode(String phone, String imgCode, Response.ErrorListener listener,
                                Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appUser/check/imgCode");
        params.put("loginName", phone);
        params.put("imgCode", imgCode);
        params.put("version", "1.0");
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }

    /**
     * Ad list filtered by adMark, custId, areaCode and a row count, each passed as the text given.
     */
    public void getAds(String adMark, String custId, String areaCode, String rows, Response.ErrorListener listener, Response.Listener<ListResult<ShopAdsResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/ads/findAdsList");
        params.put("adMark", adMark);
        params.put("custId", custId);
        params.put("areaCode", areaCode);
        params.put("rows", rows);
        params.put("version", "1.0");
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopAdsResponseDto.class);
        requestQueue.add(request);
    }

    /**
     * Ads for one customer id, limited by rows.
     */
    public void getAdsByCustomer(String custId, String rows, Response.ErrorListener listener, Response.Listener<ListResult<ShopAdsResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/ads/findAdByCustId");
        params.put("custId", custId);
        params.put("rows", rows);
        params.put("version", "1.0");
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopAdsResponseDto.class);
        requestQueue.add(request);
    }
    /**
     * Filter options for one category id.
     */
    public void getFilterList(String categoryId, Response.ErrorListener listener, Response.Listener<ListResult<GoodsFilterResponseDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/filterList/getFilterListByCategory");
        params.put("categoryId", categoryId);
        params.put("version", "1.0");
        ListRequest request = new ListRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(GoodsFilterResponseDto.class);
        requestQueue.add(request);
    }
    /**
     * Files a return request for an order. imgPath, isReceive, returnType, money and reason are
     * all strings passed as given, together with the saved token.
     */
    public void submitReturn(String imgPath, String orderId, String isReceive, String returnType, String money, String reason,
                               Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/appOrderReturn/saveOrederReturn");
        params.put("imgPath", imgPath);
        params.put("orderId", orderId);
        params.put("isReceive", isReceive);
        params.put("returnType", returnType);
        params.put("money", money);
        params.put("reason", reason);
        params.put("version", "1.0");
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }
    /**
     * Goods statistics for one shop, with shopId sent as custId.
     */
    public void getShopStatistics(String shopId, Response.ErrorListener listener, Response.Listener<ObjectResult<ShopHomeStatisticsDto>> responseListener) {
        RequestParams params = new RequestParams(Request.Method.GET, "/api/shopGoods/getGoodsTj");
        params.put("custId", shopId);
        params.put("version", "1.0");
        MallBeanRequest request = new MallBeanRequest(Request.Method.GET, params.buildUrl(), params, responseListener, listener);
        request.setBeanClass(ShopHomeStatisticsDto.class);
        requestQueue.add(request);
    }
    /**
     * Posts an order notification sync. orderId goes out as orderGroupNum, loginName is read from
     * the saved username preference instead of an argument, and unlike every other mall call here
     * no version parameter is added.
     */
    public void syncOrderNotification(String orderId, Response.ErrorListener listener, Response.Listener<ResponseText> responseListener) {
        RequestParams params = new RequestParams(Request.Method.POST, "/api/order/synNotification.do");
        params.put("orderGroupNum", orderId);
        params.put("loginName", PreferenceUtil.getString(context, "username", ""));
        params.put("token", PreferenceUtil.getString(context, "token", ""));
        ConfigRequest request = new ConfigRequest(Request.Method.POST, params.buildUrl(), params, responseListener, listener);
        requestQueue.add(request);
    }
    // 以上为在线商城的接口
    ///////////////////
}
