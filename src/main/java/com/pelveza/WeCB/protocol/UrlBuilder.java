/*
 * Turns a relative path into a full URL by prefixing a base constant from URLContants; each
 * builder returns null for a null path.
 */
package com.pelveza.WeCB.protocol;

public class UrlBuilder implements URLContants {

    public static String buildUploadPath(String path) {
        if (path == null)
            return null;
        return UPLOAD_URL + "/" + path;
    }

    public static String buildo2oUpYunPath(String path) {
        if (path == null)
            return null;
        // A single slash is added only when missing, so "/a.png" and "a.png" both give UPYUN_URL +
        // "/a.png".
        if (path.startsWith("/")) {
            return UPYUN_URL + path;
        } else {
            return UPYUN_URL + "/" + path;
        }
    }

    public static String buildUpYUnPath(String path) {
        if (path == null)
            return null;
        if (path.startsWith("/")) {
            return UPYUN_HEAD + path.substring(1);
        } else {
            return UPYUN_HEAD + path;
        }
    }

}
