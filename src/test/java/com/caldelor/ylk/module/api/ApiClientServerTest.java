/*
 * Drives ApiClient and RouterConfigLoader against an HTTP StubServer that is started once for the
 * class, then checks the parsed results. Each test points the app at that server through
 * ServerUrlRewriter's property. It sends one request and blocks in await, which runs the main
 * looper until Volley's listener or error listener puts a value into the shared reply slot. await
 * empties the slot as it reads it, so sends and awaits must alternate; two sends before one await
 * would let their replies overwrite each other.
 */
package com.caldelor.ylk.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.caldelor.ylk.AppState;
import com.caldelor.ylk.module.message.model.ObjectResult;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.module.network.volley.ServerUrlRewriter;
import com.caldelor.ylk.presentation.model.dto.GoodListDataDto;
import com.caldelor.ylk.presentation.model.dto.GoodsListResponseDto;
import com.caldelor.ylk.presentation.model.dto.LoginResponceDto;
import com.caldelor.ylk.presentation.model.dto.ResourceListDto;
import com.caldelor.ylk.presentation.model.dto.SoftDto;
import com.caldelor.ylk.presentation.model.dto.UserInfoResponseDto;
import com.caldelor.ylk.util.NetworkUtil;
import com.caldelor.ylk.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * The app's own ApiClient and RouterConfigLoader against the stand-in server (stubs/server), reached
 * through the ylk.server setting and, for the router, the Wi-Fi gateway 127.0.0.1 on port 8300.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientServerTest {
    /**
     * Base URL returned by StubServer.start; it is static because the server is started once and
     * shared by every test in the class.
     */
    private static String base;
    /**
     * Shared slot for both listeners: it holds the latest reply or VolleyError until await takes
     * it, and null means nothing has arrived yet.
     */
    private final AtomicReference<Object> reply = new AtomicReference<>();
    /**
     * Errors go into the same slot as replies, so await sees a failure as soon as it is delivered
     * instead of running out its time limit.
     */
    private final Response.ErrorListener onError = reply::set;
    private Context context;
    private ApiClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StubServer.start(0);
    }

    @Before
    public void pointAppAtServer() {
        // The reset comes before getInstance, so the client is built for this test's Application
        // and not taken over from an earlier test.
        AppState.reset();
        // Requests reach the stub server through this property; the After method clears it so a
        // later test does not inherit it.
        System.setProperty(ServerUrlRewriter.PROPERTY, base);
        context = RuntimeEnvironment.getApplication();
        client = ApiClient.getInstance(context);
    }

    @After
    public void dropSingletons() {
        // Each test has its own Application: the next one builds its own queue and client.
        AppState.reset();
        System.clearProperty(ServerUrlRewriter.PROPERTY);
    }

    @Test
    public void appListPages() throws Exception {
        // The page size is 3. Pages 1 and 2 must each come back full with no id in common, and
        // page 99 lies past the end and must still be a valid reply, with an empty list and no
        // error.
        client.getResourceList("05", 1, 3, "uploadTime", onError, onReply());
        SingleResult<ResourceListDto> first = await();
        client.getResourceList("05", 2, 3, "uploadTime", onError, onReply());
        SingleResult<ResourceListDto> second = await();
        client.getResourceList("05", 99, 3, "uploadTime", onError, onReply());
        SingleResult<ResourceListDto> past = await();

        assertTrue(first.isValid());
        assertEquals(3, first.getData().getAppList().size());
        assertEquals(3, second.getData().getAppList().size());
        Set<String> ids = new HashSet<>();
        for (SoftDto soft : first.getData().getAppList()) ids.add(soft.getId());
        // HashSet.add returns false for an id already seen, so any overlap between the two pages
        // fails here.
        for (SoftDto soft : second.getData().getAppList()) assertTrue(ids.add(soft.getId()));
        assertTrue(past.isValid());
        assertTrue(past.getData().getAppList().isEmpty());
    }

    @Test
    public void keywordNarrowsGoodsList() throws Exception {
        // Keyword empty and every other filter empty, page "1" of size "50": this is the baseline
        // list that the keyword search must narrow.
        client.searchGoods("", "", "", "", "", "", "1", "50", "", "", "", "", onError, onReply());
        ObjectResult<GoodsListResponseDto> all = await();
        client.searchGoods("小米", "", "", "", "", "", "1", "50", "", "", "", "", onError, onReply());
        ObjectResult<GoodsListResponseDto> some = await();

        assertTrue(all.isSuccess() && some.isSuccess());
        assertFalse(some.getData().getList().isEmpty());
        // A strictly smaller list means a server that ignored the keyword and returned everything
        // would fail here; the non-empty check above rules out an empty result.
        assertTrue(some.getData().getList().size() < all.getData().getList().size());
        for (GoodListDataDto goods : some.getData().getList()) assertTrue(goods.getGoodsName().contains("小米"));
    }

    @Test
    public void loginHandsOutTokenThatLaterCallsAccept() throws Exception {
        // The order matters: user info with no token stored yet, then a wrong password, then the
        // right one. The token from the last login is stored before the second user info call.
        client.getUserInfo("13800138000", onError, onReply());
        ObjectResult<UserInfoResponseDto> anonymous = await();
        client.login("13800138000", "wrong-password", onError, onReply());
        ObjectResult<LoginResponceDto> refused = await();
        client.login("13800138000", "123456", onError, onReply());
        ObjectResult<LoginResponceDto> login = await();
        // as LoginActivity.saveLoginInfo stores it
        PreferenceUtil.put(context, "token", login.getData().getToken());
        client.getUserInfo("13800138000", onError, onReply());
        ObjectResult<UserInfoResponseDto> info = await();

        assertEquals("300010", anonymous.getMessage());
        assertFalse(refused.isSuccess());
        assertTrue(login.isSuccess());
        assertTrue(info.isSuccess());
        // Matching ids show that the second info call was answered for the user who logged in,
        // through the stored token.
        assertEquals(login.getData().getId(), info.getData().getId());
    }

    @Test
    public void routerGivesVendorAndCatalogue() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1, lowest byte first as Android keeps it
        // Robolectric's WifiManager shadow returns this DhcpInfo, and NetworkUtil.getRouterIp
        // turns its gateway into the address the loader then calls.
        shadowOf((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        String routerIp = NetworkUtil.getRouterIp(context);
        RouterConfigLoader loader = RouterConfigLoader.getInstance();

        // No await is needed here, because these loader calls return their results directly rather
        // than through Volley listeners.
        assertTrue(loader.checkVendorAt(routerIp));
        assertEquals("001122334455", loader.fetchDeviceId(routerIp));
        ArrayList<SoftDto> apps = loader.fetchSoftList(context);
        assertNotNull(apps);
        assertFalse(apps.isEmpty());
        for (SoftDto soft : apps) {
            assertFalse(soft.getPackageName().isEmpty());
            assertFalse(soft.getImageList().isEmpty());
        }
    }

    /**
     * Generic so that each call site infers its own reply type; every listener writes into the one
     * shared slot.
     */
    private <T> Response.Listener<T> onReply() {
        return reply::set;
    }

    /** Runs the main looper, where Volley delivers, until the reply has come. */
    @SuppressWarnings("unchecked")
    private <T> T await() throws InterruptedException {
        // Gives up after 10 seconds, so a missing reply fails the assertion below instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            // Volley delivers on the main looper, which Robolectric runs only when it is idled;
            // without this call the listener would never fire.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getAndSet clears the slot, so the next await waits for a fresh reply.
        Object result = reply.getAndSet(null);
        assertNotNull("no reply from the stand-in server", result);
        // A VolleyError from onError becomes a test failure that carries it as its cause. Any
        // other value is cast unchecked to the type the call site declares.
        if (result instanceof VolleyError) {
            throw new AssertionError("request failed", (VolleyError) result);
        }
        return (T) result;
    }
}
