/*
 * Lists like and collection messages (mainType 1) in a refreshable recycler view fed by a
 * presenter, and lets the user reply to an entry through a hidden input bar with an emoticon
 * keyboard. Setup marks everything read, attaches the adapter, shows cached rows and then requests
 * a fresh first page, with further pages appended on load-more. A reply button in a row calls
 * onReplyClick, which stores the target ids and shows the bar; clickSend then posts the reply
 * using those ids. An EventBus event, received between onCreate and onDestroy, hides the bar from
 * outside.
 */
package cn.net.vellazo.world.module.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.common.Contacts;
import cn.net.vellazo.world.eventbus.LikeAndCollectDialogDismissEvent;
import cn.net.vellazo.world.module.message.adapter.LikeAndCollectionAdapter;
import cn.net.vellazo.world.module.message.listener.OnReplyClickListener;
import cn.net.vellazo.world.module.message.mvp.LikeAndCollectionContacts;
import cn.net.vellazo.world.module.message.mvp.LikeAndCollectionPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.Edit.mention.filter.SpanFilter;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.ParseDataUtils;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsReplyBoard;
import cn.net.vellazo.world.widget.emoji.adapter.TextEmoticonsAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

public class LikeAndCollectionActivity extends BaseRecycleViewActivity<LikeAndCollectionContacts.IView, LikeAndCollectionPresenter, LikeAndCollectionAdapter, LikeAndCollectionBean> implements LikeAndCollectionContacts.IView, OnReplyClickListener {

    /**
     * These view fields are assigned by the generated binding class and are cleared to null on
     * unbind, so they are only usable while the activity is bound.
     */
    PostEmoticonsReplyBoard postEmoticonsReplyBoard;
    PostEditText editPanelReplyEt;
    RelativeLayout rlInput;

    ImageView editLinkIv;

    ImageView editAboutIv;
    SmartRefreshLayout refreshLayout;
    private SpanFilter spanFilter;
    /**
     * Set together by onReplyClick and read by clickSend. Both stay 0 until a row's reply action
     * has been clicked.
     */
    private int mReplyTId;
    private int mReplyPId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected LikeAndCollectionPresenter initPresenter() {
        return new LikeAndCollectionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_and_collection;
    }

