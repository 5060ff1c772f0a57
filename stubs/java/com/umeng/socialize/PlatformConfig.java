package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's platform settings (not served): keeps the WeChat app id and
 * the FileProvider authority the shared files go through. It signs in to nothing.
 */
public class PlatformConfig {
    static String weixinAppId;
    static String fileProvider;

    /**
     * appSecret is ignored; Umeng stores it.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }
}
