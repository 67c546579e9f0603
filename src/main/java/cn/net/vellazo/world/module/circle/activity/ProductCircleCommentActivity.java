/*
 * Shows the rating and review summary for one product. It reads a product id from the launching
 * intent, asks the presenter for that product's comment info on every resume, and fills the screen
 * when the presenter reports success or shows an error on failure. initContent routes the result
 * into the short review, the current user's own review row, the overall grade with a star bar,
 * five per-star width bars and a tag grid. Tags loaded here are kept in mArrayList and passed on
 * when a logged-in user taps the comment row; anyone else is sent to login.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ProductCircleCommentBean;
import cn.net.vellazo.world.module.circle.adapter.ProductCircleCommentTagAdapter;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleCommentContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleCommentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.playphone.view.StarGradeBar;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCircleCommentActivity extends GfanBaseActivity<ProductCircleCommentContacts.IView,ProductCircleCommentPresenter> implements ProductCircleCommentContacts.IView {

    /**
     * These view fields are assigned by ProductCircleCommentActivity_ViewBinding and are null
     * before binding and after unbind.
     */
    TextView tvShort;
    TextView tvRate;
    RecyclerView rvTips;
    TextView tvUserName;
    RelativeLayout rlUser;
    ImageView ivUser;
    TextView tvDesc;
    TextView tvTime;
    ImageView ivBottom;
    View viewProgress1;
    View viewProgress2;
    View viewProgress3;
    View viewProgress4;
    View viewProgress5;
    StarGradeBar starGradeBar;
    LinearLayout llGrade;
    LinearLayout llShort;
    RelativeLayout rlBottom;
    StarGradeBar starGradeBarUser;

    /**
     * Tags from the last successful load without the leading all-tags entry the grid shows; empty
     * until a load returns at least one tag, and this is what clickComment forwards.
     */
    private ArrayList<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> mArrayList = new ArrayList<>();
    /**
     * Defaults to 0 when the intent carries no product_id extra, and that 0 is then sent in every
     * request.
     */
    private int mProductId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_circle_comment;
    }

    @Override
    protected ProductCircleCommentPresenter initPresenter() {
        return new ProductCircleCommentPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        enableSliding = true;
        mProductId = getIntent().getIntExtra("product_id",0);
    }

    @Override
    public void onResume() {
        // Reloads on each resume, not only on first start, so returning from the publish page
        // fetches and redraws the data again.
        super.onResume();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The loading state stays until the presenter calls either the success or the failure
        // callback, which replace it with content or an error.
        showLoading();
        Map<String,Object> map = new HashMap<>();
        map.put("productId",mProductId);
        mPresenter.getProductCircleCommentInfo(map);
    }

    @Override
    public void onProductCircleCommentGetSuccess(BaseResponse<ProductCircleCommentBean> data) {
        showCompleted();
        initContent(data.getResult());
    }

    private void initContent(ProductCircleCommentBean bean) {
        // A successful response with no result leaves every view as the layout or an earlier load
        // left it.
        if(bean == null){
            return;
        }

        if (TextUtils.isEmpty(bean.getShortReview())){
            llShort.setVisibility(View.GONE);
        } else {
            tvShort.setText(bean.getShortReview());
        }


        //头像
        String avatar = Cfsp.getInstance().getString("portrait");
        GlideUtils.loadCircleImage(mContext,avatar,ivBottom,false);

        int allowAppraise = bean.getAllowAppraise();
        // When allowAppraise is 0 the user row is shown, filled from the first entry of
        // appraiseList, and the comment row is hidden so clickComment can't be reached; any other
        // value hides the user row and leaves rlBottom as it was. With an empty list the row is
        // shown with whatever text it already held.
        rlUser.setVisibility(allowAppraise == 0? View.VISIBLE:View.GONE);
        if(allowAppraise == 0){
            List<ProductCircleCommentBean.AppraiseListBean> appraiseList = bean.getAppraiseList();
            if(appraiseList != null && appraiseList.size() > 0){
                ProductCircleCommentBean.AppraiseListBean size = appraiseList.get(0);
                tvUserName.setText(size.getUser_name());
                GlideUtils.loadCircleImage(mContext,size.getAvatar(),ivUser,false);
                tvTime.setText(size.getPubTime());
                tvDesc.setText(size.getContent());
                // The user's star count is doubled before it reaches the bar, so starNum 4 becomes
                // 8, while the overall bar below gets the grade cut to its whole part, so a grade
                // of 4.6 becomes 4.
                starGradeBarUser.setRating(0,2*size.getStarNum());
            }
            rlBottom.setVisibility(View.GONE);
        }

        ProductCircleCommentBean.GradeInfoDtoBean dto = bean.getGradeInfoDto();
        if(dto != null){
            // The text shows the grade as String.valueOf prints it, unrounded.
            tvRate.setText(String.valueOf(dto.getGrade()));
            initFiveProgress(dto.getStarList());
            initTipRecycler(dto.getTagList());
            starGradeBar.setRating(0,(int)dto.getGrade());
        }else{
            llGrade.setVisibility(View.GONE);
        }
    }

    private void initTipRecycler(List<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> tagList) {
        if(tagList != null && tagList.size()>0){
            // mArrayList is refilled before the all-tags entry is inserted, so it holds only real
            // tags; the inserted entry goes into the response's own list, which the adapter shows
            // at position 0.
            mArrayList.clear();
            mArrayList.addAll(tagList);
            ProductCircleCommentBean.GradeInfoDtoBean.TagListBean listBean = new ProductCircleCommentBean.GradeInfoDtoBean.TagListBean();
            listBean.setTag_name("全部");
            tagList.add(0,listBean);
            // Three vertical staggered columns; a new manager and adapter replace the old ones on
            // every successful reload that has tags.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            rvTips.setLayoutManager(layoutManager);
            ProductCircleCommentTagAdapter adapter = new ProductCircleCommentTagAdapter(R.layout.item_product_circle_comment_tag, tagList);
            rvTips.setAdapter(adapter);
        }
    }

    private void initFiveProgress(List<ProductCircleCommentBean.GradeInfoDtoBean.StarListBean> starList) {
        // Bars are sized only when exactly five entries arrive; any other count leaves all five
        // bars at their current widths.
        if(starList == null || starList.size() != 5){
            return;
        }
        for(ProductCircleCommentBean.GradeInfoDtoBean.StarListBean star:starList){
            int number = star.getStar();
            int rate = star.getRate();
            // Each entry's star value picks its bar; values outside 1 to 5 are skipped, and if a
            // value repeats, the later entry's rate wins.
            switch (number){
                case 1:
                    setProgress(viewProgress1,rate);
                    break;
                case 2:
                    setProgress(viewProgress2,rate);
                    break;
                case 3:
                    setProgress(viewProgress3,rate);
                    break;
                case 4:
                    setProgress(viewProgress4,rate);
                    break;
                case 5:
                    setProgress(viewProgress5,rate);
                    break;
            }
        }

    }

    /**
     * Scales a 150 dp track by rate as a percent using integer math: where 150 dp is 450 px, rate
     * 40 gives 450*40/100 = 180 px. The cast requires the bar's parent to use LinearLayout params;
     * a view with no layout params is left unchanged.
     */
    private void setProgress(View view, int rate) {
        int totalWidth = ScreenTools.dip2px(this,150);
        int width = totalWidth*rate/100;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (params != null){
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    @Override
    public void onProductCircleCommentGetFailure() {
        showError();
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    void clickBack(){
        finish();
    }

    /**
     * Logged-in users get the publish page with the product id and the real tags from the last
     * load; otherwise the login screen opens and the product id is not carried there.
     */
    void clickComment(){
        if(UserInfoControl.isLogin()){
            RouterUtils.getInstance().gotoProductPublishPage(mProductId,mArrayList);
        }else {
            RouterUtils.getInstance().launchLogin();
        }
    }

}
