/*
 * Holds the picker options in one static, mutable instance shared across the process.
 * getCleanInstance() replaces that instance with a new object so every field goes back to its
 * default, and getInstance() returns whatever was last set. MatisseActivity reads the instance
 * once in onCreate. Fields are public and are not validated.
 */
package cn.net.vellazo.world.widget.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import java.util.Set;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.matisse.MimeType;
import cn.net.vellazo.world.widget.matisse.engine.ImageEngine;

/**
 * 一次选择的配置，由SelectionCreator填写，选择页读取
 */
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    /**
     * The default of 1 means single selection; toggle() in MatisseActivity refuses new picks once
     * the selection size reaches this value.
     */
    public int maxSelectable = 1;
    public boolean capture;
    public boolean captureVideo;
    public CaptureStrategy captureStrategy;
    public int gridExpectedSize;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public boolean showSingleMediaType;
    public int themeId = R.style.Matisse_Zhihu;
    public ImageEngine imageEngine;

    private static SelectionSpec sInstance = new SelectionSpec();

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    /**
     * Must run before the fields are filled in; anything set on the previous instance is dropped.
     */
    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }
}
