package android.net.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Stand-in for android.net.http.AndroidHttpClient, which is gone from the SDK since API 23: only
 * the factory that RequestQueues' pre-API-9 branch calls, backed by Apache HttpClient 4.5.
 */
public final class AndroidHttpClient {
    private AndroidHttpClient() {
    }

    public static HttpClient newInstance(String userAgent) {
        return HttpClients.custom().setUserAgent(userAgent).build();
    }
}
