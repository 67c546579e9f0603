// Replaces top.zibin.luban.OnCompressListener (Luban, not served): told (on the main thread) when a compression
// run starts, then the file for each input, in input order, or the failure.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
