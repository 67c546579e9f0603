/*
 * Shows a post's images as a horizontally paged, snapping list with a page counter and a caption
 * for each image, plus author info and like, collect, follow, share and comment controls. ARouter
 * fills in the post and the starting index in initViews, and initContent builds the screen from
 * that post only when the post is present. Like and collect go through LikeManager and update the
 * post object and labels at once. Follow results arrive later as EventBus events matched by author
 * id. Sending a comment may first upload attachments through FaceUtils, then calls the presenter,
 * whose success or failure callbacks close the progress dialog.
 */
package cn.net.vellazo.world.module.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.common.RouterFragmentPath;
import cn.net.vellazo.world.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.face.FaceUtils;
import cn.net.vellazo.world.module.detail.adapter.PictureAdapter;
import cn.net.vellazo.world.module.detail.listener.OnPictureClickListener;
import cn.net.vellazo.world.module.detail.mvp.PictureDetailContacts;
import cn.net.vellazo.world.module.detail.mvp.PictureDetailPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.loading.CancelDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Registered under a router path, so other screens open it by path with the "currentSize" and
 * "postInfo" extras; it is both its own presenter view and the adapter's picture-click listener.
 */
@Route(path = RouterFragmentPath.Detail.PAGER_Picture)
public class PictureActivity extends GfanBaseActivity<PictureDetailContacts.IView, PictureDetailPresenter> implements PictureDetailContacts.IView, OnPictureClickListener {
    @BindView(R.id.rv_pictures)
    RecyclerView mRvPictureDetail;
    @BindView(R.id.tv_current_page)
    TextView mTvCurrentPage;

