// Replaces me.shaohui.advancedluban.Luban (AdvancedLuban, not served): compresses a list of images into a given
// folder, each under the size set with setMaxSize (KB) in the custom gear; asListObservable works on an I/O
// thread and hands the whole list to the main thread.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Engine;

public class Luban {
    public static final int CUSTOM_GEAR = 4;

    private final List<File> files;
    private final File cacheDir;
    private int maxSize;
    private int gear = CUSTOM_GEAR;

    private Luban(List<File> files, File cacheDir) {
        this.files = files;
        this.cacheDir = cacheDir;
    }

    public static Luban compress(List<File> files, File cacheDir) {
        return new Luban(files, cacheDir);
    }

    /** Largest size of each result in KB (custom gear only). */
    public Luban setMaxSize(int size) {
        maxSize = size;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(() -> {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                File target = new File(cacheDir, System.currentTimeMillis() + "_" + result.size() + ".jpg");
                result.add(Engine.compress(file, target, gear == CUSTOM_GEAR ? maxSize : 0));
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
