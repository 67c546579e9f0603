/*
 * Lets the user rate a product with stars, write a comment and pick optional tags, then sends all
 * of it to the presenter as one request map. initViews reads the product id and tag list from the
 * launching intent. Each incoming tag is copied into a tag bean with its selection cleared, and
 * the beans are shown in a three-column staggered grid. The publish click gathers the selected tag
 * ids from the adapter, checks the rating and the text length, passes the map to the presenter and
 * shows a dialog. onPublishSuccess and onPublishFailure both dismiss that dialog, and only success
 * closes the screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ProductCircleCommentBean;
import cn.net.vellazo.world.bean.ProductPublishTagBean;
import cn.net.vellazo.world.module.circle.adapter.ProductPublishAdapter;
import cn.net.vellazo.world.module.circle.mvp.ProductPublishContentContacts;
import cn.net.vellazo.world.module.circle.mvp.ProductPublishPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 发表商品评论
public class ProductPublishActivity extends GfanBaseActivity<ProductPublishContentContacts.IView, ProductPublishPresenter>
        implements ProductPublishContentContacts.IView {

    @BindView(R.id.product_publish_rv)
    RecyclerView recyclerView;
    @BindView(R.id.product_publish_et)
    EditText editText;
    @BindView(R.id.product_publish_rating_bar)
    RatingBar ratingBar;

    /**
     * Null when the intent has no "tags" extra; in that case no adapter is ever created.
     */
    private ArrayList<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> mList;
    /**
     * Stays null when there are no tags, which is why clickPublish checks it before reading the
     * selection.
     */
    private ProductPublishAdapter mAdapter;
    //商品id
    private int mProductId;

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();

        // Defaults to 0 when the extra is missing, and that 0 is still sent as product_id.
        mProductId = getIntent().getIntExtra("product_id", 0);
        mList = getIntent().getParcelableArrayListExtra("tags");
        Log.e("lscxd", mProductId + "");
        // Must run after mList is read from the intent, because the grid is built from it.
        initRecycler();
    }

    private void initRecycler() {
        // With a null or empty tag list no layout manager or adapter is set, so the list shows
        // nothing and mAdapter stays null.
        if (mList != null && mList.size() > 0) {
            List<ProductPublishTagBean> productPublishTagBeans = new ArrayList<>();
            for (ProductCircleCommentBean.GradeInfoDtoBean.TagListBean tagListBean : mList) {
                ProductPublishTagBean productPublishTagBean = new ProductPublishTagBean();
                // Every tag starts unselected, and clickPublish later reads each bean's selection
                // flag back from the adapter's data.
                productPublishTagBean.setSelect(false);
                productPublishTagBean.setTag_id(tagListBean.getTag_id());
                productPublishTagBean.setTag_name(tagListBean.getTag_name());
                productPublishTagBean.setUsers(tagListBean.getUsers());
                productPublishTagBeans.add(productPublishTagBean);
            }

            // Three columns that scroll vertically, so tags of different widths pack into
            // staggered rows.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                    (3, StaggeredGridLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            mAdapter = new ProductPublishAdapter(R.layout.item_product_circle_comment_tag, productPublishTagBeans);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    protected ProductPublishPresenter initPresenter() {
        return new ProductPublishPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_circle_publish;
    }

    // 发表评论成功
    @Override
    public void onPublishSuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "评论成功");
        finish();
    }

    // 发表评论失败
    @Override
    public void onPublishFailure(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    // 点击发表评论
    @OnClick(R.id.product_publish_btn)
    void clickPublish() {
        // Starts as an empty list, so appraise_tag_ids is sent as an empty list rather than null
        // when there is no adapter or nothing is selected.
        List<Integer> selectTag = new ArrayList<>();
        if (mAdapter != null) {
            List<ProductPublishTagBean> data = mAdapter.getData();
            selectTag = new ArrayList<>();
            for (ProductPublishTagBean datum : data) {
                if (datum.isSelect()) {
                    selectTag.add(datum.getTag_id());
                }
            }

        }
        // The float rating is truncated, so 3.5 stars becomes 3 and gives grade 6, and 0.5 becomes
        // 0 and is rejected below.
        int rating = (int) ratingBar.getRating();
        // The rating is checked before the text, so only one prompt appears and no request or
        // dialog is started.
        if (rating ==0){
            ToastUtil.showToast(this,"请选择星级评价~");
            return;
        }
        // 5分：10
        int grade = 2 * rating;


        String content = editText.getText().toString();
        // Counts UTF-16 characters after no trimming, so a two-character comment is rejected and
        // three spaces pass.
        if (content.length()<3){
            ToastUtil.showToast(this,"最少输入三个字~");
            return;
        }


        // The keys are the request field names handed to the presenter; tag ids go in as a List of
        // Integer.
        Map<String, Object> map = new HashMap<>();
        map.put("appraise_tag_ids", selectTag);
        map.put("content", content);
        map.put("grade", grade);
        map.put("product_id", mProductId);
        mPresenter.publishContent(map);
        // The dialog opens after the request is handed off and is closed only by one of the two
        // publish callbacks.
        showDialog();
    }

    @OnClick(R.id.product_publish_iv_back)
    void clickBack() {
        finish();
    }
}
