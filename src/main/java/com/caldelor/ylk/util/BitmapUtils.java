package com.caldelor.ylk.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class BitmapUtils {

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** JPEG bytes at full quality (what the avatar and refund uploads send). */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static byte[] toBytes(Bitmap bitmap) { return bitmapToBytes(bitmap); }

    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /** Scales to width x height, then rotates by degrees. */
    public static Bitmap scaleBitmap(Bitmap source, float width, float height, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postScale(width / source.getWidth(), height / source.getHeight());
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** Writes dir/name as JPEG, creating dir. */
    public static void saveBitmap(Bitmap bitmap, String dir, String name, int quality) {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            LogUtil.logError("BitmapUtils", "saveBitmap " + dir + name, e);
        }
    }
}
