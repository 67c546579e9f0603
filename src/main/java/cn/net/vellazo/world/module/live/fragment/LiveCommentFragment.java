/*
 * Shows a live comment feed for one thread id and lets the user post to it. A one-second RxJava
 * interval asks the presenter for comments after the last seen pid. The answer arrives through
 * onGetCommentSuccess or onGetCommentFailure, which append rows, move the cursor and reopen the
 * request gate. sendComment posts after a login check, with an in-flight flag that the send
 * callbacks clear. An input overlay view follows the soft keyboard's visibility.
 */
package cn.net.vellazo.world.module.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.module.live.adapter.LiveCommentAdapter;
import cn.net.vellazo.world.module.live.mvp.LiveCommentFragmentContacts;
import cn.net.vellazo.world.module.live.mvp.LiveCommentFragmentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class LiveCommentFragment extends GfanBaseFragment<LiveCommentFragmentContacts.IView, LiveCommentFragmentPresenter> implements LiveCommentFragmentContacts.IView {

    RecyclerView mRvComment;
    EditText mEtLive;
    TextView mTvSend;

    View mViewInput;

    private LiveCommentAdapter mCommentAdapter;
    /**
     * Cursor sent as start_pid, set to the pid of the last row of each non-empty response.
     * Volatile because it is read on the interval's thread and written in the response callback.
     */
    private volatile int mStartPid;
    private int mTid;
    private Disposable mDisposable;
    /**
     * True from the moment a comment is submitted until onSendCommentSuccess or
     * onSendCommentFailure runs; while set, further taps on send are ignored.
     */
    private boolean mIsCommenting;
    /**
     * Gate that keeps at most one poll outstanding: set before each request and cleared by both
     * response callbacks, so no new poll starts until one of them runs.
     */
    private volatile boolean mIsRequestComment;

    @Override
    protected LiveCommentFragmentPresenter initPresenter() {
        return new LiveCommentFragmentPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_comment;
    }

    public static LiveCommentFragment newInstance(int tid) {
        LiveCommentFragment fragment = new LiveCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mCommentAdapter = new LiveCommentAdapter(R.layout.item_live_comment);
        mRvComment.setLayoutManager(new LinearLayoutManager(mContext));
        mRvComment.setAdapter(mCommentAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTid = bundle.getInt("tid");
        }

        // Polling starts here, after mTid has been read from the arguments above.
        startTask();

        addKeyBoardListener();

        mViewInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
                mViewInput.setVisibility(View.GONE);
            }
        });

        mViewInput.setVisibility(View.GONE);
    }

    private void getComment() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for the first page of 10; the start_pid cursor, not the page number, moves
        // the feed forward.
        params.put("order_by", 0);
        params.put("page_no", 1);
        params.put("page_size", 10);
        params.put("start_pid", mStartPid);
        params.put("tid", mTid);
        mPresenter.getLiveComment(params);
    }

    private void startTask() {
        // Ticks after one second and then every second. Observable.interval emits on RxJava's
        // computation scheduler by default, so onNext runs off the main thread. The Disposable
        // captured in onSubscribe is what onDestroy uses to stop it.
        Observable.interval(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (!mIsRequestComment) {
                    mIsRequestComment = true;
                    getComment();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void addKeyBoardListener() {
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mViewInput.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mViewInput.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onGetCommentSuccess(List<ReplyCircleDetailBean> data) {
        if (mCommentAdapter != null) {
            int size = data.size();
            if (size > 0) {
                // Example: rows with pids 41, 42 and 45 set the cursor to 45, so the next poll
                // sends start_pid 45.
                mStartPid = data.get(size - 1).getPid();
            }
            mCommentAdapter.addData(data);
            if (data.size() > 0) {
                scrollToBottom();
            }
        }
        // Cleared even when the adapter is null, so the gate always reopens after a response.
        mIsRequestComment = false;
    }

    @Override
    public void onGetCommentFailure() {
        mIsRequestComment = false;
    }

    /**
     * 发表评论
     */
    void sendComment() {
        if (!UserInfoControl.isLogin()) {
            ToastUtil.showToast(mContext, "请先登录");
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (!mIsCommenting) {
            String content = mEtLive.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mContext, "请输入要评论的内容");
            } else {
                EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
                Map<String, Object> params = new HashMap<>();
                params.put("tid", mTid);
                params.put("content", content);
                mPresenter.sendComment(params);
                // Set after the request is handed to the presenter; only the send callbacks reset
                // it.
                mIsCommenting = true;
            }
        }
    }

    @Override
    public void onSendCommentSuccess(ReplyCircleDetailBean data) {
        // The returned comment is not added to the list here; the list grows only through the
        // polling requests.
        mEtLive.setText(null);
        mIsCommenting = false;
        EmoticonsKeyboardUtils.closeSoftKeyboard(mContext);
    }

    private void scrollToBottom() {
        // Lists of 0 or 1 items are not scrolled; with 5 items it scrolls to position 4.
        if (mCommentAdapter != null && mCommentAdapter.getItemCount() > 1) {
            mRvComment.scrollToPosition(mCommentAdapter.getItemCount() - 1);
        }
    }
    
    @Override
    public void onSendCommentFailure(String errorMsg) {
        mIsCommenting = false;
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            // Stops the one-second interval, so no further ticks call into the presenter after the
            // fragment is destroyed.
            mDisposable.dispose();
        }
    }
}
