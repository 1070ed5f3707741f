/*
 * Serves as the Application entry point and as Coil's image loader factory. attachBaseContext
 * applies the app locale. onCreate stores the instance, initializes the core singletons starting
 * with CoreContext, installs a crash handler that swallows one kind of camera crash, then starts
 * push messaging. newImageLoader builds an OkHttp client that resolves names through SmartDns and
 * adds lazy memory and disk caches; the disk cache lives in the image_cache folder that
 * AppCacheCleaner measures.
 */
package com.quavelio.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiaApp extends Application implements ImageLoaderFactory {

    public static final int $stable = 8;

    public static final Companion Companion = new Companion(null);

    private static LiaApp instance;

    public static MemoryCache createMemoryCache(LiaApp app) {
        return buildMemoryCache(app);
    }

    public static DiskCache createDiskCache(LiaApp app) {
        return buildDiskCache(app);
    }

    @Override // android.content.ContextWrapper
    public void attachBaseContext(Context base) {
        base.getClass();
        // The locale is applied to the base context before the super call, so resources resolved
        // through this Application use it.
        super.attachBaseContext(LocaleUtils.INSTANCE.applyAppLocale(base));
    }

    @Override // ImageLoaderFactory
    public ImageLoader newImageLoader() {
        // Connect and read each time out after 15 seconds.
        OkHttpClient imageClient = new OkHttpClient.Builder().dns(SmartDns.INSTANCE).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).build();

        return new ImageLoader.Builder(this)
                .okHttpClient(imageClient)
                .allowHardware(false)
                .crossfade(true)
                .memoryCache(() -> createMemoryCache(this))
                .diskCache(() -> createDiskCache(this))
                .build();
    }

    private static final MemoryCache buildMemoryCache(LiaApp app) {
        return new MemoryCache.Builder(app).maxSizePercent(0.15d).build();
    }

    private static final DiskCache buildDiskCache(LiaApp app) {
        File cacheDir = app.getCacheDir();
        cacheDir.getClass();
        // 80 × 1024 × 1024 = 83,886,080 bytes of disk for images.
        return new DiskCache.Builder().directory(new File(cacheDir, "image_cache")).maxSizeBytes(80L * 1024L * 1024L).build();
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Set first, so Companion.getInstance already works inside the init calls below.
        instance = this;
        // CoreContext comes first because CryptoManager derives its key through CoreContext.get,
        // which throws until this has run.
        CoreContext.INSTANCE.init(this);
        ThemePrefs.INSTANCE.init(this);
        AppThemeManager.INSTANCE.init(this);
        AppCheckManager.INSTANCE.init(this);
        // Read before it is replaced, so exceptions that do not match still reach the previous
        // handler.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler exceptionHandler = (thread, throwable) -> {
                String fullTrace = Log.getStackTraceString(throwable);
                fullTrace.getClass();
                if (StringsKt.contains(fullTrace, "getCameraCharacteristics", false)) {
                    String name = thread.getName();
                    name.getClass();
                    // The crash is swallowed only when the trace mentions getCameraCharacteristics
                    // and either the thread name holds cr_VideoCapture or the trace holds unknown
                    // device. Such a trace on another thread with neither marker is passed on.
                    if (StringsKt.contains(name, "cr_VideoCapture", false) || StringsKt.contains(fullTrace, "unknown device", false)) {
                        Log.e("LiaApp", "Ignored WebView camera crash on thread: " + thread.getName(), throwable);
                        return;
                    }
                }
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            };
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        PushMessaging.INSTANCE.initialize(this);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final LiaApp getInstance() {
            LiaApp app = LiaApp.instance;
            if (app == null) {
                // Throws when onCreate has not yet run; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return app;
        }
    }
}
