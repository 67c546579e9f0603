/*
 * Saves a network image into a folder. On the io scheduler, Glide downloads the image or reuses
 * its cached file, and the file is copied under the URL's file name. On the main thread, the copy
 * is sent to the media scanner and a toast names the folder. Any failure, including the download,
 * ends in a single failure toast.
 */
package cn.net.vellazo.world.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 把网络图片保存到指定目录并通知相册
 */
public class ImageLoaderUtils {

    public static void downLoadImage(String url, String dirPath, Activity activity) {
        Observable.fromCallable(() -> {
            // submit().get() blocks, which is why it runs inside fromCallable on Schedulers.io.
            File cached = Glide.with(activity).downloadOnly().load(url).submit().get();
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = FileUtil.getFileNameWithUrl(url);
            // A name without an extension becomes the current millis plus .jpg, so a URL ending in
            // '/avatar' still saves as a .jpg file.
            if (FileUtil.getExtensionName(name).isEmpty()) {
                name = System.currentTimeMillis() + ".jpg";
            }
            File target = new File(dir, name);
            try (InputStream in = new FileInputStream(cached); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return target;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtil.showToast(activity, "图片已保存到" + file.getParent());
                }, throwable -> ToastUtil.showToast(activity, "保存失败"));
    }
}
