/*
 * Connects the commit-apply screen to its layout. The note box, next button and image grid are
 * looked up under a root view and stored in the activity's fields, and clicks on the next button
 * call toCommit. unbind clears the three fields and the listener, and a second call throws.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PublicCircleCommitApplyActivity_ViewBinding implements Unbinder {
    private PublicCircleCommitApplyActivity target;
    private View tvNextView;

    public PublicCircleCommitApplyActivity_ViewBinding(PublicCircleCommitApplyActivity publicCircleCommitApplyActivity) {
        // Searches the window's decor view, so the content layout must already be set.
        this(publicCircleCommitApplyActivity, publicCircleCommitApplyActivity.getWindow().getDecorView());
    }

    public PublicCircleCommitApplyActivity_ViewBinding(final PublicCircleCommitApplyActivity publicCircleCommitApplyActivity, View view) {
        this.target = publicCircleCommitApplyActivity;
        publicCircleCommitApplyActivity.editApply = Utils.findRequiredViewAsType(view, R.id.edit_apply, "field 'editApply'", EditText.class);
        // One lookup serves both the tvNext field and the click target, and the view is kept so
        // unbind can remove the listener later.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'toCommit'");
        publicCircleCommitApplyActivity.tvNext = Utils.castView(findRequiredView, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = findRequiredView;
        // Debouncing keeps a rapid double tap from calling toCommit, and so from starting the
        // uploads, twice in a row.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                publicCircleCommitApplyActivity.toCommit();
            }
        });
        publicCircleCommitApplyActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PublicCircleCommitApplyActivity publicCircleCommitApplyActivity = this.target;
        // A null target means unbind already ran.
        if (publicCircleCommitApplyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        publicCircleCommitApplyActivity.editApply = null;
        publicCircleCommitApplyActivity.tvNext = null;
        publicCircleCommitApplyActivity.mRecyclerView = null;
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;
    }
}
