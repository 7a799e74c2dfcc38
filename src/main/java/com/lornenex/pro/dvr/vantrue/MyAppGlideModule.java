/*
 * Configures Glide for the whole app: a 100 MiB in-memory resource cache, plus an OkHttp client
 * with one-second connect and read timeouts for loading images from URLs.
 */
package com.lornenex.pro.dvr.vantrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1024 * 1024 = 104,857,600 bytes; once this size is exceeded, LruResourceCache
        // evicts the least recently used resources.
        builder.setMemoryCache(new LruResourceCache(100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.SECONDS)
                .build();

        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);

        // replace swaps out the registered loaders for GlideUrl to InputStream, so URL image loads
        // go through the OkHttp client built above.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
