/*
 * Static table of server endpoints. It has a LAN set and a cloud/h5 set, plus current* fields that
 * the rest of the app reads. The current* fields start out pointing at the LAN set, and
 * AppContext.onCreate reassigns them. Anything that reads them before then sees the initial set.
 */
package library.app;

import okhttp3.MediaType;

public class ServerUrls {

    /**
     * Media type for JSON request bodies built with OkHttp.
     */
    public final static MediaType jsonMediaType = MediaType.parse("application/json;");

    public static String apiBaseUrl = "http://192.168.1.123:10005/";
    public static String staticViewUrl = "http://192.168.1.124:9001/#/staticView/";
    public static String newsJumpUrl = "http://192.168.1.124:9001/#/newsJump/";
    public static String staticNewsUrl = "http://192.168.1.124:9001/#/staticnews/";
    public static String advertisingUrl = "http://192.168.1.124:9001/#/advertising/";
    public static String shareQuestionUrl = "http://192.168.1.124:9001/#/shareQuestion/";
    public static String apisUrl = "http://192.168.1.200:30002/apis/";
    public static String cloudBaseUrl = "http://203.0.113.10:10005/";
    public static String h5StaticViewUrl = "http://web.portal.example/#/staticView/";
    public static String h5NewsJumpUrl = "http://web.portal.example/#/newsJump/";
    public static String h5StaticNewsUrl = "http://web.portal.example/#/staticnews/";
    public static String h5ShareQuestionUrl = "http://web.portal.example/#/shareQuestion/";
    public static String cloudApisUrl = "http://203.0.113.10:30002/apis/";
    public static String h5AdvertisingUrl = "http://web.portal.example/#/advertising/";

    /**
     * These copy the String references once, when the class loads. Reassigning apiBaseUrl or the
     * other source fields later does not change them.
     */
    public static String currentBaseUrl = apiBaseUrl;
    public static String currentStaticViewUrl = staticViewUrl;
    public static String currentStaticViewUrlBackup = staticViewUrl;
    public static String currentStaticNewsUrl = staticNewsUrl;
    public static String currentApisUrl = apisUrl;
    public static String currentAdvertisingUrl = advertisingUrl;
    public static String currentShareQuestionUrl = shareQuestionUrl;

}
