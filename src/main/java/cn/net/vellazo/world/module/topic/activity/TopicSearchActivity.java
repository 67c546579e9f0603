/*
 * Lets the user pick a topic tag and returns it to the screen that opened this activity. getData
 * loads the initial recent and hot tag lists, and onInitSuccess lays them out as header and tag
 * rows. The keyboard's search action calls startSearch, and onSearchSuccess replaces the rows with
 * plain tag rows; the cancel button reloads the initial lists. The first result to arrive, initial
 * or search, creates mAdapter, and later results reuse it. Tapping a tag posts OnTopicChangeEvent,
 * sets RESULT_OK with the tag parcelled as "topic" inside the "bundle" extra, and closes the
 * screen.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.TopicSearchBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.eventbus.OnTopicChangeEvent;
import cn.net.vellazo.world.module.topic.adapter.TopicSearchAdapter;
import cn.net.vellazo.world.module.topic.adapter.TopicSearchItem;
import cn.net.vellazo.world.module.topic.listener.OnSearchItemClickListener;
import cn.net.vellazo.world.module.topic.mvp.TopicSearchContacts;
import cn.net.vellazo.world.module.topic.mvp.TopicSearchPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 话题搜索页
 */
public class TopicSearchActivity extends GfanBaseActivity<TopicSearchContacts.IView, TopicSearchPresenter> implements TopicSearchContacts.IView, OnSearchItemClickListener {
    /**
     * Written by the generated injector; 0 when the extra is missing, and then sent as the string
     * "0" in searches.
     */
    int circleId;

    /**
     * The three views are assigned by TopicSearchActivity_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView recyclerView;

    EditText editText;

    TextView tvCancel;

    private TopicSearchAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    protected TopicSearchPresenter initPresenter() {
        return new TopicSearchPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection runs before any search, so startSearch reads the real circleId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; other actions return false
                // and fall through to default handling. Empty input shows a toast and sends no
                // request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = String.valueOf(editText.getText());
                    if (TextUtils.isEmpty(searchStr)) {
                        ToastUtil.showToast(TopicSearchActivity.this, "请输入搜索内容");
                    } else {
                        // The keyboard is hidden before the search starts.
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        startSearch(searchStr);
                    }
                    return true;
                }
                return false;
            }
        });


        // The cancel button appears when the field gains focus and is hidden again only by
        // onInitSuccess.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });


        getData();

    }

    /**
     * Reloads the initial lists; the dialog is dismissed in onInitSuccess, which also resets the
     * search field.
     */
    void clickCancel() {
        getData();

        showDialog();
    }

    /**
     * Both values are sent as strings, e.g. keyword "abc" and circle_id "12".
     */
    private void startSearch(String search) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", search);
        map.put("circle_id", String.valueOf(circleId));
        mPresenter.getSearchData(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse pojo) {

    }

    @Override
    public void getData() {
        super.getData();

        mPresenter.getSearchInitData();
    }

    /**
     * Search results become plain tag rows of type 2 with no section headers, so 3 tags make 3
     * rows. A null result shows the no-data view; an empty list shows an empty list instead.
     */
    @Override
    public void onSearchSuccess(BaseResponse<List<TopicTagBean>> pojo) {
        showCompleted();

        List<TopicSearchItem> listData = new ArrayList<>();

        List<TopicTagBean> data = pojo.getResult();
        if (data != null) {
            for (TopicTagBean item : data) {
                listData.add(new TopicSearchItem(2, item));
            }
            // The adapter is created here if no initial load has created it yet.
            if (mAdapter == null) {
                mAdapter = new TopicSearchAdapter(listData, this);
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setNewData(listData);
            }
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onSearchFailure() {
        showError();
    }

    @Override
    public void onInitSuccess(BaseResponse<TopicSearchBean> pojo) {
        dismissDialog();

        showCompleted();

        // Resets the search field. Turning focusability off clears its current focus, and
        // re-enabling touch-mode focus lets a later tap focus it again, which shows the cancel
        // button once more.
        tvCancel.setVisibility(View.GONE);
        editText.setText(null);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(true);

        TopicSearchBean result = pojo.getResult();

        if (result != null){
            List<TopicSearchItem> listData = new ArrayList<>();

            List<TopicTagBean> hotList = result.getHot_topic_list();
            List<TopicTagBean> recentList= result.getRecent_use_list();

            // Rows are built as type 1 section headers followed by type 2 tag rows, and an empty
            // section gets no header. Example: 2 recent and 3 hot tags give header, 2 tags,
            // header, 3 tags, so 7 rows.
            if (recentList!=null&&recentList.size()>0){
                listData.add(new TopicSearchItem(1,"最近使用"));
                for (TopicTagBean item : recentList) {
                    listData.add(new TopicSearchItem(2, item));
                }
            }

            if (hotList!=null&&hotList.size()>0){
                listData.add(new TopicSearchItem(1,"热门标签"));
                for (TopicTagBean item : hotList) {
                    listData.add(new TopicSearchItem(2, item));
                }
            }
            // A null result skips this block, so the previous rows stay on screen.
            if (mAdapter==null){
                mAdapter = new TopicSearchAdapter(listData,this);
                recyclerView.setAdapter(mAdapter);
            }else {
                mAdapter.setNewData(listData);
            }
        }
    }

    @Override
    public void onInitFailure() {
        showError();
    }

    /**
     * Subscribers to OnTopicChangeEvent get the tag through EventBus, and the caller also gets it
     * through the activity result.
     */
    @Override
    public void onSearchItemClick(TopicTagBean item) {
        EventBus.getDefault().post(new OnTopicChangeEvent(item));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("topic", item);
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
