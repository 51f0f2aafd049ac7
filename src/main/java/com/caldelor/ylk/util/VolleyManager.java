/*
 * Holds one process-wide Volley RequestQueue and an ImageLoader built on it. getInstance creates
 * the single instance with double-checked locking. The constructor builds the queue first, because
 * the ImageLoader needs it, then gives the loader an in-memory bitmap cache.
 */
package com.caldelor.ylk.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;
import com.caldelor.ylk.module.cache.BitmapLruCache;
import com.caldelor.ylk.module.cache.CacheDirUtil;
import com.caldelor.ylk.module.network.volley.RequestQueues;

/**
 * Volley相关初始化的管理类
 */
@SuppressLint("NewApi")
public class VolleyManager {

	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private Context context;
	private static volatile VolleyManager instance = null;

	private VolleyManager(Context con) {
		context = con;
		requestQueue = getRequestQueue();
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// One eighth of the maximum heap in bytes, so a 256 MB limit gives 32 MB.
		int cacheSize = maxMemory / 8;
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(
				cacheSize));
	}

	/**
	 * Only the first caller's context is kept; later arguments are ignored.
	 */
	public static VolleyManager getInstance(Context con) {
		if (instance == null) {
			synchronized (VolleyManager.class) {
				if (instance == null) {
					instance = new VolleyManager(con);
				}
			}
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// The disk cache is capped at 1024*1024*10 = 10485760 bytes.
			DiskBasedCache cache = new DiskBasedCache(CacheDirUtil.getCacheDir(context), 1024 * 1024 * 10);
			requestQueue = RequestQueues.createQueue(
					context.getApplicationContext(), cache);
		}
		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
