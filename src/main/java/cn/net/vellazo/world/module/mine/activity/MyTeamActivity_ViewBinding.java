/*
 * Adds MyTeamActivity's own views to the base list-screen binding. After the base class binds its
 * views, this binds the nav bar, reward label and member count. Each click on the reward label
 * calls sortPrize and then getShowPopwindow. unbind clears these fields and the listener, then
 * hands over to the base unbind.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;
import cn.net.vellazo.world.widget.header.NavView;

public class MyTeamActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
        // The base binding runs first, so the inherited list views are in place before the
        // activity's own fields are set.
        super(target, source);
        this.target = target;

        target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title,"field 'navTitle'", NavView.class);
        // One view serves as a field and also as the target for two click methods.
        View view = Utils.findRequiredView(source, R.id.tv_my_prize, "field 'tvMyPrize', method 'sortPrize', and method 'getShowPopwindow'");
        target.tvMyPrize = Utils.castView(view, R.id.tv_my_prize,"field 'tvMyPrize'", TextView.class);
        view2131299207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                // Both methods run on each click, sortPrize first.
                target.sortPrize();
                target.getShowPopwindow();
            }
        });
        target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count,"field 'tvMemberCount'", TextView.class);

    }
    private MyTeamActivity target;

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTitle = null;
        target.tvMyPrize = null;
        target.tvMemberCount = null;

        view2131299207.setOnClickListener(null);
        view2131299207 = null;


        // The base unbind runs last and clears the inherited fields.
        super.unbind();
    }

    private View view2131299207;
}
