package com.caldelor.ylk.webbridge;

import android.webkit.WebView;

import java.util.concurrent.Callable;

/** Reads the address of the page a WebView shows; a WebView may only be asked on its own thread. */
class PageUrlReader implements Callable<String> {

    final WebView webView;

    PageUrlReader(WebView webView) {
        this.webView = webView;
    }

    @Override
    public String call() {
        return webView.getUrl();
    }
}
