package com.caldelor.ylk.module.network.volley;

import com.android.volley.toolbox.HurlStack;

/**
 * The one setting that points the app at another server: the system property "ylk.server" holds
 * a base URL (e.g. http://127.0.0.1:8080, the stand-in server under stubs/server) that replaces
 * the app's server hosts. Unset, every URL is used unchanged.
 */
public class ServerUrlRewriter implements HurlStack.UrlRewriter {
    public static final String PROPERTY = "ylk.server";
    private static final String[] HOSTS = {"http://store.example", "https://api.example", "http://shop.example"};

    @Override
    public String rewriteUrl(String originalUrl) {
        return rewrite(originalUrl);
    }

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        for (String host : HOSTS) {
            if (url.startsWith(host + "/")) {
                return base + url.substring(host.length());
            }
        }
        return url;
    }
}
