/*
 * Shows a product's circle page: product details, ratings, topics, member icons and tabbed circle
 * content, plus a join flow. initViews injects product_id and requests product info. The product
 * response stores the circle id, then either hides the circle areas (id 0) or requests circle
 * info, and fills the product views. Each circle-info response updates the join state. Only the
 * first one builds the tabs and pager. onResume asks again so the join state stays current. The
 * join button checks login, then either asks for a group chat or shows AddCirclePop, whose confirm
 * callback sends the join request.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.ProductCircleBean;
import cn.net.vellazo.world.module.circle.adapter.CircleMainUserIconAdapter;
import cn.net.vellazo.world.module.circle.adapter.ProductCircleRateAdapter;
import cn.net.vellazo.world.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.world.module.circle.fragment.ImageWallFragment;
import cn.net.vellazo.world.module.circle.mvp.ProductCircleContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductCirclePresenter;
import cn.net.vellazo.world.module.circle.pop.AddCirclePop;
import cn.net.vellazo.world.module.circle.pop.OnAddCircleClickListener;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.playphone.view.StarGradeBar;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.popwindow.SpinerPopWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCircleActivity extends GfanBaseActivity<ProductCircleContacts.IView,ProductCirclePresenter> implements ProductCircleContacts.IView,OnAddCircleClickListener {

    /**
     * Set only by a product response with a result. initProductContent reads it without a null
     * check, so it must run after this is assigned.
     */
    private ProductCircleBean mProductCircleBean;

    /**
     * -1 means no circle is known yet. 0 comes from the server when the circle does not exist yet.
     * onResume skips the circle refresh for both.
     */
    private int mCircleId=-1;
    /**
     * Null until the first circle-info response and replaced on each later one. clickAddGroup does
     * nothing while it is null.
     */
    private CircleBaseBean mCircleBaseBean;
    /**
     * Package-private so the injector in this package can write it. It holds 0 unless the Intent
     * carries "product_id".
     */
    int product_id;
    /**
     * Copy of product_id taken after injection; used for the product request and for opening the
     * comment screen.
     */
    private int mProductId;
    /**
     * Chooses the join button's branch: true asks for a group chat, false opens the join pop. Set
     * from the circle status and set to true after a successful join.
     */
    private boolean mIsAddCircle;
    /**
     * Empty or "0" means a joined member without a group chat yet, which makes clickAddGroup
     * request one.
     */
    private String mGroupId;
    private int mEnterCircleStatus;
    private SpinerPopWindow mPopWindow;
    private List<String> mSortTitle;
    private int mSortId;
    /**
     * Created on the first join tap and then reused. The notice is set only at creation, so later
     * circle refreshes do not change its text.
     */
    private AddCirclePop mAddPop;
    @Override
    protected ProductCirclePresenter initPresenter() {
        // The presenter reports results back through the IView callbacks below.
        return new ProductCirclePresenter(this);
    }

    RecyclerView rvRate;
    RecyclerView rvUser;

    TextView tvShort;
    TextView tvRating;
    TextView tvUseNumber;
    TextView tvRateNumber;
    TextView tvName;
    TextView tvType;

    StarGradeBar starGradeBar;

    /**
     * initTip fills these six slots in order.
     */
    TextView tvTip1;
    TextView tvTip2;
    TextView tvTip3;
    TextView tvTip4;
    TextView tvTip5;
    TextView tvTip6;

    TextView tvRate1;
    TextView tvRate2;
    TextView tvRate3;
    TextView tvRate4;
    TextView tvRate5;
    TextView tvRate6;
    TextView tvTakeNow;
    ImageView ivCover;
    RelativeLayout rlRate;

    ViewPager viewPagerCircleMain;
    XTabLayout tabCircleMain;
    RelativeLayout rlGroup;
    LinearLayout llSheet;
    LinearLayout llEvaluation;
    RelativeLayout rlShort;

    /**
     * mFragments and mTitls are parallel: the page and tab title at the same index come from the
     * same ListDt entry.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitls = new ArrayList<>();
    /**
     * Receives only the first tab's theme id, because entries are added only while the list is
     * empty.
     */
    private ArrayList<Integer> mCategoryIds=new ArrayList<>();

    /**
     * onResume requests circle info again on every return. This flag stops those responses from
     * appending duplicate pages and adapters.
     */
    private boolean mHasInitFragment=false;
    private void initProductContent() {

        // The name is followed by the product count in parentheses; for example, a count of 3 puts
        // 3 in that text.
        tvName.setText(mProductCircleBean.getProduct_name()+"（共"+mProductCircleBean.getProduct_count()+"款)");
        tvType.setText(mProductCircleBean.getTrait());

        ProductCircleBean.ShortReviewBean shortReview = mProductCircleBean.getShort_review();
        if (shortReview==null){
            rlShort.setVisibility(View.GONE);
        }else {
            // The short-review area is hidden when the review is missing or its content is empty.
            if (TextUtils.isEmpty(shortReview.getContent())){
                rlShort.setVisibility(View.GONE);
            }else {
                tvShort.setText(mProductCircleBean.getShort_review().getContent());

            }
        }

        // Without grade info the star bar is left untouched and the whole rating area is hidden
        // further down.
        if (mProductCircleBean.getGrade_Info() != null){
            starGradeBar.setRating(0, mProductCircleBean.getGrade_Info().getGrade());
        }
        initRate(mProductCircleBean.getEvaluating_list());

        initTip(mProductCircleBean.getTopic_list());

        if (mProductCircleBean.getGrade_Info() != null){
            initRateInfo(mProductCircleBean.getGrade_Info());
            initRateList(mProductCircleBean.getGrade_Info().getTagList());
        }else{
            rlRate.setVisibility(View.GONE);
        }

    }

    private void initCircleContent() {
        // Any status other than 1 leaves the member treated as not joined. Only status 1 takes the
        // group id from the circle.
        if(mCircleBaseBean.getStatus()==1){//已加入
            mGroupId = mCircleBaseBean.getGroupId();
            mIsAddCircle=true;
            mEnterCircleStatus=1;
        }else if(mCircleBaseBean.getStatus()==0){//未加入
            mIsAddCircle=false;
            mEnterCircleStatus=0;
        }else {//其他状态
            mIsAddCircle=false;
            mEnterCircleStatus=-1;
        }

        // Everything inside runs on the first circle response only; later responses change just
        // the join fields above.
        if (!mHasInitFragment){
            mHasInitFragment=true;
            initFragments(mCircleBaseBean);
            setUserIconList(mCircleBaseBean.getUsers());

            GlideUtils.loadCornerImageView(mContext, ivCover, mCircleBaseBean.getImgUrl(), 2);
            // The taking_now resource is formatted with the circle's number.
            tvTakeNow.setText(String.format(getResources()
                    .getString(R.string.taking_now),mCircleBaseBean.getNumber()));

            SimpleFragmentPagerAdapter adapter=new SimpleFragmentPagerAdapter(getSupportFragmentManager(),mFragments,mTitls);
            viewPagerCircleMain.setAdapter(adapter);

            tabCircleMain.setupWithViewPager(viewPagerCircleMain);
            viewPagerCircleMain.setCurrentItem(0);
        }

    }

    private void initRateInfo(ProductCircleBean.GradeInfoBean gradeInfoBean) {
        if (gradeInfoBean != null){
            tvRating.setText(String.valueOf(gradeInfoBean.getGrade()));
            tvUseNumber.setText(String.valueOf(gradeInfoBean.getUsings()));
            tvRateNumber.setText(String.valueOf(gradeInfoBean.getAppraises()));
        }
    }

    private void initRate(List<ProductCircleBean.EvaluatingListBean> evaluating_list) {

        // A null or empty list hides the whole evaluation section instead of leaving an empty
        // horizontal list.
        if (evaluating_list != null && evaluating_list.size() > 0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvRate.setLayoutManager(layoutManager);
            ProductCircleRateAdapter circleRateAdapter = new ProductCircleRateAdapter(R.layout.product_circle_item_rate, evaluating_list);
            rvRate.setAdapter(circleRateAdapter);
        }else{
            llEvaluation.setVisibility(View.GONE);
        }
    }

    private void initTip(List<ProductCircleBean.TopicListBean> topicListBeans) {
        List<TextView> tips = new ArrayList<>();
        tips.add(tvTip1);
        tips.add(tvTip2);
        tips.add(tvTip3);
        tips.add(tvTip4);
        tips.add(tvTip5);
        tips.add(tvTip6);
        if (topicListBeans != null && topicListBeans.size() > 0){
            // With six or more topics the first six are shown wrapped in '#'. With fewer, the
            // names are shown without '#' and the unused slots are hidden. For example, 2 topics
            // fill tvTip1 and tvTip2 and hide tvTip3 to tvTip6. Hidden slots are never made
            // visible again.
            if (topicListBeans.size() >= tips.size()){
                for (int i = 0;i < tips.size() ; i++){
                    tips.get(i).setText("#" + topicListBeans.get(i).getTopic_name() + "#");
                }
            }else{
                for (int i = 0; i < tips.size();i++){
                    TextView textView = tips.get(i);
                    if(i >= topicListBeans.size()){
                        textView.setVisibility(View.GONE);
                    }else{
                        textView.setText(topicListBeans.get(i).getTopic_name());
                    }
                }
            }
        }else{
            for (TextView textView : tips){
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void initRateList(List<ProductCircleBean.GradeInfoBean.TagListBean> tagListBean) {
        List<TextView> rates = new ArrayList<>();
        rates.add(tvRate1);
        rates.add(tvRate2);
        rates.add(tvRate3);
        rates.add(tvRate4);
        rates.add(tvRate5);
        rates.add(tvRate6);
        if (tagListBean != null && tagListBean.size() > 0){
            // Each shown tag reads as name(users), for example a tag with 12 users ends in "(12)".
            // Seven tags show the first six, and four tags hide tvRate5 and tvRate6.
            if (tagListBean.size() >= rates.size()){
                for (int i = 0;i < rates.size() ; i++){
                    rates.get(i).setText(tagListBean.get(i).getTag_name() + "(" + tagListBean.get(i).getUsers() + ")");
                }
            }else{
                for (int i = 0; i < rates.size();i++){
                    TextView textView = rates.get(i);
                    if (i >= tagListBean.size()){
                        textView.setVisibility(View.GONE);
                    }else{
                        rates.get(i).setText(tagListBean.get(i).getTag_name() + "(" + tagListBean.get(i).getUsers() + ")");
                    }
                }
            }
        }else{
            for (TextView textView : rates){
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must come before product_id is read on the next lines; otherwise mProductId
        // stays 0.
        ARouter.getInstance().inject(this);
        fullScreen();
        enableSliding=true;
        mProductId=product_id;
        getData();
    }


    @Override
    public void getData() {
        super.getData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("productId",mProductId);
        mPresenter.getProductCircleInfo(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_circle;
    }

    /**
     * Refreshes the join state whenever the screen comes back, for example after logging in or
     * joining elsewhere. It is skipped until the product response has supplied the id of a
     * created circle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCircleId>0){
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", mCircleId);
            mPresenter.getCircleBaseInfo(params);
        }

    }

    @Override
    public void onProductCircleInfoSuccess(BaseResponse<ProductCircleBean> data) {
        // A response without a result changes nothing on screen.
        if (data.getResult() != null) {
            mProductCircleBean = data.getResult();
            mCircleId=mProductCircleBean.getCircleId();
            // A circle id of 0 means the circle is not created yet. The group and sheet areas are
            // hidden, the loading state is cleared here and no circle request is made, here or
            // in onResume.
            if (mCircleId==0){
                showCompleted();
                rlGroup.setVisibility(View.GONE);
                llSheet.setVisibility(View.GONE);
                ToastUtil.showToast(this,"圈子正在创建,敬请期待~");
            }else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("id",mCircleId);
                mPresenter.getCircleBaseInfo(params);
            }
            // The product views are filled right away in both branches, while circle info arrives
            // later in onCircleBaseInfoSuccess.
            initProductContent();
        }
    }

    @Override
    public void onProductCircleInfoFailure() {
        showError();
    }

    @Override
    public void onCircleBaseInfoSuccess(BaseResponse<CircleBaseBean> data) {
        if (data.getResult()!=null){
            mCircleBaseBean = data.getResult();
            // The loading state is cleared once circle info arrives. With a circle id of 0, it is
            // cleared when the product response arrives instead.
            showCompleted();
            initCircleContent();
        }
    }

    @Override
    public void onCircleBaseInfoFailure() {
        showError();
    }

    @Override
    public void onAddGroupSuccess(BaseResponse<JoinCircleStatusBean> baseResponse) {
        // Joining marks the member as joined at once. Only when the response has no result is
        // circle info fetched again to get the server's group id and status. Because the tabs
        // already exist, that refresh updates only the join fields.
        dismissDialog();
        ToastUtil.showToast(this, "已加入");
        mIsAddCircle=true;
        JoinCircleStatusBean result = baseResponse.getResult();
        if (result ==null){
            HashMap<String, Object> params = new HashMap<>();
            params.put("id",mCircleId);
            mPresenter.getCircleBaseInfo(params);
        }
    }

    @Override
    public void onAddGroupFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void addGroupChatSuccess(BaseResponse<JoinCircleStatusBean> baseResponse) {
        dismissDialog();
        // A join answered without a result leaves mGroupId as it was.
        if (baseResponse.getResult()!=null){
            mGroupId=baseResponse.getResult().getGroupId();
        }
    }

    @Override
    public void addGrouoChatFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Shows at most five member icons, with the first five kept in order; 8 users show users 0 to
     * 4. A null or empty list leaves rvUser untouched. Each icon except the first gets a left
     * offset of minus 6dp. This runs once per screen, so the decoration is added only once.
     */
    private void setUserIconList(
            List<CircleBaseBean.UsersBean> users) {
        if (users == null) {
            return;
        }
        if (users.size() > 0) {
            int offset = ScreenTools.dip2px(this, 6);
            if (users.size() > 5) {
                List<CircleBaseBean.UsersBean> subList = new ArrayList<>();
                subList.add(users.get(0));
                subList.add(users.get(1));
                subList.add(users.get(2));
                subList.add(users.get(3));
                subList.add(users.get(4));
                users = subList;
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvUser.setLayoutManager(layoutManager);
            CircleMainUserIconAdapter adapter = new CircleMainUserIconAdapter(R.layout.item_circle_main_user_list, users);
            rvUser.setAdapter(adapter);
            rvUser.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                        RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildPosition(view);
                    // 头像之间重叠显示
                    if (pos != 0) {
                        outRect.left = -offset;
                    }
                }
            });
        }
    }

    void clickBack() {
        finish();
    }

    void clickAddGroup() {

        // A logged-out user goes to login first. onResume then refreshes the join state when the
        // screen returns.
        if (!UserInfoControl.isLogin()){
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // No circle info yet (not loaded, or the circle is not created yet): nothing to join.
        if (mCircleBaseBean==null){
            return;
        }
        if (mIsAddCircle){
            // A joined member who already has a group id gets no action from this button.
            if (TextUtils.isEmpty(mGroupId)|| TextUtils.equals(mGroupId,"0")){
                Map<String,Object> params=new HashMap<>();
                params.put("leaguerId",mCircleBaseBean.getLeaguerId());
                mPresenter.addGroupChat(params);
                showDialog();
            }
        }else {
            if (mAddPop==null){
                mAddPop = new AddCirclePop(mContext);
                mAddPop.setData(mCircleBaseBean.getNotice(),this);
            }
            // The showing check keeps repeated taps from opening the same pop twice.
            if (!mAddPop.isShowing()){
                mAddPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            }
        }


    }

    @Override
    public void onAddCircleClick() {
        if (mAddPop != null){
            mAddPop.dismiss();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",mCircleId);
        mPresenter.addCircle(params);
        showDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open join pop and consumes the key. Otherwise it falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (mAddPop != null && mAddPop.isShowing()){
                mAddPop.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds one page per ListDt entry. Style "TC08" becomes an ImageWallFragment and every other
     * style a GeneralFragment, which also receives the style as "type". Both receive the theme id
     * and mCircleId, which the product response has already set by this time. A null or empty list
     * yields a pager with no pages.
     */
    private void initFragments(CircleBaseBean circleBaseBean) {

        List<CircleBaseBean.ListDtBean> listDt = circleBaseBean.getListDt();

        if (listDt != null && listDt.size() > 0){
            for (CircleBaseBean.ListDtBean listDtBean : listDt){
                if (TextUtils.equals(listDtBean.getStyleId(),"TC08")){
                    ImageWallFragment fragment = new ImageWallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category",listDtBean.getThemeId());
                    bundle.putInt("circle",mCircleId);
                    fragment.setArguments(bundle);
                    mFragments.add(fragment);
                    mTitls.add(listDtBean.getDtname());

                }else{
                    GeneralFragment fragment = new GeneralFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("category",listDtBean.getThemeId());
                    bundle.putInt("circle",mCircleId);
                    bundle.putString("type",listDtBean.getStyleId());
                    fragment.setArguments(bundle);
                    mFragments.add(fragment);
                    mTitls.add(listDtBean.getDtname());

                }
                if (mCategoryIds.size()==0) {
                    mCategoryIds.add(listDtBean.getThemeId());
                }
            }
        }
    }

    /**
     * Opens the comment screen with the product id from the launching Intent.
     */
    void gotoCommentDetail() {
        RouterUtils.getInstance().gotoProductCircleComment(mProductId);
    }

}