    /**
     * Order matters here. The emoticon bar needs the bound edit field, and the adapter must exist
     * before getCacheData, because the cache callback goes through onSuccessGetData to
     * mAdapter.setNewData.
     */
    @Override
    public void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        initEMoKeyBoardBar();
        Map<String, Object> params = new HashMap<>();
        // The mark-all-read request sends mainType as the Integer 1, while the list requests send
        // it as the String "1".
        params.put("mainType", 1);
        mPresenter.readAll(params);
        editLinkIv.setVisibility(View.GONE);
        editAboutIv.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data and receives this activity as its reply click listener.
        mAdapter = new LikeAndCollectionAdapter(null, this);
        init(mAdapter);
        // Cached rows are shown first via initCacheView, and the network result from getDataList
        // then replaces them.
        mPresenter.getCacheData();
        getDataList();
    }

    public void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("mainType", "1");
        mPresenter.getDataList(map);
    }

    @Override
    public void onSuccessGetData(List<LikeAndCollectionBean> data) {
        // Also reached from initCacheView, so cached data finishes the refresh and hides the
        // loading state in the same way as a network result.
        showCompleted();
        refreshLayout.finishRefresh();
        // A null or empty list shows the no-data view and leaves the adapter's current rows as
        // they are. The touch listener returns true, so every touch on that view is consumed.
        if (!Utils.checkListNotNull(data)) {
            showNoData(getString(R.string.load_no_data));
            mLoadViewNl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void onFailGetData(String message) {
        showCompleted();
        refreshCompleted();
        showError(message);
    }

    @Override
    public void onSuccessGetMoreData(List<LikeAndCollectionBean> data) {
        mRefreshLayout.finishLoadMore();
        // An empty or null page appends nothing and only shows a "no more data" toast.
        if (Utils.checkListNotNull(data)) {
            mAdapter.addData(data);
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(String message) {
        loadMoreError();
    }

    @Override
    public void onReplySuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "回复成功");
    }

    @Override
    public void onReplyFailure(String message) {
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void initCacheView(List<LikeAndCollectionBean> data) {
        onSuccessGetData(data);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<LikeAndCollectionBean>> data) {

    }

    /**
     * The error view is shown only when nothing is displayed yet. If rows are already present, the
     * failure is ignored.
     */
    @Override
    public void onLoadError(String message) {
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }

    @Override
    public void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> data) {

    }

    @Override
    public void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> data) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<LikeAndCollectionBean>> data) {

    }

    /**
     * Uses the same mainType filter as the first page, so paging stays within like and collection
     * messages.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("mainType", "1");
        mPresenter.getMoreDataList(map);
    }

    /**
     * Refresh hook from the base class; it reloads the first page.
     */
    @Override
    public void getData() {
        super.getData();
        getDataList();
    }

    /**
     * Login is checked before any input validation. A logged-out user is sent to login, and the
     * typed text is kept.
     */
    void clickSend() {
        boolean hasLogin = UserInfoControl.isLogin();
        if (!hasLogin) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        Editable editable = editPanelReplyEt.getText();
        // Text of 0, 1 or 2 characters is rejected.
        if (TextUtils.isEmpty(editable) || editable.length() <= 2) {
            ToastUtil.showToast(this, "最少输入三个字~");
            return;
        }
        // The content is read into the params before the field is cleared by setText(null). The
        // progress dialog is dismissed by onReplySuccess or onReplyFailure.
        rlInput.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("pid", String.valueOf(mReplyPId));
        params.put("tid", String.valueOf(mReplyTId));
        params.put("content", editPanelReplyEt.getText().toString());
        mPresenter.reply(params);
        editPanelReplyEt.setText(null);
        showDialog();
    }

    /**
     * Toggles the emoticon panel using the key -1 and moves focus back to the reply field.
     */
    void seitchFace() {
        EditText editText = getFouceEdit();
        postEmoticonsReplyBoard.toggleFuncView(-1);
        editText.requestFocus();
    }

    /**
     * Sends a KEYCODE_DEL key-down to the field, removing text the way the soft keyboard's delete
     * key would. The emoticon panel's delete button relies on this.
     */
    public static void delClick(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the input bar is visible, any key press only hides the bar. super is skipped and
        // false is returned, so the key does not reach the default handling.
        if (rlInput.getVisibility() == View.VISIBLE) {
            rlInput.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initEMoKeyBoardBar() {
        // The SpanFilter watches every text change in the reply field.
        spanFilter = new SpanFilter(new RichModel(), editPanelReplyEt);
        editPanelReplyEt.addTextChangedListener(spanFilter);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        // A delete-button click forwards a delete key to the field. A text emoticon inserts its
        // content at the cursor, and a null emoticon or empty content is ignored.
        EmoticonClickListener textEmoticonClickListener = (emoticon, actionType, isDelBtn) -> {
            if (isDelBtn) {
                delClick(getFouceEdit());
            } else {
                if (emoticon == null) {
                    return;
                }
                // action type 1: a text emoticon was clicked
                if (actionType == Contacts.EMOTICON_CLICK_TEXT) {
                    String content = null;
                    if (emoticon instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) emoticon).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = getFouceEdit().getSelectionStart();
                    Editable editable = getFouceEdit().getText();
                    editable.insert(index, content);
                }
            }
        };
        postEmoticonsReplyBoard.addOnFuncKeyBoardListener(
                new FuncLayout.OnFuncKeyBoardListener() {
                    @Override
                    public void OnFuncPop(int height) {
                    }

                    @Override
                    public void OnFuncClose() {
                    }
                });
        // Builds a single page set of faces with setLine 4 and setRow 7. The row value is used as
        // the grid's column count, and the delete button sits in the last cell.
        pageSetAdapter.add(new EmoticonPageSetEntity.Builder()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(ParseDataUtils.parseFace())
                .setIPageViewInstantiateItem((PageViewInstantiateListener<EmoticonPageEntity>)
                        (container, position, pageEntity) -> {
                            // Each page view is created once and stored on its page entity, so
                            // later instantiations of the same page reuse it. If adapter creation
                            // fails, the error is printed and the page is shown without an
                            // adapter.
                            if (pageEntity.getRootView() == null) {
                                EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                                pageView.setNumColumns(pageEntity.getRow());
                                pageEntity.setRootView(pageView);
                                TextEmoticonsAdapter adapter = null;
                                try {
                                    adapter = new TextEmoticonsAdapter(mContext,
                                            pageEntity,
                                            textEmoticonClickListener);
                                    pageView.getEmoticonsGridView().setAdapter(adapter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return pageEntity.getRootView();
                        }).setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"))
                .build());
        postEmoticonsReplyBoard.setAdapter(pageSetAdapter);
    }

    private EditText getFouceEdit() {
        return editPanelReplyEt;
    }

    /**
     * Called by the adapter when a row's reply action is clicked. It stores the ids used by the
     * next clickSend and reveals the input bar.
     */
    @Override
    public void onReplyClick(int tid, int pid) {
        mReplyTId = tid;
        mReplyPId = pid;
        rlInput.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LikeAndCollectDialogDismissEvent event) {
        // The null check covers events that arrive while the view fields are not bound, since
        // unbind sets them to null.
        if (rlInput != null) {
            rlInput.setVisibility(View.GONE);
        }
    }
}