    @BindView(R.id.iv_user_icon)
    ImageView mIvPictureUserIcon;
    @BindView(R.id.view_input)
    View mViewInput;
    @BindView((R.id.tv_user_name))
    TextView mTvPictureUserName;
    @BindView(R.id.rl_control)
    RelativeLayout mRlControl;
    @BindView(R.id.tv_user_label)
    TextView mTvPictureUserLabel;
    @BindView(R.id.tv_picture_detail)
    TextView mTvPictureDetail;
    @BindView(R.id.tv_final_page)
    TextView mTvPictureTotal;
    @BindView(R.id.like)
    LikeButton like;

    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_like_info)
    TextView tvLikeCount;

    @BindView(R.id.tv_comment)
    TextView tvMessage;

    @BindView(R.id.fl_rl_input_place)
    LinearLayout mLlInputPlace;

    @BindView(R.id.ll_input_area)
    ConstraintLayout mRlInput;

    @BindView(R.id.collect)
    LikeButton collect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;


    @BindView(R.id.faceAtIv)
    ImageView mFaceAtIv;

    @BindView(R.id.face_iv)
    ImageView mFaceIv;

    @BindView(R.id.face_image_iv)
    ImageView mFaceImageIv;

    @BindView(R.id.face_image_rv)
    RecyclerView mFaceImageRecyclerView;
    @BindView(R.id.rl_input_place)
    RelativeLayout mRlRoot;
    @BindView(R.id.et_comment_detail_reply)
    EditText editPanelReplyEt;
    @BindView(R.id.image_picture_view_face)
    ViewStub mFaceViewStub;
    private View mFaceView;

    private PictureAdapter mPicturesAdapter;
    /**
     * Same list that is given to the adapter; it is assigned only when the post has at least one
     * image, and change() reads captions from it.
     */
    private List<PostBean.ImageListBeanX> mImageList;
    /**
     * Zero-based index of the shown image, set from the extra at start and from the snapped page
     * after each scroll; change() uses it as a list index.
     */
    @Autowired
    int currentSize;

    /**
     * Post being shown. When it is absent, initContent is skipped and the page stays empty, though
     * the click handlers still dereference it.
     */
    @Autowired
    PostBean postInfo;
    private Resources mResources;

    @Override
    protected PictureDetailPresenter initPresenter() {
        return new PictureDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the postInfo check below, because this injection is what fills postInfo
        // and currentSize from the launching intent.
        ARouter.getInstance().inject(this);

        enableSliding = true;

        initShareResult();

        initTopMenu(mRlRoot);

        mResources = getResources();

        if (postInfo != null) initContent();
    }

    /*
        * 初始化内容
        * */
    private void initContent() {
        addKeyBoardListener();
        // FaceUtils drives the emoji and attachment panel for the reply box; clickSend, showInput,
        // showFaceView and onActivityResult all depend on it, and it exists only after this method
        // has run.
        faceUtils = new FaceUtils(this, mRlRoot, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        mCancelDialog = new CancelDialog(this);
        // Cancelling the progress dialog also aborts any attachment upload that is still running.
        mCancelDialog.setCallback(() -> faceUtils.cancelUpload());


        // The dimming layer behind the input box starts hidden; showInput reveals it and hideInput
        // or a tap on the placeholder hides it again.
        mViewInput.setVisibility(View.INVISIBLE);

        GlideUtils.loadCircleImage(this, postInfo.getAvatar(), mIvPictureUserIcon, false);
        mTvPictureUserName.setText(postInfo.getNickname());
        mIvPictureUserIcon.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoUserCenter(PictureActivity.this, postInfo.getUid());
        });
        String user_label = postInfo.getUser_label();
        // An empty or null label hides the view with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(user_label)) {
            mTvPictureUserLabel.setVisibility(View.GONE);
        } else {
            mTvPictureUserLabel.setVisibility(View.VISIBLE);
            mTvPictureUserLabel.setText(user_label);
        }
        mTvCurrentPage.setText(String.valueOf(currentSize));
        mTvPictureTotal.setText(String.valueOf(postInfo.getImage_count()));


        List<PostBean.ImageListBeanX> image_list = postInfo.getImage_list();
        // The pager is set up only for a non-empty image list; otherwise the list gets no adapter
        // and mImageList stays null.
        if (image_list != null && image_list.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // PagerSnapHelper makes each fling settle on exactly one image, which gives
            // page-by-page swiping.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRvPictureDetail);
            mRvPictureDetail.setLayoutManager(layoutManager);
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRvPictureDetail.getItemAnimator();
            // Change animations are turned off so items updated in place are not cross-faded; the
            // cast relies on the RecyclerView still having its default animator.
            itemAnimator.setSupportsChangeAnimations(false);

            mPicturesAdapter = new PictureAdapter(PictureActivity.this, image_list, PictureActivity.this);
            mRvPictureDetail.setAdapter(mPicturesAdapter);
            mImageList = image_list;
            // Jumps straight to the requested image and syncs the counter and caption to it; for
            // example, currentSize 2 shows page "3" and the third image's alt text.
            mRvPictureDetail.scrollToPosition(currentSize);
            change();
            // setOnScrollListener replaces any listener set before rather than adding a second
            // one.
            mRvPictureDetail.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The snapped child is read only when scrolling stops, so the counter changes
                    // once per page and not during drags or flings.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View snapView = snapHelper.findSnapView(layoutManager);
                        if (snapView != null) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);
                            if (viewHolder instanceof PictureAdapter.PicturesViewHolder) {
                                // The snapped view's adapter position becomes the new current
                                // index; a holder of any other type leaves the index unchanged.
                                currentSize = viewHolder.getAdapterPosition();
                                change();
                            }
                        }
                    }
                }
            });
        }

        // A zero reply count shows the word for comment instead of "0".
        if (postInfo.getReply_count() == 0) {
            tvMessage.setText(mResources.getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(postInfo.getReply_count()));
        }
        // Only the value 1 counts as collected; any other value shows the uncollected state.
        if (postInfo.getCollected() == 1) {
            collect.setLiked(true);
            mTvCollect.setText(mResources.getString(R.string.has_collect));
        } else {
            collect.setLiked(false);
            mTvCollect.setText(mResources.getString(R.string.collect));
        }

        collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A logged-out user gets the button set back to unchecked before login opens, so
                // the UI does not show a collect that was never sent.
                if (!UserInfoControl.isLogin()) {
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The request goes out by tid, and the local flag and label are updated at once
                // without waiting for a result; the analytics call records the collect along with
                // whether the author is followed.
                LikeManager.getInstance().collect(postInfo.getTid());
                postInfo.setCollected(1);
                mTvCollect.setText(mResources.getString(R.string.has_collect));
                boolean follow = postInfo.getIs_follow() == 1 ? true : false;
                AnalysysManager.trackFavPost(true, postInfo.getTitle(), null, postInfo.getCircle_name(), null, postInfo.getUsername(), follow);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Mirror of liked: when logged out, the button goes back to checked; otherwise the
                // collect is cancelled and the flag is set to 0.
                if (!UserInfoControl.isLogin()) {
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().cancelCollect(postInfo.getTid());
                postInfo.setCollected(0);
                mTvCollect.setText(mResources.getString(R.string.collect));
                boolean follow = postInfo.getIs_follow() == 1 ? true : false;
                AnalysysManager.trackFavPost(false, postInfo.getTitle(), null, postInfo.getCircle_name(), null, postInfo.getUsername(), follow);
            }
        });

        like.setLiked(postInfo.getAdmired() == 1 ? true : false);
        // A count of zero or below shows the word for like, 1 to 1001 show the number, and above
        // 1001 the post's preformatted count text is used; for example, 1001 shows "1001" while
        // 1002 shows the text field.
        if (postInfo.getAdmire_count() <= 0) {
            tvLikeCount.setText(mResources.getString(R.string.like));
        } else {
            if (postInfo.getAdmire_count() > 1001) {
                tvLikeCount.setText(postInfo.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(postInfo.getAdmire_count()));
            }
        }

        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Same login guard as for collect: the button is reverted before the login screen
                // opens.
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(postInfo.getTid());
                // The event carries the thread id and its new like state, so other subscribers can
                // stay in step with this screen.
                EventBus.getDefault().post(new OnThreadLikeEvent(postInfo.getTid(), true));
                int admireCount = postInfo.getAdmire_count();

                // The count goes up locally and the trampled flag is cleared, then the label is
                // recomputed from the new value; a like that takes 1001 to 1002 switches the label
                // to the text field.
                postInfo.setAdmire_count(admireCount + 1);
                postInfo.setTrampled(0);
                postInfo.setAdmired(1);
                if (postInfo.getAdmire_count() <= 0) {
                    tvLikeCount.setText(mResources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (postInfo.getAdmire_count() > 1001) {
                        tvLikeCount.setText(postInfo.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(postInfo.getAdmire_count()));
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(postInfo.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(postInfo.getTid(), false));
                int admireCount = postInfo.getAdmire_count();
                // The local count drops by one and the label is recomputed with the same
                // thresholds, so falling to 0 shows the word for like again; the admired flag is
                // cleared last.
                postInfo.setAdmire_count(admireCount - 1);
                if (postInfo.getAdmire_count() <= 0) {
                    tvLikeCount.setText(mResources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (postInfo.getAdmire_count() > 1001) {
                        tvLikeCount.setText(postInfo.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(postInfo.getAdmire_count()));
                    }
                }
                postInfo.setAdmired(0);
            }
        });

        int post_uid = postInfo.getUid();
        // The user's own posts hide the follow button; for anyone else, the button style follows
        // the post's current follow flag.
        if (UserInfoControl.getUserId() == post_uid) {
            tvAttention.setVisibility(View.GONE);
        } else {
            if (postInfo.getIs_follow() == 1) {
                tvAttention.setText(mResources.getString(R.string.has_ready_attention));
                AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
            } else {
                AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
            }
        }
    }


    /**
     * Follow or unfollow is chosen from the local flag, and the outcome comes back through the
     * EventBus handlers below, which update that flag and the style.
     */
    @OnClick(R.id.tv_attention)
    void clickAttention() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
        } else {
            if (postInfo.getIs_follow() == 1) {
                LikeManager.getInstance().cancelFollowWithEvent(postInfo.getUid());
            } else {
                LikeManager.getInstance().followWithEvent(postInfo.getUid());
            }
        }
    }

    @OnClick(R.id.iv_toolbar_close)
    void clickClose() {
        finish();
    }

    @OnClick(R.id.iv_toolbar_share)
    void clickShare() {
        GfanShareUtils.showShareDialog(postInfo, false);
    }

    /**
     * Tapping the placeholder area closes the input panel and the keyboard.
     */
    @OnClick(R.id.fl_rl_input_place)
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
    }

    @OnClick(R.id.tv_comment)
    void showInputView() {
        showInput();
    }

    @OnClick(R.id.ll_comment)
    void clickComment() {
        gotoCommentDetailPage();
    }

    /**
     * Opens the comment list for this post and passes its current reply count.
     */
    private void gotoCommentDetailPage() {
        RouterUtils.getInstance()
                .gotoCommmentPage(postInfo.getTid(), postInfo.getReply_count(), false);
    }

    /**
     * 生成分享图片数据
     *
     * @return 帖子为空时返回 null
     */
    private ShareImageBean createShareImageBean() {
        if (postInfo == null) {
            return null;
        }

        ShareImageBean shareImageBean = new ShareImageBean();
        // 子板块
        shareImageBean.setTopLogoString(postInfo.getCircle_logo());
        shareImageBean.setTopName(postInfo.getCircle_name());
        shareImageBean.setTopDesc(postInfo.getCircle_desc());
        // 帖子详情
        shareImageBean.setContentLogoString(postInfo.getAvatar());
        shareImageBean.setContentUserTitle(postInfo.getUser_title());
        shareImageBean.setContentUserName(postInfo.getUsername());
        shareImageBean.setContentTitle(postInfo.getTitle());
        shareImageBean.setContentDesc(postInfo.getContent());
        shareImageBean.setContentUserName(postInfo.getNickname());
        shareImageBean.setContentPublishTime(postInfo.getPub_time());
        // 内容
        List<ShareImageBean.SimpleShareImageBean> simpleShareImageBeanList = new ArrayList<>();
        // An image post (att_type 1) adds one type-1 entry per image URL; any other type adds at
        // most one type-2 entry from the video thumbnail, and none when video info is absent,
        // which leaves the list empty.
        if (postInfo.getAtt_type() == 1) {
            for (PostBean.ImageListBeanX item : postInfo.getImage_list()) {
                ShareImageBean.SimpleShareImageBean simpleShareImageBean = new ShareImageBean.SimpleShareImageBean();
                simpleShareImageBean.setType(1);
                simpleShareImageBean.setImageUrl(item.getImage_url());
                simpleShareImageBeanList.add(simpleShareImageBean);
            }
        } else {
            PostBean.VideoInfoBean videoInfoBean = postInfo.getVideo_info();
            if (videoInfoBean != null) {
                ShareImageBean.SimpleShareImageBean simpleShareImageBean = new ShareImageBean.SimpleShareImageBean();
                simpleShareImageBean.setType(2);
                simpleShareImageBean.setImageUrl(videoInfoBean.getThumb_url());
                simpleShareImageBeanList.add(simpleShareImageBean);
            }
        }
        shareImageBean.setImageList(simpleShareImageBeanList);
        // 二维码
        shareImageBean.setLinkMode(postInfo.getLink_mode());
        // The share bean itself is marked type 1 whatever the post type is.
        shareImageBean.setType(1);
        return shareImageBean;
    }

    private void showShareDialog(int type, ShareImageBean shareImageBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the follow handlers active for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each follow handler ignores events for other users and does nothing when there is no post;
     * the success handlers update both the button style and the local follow flag that
     * clickAttention reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowSuccessEventBus event) {
        if (postInfo != null && postInfo.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
            postInfo.setIs_follow(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowFailureEventBus event) {
        if (postInfo != null && postInfo.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_failure));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowSuccessEventBus event) {
        if (postInfo != null && postInfo.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
            postInfo.setIs_follow(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowFailureEventBus event) {
        if (postInfo != null && postInfo.getUid() == event.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_failure));
        }
    }


    @OnClick(R.id.tv_send_comment)
    void clickSend() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // Blank or whitespace-only input is rejected with a toast before any upload or request
        // starts.
        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim())) {
            ToastUtil.showToast(PictureActivity.this, "请输入评论内容~");
            return;
        }
        EmoticonsKeyboardUtils.closeSoftKeyboard(PictureActivity.this);
        // When attachments are pending, the reply is sent only after the upload succeeds;
        // otherwise it is sent at once with no attachments. In both cases the progress dialog is
        // shown once this branch has started the work.
        if (faceUtils.needUploadFile()) {
            faceUtils.upload(new UploadManager.UploadCallBack() {
                @Override
                public void onUploadSuccess(List<UploadBean> uploadBeans) {
                    List<UploadFileBean> uploadFileBeans = new ArrayList<>(uploadBeans.size());
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        UploadBean uploadBean = uploadBeans.get(i);
                        UploadFileBean attachmentListBean = new UploadFileBean();
                        // Each uploaded item becomes one attachment entry. For file type 2 the
                        // image URL is replaced by the file path and the video URL keeps the
                        // upload URL; for other types the video URL is cleared, so only the image
                        // URL remains. Video time is sent as a string.
                        attachmentListBean.setAtt_id(uploadBean.getAid());
                        attachmentListBean.setImage_url(uploadBean.getUrl());
                        attachmentListBean.setVideo_url(uploadBean.getUrl());
                        attachmentListBean.setFile_type(uploadBean.getFile_type());
                        if (attachmentListBean.getFile_type() == 2) {
                            attachmentListBean.setImage_url(uploadBean.getFile_path());
                        } else {
                            attachmentListBean.setVideo_url("");
                        }
                        attachmentListBean.setWidth(uploadBean.getFile_width());
                        attachmentListBean.setHeight(uploadBean.getFile_height());
                        attachmentListBean.setVideo_duration(uploadBean.getVideo_time() + "");
                        uploadFileBeans.add(attachmentListBean);
                    }
                    sendReply(uploadFileBeans);
                }

                @Override
                public void onUploadFailed() {
                    // On upload failure the dialog is cancelled, and its callback also cancels the
                    // upload in FaceUtils.
                    mCancelDialog.cancel();
                    ToastUtil.showToast(mContext, "评论失败");
                }
            });
        } else {
            sendReply(null);
        }
        mCancelDialog.show();
    }

    private void sendReply(List<UploadFileBean> file) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(postInfo.getTid()));
        params.put("content", EditUtils.parseContent(editPanelReplyEt));
        // attachmentList is added only when there are attachments, so a plain text reply carries
        // just tid and content.
        if (file != null && !file.isEmpty()) {
            params.put("attachmentList", file);
        }
        // The result comes back through onCommentSuccess or onCommentFailure.
        mPresenter.comment(params);
    }

    @Override
    public void onCommentSuccess(ReplyCircleDetailBean bean) {
        mCancelDialog.dismiss();
        dismissDialog();
        hideInput();
        int reply_count = postInfo.getReply_count();
        // The local reply count goes up by one before the comment page opens, so that page gets
        // the new total; for example, 4 becomes 5.
        postInfo.setReply_count(++reply_count);
        gotoCommentDetailPage();
    }

    @Override
    public void onCommentFailure(String msg) {
        dismissDialog();
        mCancelDialog.dismiss();
        // On failure the presenter's message is shown, and the input and its text are left as they
        // were.
        ToastUtil.showToast(PictureActivity.this, msg);
    }


    @Override
    public void onPictureClick() {
        // Tapping a picture toggles the control overlay; INVISIBLE keeps its layout space, so the
        // images do not shift.
        if (mRlControl != null) {

            if (mRlControl.getVisibility() == View.VISIBLE) {
                mRlControl.setVisibility(View.INVISIBLE);
            } else {
                mRlControl.setVisibility(View.VISIBLE);
            }
        }
    }

    private FaceUtils faceUtils;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FaceUtils exists only after initContent has run, so results that arrive with no post are
        // ignored here.
        if (faceUtils != null) {
            faceUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.face_image_iv)
    void showFaceView() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // taps.
        if (mFaceView == null) {
            mFaceView = mFaceViewStub.inflate();
        }
        faceUtils.showFaceView(mFaceView, mFaceIv);
    }

    CancelDialog mCancelDialog;

    private void change() {
        // currentSize is zero-based, so the counter shows position + 1 and the caption is that
        // image's alt text.
        int position = currentSize;
        if (mTvCurrentPage != null) {
            mTvCurrentPage.setText(String.valueOf(position + 1));
        }
        if (mTvPictureDetail != null) {
            mTvPictureDetail.setText(mImageList.get(position).getAlt());
        }
    }

    private void addKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    private void showInput() {
        mViewInput.setVisibility(View.VISIBLE);
        // The placeholder bar and the real input box swap visibility here, and hideInput swaps
        // them back.
        mLlInputPlace.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        editPanelReplyEt.requestFocus();
        faceUtils.checkImage();
        // The keyboard is toggled only while the activity is not finishing; toggleSoftInput opens
        // it when it is hidden, which fits the box that has just taken focus.
        if (!isFinishing()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Reverses showInput: closes the keyboard, hides the dimming layer and the input box, and
     * brings back the placeholder bar.
     */
    private void hideInput() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(PictureActivity.this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }
}
