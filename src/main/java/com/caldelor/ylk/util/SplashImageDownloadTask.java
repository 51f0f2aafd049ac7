/*
 * AsyncTask used in raw form that downloads one image on a background thread for SplashImageCache.
 * doInBackground passes its parameters to downloadImage, which decodes the response into a Bitmap
 * and asks the owner to save it. The Boolean result comes back on the main thread through
 * onPostExecute to onDownloadResult, which only logs it.
 */
package com.caldelor.ylk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 进行 图片加载
 */
class SplashImageDownloadTask extends AsyncTask {
    final SplashImageCache owner;// 为了获取外部的SplashImageCache

    SplashImageDownloadTask(SplashImageCache splashImageCache) {
        super();
        owner = splashImageCache;
    }


    @Override protected Object doInBackground(Object[] params) {
        // The cast succeeds because loadImage passes a String array. A String array is already an
        // Object array, so varargs execute hands it over unwrapped.
        return downloadImage((String[]) params);
    }


    @Override protected void onPostExecute(Object result) {
        onDownloadResult((Boolean) result);
    }


    //下载图片
    protected Boolean downloadImage(String... param) {
        boolean isOK = false;
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(param[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);//指示应用程序想要从URL连接读取数据
            connection.connect();
            input = connection.getInputStream();//读取返回值

            Bitmap image = BitmapFactory.decodeStream(input);//将InputStream解码为位图
            input.close();
            // The result is false when decoding returns null or saving fails. Compression and file
            // writing in saveSplashImage run on this background thread.
            isOK = image != null && owner.saveSplashImage(image);
        } catch (MalformedURLException e) {
            // Only URL and I/O failures are caught. Other runtime exceptions propagate out of the
            // background call.
            Logger.error(SplashImageCache.LOG_TAG, "doInBackground MalformedURLException", e);
        } catch (IOException e) {
            Logger.error(SplashImageCache.LOG_TAG, "doInBackground IOException", e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return isOK;
    }


    //下载结果
    protected void onDownloadResult(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            Logger.info(SplashImageCache.LOG_TAG, "下载成功");
        } else {
            Logger.info(SplashImageCache.LOG_TAG, "下载失败,请查证");
        }
    }

}
