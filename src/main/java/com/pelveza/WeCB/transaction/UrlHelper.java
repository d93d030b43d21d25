/*
 * Turns server-relative paths into absolute URLs by joining them to the hosts in ApiUrls or to a
 * fixed image CDN host. Every builder passes a null path through as null.
 */
package com.pelveza.WeCB.transaction;

public class UrlHelper implements ApiUrls{

    public static String buildUploadUrl(String path) {
        if (path == null) return null;
        return uploadUrl + "/" + path;
    }

    public static String buildBaseUrl(String path) {
        if (path  == null) return null;
        // hostUrl already ends in "/", so a path like "img/a.png" joins directly, while a leading
        // "/" would give a double slash.
        return hostUrl + path;
    }

    public static String buildCdnImageUrl(String path) {
        if (path  == null) return null;
        // Either way exactly one "/" sits between host and path, so "/a.png" and "a.png" give the
        // same URL.
        if (path.startsWith("/")) {
            return "http://shopimg.b0.upaiyun.com" + path;
        }
        else {
            return "http://shopimg.b0.upaiyun.com/" + path;
        }
    }

    public static String buildImageUrl(String path) {
        if (path  == null) return null;
        if (path.startsWith("/")) {
            return imageBaseUrl + path;
        }
        else {
            return imageBaseUrl + "/" + path;
        }
    }

}
