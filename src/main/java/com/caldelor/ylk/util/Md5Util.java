/*
 * Hashes UTF-8 text or raw bytes with the MD5 MessageDigest and writes the 16-byte digest as hex.
 */
package com.caldelor.ylk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lower-case hex digits.
 */
public class Md5Util {
    public static String md5(String text) throws NoSuchAlgorithmException {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] data) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            // %02x keeps leading zeros and prints a negative byte unsigned, so 5 gives "05" and -1
            // gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
