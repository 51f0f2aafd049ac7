/*
 * Downloads the splash image, stores it as a compressed file in the app cache directory and reads
 * it back scaled to the screen. setImageId must be called with the image address before a download
 * completes. saveSplashImage skips saving when that value is empty, and on success records it
 * under splash_img_id. loadImage hands the URL to SplashImageDownloadTask, which decodes the
 * response and calls saveSplashImage on its background thread. loadSplashImage reads the fixed
 * path cacheDir/images/startPage.png.
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载 并 存取 开屏页图片
 */

public class SplashImageCache {
    public static final String LOG_TAG = Logger.makeLogTag(SplashImageCache.class, true);
    private Context context;
    //图片地址
    private String imageUrl;

    public SplashImageCache(Context context) {
        this.context = context;
    }


    /**
     * @param imageUrl 需要下载的图片地址
     */
    public void setImageId(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 下载图片
     */
    public void loadImage(String url) {
        SplashImageDownloadTask imgTask = new SplashImageDownloadTask(this);
        // The url passed here is what gets downloaded. imageUrl from setImageId is only what gets
        // recorded afterwards, and the two are not compared.
        imgTask.execute(new String[] {url});
    }

    //获取存取根目录地址
    public String getCacheDirPath() {
        return context.getCacheDir().getPath();
    }

    /**
     * 存取图片
     */
    boolean saveSplashImage(Bitmap img) {
        boolean isOK = false;//存取图片结果
        if (!TextUtils.isEmpty(imageUrl)) {
            File fileDir = new File(getCacheDirPath() + "/images");
            if (!fileDir.exists()) {//目录不存在，新建目录
                // mkdir creates only the last level, which is enough because the cache directory
                // itself already exists.
                fileDir.mkdir();
            }
            File file = new File(fileDir + "/startPage.png");
            // The old file is deleted and then recreated, so each save starts empty. A creation
            // failure returns false before any compression.
            if (file.exists()) {//文件存在，删除图片文件
                file.delete();
            }
            try {
                file.createNewFile();//创建文件
            } catch (IOException e) {
                Logger.info(LOG_TAG, "存取图片创建文件IOException");
                return isOK;
            }
            //将文件存取到指定地址
            isOK = compressAndWrite(img, file);
            if (isOK) {
                //存取图片成功，记录图片地址
                PrefsReader.putString(context, "splash_img_id", imageUrl);
                Logger.info(LOG_TAG, "存取图片完毕");
            } else {
                Logger.info(LOG_TAG, "存取图片失败");
            }
        }
        return isOK;
    }


    //压缩图片
    private boolean compressAndWrite(Bitmap img, File file) {
        boolean isOK = false;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//baos流
        int options = 100;
        img.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length / 1024 > 100) {//如果baos大于100KB,则进行循环
            baos.reset();//重置baos
            //单位是字节不是kb， 所以是 1024
            img.compress(Bitmap.CompressFormat.JPEG, options, baos);//每次都减10
            options -= 10;
            if (options <= 0) {
                break;
            }
        }

        FileOutputStream fos = null;
        try {
            //存取到指定地址
            fos = new FileOutputStream(file);
            // The bytes from the last compression pass are what gets written.
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            isOK = true;
        } catch (Exception e) {
            Logger.info(LOG_TAG, "压缩图片至1M Exception");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return isOK;
    }

    /**
     * 读取图片, 可以采样率压缩内存优化
     */
    public Bitmap loadSplashImage() {
        return decodeSampledBitmap(getSplashImagePath());
    }

    /**
     * 获取图片路径
     */
    public String getSplashImagePath() {
        return getCacheDirPath() + "/images/startPage.png";
    }
    //获取图片资源
    public Bitmap decodeSampledBitmap(String imagePath){
        Bitmap bitmap = null;
        //设置图片属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只解码图片边界，获取宽高，不加载到内存中
        options .inJustDecodeBounds = true;

        //获取图片
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        //得到图片原始的宽高
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        int inSampleSize = 1;//默认采样率
        float screenHeight = ScreenUtil.getScreenHeight(context);
        float screenWidth = ScreenUtil.getScreenWidth(context);
        //由于java中除法会丢失小数所以用浮点型
        if (imgWidth > imgHeight && imgWidth > screenWidth){//当前采样率为屏幕宽的采样率
            inSampleSize  = (int)(options.outWidth / screenWidth);
        }else if (imgWidth < imgHeight && imgHeight > screenHeight){//得到高度的采样率
            inSampleSize = (int)(options.outHeight / screenHeight);
        }else if (imgWidth == imgHeight && (imgHeight > screenHeight || imgWidth > screenWidth)){//取宽高采样率中较小的

            int heightScale = Math.round((float) imgHeight / (float) screenHeight);
            int widthScale = Math.round((float) imgWidth / (float) screenWidth);
            // For a square image the smaller of the two rounded ratios is used. This can be 0 when
            // the image exceeds one screen side but is less than half of the other.
            inSampleSize = heightScale < widthScale ? heightScale : widthScale;
        }
        //设置采样率
        options.inSampleSize = (inSampleSize > 0) ?  inSampleSize : 1;//采样率最小为1
        //当系统内存不足时可以回收图片
        options.inPurgeable = true;
        options.inInputShareable = true;//当系统内存不足时可以回收图片
        //获取图片进入内存中
        bitmap = BitmapFactory.decodeFile(imagePath,options);
        return bitmap;
    }
}
