/*
 * A fluent builder whose setters write straight into a SelectionSpec and return this, so calls can
 * be chained in any order after choose. forResult must come last, because it launches the picker.
 * The Intent it builds carries no extras, so none of these settings travel in it. maxSelectable
 * and thumbnailScale check their arguments and throw IllegalArgumentException.
 */
package cn.net.vellazo.world.widget.matisse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.Set;

import cn.net.vellazo.world.widget.matisse.engine.ImageEngine;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.world.widget.matisse.internal.entity.SelectionSpec;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

/**
 * 链式填写选择配置，forResult打开选择页
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        // The spec is obtained once per creator, and the MIME set is stored before any other
        // setter runs.
        mSpec = SelectionSpec.getCleanInstance();
        mSpec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // Values below one are rejected. For example, 0 throws, and 1 allows a single pick.
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    /** 拍摄视频而不是照片 */
    public SelectionCreator isVideo(boolean video) {
        mSpec.captureVideo = video;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // Only values in (0, 1] are accepted. For example, 0.5 passes, while 0 and 1.5 throw.
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        mSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        mSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        // If the activity has already been collected, nothing is launched and the caller receives
        // no result.
        if (activity == null) return;
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = mMatisse.getFragment();
        // When a fragment was given, it starts the picker, so the result comes back to that
        // fragment under the same request code.
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
