/*
 * Links MyPhoneEditActivity's fields to views found by id under a root view and sends publish
 * button clicks to goIssue. ButterKnife's findRequiredView calls throw when an id is missing or
 * the view has the wrong type. unbind clears the fields and the click listener, and it can run
 * once only.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MyPhoneEditActivity_ViewBinding implements Unbinder {

    public MyPhoneEditActivity_ViewBinding(MyPhoneEditActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyPhoneEditActivity_ViewBinding(MyPhoneEditActivity target, View source) {
        this.target = target;

        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.my_phone_edit_st_num,"field 'mRatingBar'", RatingBar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.my_phone_et_introduce,"field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_phone_ry_list,"field 'mRecyclerView'", RecyclerView.class);
        // The button is looked up once as a plain View, so the same reference can fill mButton and
        // be kept for unbind.
        View view = Utils.findRequiredView(source, R.id.my_phone_btn_publish, "field 'mButton' and method 'goIssue'");
        target.mButton = Utils.castView(view, R.id.my_phone_btn_publish,"field 'mButton'", Button.class);
        view2131298164 = view;
        // ButterKnife's debouncing listener ignores a second click that comes before the first one
        // has been handled, so a double tap sends one publish request.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.goIssue();
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll,"field 'mScrollView'", RelativeLayout.class);

    }
    private MyPhoneEditActivity target;

    @Override
    public void unbind() {
        MyPhoneEditActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRatingBar = null;
        target.mEditText = null;
        target.mRecyclerView = null;
        target.mButton = null;
        target.mScrollView = null;

        // The anonymous listener holds the activity, so removing it lets the button stop referring
        // to the activity.
        view2131298164.setOnClickListener(null);
        view2131298164 = null;


    }

    private View view2131298164;
}
