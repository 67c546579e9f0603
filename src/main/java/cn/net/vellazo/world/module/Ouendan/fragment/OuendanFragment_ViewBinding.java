/*
 * Connects OuendanFragment to its inflated layout: the constructor finds each required view,
 * stores it in the fragment's fields and attaches click handlers to the avatar, search and message
 * icons. It keeps its own references to the clickable views so unbind can detach their listeners.
 * unbind also nulls every field it set, after which the fragment's event handlers find null views
 * and return early.
 */
package cn.net.vellazo.world.module.Ouendan.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class OuendanFragment_ViewBinding implements Unbinder {
    private OuendanFragment target;

    private View viewIvUcIcon;
    private View viewIvMainSearch;
    private View viewIvMainMsg;

    /**
     * Each findRequired call throws if the id is missing from the layout, and the quoted text
     * names the field or method in that error.
     */
    public OuendanFragment_ViewBinding(final OuendanFragment target, View source) {
        this.target = target;

        target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeTabLayout, "field 'mHomeTabLayout'", XTabLayout.class);
        target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);

        View view;
        // One lookup serves both the ivHead field and the clickMenu handler, since the avatar icon
        // is also the menu button.
        view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivHead' and method 'clickMenu'");
        target.ivHead = Utils.castView(view, R.id.iv_uc_icon, "field 'ivHead'", ImageView.class);
        viewIvUcIcon = view;
        // The debouncing listener ignores clicks that follow one another too quickly, so a fast
        // double tap runs clickMenu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenu();
            }
        });
        target.ivMainPublish = Utils.findRequiredViewAsType(source, R.id.iv_main_publish, "field 'ivMainPublish'", ImageView.class);
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
        target.iv_red_point = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'iv_red_point'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_main_search, "method 'clickSearch'");
        viewIvMainSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_main_msg, "method 'clickMsg'");
        viewIvMainMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMsg();
            }
        });
    }

    @Override
    public void unbind() {
        OuendanFragment target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeTabLayout = null;
        target.mHomeViewPager = null;
        target.rootView = null;
        target.ivHead = null;
        target.ivMainPublish = null;
        target.mVipIv = null;
        target.iv_red_point = null;

        viewIvUcIcon.setOnClickListener(null);
        viewIvUcIcon = null;

        viewIvMainSearch.setOnClickListener(null);
        viewIvMainSearch = null;

        viewIvMainMsg.setOnClickListener(null);
        viewIvMainMsg = null;
    }
}
