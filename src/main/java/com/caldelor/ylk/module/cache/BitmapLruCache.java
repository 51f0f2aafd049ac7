/*
 * Keeps Volley's decoded images in memory keyed by URL and evicts the least recently used ones
 * once their summed byte counts pass the limit given to the constructor.
 */
package com.caldelor.ylk.module.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's in-memory image cache, bounded by the bitmaps' byte size.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // This weighs each entry in bytes, so maxBytes is a byte budget; a 100x100 ARGB_8888
        // bitmap counts 40000.
        return bitmap.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
