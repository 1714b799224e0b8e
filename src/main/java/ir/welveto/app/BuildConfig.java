package ir.welveto.app;

/** APK metadata. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ir.welveto.app";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String VERSION_NAME = "0.1.0";
    public static final int VERSION_CODE = 1;
    public static final String API_BASE_URL = "https://app.bullion-app.example/";
}
