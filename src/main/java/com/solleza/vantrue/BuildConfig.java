/*
 * The build constants a Gradle build would generate for the app module; ACRA is given this class
 * (MyApplication.AcraConfig) and reads its fields.
 */
package com.solleza.vantrue;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solleza.vantrue";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
