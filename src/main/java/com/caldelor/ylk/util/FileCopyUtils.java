package com.caldelor.ylk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;

/**
 * 文件复制与校验
 */
public class FileCopyUtils {

    /** Copies from to to, making to's folder if needed; false if the copy failed. */
    public static boolean copyFile(String from, String to) {
        new File(to).getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.logError("FileCopyUtils", "copy " + from + " -> " + to, e);
            return false;
        }
        return true;
    }

    /** MD5 hex of the bytes, or null if MD5 is unavailable. */
    public static String computeHash(byte[] data) {
        try {
            return Md5Util.md5(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
