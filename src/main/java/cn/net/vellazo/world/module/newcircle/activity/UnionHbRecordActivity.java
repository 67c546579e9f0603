/*
 * Shows one red-packet record: the current user's received amount and the list of all receipts.
 * Arguments arrive as Intent extras injected by ARouter. When a HbRecordBean is passed in, it is
 * drawn at once. Otherwise the presenter loads the record by id, and onRefreshSuccess draws the
 * response. initData is the single place that binds a record onto the header views and the list
 * adapter, so both paths render the same way.
 */
package cn.net.vellazo.world.module.newcircle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.newcircle.adapter.adapter.UnionHbRecordAdapter;
import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;
import cn.net.vellazo.world.module.newcircle.mvp.HbRecordContacts;
import cn.net.vellazo.world.module.newcircle.mvp.HbRecordPresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 类描述:联盟内红包记录界面
 */
public class UnionHbRecordActivity extends GfanBaseActivity<HbRecordContacts.IView, HbRecordPresenter>
        implements HbRecordContacts.IView {

    RecyclerView recyclerView;
    ImageView backIv;
    ImageView iconIv;
    TextView nameTv;
    TextView moneyTv;
    LinearLayout getLl;
    TextView noGetTv;
    TextView hbNumTv;

    /**
     * Record id injected from the "id" extra. It is used only when no "data" extra was passed.
     */
    String id;

    /**
     * Preloaded record injected from the "data" extra. Null means getData must fetch the record by
     * id.
     */
    HbRecordBean data;

    UnionHbRecordAdapter adapter;

    @Override
    protected HbRecordPresenter initPresenter() {
        return new HbRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_hb_record_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before the null check below. Without it, data and id are still null,
        // and the screen would request a record with a null id.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();

        enableSliding = true;
        backIv.setOnClickListener(v -> finish());
        adapter = new UnionHbRecordAdapter(R.layout.union_record_item_layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        if (data != null){
            initData(data);
        }else {
            getData();
        }

    }

    @Override
    public void getData() {
        mPresenter.getHb(id);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<HbRecordBean> response) {
        showCompleted();
        HbRecordBean result = response.getResult();
        initData(result);
    }

    private void initData(HbRecordBean result) {
        HbRecordBean.UserReceiverBean user_receive = result.user_receive;
        // The count label is bag_num followed by a literal suffix, e.g. 5 becomes "5" plus that
        // suffix.
        hbNumTv.setText(String.valueOf(result.bag_num + "个红包"));
        // An is_receive of exactly 1 shows the received block. Any other value, including 0, shows
        // the not-received text instead.
        if (result.is_receive == 1){
            getLl.setVisibility(View.VISIBLE);
            noGetTv.setVisibility(View.GONE);
        }else {
            getLl.setVisibility(View.GONE);
            noGetTv.setVisibility(View.VISIBLE);
        }
        // Without a user_receive entry, the name, avatar and amount views keep what they already
        // held, while the count, visibility and list below still update.
        if (user_receive != null) {
            nameTv.setText(Utils.isEmptyStr(user_receive.name));
            GlideUtils.loadCircleImage(mContext,user_receive.avatar,iconIv,false);
            // The amount text is drawn at 23dp, followed by a unit suffix at 12dp.
            moneyTv.setText(TextSpanUtils.getTextTwoSize(Utils.isEmptyStr(user_receive.tip),ScreenTools.dip2px(mContext,23),"元",ScreenTools.dip2px(mContext,12)));
        }

        // Replaces the whole adapter list with this record's entries instead of appending.
        adapter.setNewData(result.list);
    }
}
