/*
 * Wires DynamicFragment's views after its layout is inflated: it assigns the recycler and
 * refresh-layout fields and sends clicks on the new-post button to clickPost through a debouncing
 * listener. unbind undoes this and may run once; a second call throws IllegalStateException.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    private View ivNewTopicPost;

    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.rvPost = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvPost'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        ivNewTopicPost = Utils.findRequiredView(source, R.id.iv_new_topic_post, "method 'clickPost'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap starts one
        // clickPost.
        ivNewTopicPost.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPost();
            }
        });
    }

    @Override
    public void unbind() {
        DynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject any later call.
        this.target = null;

        target.rvPost = null;
        target.mRefreshLayout = null;

        // Removing the listener drops the view's reference to the fragment.
        ivNewTopicPost.setOnClickListener(null);
        ivNewTopicPost = null;
    }
}
