package com.quavelio;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quavelio.tv";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1";

    public static final String TMDB_API_KEY = "";
    public static final String VOD_API_KEY  = "";
}
