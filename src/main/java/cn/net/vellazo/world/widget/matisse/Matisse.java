/*
 * Entry point for the image and video picker. from stores the launching activity, and optionally a
 * fragment, in weak references. choose returns a SelectionCreator that fills in the selection spec
 * and later starts MatisseActivity. The picked items are read back from the result Intent with
 * obtainResult for URIs or obtainPathResult for file paths.
 */
package cn.net.vellazo.world.widget.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

/**
 * 图片/视频选择入口：Matisse.from(activity).choose(...)...forResult(code)，结果用obtainResult/obtainPathResult取
 */
public final class Matisse {

    /**
     * Weak references keep a Matisse that is still held from keeping a finished activity or
     * fragment alive. If a reference has been cleared, forResult returns without doing anything.
     */
    private final WeakReference<Activity> mContext;
    private final WeakReference<Fragment> mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        // getActivity may be null for a fragment that is not attached. In that case forResult
        // starts nothing.
        return new Matisse(fragment.getActivity(), fragment);
    }

    public static List<Uri> obtainResult(Intent data) {
        // Returns the list stored under the selection extra. An Intent without that extra gives
        // null.
        return data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }

    Fragment getFragment() {
        return mFragment.get();
    }
}
