/* Stand-in for the Baidu Map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.baidu.mapsdkplatform.comapi;

public class Initializer {
    public static boolean initialized;
    public static boolean agreePrivacy;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isAgreePrivacyMode() {
        return agreePrivacy;
    }
}
