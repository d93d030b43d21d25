/*
 * Defines the server endpoint strings as interface constants, all computed once from the testMode
 * flag when the interface is initialized. The ...ApiUrl values carry no scheme and start with "/"
 * because serverHost does. Request classes append them to a Uri.Builder set to http and then add
 * an action name such as "addFeedBack.do". UrlHelper implements this interface so it can use
 * hostUrl, uploadUrl and imageBaseUrl directly.
 */
package com.pelveza.WeCB.transaction;

public interface ApiUrls {
    /**
     * Interface fields are implicitly static and final, so switching hosts means editing this
     * value and rebuilding. Every ternary below reads it.
     */
    public Boolean testMode = false;	//是否测试模式
    public static final String webBaseUrl = testMode ? "http://test.shop.example" : "http://www.shop.example";
    public static final String serverHost = testMode ? "/192.168.0.205:9160" : "/api.shop.example";
    // serverHost starts with "/", so "http:/" yields "http://host"
    public static final String hostUrl = "http:/" + serverHost + "/";
    /**
     * Has no trailing slash; UrlHelper.buildUploadUrl inserts one before the path.
     */
    public static final String uploadUrl = "http:/" + serverHost + "/upload";
    public static final String imageBaseUrl = testMode ? "http://testimg.b0.upaiyun.com" : "http://img.b0.upaiyun.com/";
    public static final String userApiUrl = serverHost + "/client/mobileuser";
    public static final String privilegeApiUrl = serverHost + "/client/mobileprivilege";
    public static final String msgApiUrl = serverHost + "/client/msginfo";
    public static final String contactApiUrl = serverHost + "/client/mobilecontact";
    public static final String systemApiUrl = serverHost + "/client/system";
    public static final String newsApiUrl = serverHost + "/client/mobileNewsInfo";
    public static final String stockCheckApiUrl = serverHost + "/client/stockCheck";
    public static final String commissionApiUrl = serverHost + "/client/commission";
    public static final String distributionApiUrl = serverHost + "/client/distribution";
    public static final String couponApiUrl = serverHost + "/client/mobileCoupon";
    public static final String wxApiUrl = serverHost + "/client/wx";
    public static final String healthApiUrl = serverHost + "/client/mobileHealth";
    public static final String attendanceApiUrl = serverHost + "/api/Attendance";
    public static final String alertMsgApiUrl = serverHost + "/api/ApiAlertMsg";
    public static final String consultationApiUrl = serverHost + "/api/consultation";
    public static final String clientConsultationApiUrl = serverHost + "/client/consultation";
    public static final String chatLogApiUrl = serverHost + "/client/chatlog";
    public static final String payApiUrl = serverHost + "/client/mobilePay";
}
