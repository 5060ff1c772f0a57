package com.sy.lib_secretkey;

/**
 * Stand-in for lib_secretkey's SecretkeyUtils. It never decodes the string it is handed: it
 * answers with the key configured for the local Picup stand-in (system property picup.apiKey),
 * or fails when none is configured.
 */
public class SecretkeyUtils {
    public static final String API_KEY_PROPERTY = "picup.apiKey";

    public static void getSecretkey(String secret, String keyName, BaseCallBackListener<String> listener) {
        listener.onHandlerStart();
        String key = System.getProperty(API_KEY_PROPERTY, "");
        if (key.isEmpty()) {
            listener.onFailed("未配置密钥: " + keyName);
        } else {
            listener.onSuccess(key);
        }
    }
}
