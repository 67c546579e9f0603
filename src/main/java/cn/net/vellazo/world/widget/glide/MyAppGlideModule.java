/*
 * Glide configuration module for the app. Network images are fetched through an OkHttp client that
 * carries ProgressInterceptor, so any listener registered for a URL receives download progress.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import cn.net.vellazo.world.widget.glideloading.glideimageview.ProgressInterceptor;
import okhttp3.OkHttpClient;

/**
 * 应用的Glide配置（生成GlideApp）：网络图片走带ProgressInterceptor的OkHttp，以便显示加载进度
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        // replace, unlike append, makes this OkHttp loader the one used for GlideUrl to
        // InputStream instead of Glide's default network loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading modules declared in the manifest, so this
        // annotated module is the only source of configuration.
        return false;
    }
}
