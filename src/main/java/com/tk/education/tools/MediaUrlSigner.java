/*
 * Signs a media path with a per-record random string. The single instance holds no state, so
 * callers can share it.
 */
package com.tk.education.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 媒体地址签名：把媒体路径与该条记录的随机串签成 /{随机串}/{md5(随机串+路径)}/路径，
 * 结果接在地址前缀之后使用
 */
public class MediaUrlSigner {

    private static final MediaUrlSigner instance = new MediaUrlSigner();

    public static MediaUrlSigner getInstance() {
        return instance;
    }

    public String sign(String path, String randomStr) {
        // Adds a leading slash when it is missing, so "a.mp4" and "/a.mp4" sign the same. For
        // randomStr "r", both give "/r/" + md5("r/a.mp4") + "/a.mp4".
        String p = path.startsWith("/") ? path : "/" + path;
        return "/" + randomStr + "/" + md5(randomStr + p) + p;
    }

    public String signUrl(String path, String randomStr) {
        return sign(path, randomStr);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
