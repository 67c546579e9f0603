/*
 * Shows the user's phone model: name, cover image, beat percentage, up to two ranking entries, tag
 * chips, service links and the user's own rating and comment. Each onResume asks the presenter for
 * fresh data, and onSuccessUserPhoneSuccess fills the views from the returned bean, hiding any
 * section whose list is null or empty. The product id from the last response decides whether the
 * edit and publish controls open the editor or show a toast.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.world.module.mine.adapter.IMyPhoneListener;
import cn.net.vellazo.world.module.mine.adapter.MyPhoneServiceAdapter;
import cn.net.vellazo.world.module.mine.adapter.TagRecyclerViewAdapter;
import cn.net.vellazo.world.module.mine.mvp.MineMyPhoneTypeContacts;
import cn.net.vellazo.world.module.mine.mvp.MineMyPhoneTypePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class MineMyPhoneTypeActivity extends GfanBaseActivity<MineMyPhoneTypeContacts.IView, MineMyPhoneTypePresenter> implements MineMyPhoneTypeContacts.IView {

    @BindView(R.id.mine_my_phone_type_img)
    ImageView mPhoneImg;
    @BindView(R.id.mine_my_phone_type_tv_circle)
    TextView mUsePhone;
    @BindView(R.id.mine_my_phone_type_tv_beat_percent)
    TextView mPercent;
    @BindView(R.id.mine_my_phone_recycler_tag_list)
    RecyclerView mTagRecyclerView;
    @BindView(R.id.mine_my_phone_type_service_rv_list)
    RecyclerView mServiceRecycler;
    @BindView(R.id.view_i)
    View serviceI;
    @BindView(R.id.mine_my_phone_type_tv_service)
    TextView serviceName;
    @BindView(R.id.mine_my_phone_type_iv_plate)
    ImageView mPlateImg;
    @BindView(R.id.mine_my_phone_type_iv_plate_top)
    TextView mPlateImgTop;
    @BindView(R.id.mine_my_phone_type_tv_total_list)
    TextView mTotalList;
    @BindView(R.id.mine_my_phone_type_tv_rank_what)
    TextView mRankWhat;
    @BindView(R.id.mine_my_phone_type_iv_play)
    ImageView mPlayImg;
    @BindView(R.id.mine_my_phone_type_tv_game_total_list)
    TextView mGameTotalList;
    @BindView(R.id.mine_my_phone_type_tv_game_rank_what)
    TextView mRankWhatGame;
    @BindView(R.id.my_phone_commit_not)
    ConstraintLayout mCommitnNot;
    @BindView(R.id.my_phone_st_num)
    RatingBar mRatingBar;
    @BindView(R.id.my_phone_my_commit_text)
    TextView mCommitText;
    @BindView(R.id.my_phone_my_commit_time)
    TextView mCommitTime;
    @BindView(R.id.my_phone_my_commit_edit)
    TextView mCommitEdit;
    @BindView(R.id.mine_my_phone_type_btn_publish)
    Button mPubLish;
    @BindView(R.id.example)
    ConstraintLayout mExample;

    /**
     * Stays 0 until a response supplies an id; goEdit treats 0 or less as no product.
     */
    private int product_id;

    @OnClick({R.id.my_phone_my_commit_edit, R.id.mine_my_phone_type_btn_publish}) void goEdit() {
        // For example, with product_id 0 the user sees the toast and no editor opens.
        if (product_id > 0) {
            RouterUtils.getInstance().goPhoneEdit(product_id);
        } else {
            ToastUtil.showToast(this, "您的产品还没更新~");
        }
    }

    @Override
    protected MineMyPhoneTypePresenter initPresenter() {
        return new MineMyPhoneTypePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so edits made in the editor are shown again after
        // coming back.
        mPresenter.getUserPhoneData(null);
    }

    @Override
    public void onSuccessUserPhoneSuccess(BaseResponse<MineMyPhoneTypeBean> response) {
        // Marks loading as complete before the null check, so a response with no result still ends
        // the loading state.
        showCompleted();
        MineMyPhoneTypeBean bean = response.getResult();
        // A null result leaves every view as it was before this call.
        if (bean != null) {
            setTitle(bean.getProduct_name());
            GlideUtils.loadCornerImageView(mContext, mPhoneImg, bean.getCorver(), 2);
            mUsePhone.setText(bean.getProduct_name());
            // The percentage arrives without a sign; a value of 85 is shown as "85%".
            mPercent.setText(bean.getDefeat_percent() + "%");
            product_id = bean.getProduct_id();
            //榜单
            List<MineMyPhoneTypeBean.RankingListBean> rankingList = bean.getRanking_list();
            // Only the first two ranking entries are shown, one in each fixed slot; entries after
            // index 1 are ignored.
            if (rankingList != null && rankingList.size() > 0) {
                MineMyPhoneTypeBean.RankingListBean rankingListBean = rankingList.get(0);
                if (rankingListBean != null) {
                    GlideUtils.loadCornerImageView(mContext, mPlateImg, rankingListBean.getIcon(), 2);
                    mTotalList.setText(rankingListBean.getName());
                    mRankWhat.setText("第 " + rankingListBean.getRanking() + " 名");
                }
                // With exactly one entry, the second slot keeps whatever it showed before.
                if (rankingList.size() > 1) {
                    MineMyPhoneTypeBean.RankingListBean rankingListBean1 = rankingList.get(1);
                    if (rankingListBean1 != null) {
                        GlideUtils.loadCornerImageView(mContext, mPlayImg, rankingListBean1.getIcon(), 2);
                        mGameTotalList.setText(rankingListBean1.getName());
                        mRankWhatGame.setText("第 " + rankingListBean1.getRanking() + " 名");
                    }
                }
            } else {
                // The example block is hidden only when the list is null or empty; nothing in this
                // method shows it again.
                mExample.setVisibility(View.GONE);
            }

            //评论标签
            List<MineMyPhoneTypeBean.AppriseTagListBean> appriseTagList = bean.getApprise_tag_list();
            if (appriseTagList != null && appriseTagList.size() > 0) {
                TagRecyclerViewAdapter tagRecyclerViewAdapter = new TagRecyclerViewAdapter(appriseTagList, this);
                mTagRecyclerView.setAdapter(tagRecyclerViewAdapter);
                // Three rows that scroll sideways, so the tags fill columns of three.
                mTagRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.HORIZONTAL));
            } else {
                mTagRecyclerView.setVisibility(View.GONE);
            }

            //服务
            List<MineMyPhoneTypeBean.ServiceBean> serviceBeans = bean.getService();
            if (serviceBeans != null && serviceBeans.size() > 0) {
                MyPhoneServiceAdapter serviceAdapter = new MyPhoneServiceAdapter(serviceBeans, this);
                mServiceRecycler.setAdapter(serviceAdapter);
                mServiceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                // The adapter reports the tapped item's url here, and a non-blank url opens the
                // web view with the title "服务".
                serviceAdapter.setMyPhoneListener(new IMyPhoneListener() {
                    @Override
                    public void setOnClickListener(View view, int position, String url) {
                        if (!Strings.isBlank(url)) {
                            RouterUtils.getInstance().launchWebView("服务", url);
                        }
                    }
                });
            } else {
                mServiceRecycler.setVisibility(View.GONE);
                serviceI.setVisibility(View.GONE);
                serviceName.setVisibility(View.GONE);
            }

            // 我的评论
            MineMyPhoneTypeBean.CommentInfoBean commentInfoBean = bean.getComment_info();
            // The comment block is shown only when comment_status is non-zero and comment_info
            // exists; either condition failing shows the no-comment layout.
            if (bean.getComment_status() != 0 && commentInfoBean != null) {
                mCommitnNot.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.VISIBLE);
                mCommitText.setVisibility(View.VISIBLE);
                mCommitTime.setVisibility(View.VISIBLE);
                mCommitEdit.setVisibility(View.VISIBLE);
                // The grade is halved before it becomes stars, so a grade of 8 shows 4 stars.
                mRatingBar.setRating((float) (commentInfoBean.getGrade() / 2));
                mCommitText.setText(commentInfoBean.getContent());
                mCommitTime.setText(commentInfoBean.getTime());
            } else {
                // These visibility changes are undone by the branch above when a later reload
                // returns a comment.
                mCommitnNot.setVisibility(View.VISIBLE);

                mRatingBar.setVisibility(View.GONE);
                mCommitText.setVisibility(View.GONE);
                mCommitTime.setVisibility(View.GONE);
                mCommitEdit.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // This does nothing but end the loading state; no views are updated here.
        showCompleted();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_my_phone_type;
    }
}
