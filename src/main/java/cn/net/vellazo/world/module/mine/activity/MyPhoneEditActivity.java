/*
 * Screen for writing or editing a review of one product. initViews reads the product id from the
 * intent and asks the presenter for init data. onSuccessInitData fills the rating bar and text box
 * and builds a tag grid; the grid's listener keeps mTagIdList in step with the checked tags.
 * goIssue sends the widget values and that list back through the presenter, and onSuccessIssue
 * closes the screen on status "0". The rating bar holds half the server grade, so grades are
 * halved on load and doubled on send.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MyPhoneEditInitBean;
import cn.net.vellazo.world.module.mine.adapter.IPhoneTypeEditListener;
import cn.net.vellazo.world.module.mine.adapter.PhoneTypeEditPushLishAdapter;
import cn.net.vellazo.world.module.mine.mvp.MyPhoneEditContacts;
import cn.net.vellazo.world.module.mine.mvp.MyPhoneEditPresenter;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPhoneEditActivity extends GfanBaseActivity<MyPhoneEditContacts.IView, MyPhoneEditPresenter> implements MyPhoneEditContacts.IView{

    @BindView(R.id.my_phone_edit_st_num)
    RatingBar mRatingBar;

    @BindView(R.id.my_phone_et_introduce)
    EditText mEditText;

    @BindView(R.id.my_phone_ry_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_phone_btn_publish)
    Button  mButton;

    @BindView(R.id.scroll)
    RelativeLayout mScrollView;

    /**
     * Intent extra "appraiseTagIds", or -1 when absent; it is sent as "productId" when loading and
     * as "product_id" when publishing.
     */
    private int appraiseTagIds;

    /**
     * Tag positions reported by the adapter's check callbacks: added on check, removed by value on
     * uncheck, and sent as "appraise_tag_ids".
     */
    private List<Integer> mTagIdList = new ArrayList<>();


    @OnClick(R.id.my_phone_btn_publish)
    void goIssue(){
        float ratingBarPoint = mRatingBar.getRating();
        String inputContent = mEditText.getText().toString().trim();

        // Text that Strings.isBlank rejects after trimming shows a toast and sends no request.
        if (Strings.isBlank(inputContent)){
            ToastUtil.showToast(this,"评论的内容不能为空~");
            return;
        }

        Map<String,Object> mParams = new HashMap<>();
        mParams.put("appraise_tag_ids",mTagIdList);
        mParams.put("content",inputContent);
        // The grade is twice the star rating, so 3.5 stars is sent as 7.0.
        mParams.put("grade",ratingBarPoint*2);
        mParams.put("product_id",appraiseTagIds);

        mPresenter.setIssue(mParams);


    }

    @Override
    protected void initViews() {
        super.initViews();

        enableSliding = true;

        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        appraiseTagIds = getIntent().getIntExtra("appraiseTagIds",-1);

        Map<String,String> map = new HashMap<>();
        map.put("productId", String.valueOf(appraiseTagIds));
        // The reply is handled in onSuccessInitData, which fills the widgets below.
        mPresenter.getInitData(map);

        Utils.hideKeyBoard(mScrollView);

        // Places the cursor after any text already in the box.
        mEditText.setSelection(mEditText.getText().length());

    }

    @Override
    protected MyPhoneEditPresenter initPresenter() {
        return new MyPhoneEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_phone_edit;
    }

    @Override
    public void onSuccessInitData(BaseResponse<MyPhoneEditInitBean> data) {
        // With no result, every widget is left as it is, but showCompleted still ends the loading
        // state.
        if (data.getResult() != null){
            MyPhoneEditInitBean.CommentDtoBean commentDtoBean  = data.getResult().getCommentDto();
            if (commentDtoBean != null) {
                // Halves the server grade back to the rating bar's scale, the reverse of the
                // doubling in goIssue; for example, a grade of 8 shows as 4 stars.
                mRatingBar.setRating(commentDtoBean.getGrade() / 2);
                mEditText.setText(commentDtoBean.getContent());
            }

            List<MyPhoneEditInitBean.TagListBean> tagListBeans = data.getResult().getTagList();
            // The tag grid is built only when there is at least one tag; otherwise the list is
            // left without an adapter.
            if (tagListBeans != null && tagListBeans.size() > 0){
                PhoneTypeEditPushLishAdapter mAdapter = new PhoneTypeEditPushLishAdapter(this,tagListBeans);
                mRecyclerView.setAdapter(mAdapter);
                // With HORIZONTAL orientation the span count of 3 is the number of rows, and tags
                // flow sideways.
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.HORIZONTAL));

                mAdapter.setmIPhoneTypeEditListener(new IPhoneTypeEditListener() {
                    @Override
                    public void getCheckedTagListener(int viewId, int tagPosition) {
                        mTagIdList.add(tagPosition);
                    }

                    @Override
                    public void getCheckedFalseTagListener(int viewId, int tagPosition) {
                        // Integer.valueOf makes this call remove(Object), dropping the matching
                        // value. A plain int would call remove(int index) and drop whatever sits
                        // at that index, or throw.
                        mTagIdList.remove(Integer.valueOf(tagPosition));

                    }
                });

            }

        }
        showCompleted();
    }

    @Override
    public void onSuccessIssue(BaseResponse data) {
        // Success is detected by the status code string "0". The screen closes only when the
        // publish succeeded; otherwise it stays open with an error toast.
        if ("0".equals(data.getStatusCode())){
            ToastUtil.showToast(this,"评价发布成功~");
            finish();
        }else{
            ToastUtil.showToast(this,"评价发布失败~");
        }
        // Runs on both success and failure, so the loading state always ends.
        showCompleted();
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
        showCompleted();
    }
}
