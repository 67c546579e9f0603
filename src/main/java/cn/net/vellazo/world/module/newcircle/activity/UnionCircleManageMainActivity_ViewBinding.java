/*
 * Binds the activity's view fields and click handlers. The constructor finds each required view
 * under a root view, casts it to its field type and assigns it onto the target. It also attaches
 * DebouncingOnClickListener instances that forward taps on seven views to the activity's methods.
 * Those seven views are also kept in fields, so unbind can detach their listeners. unbind clears
 * the target's fields and the listeners, and it works only once; a second call throws.
 */
package cn.net.vellazo.world.module.newcircle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class UnionCircleManageMainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings that are already
     * cleared.
     */
    private UnionCircleManageMainActivity target;

    /**
     * Each of these seven fields holds one view that got a click listener, so unbind can remove
     * the listener and drop the reference.
     */
    private View view2131296586;
    private View view2131296582;
    private View view2131296585;
    private View view2131298043;
    private View view2131297661;
    private View view2131296581;
    private View view2131296580;

    /**
     * Searches under the window's decor view, so the activity's layout must already be set when
     * this runs, or the required-view lookups fail.
     */
    public UnionCircleManageMainActivity_ViewBinding(UnionCircleManageMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call fails with an exception if the id is
     * absent from source. The description string names the field or method, so that failure says
     * which binding broke.
     */
    public UnionCircleManageMainActivity_ViewBinding(final UnionCircleManageMainActivity target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_iv_desc_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_desc_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_desc_desc, "field 'tvDesc'", TextView.class);
        target.tvPlacard = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_desc, "field 'tvPlacard'", TextView.class);
        target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_circle_member_number, "field 'tvMemberNumber'", TextView.class);
        target.tvMemberNumberTitle = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_circle_member, "field 'tvMemberNumberTitle'", TextView.class);
        target.tvRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_vp, "field 'tvRecyclerView'", RecyclerView.class);
        target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_content_number, "field 'tvContentNumber'", TextView.class);
        // The view is kept untyped for the listener and cast separately for the field; castView
        // checks that it really is a RelativeLayout.
        view2131296586 = Utils.findRequiredView(source, R.id.circle_manager_main_rl_placard, "field 'placardRL' and method 'clickTopPlacard'");
        target.placardRL = Utils.castView(view2131296586, R.id.circle_manager_main_rl_placard, "field 'placardRL'", RelativeLayout.class);
        // The debouncing listener turns a fast second tap into a single call of clickTopPlacard.
        view2131296586.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTopPlacard();
            }
        });
        view2131296582 = Utils.findRequiredView(source, R.id.circle_manager_main_rl_manager_setting, "field 'manageSettingRL' and method 'clickManagerSetting'");
        target.manageSettingRL = Utils.castView(view2131296582, R.id.circle_manager_main_rl_manager_setting, "field 'manageSettingRL'", RelativeLayout.class);
        view2131296582.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickManagerSetting();
            }
        });
        // No cast is needed, since the field is a plain View.
        target.manageSettingLine = Utils.findRequiredView(source, R.id.circle_message_setting_line_view, "field 'manageSettingLine'");
        view2131296585 = Utils.findRequiredView(source, R.id.circle_manager_main_rl_my_content, "field 'rlMyContent' and method 'clickMyContent'");
        target.rlMyContent = Utils.castView(view2131296585, R.id.circle_manager_main_rl_my_content, "field 'rlMyContent'", RelativeLayout.class);
        view2131296585.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyContent();
            }
        });
        target.baseinfoRightNarrow = Utils.findRequiredViewAsType(source, R.id.baseinfoRightNarrow, "field 'baseinfoRightNarrow'", ImageView.class);
        // A tap on the WeChat text copies it through onClickCopyWechat.
        view2131298043 = Utils.findRequiredView(source, R.id.masterWechatTv, "field 'masterWechatTv' and method 'onClickCopyWechat'");
        target.masterWechatTv = Utils.castView(view2131298043, R.id.masterWechatTv, "field 'masterWechatTv'", TextView.class);
        view2131298043.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCopyWechat();
            }
        });
        // A tap on this button calls onDropOutClick, which sends the leave request straight away.
        view2131297661 = Utils.findRequiredView(source, R.id.logoutUnionBtn, "field 'logoutUnionBtn' and method 'onDropOutClick'");
        target.logoutUnionBtn = Utils.castView(view2131297661, R.id.logoutUnionBtn, "field 'logoutUnionBtn'", Button.class);
        view2131297661.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDropOutClick();
            }
        });
        // The description row and the member row are bound only for clicks; the activity has no
        // field for either.
        view2131296581 = Utils.findRequiredView(source, R.id.circle_manager_main_rl_desc, "method 'clickDesc'");
        view2131296581.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDesc();
            }
        });
        // A tap on the member row opens the full member list through clickCircleMember.
        view2131296580 = Utils.findRequiredView(source, R.id.circle_manager_main_rl_circle_member, "method 'clickCircleMember'");
        view2131296580.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCircleMember();
            }
        });
    }

    @Override
    public void unbind() {
        UnionCircleManageMainActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields are cleared, so the cleared state is recorded
        // first.
        this.target = null;

        // Drops every view reference the constructor assigned, so the activity holds none of them
        // after unbinding.
        target.ivIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvPlacard = null;
        target.tvMemberNumber = null;
        target.tvMemberNumberTitle = null;
        target.tvRecyclerView = null;
        target.tvContentNumber = null;
        target.placardRL = null;
        target.manageSettingRL = null;
        target.manageSettingLine = null;
        target.rlMyContent = null;
        target.baseinfoRightNarrow = null;
        target.masterWechatTv = null;
        target.logoutUnionBtn = null;

        // Each clickable view loses its listener, and with it the listener's reference to the
        // activity, before its field is nulled.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131298043.setOnClickListener(null);
        view2131298043 = null;
        view2131297661.setOnClickListener(null);
        view2131297661 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
    }
}
