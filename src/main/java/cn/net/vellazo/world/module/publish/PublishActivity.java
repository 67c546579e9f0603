/*
 * Builds a post from a title, a mention-aware body and one kind of attachment (images, a single
 * video or a single link), with an optional circle and topic. On send it stores a PostEditInfo
 * record and passes that record's createTime to PostUploadSerVice for upload. ARouter supplies the
 * launch data, and initData either seeds a default topic and circle or rebuilds a saved draft.
 * setPhotoInfo, setVideoInfo, setLinkInfo and checkPostPermission switch the attachment buttons on
 * and off, the last one by the view modes of the chosen circle's categories. checkContent runs
 * after nearly every edit to enable the send button, and upload progress comes back as EventBus
 * PostEditUploadInfo events that close the cancel dialog or the screen.
 */
package cn.net.vellazo.world.module.publish;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.PublishLinkBean;
import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.world.module.playphone.dialog.BottomDialog;
import cn.net.vellazo.world.module.playphone.dialog.DialogItem;
import cn.net.vellazo.world.module.post.pop.DraftPop;
import cn.net.vellazo.world.module.publish.adapter.PublishImageImpl;
import cn.net.vellazo.world.module.publish.mvp.PublishContacts;
import cn.net.vellazo.world.module.publish.mvp.PublishPresenter;
import cn.net.vellazo.world.service.PostUploadSerVice;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.ChineseLengthFilter;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TimeUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.Edit.mention.filter.SpanFilter;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.MentionSpan;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.loading.CancelDialog;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class PublishActivity extends GfanBaseActivity<PublishContacts.IView, PublishPresenter> implements PublishContacts.IView {
    @BindView(R.id.mPublishCircleCloseIB)
    ImageButton mPublishCircleCloseIB;

    @BindView(R.id.mPublishHideTitleLL)
    LinearLayout mPublishHideTitleLL;

    @BindView(R.id.mPublishCircleLL)
    LinearLayout mPublishCircleLL;
    @BindView(R.id.mPublishCircleAvatarIV)
    ImageView mPublishCircleAvatarIV;
    @BindView(R.id.mPublishCircleContentTV)
    TextView mPublishCircleContentTV;
    @BindView(R.id.mPublishHideTitleTV)
    TextView mPublishHideTitleTV;

    @BindView(R.id.mPublishTopicLL)
    LinearLayout mPublishTopicLL;
    @BindView(R.id.mPublishTopicLL1)
    LinearLayout mPublishTopicLL1;
    @BindView(R.id.mPublishTopicTV)
    TextView mPublishTopicTV;
    @BindView(R.id.mPublishTitleET)
    EditText mPublishTitleET;
    @BindView(R.id.mPublishContentET)
    EditText mPublishContentET;
    @BindView(R.id.mPublishContentRL)
    RelativeLayout mPublishContentRL;
    @BindView(R.id.mPublishCircleTipsLL)
    LinearLayout mPublishCircleTipsLL;
    @BindView(R.id.mPublishCircleContentLL)
    LinearLayout mPublishCircleContentLL;

    @BindView(R.id.mPublishAtIB)
    ImageButton mPublishAtIB;
    @BindView(R.id.mPublishImageIB)
    ImageView mPublishImageIB;
    @BindView(R.id.mPublishVideoIB)
    ImageView mPublishVideoIB;
    @BindView(R.id.mPublishTopicCloseIB)
    ImageButton mPublishTopicCloseIB;

    @BindView(R.id.mPublishLinkIB)
    ImageView mPublishLinkIB;

    @BindView(R.id.mPublishMoreIB)
    ImageButton mPublishMoreIB;
    @BindView(R.id.mPublishRelatedIB)
    ImageButton mPublishRelatedIB;

    @BindView(R.id.mPublishImageRecyclerView)
    RecyclerView mPublishImageRecyclerView;

    @BindView(R.id.mPublishVideoRL)
    RelativeLayout mPublishVideoRL;
    @BindView(R.id.mPublishVideoDurationTV)
    TextView mPublishVideoDurationTV;
    @BindView(R.id.mPublishVideoIV)
    ImageView mPublishVideoIV;
    /**
     * Media paths given when a draft is opened; initData passes them to setVideoInfo or
     * setPhotoInfo depending on code.
     */
    @Autowired
    ArrayList<String> pathUri;

    @BindView(R.id.mPublishLinkRL)
    RelativeLayout mPublishLinkRL;
    @BindView(R.id.mPublishLinkAvatarIV)
    ImageView mPublishLinkAvatarIV;
    @BindView(R.id.mPublishLinkDescTV)
    TextView mPublishLinkDescTV;
    @BindView(R.id.mPublishLinkTitleTV)
    TextView mPublishLinkTitleTV;
    /**
     * Link to attach at start-up; it is replaced when the user accepts the clipboard-link popup.
     */
    @Autowired
    String linkUrl;
    @BindView(R.id.mPublishParseGifIV)
    ImageView mPublishParseGifIV;

    /**
     * The clipboard-link popup and its child views are built once in initCopyLink, and
     * checkCopyLink shows the popup.
     */
    private PopupWindow mPopupWindow;
    private View mPopupWindowRootView;
    private View mPopupWindowCloseView;
    private View mPopupWindowLinkCopyLL;
    private View mPopupWindowDownLL;
    private TextView mPopupWindowCopyLinkTV;

    private Handler mHandler;
    /**
     * Token for the delayed link-result Runnable, so the link can be cleared by cancelling only
     * that callback and not the pending clipboard check.
     */
    private final Object mLinkParseToken = new Object();

    /**
     * Holds the picked image paths followed by an "add_image" placeholder while fewer than nine
     * photos are shown; it is empty when no images are attached, so getItemCount() == 0 means no
     * images.
     */
    JacenRecyclerViewAdapter<String> mPublishImageAdapter;

    //发帖来源
    PublishSource mPublishSource;
    //圈子Bean
    private CircleBean mCircleBean;

    /**
     * Carries the preselected circle; it is created on demand before a save or a switch to the
     * rich editor, because both write the current circle into it.
     */
    @Autowired
    PostEditBean postEditBean;
    //草稿内容类型：video、image
    @Autowired
    String code;
    //草稿
    @Autowired
    String createTime;

    /**
     * Non-null only when initData restored a draft; saveContent reuses its createTime so the same
     * draft record is updated and no new one is added.
     */
    PostEditInfo mPostEditInfo;

    //圈子Id
    @Autowired
    String circle_id;
    //圈子分类id
    @Autowired
    ArrayList<Integer> category_ids;
    //默认话题
    @Autowired
    TopicTagBean topicTagBean;
    /**
     * Selected topics; every writer keeps at most one entry, and saveContent takes index 0 as the
     * post's topic.
     */
    List<TopicTagBean> tagBeans;
    @Autowired
    String sourceFrom;

    /**
     * Shown while the upload runs; its cancel callback sends INTENT_ACTION_PUBLISH_CANCEL to the
     * upload service.
     */
    CancelDialog mCancelDialog;
    /**
     * Stays null while no link is attached and while a link is still being parsed; it is set only
     * when the delayed parse result is applied.
     */
    private PublishLinkBean publishLinkBean;
    /**
     * An empty string, not null, means no video, and every check uses TextUtils.isEmpty on it.
     */
    private String videoPath = "";
    private boolean canLinkSend = true;

    /**
     * 权限
     */
    private boolean hasPhotoWall, hasWaterfall;
    private int defaultTopicId;
    private String defaultCircleId;
    private String circleName;
    private String topicName;
    /**
     * Watches the body for mention spans and calls checkContent on each change.
     */
    private SpanFilter spanFilter;

    @Override
    protected PublishPresenter initPresenter() {
        return new PublishPresenter(PublishActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    /**
     * The order here matters: ARouter injection must come before any read of createTime,
     * sourceFrom, linkUrl or topicTagBean, and initData runs only after the image adapter and text
     * watchers exist, because it fills them.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        EventBus.getDefault().register(this);
        setTitle(R.string.publish_title);
        mNavView.getRightTv().setVisibility(View.VISIBLE);
        mNavView.getRightTv().setText("发布");
        mHandler = new Handler();

        // A non-empty createTime means a draft is being reopened, so the keyboard is not raised
        // over the restored content.
        if (TextUtils.isEmpty(createTime)) {//从草稿来的不进行自动弹出键盘
            EmoticonsKeyboardUtils.openSoftKeyboard(mPublishContentET);
        }

        // ChineseLengthFilter puts a limit of 60 on the title field.
        ChineseLengthFilter.lengthFilter(mPublishTitleET, 60);

        // When the source tab ends with "circle", the circle is fixed: its close button is hidden
        // and a tap on the circle row does not open circle selection.
        mPublishSource = PublishSource.value(sourceFrom);
        if (mPublishSource.getTab().endsWith("circle")) {
            mPublishCircleCloseIB.setVisibility(View.GONE);
        }

        mNavView.getRightTv().setTextColor(getResources().getColorStateList(R.color.publish_send_text_color_selector));
        mNavView.setListener(new NavView.Listener() {
            @Override
            public void onRightClick(View view) {
                // Taps that come too quickly after the previous one are dropped, so a double tap
                // cannot start two uploads.
                if (JacenUtils.isFastClick()) {
                    return;
                }

                // Attachment rules of the circle come before the emptiness check. For example,
                // with only hasWaterfall set, no images and videoPath "", inValid is true and the
                // image-or-video tip is shown.
                boolean inValid = false;
                if (hasPhotoWall && hasWaterfall) {//支持所有类型，那必须有图片
                    if (mPublishImageAdapter.getItemCount() == 0) {
                        inValid = true;
                    }
                } else if (hasPhotoWall) {//支持图文，那必须有图片
                    if (mPublishImageAdapter.getItemCount() == 0) {
                        inValid = true;
                    }
                } else if (hasWaterfall) {//支持瀑布流，那必须有图片或者视频
                    if (mPublishImageAdapter.getItemCount() == 0) {
                        if (TextUtils.isEmpty(videoPath)) {
                            inValid = true;
                        }
                    }
                }

                if (inValid) {
                    if (hasPhotoWall && hasWaterfall) {
                        showTipsDialog("该圈子分类下必须包含图片");
                        return;
                    } else if (hasPhotoWall) {
                        showTipsDialog("该圈子分类下必须包含图片");
                        return;
                    } else if (hasWaterfall) {
                        showTipsDialog("该圈子分类下必须包含图片或视频");
                        return;
                    }
                }

                // The title and body are trimmed, so text made only of whitespace counts as empty
                // here.
                String title = mPublishTitleET.getText().toString().trim();
                String content = mPublishContentET.getText().toString().trim();
                if (TextUtils.isEmpty(title)
                        && TextUtils.isEmpty(content)
                        && mPublishImageAdapter.getItemCount() == 0
                        && TextUtils.isEmpty(videoPath)
                        && publishLinkBean == null) {
                    ToastUtil.showToast(PublishActivity.this, "请输入发布内容");
                } else {
                    EmoticonsKeyboardUtils.closeSoftKeyboard(PublishActivity.this);
                    // The keyboard is closed before submit, which may show the cancel dialog or a
                    // toast.
                    submit(title, content);
                }
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        mPublishImageAdapter = new JacenRecyclerViewAdapter<>(this, null, new PublishImageImpl());
        // Three columns with 8dp gaps; the last cell is normally the "add_image" placeholder.
        mPublishImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPublishImageRecyclerView.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(mContext, 8f), false));
        mPublishImageRecyclerView.setAdapter(mPublishImageAdapter);

        mPublishImageAdapter.setClickListener((view, position) -> {
            if (JacenUtils.isFastClick()) {
                return;
            }
            // A tap on an item's close icon removes that photo, and the placeholder is then kept
            // at the end.
            if (view.getId() == R.id.closeIV) {
                mPublishImageAdapter.removeData(position);
                mPublishImageIB.setEnabled(true);
                // With nine photos there is no placeholder, so removing one leaves eight; one is
                // appended here so the user can add again.
                if (!"add_image".equals(mPublishImageAdapter.getData(mPublishImageAdapter.getItemCount() - 1))) {
                    mPublishImageAdapter.addData("add_image");
                }
                // Only the placeholder is left (count 1) once the last real photo is removed, so
                // it is dropped too and video and link are re-enabled as far as the circle allows.
                if (mPublishImageAdapter.getItemCount() == 1) {
                    mPublishImageAdapter.removeData(0);
                    mPublishVideoIB.setEnabled(!hasPhotoWall);
                    mPublishLinkIB.setEnabled(!hasPhotoWall && !hasWaterfall);
                    checkContent();
                }

            } else {
                // Tapping the placeholder opens the picker for the free slots: with three photos
                // plus the placeholder (count 4), 9 - 4 + 1 = 6 more may be picked.
                if ("add_image".equals(mPublishImageAdapter.getData(position))) {
                    getPhoto(9 - mPublishImageAdapter.getItemCount() + 1);
                } else {
                    // The preview index counts only real paths before the tapped one; for [a, b,
                    // c, add_image] a tap on c gives index 2.
                    ImagesBean imagesBean = new ImagesBean();
                    List<String> paths = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < mPublishImageAdapter.getItemCount(); i++) {
                        String data = mPublishImageAdapter.getData(i);
                        if (!TextUtils.equals("add_image", data)) {
                            paths.add(data);
                            if (position == i) {
                                imagesBean.setIndex(index);
                            }
                            index++;
                        }
                    }
                    imagesBean.setPhotos(paths);
                    DownLoadImgActivity.launch(mContext, imagesBean, false);
                }
            }
        });
        // The span filter and the title watcher both end in checkContent, so the send button
        // follows every keystroke.
        spanFilter = new SpanFilter(new RichModel(), mPublishContentET);
        spanFilter.setOnTextChangedListener(editable -> checkContent());
        mPublishContentET.addTextChangedListener(spanFilter);
        mPublishTitleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkContent();
            }
        });

        // initData may fill the title, body, images, video and link before the first checkContent.
        initData();

        checkContent();

        // A link passed at launch shows the loading card at once, and the presenter's result
        // arrives later through onUrlParseResult.
        if (!TextUtils.isEmpty(linkUrl)) {
            setLinkInfo(linkUrl);
            mPresenter.parseUrl(linkUrl);
        }

        // The popup views must exist before onResume's delayed checkCopyLink touches
        // mPopupWindowCopyLinkTV.
        initCopyLink();

        mCancelDialog = new CancelDialog(this);
        mCancelDialog.setCallback(() -> JacenUtils.intentService(PublishActivity.this, PostUploadSerVice.class, "INTENT_ACTION_PUBLISH_CANCEL", null));
    }

    /**
     * The clipboard is read 200 ms after each resume; the pending Runnable is removed in
     * onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(getCopyContent())) {
                    checkCopyLink();
                }
            }
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
    }

    /**
     * Returns the text of the first clipboard item, or null when there is no clipboard, no clip or
     * no item. Any exception, such as a NullPointerException from an item without text, is
     * swallowed and also gives null.
     */
    private String getCopyContent() {
        String url = null;
        try {
            /**获取剪贴板管理器*/
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 返回数据
            if (cm != null) {
                ClipData clip = cm.getPrimaryClip();
                if (clip == null || clip.getItemCount() == 0) {
                    return null;
                }
                url = clip.getItemAt(0).getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Offers the copied text as a link when it contains a URL, and shows the popup only for a URL
     * that differs from the last one offered.
     */
    private void checkCopyLink() {
        final String copyUrl = getCopyContent();

        if (TextUtils.isEmpty(copyUrl)) {
            return;
        }
        if (isHasUrl(copyUrl)) {
            mPopupWindowCopyLinkTV.setText(String.format("最近复制的链接：\n%s", copyUrl));
            // The label is refreshed first, but a URL equal to the one stored through Cfsp under
            // copyUrl returns before the popup, so each distinct copied link is offered once.
            if (TextUtils.equals(copyUrl, Cfsp.getInstance().getString("copyUrl"))) {
                return;
            }
            EmoticonsKeyboardUtils.closeSoftKeyboard(this);
            Cfsp.getInstance().putString("copyUrl", copyUrl);
            int[] location = new int[2];
            // The window position of the link button is used to put the popup's arrow icon right
            // under it.
            mPublishLinkIB.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，就在他的下面

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mPopupWindowDownLL.getLayoutParams();
            mPopupWindow.showAtLocation((View) findViewById(R.id.mPublishBottomLL), Gravity.TOP, 0, 0);
            // Centers the arrow under the button: with the button at x 300, an arrow 60 px wide
            // and a button 40 px wide, leftMargin = 300 - (60 - 40) / 2 = 290.
            layoutParams1.leftMargin = location[0] - (getResources().getDrawable(R.drawable.publish_link_copy_down).getIntrinsicWidth() - mPublishLinkIB.getWidth()) / 2;
            mPopupWindowDownLL.setLayoutParams(layoutParams1);
        }
    }

    /*****
     * 判断字符串是否为URL
     *
     * @param urls 需要判断的String类型url
     * @return 是URL, 返回true, 否则false
     */
    private boolean isHasUrl(String urls) {
        // find() accepts a URL anywhere in the text, so a clip with words around a link also
        // counts, and the popup label then holds the whole clip.
        return RegexPatterns.WEB_URL.matcher(urls).find();
    }

    /**
     * Seeds the default topic and circle from the launch data, then, for a draft, reads its
     * PostEditInfo by createTime and restores topic, title, body, title visibility, link, mention
     * spans and media.
     */
    private void initData() {
        if (topicTagBean != null) {//有默认话题
            tagBeans = new ArrayList<>();
            tagBeans.add(topicTagBean);
            // defaultTopicId and defaultCircleId record what the screen was opened with.
            defaultTopicId = topicTagBean.getTopic_id();
        }
        setTopicInfo(topicTagBean);
        if (postEditBean != null) {//有圈子信息
            mCircleBean = postEditBean.getCircle_info();
            setCircleInfo(mCircleBean);
            defaultCircleId = circle_id;
        }
        if (!TextUtils.isEmpty(createTime)) {//草稿，恢复之前状态
            // Drafts are keyed by createTime, the same value saveContent writes and submit passes
            // to the upload service.
            mPostEditInfo = ManagerFactory.getInstance().getPostEditManager().query(createTime);

            // A stored topic list replaces the launch topic, and only its first entry is shown.
            if (!TextUtils.isEmpty(mPostEditInfo.topidJson)) {
                tagBeans = JsonUtils.fromJsonList(mPostEditInfo.topidJson, TopicTagBean.class);
                setTopicInfo(tagBeans.get(0));
            }
            mPublishTitleET.setText(mPostEditInfo.title);

            mPublishContentET.setText(mPostEditInfo.content);

            // hideTitle "1" means the draft was saved with the title hidden, so the field is
            // hidden and the toggle offers to add a title.
            if (!TextUtils.isEmpty(mPostEditInfo.hideTitle) && "1".equals(mPostEditInfo.hideTitle)) {
                mPublishTitleET.setVisibility(View.GONE);
                mPublishHideTitleTV.setText(R.string.publish_add_title);
            } else {
                mPublishTitleET.setVisibility(View.VISIBLE);
                mPublishHideTitleTV.setText(R.string.publish_hide_title);
            }
            // A stored link goes through the same path as a fresh parse result, so the card is
            // filled and publishLinkBean is set about a second later.
            PublishLinkBean savedLinkBean = JsonUtils.fromJson(mPostEditInfo.quoteContent, PublishLinkBean.class);
            if (savedLinkBean != null){
                setLinkInfo(savedLinkBean.getSourceUrl());
                onUrlParseResult(savedLinkBean);
            }
           // The body was set as plain text above, so each stored mention range is now swapped for
           // a rebuilt MentionSpan.
           RichModel richModel = JsonUtils.fromJson(mPostEditInfo.contentJson, RichModel.class);
            int spanSize = Utils.getListSize(richModel.getSpanList());
            if(spanSize >0){
                List<SpanModel> spanList = richModel.getSpanList();
                for (SpanModel spanModel : spanList){
                    Editable editable = mPublishContentET.getText();
                    int start = spanModel.start;
                    // end is stored as inclusive and becomes exclusive here: a span with start 3
                    // and end 7 replaces characters 3 to 7, the range [3, 8).
                    int end = spanModel.end + 1;
                    // Reversed ranges are swapped: start 9 and end 4 give end 5, and the swap
                    // makes the range [5, 9).
                    if (start > end){
                        start = spanModel.end + 1;
                        end = spanModel.start;
                    }
                    // If the exclusive end runs one past the text, it is pulled back by one so
                    // replace stays in bounds.
                    if (end>editable.length()){
                        end-- ;
                    }
                    editable.replace(start,end, new MentionSpan(spanModel).getSpanableString(this));
                }
            }

            // code chooses how pathUri is restored: a single video or a list of images.
            if ("video".equals(code)) {
                setVideoInfo(pathUri);
            } else if ("image".equals(code)) {
                setPhotoInfo(pathUri);
            }
        }
    }


    /**
     * Inflates the clipboard-link popup once; tapping the close view or the backdrop dismisses it,
     * and tapping the link row attaches the link.
     */
    private void initCopyLink() {
        //初始化弹框
        View contentView = View.inflate(this, R.layout.include_link_coyp, null);
        mPopupWindowRootView = contentView.findViewById(R.id.root);
        mPopupWindowCloseView = contentView.findViewById(R.id.mPublishLinkCopyCloseTV);
        mPopupWindowCopyLinkTV = contentView.findViewById(R.id.mPublishLinkCopyTV);
        mPopupWindowLinkCopyLL = contentView.findViewById(R.id.mPublishLinkCopyLL);
        mPopupWindowDownLL = contentView.findViewById(R.id.icon);

        mPopupWindowCloseView.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });

        mPopupWindowRootView.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });

        mPopupWindowLinkCopyLL.setOnClickListener(v -> {
            // The URL is recovered by stripping the same prefix checkCopyLink put before it in the
            // label.
            linkUrl = mPopupWindowCopyLinkTV.getText().toString().replace("最近复制的链接：\n", "");
                setLinkInfo(linkUrl);
                mPresenter.parseUrl(linkUrl);
            mPopupWindow.dismiss();
        });

        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so outside-touchable takes effect and outside taps can
        // close the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
    }


    /**
     * Saves the post as a record and starts the upload service with that record's createTime; with
     * no network nothing is saved.
     */
    private void submit(String title, String content) {
        if (NetUtils.isNetworkConnected(this)) {
            // A null result means an image or video file has gone missing, so nothing is uploaded.
            PostEditInfo postEditInfo = saveContent(title, content);
            if (postEditInfo == null) {
                ToastUtil.showToast(this, "文件不存在，请检查后再发");
                return;
            }
            // Any running upload service is stopped first, so only the new intent is processed.
            mContext.stopService(new Intent(mContext, PostUploadSerVice.class));
            Intent intent = new Intent(mContext, PostUploadSerVice.class);
            intent.putExtra("INTENT_DATA", postEditInfo.createTime);
            // A post tied to a real circle (non-zero id) starts only if saveContent produced at
            // least one category id; otherwise only a toast is shown and the record stays saved.
            if (mCircleBean != null && mCircleBean.getCircle_id() != 0) {
                if (Utils.getListSize(category_ids) <= 0) {
                    ToastUtil.showToast(mContext, R.string.toast_msg_post_jurisdiction);
                } else {
                    startService(intent);
                    AnalysysManager.trackPostPublish(title, circleName, null, topicName, true);
                    mCancelDialog.show();
                }
            } else {
                startService(intent);
                AnalysysManager.trackPostPublish(title, circleName, null, topicName, true);
                mCancelDialog.show();
            }
        } else {
            ToastUtil.showToast(this, "网络异常，请检查网络");
        }

    }

    /**
     * Builds a PostEditInfo from the on-screen state, saves it with saveOrUpdateItem and returns
     * it. It returns null before saving if any picked image or the video is missing on disk. It
     * also refreshes topicName, circleName and category_ids, which submit reads afterwards.
     */
    private PostEditInfo saveContent(String title, String content) {
        PostEditInfo postEditInfo = new PostEditInfo();
        postEditInfo.title = title;
        postEditInfo.content = content;

        String imgJson = null;
        if (mPublishImageAdapter.getItemCount() != 0) {
            List<String> allList = mPublishImageAdapter.getList();

            ArrayList<String> pathList = new ArrayList<>();
            pathList.addAll(allList);
            // The placeholder is stripped: a list shorter than nine always ends with it, and a
            // list of nine ends with it only when it holds eight photos; nine real photos are kept
            // whole.
            if (pathList.size() < 9) {//fewer than 9 entries always end with add_image
                pathList.remove(pathList.size() - 1);
            } else if (allList.size() == 9 && "add_image".equals(pathList.get(pathList.size() - 1))) {
                pathList.remove(pathList.size() - 1);
            }

            // One missing image aborts the whole save, so no record with dead paths is written.
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                if (!file.exists()) {
                    return null;
                }
            }
            imgJson = JsonUtils.toJson(pathList);
        }

        postEditInfo.photoPath = imgJson;
        // The video path is stored as a one-element JSON array, the same shape as the image list.
        if (!TextUtils.isEmpty(videoPath)) {
            String[] videoPathStr = {videoPath};
            postEditInfo.videoPath = JsonUtils.toJson(videoPathStr);
            File file = new File(videoPath);
            if (!file.exists()) {
                return null;
            }
        }
        postEditInfo.quoteContent = JsonUtils.toJson(publishLinkBean);
        if (postEditBean == null) {
            postEditBean = new PostEditBean();
        }
        postEditBean.setCircle_info(mCircleBean);
        postEditInfo.code = getCode(title, content);
        // Only the first topic is stored as topId, and the full list is kept as JSON for draft
        // restore.
        if (Utils.getListSize(tagBeans) > 0) {
            postEditInfo.topidJson = JsonUtils.toJson(tagBeans);
            postEditInfo.topId = tagBeans.get(0).getTopic_id();
            topicName = tagBeans.get(0).getTopic_name();
        }
        if (mCircleBean != null) {
            circleName = mCircleBean.getCircle_name();
            postEditInfo.circle_id = String.valueOf(mCircleBean.getCircle_id());
            if (category_ids == null) {
                category_ids = new ArrayList<>();
            }
            // category_ids is rebuilt from the circle's category list, then the circle's own
            // category_id is added when both it and the circle id are non-zero. A circle with
            // categories [5, 8] and category_id 5 gives [5, 8, 5].
            category_ids.clear();
            if (Utils.checkListNotNull(mCircleBean.getCategory_list())) {
                for (int i = 0; i < mCircleBean.getCategory_list().size(); i++) {
                    int categoryId = mCircleBean.getCategory_list().get(i).getCategory_id();
                    category_ids.add(categoryId);
                }
            }
            if (!(mCircleBean.getCircle_id() == 0 || mCircleBean.getCategory_id() == 0)) {
                category_ids.add(mCircleBean.getCategory_id());
            }
        }
        postEditInfo.category_ids = JsonUtils.toJson(category_ids);
        postEditInfo.postEditJson = JsonUtils.toJson(postEditBean);


        // Reusing a restored draft's createTime makes saveOrUpdateItem overwrite that draft and
        // not add a second record.
        if (null != mPostEditInfo) {
            postEditInfo.createTime = mPostEditInfo.createTime;
        } else {
            postEditInfo.createTime = String.valueOf(System.currentTimeMillis());
        }

        postEditInfo.contentParseJson = EditUtils.parseContent(mPublishContentET);
        // hideTitle becomes "1" when the title field is hidden or the title is empty, and in that
        // case the stored title is cleared.
        postEditInfo.hideTitle = (mPublishTitleET.getVisibility() == View.VISIBLE) ? "0" : "1";

        if (TextUtils.isEmpty(postEditInfo.title)) {
            postEditInfo.hideTitle = "1";
        }

        if (TextUtils.equals("1", postEditInfo.hideTitle)) {
            postEditInfo.title = "";
        }
        // contentJson keeps the mention ranges that initData rebuilds when the draft is reopened.
        postEditInfo.contentJson = JsonUtils.toJson(EditUtils.getEdittextData(mPublishContentET));


        ManagerFactory.getInstance().getPostEditManager().saveOrUpdateItem(postEditInfo);
        return postEditInfo;
    }

    /**
     * Uses a close icon for the left button; leaving with any content goes through the
     * keep-or-discard dialog instead of finishing at once.
     */
    @Override
    protected void initLeftBack() {
        if (mNavView != null) {
            mNavView.getLeftIV().setImageResource(R.drawable.publish_icon_close);
            mNavView.getLeftIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = mPublishTitleET.getText().toString().trim();
                    String content = mPublishContentET.getText().toString().trim();
                    if (TextUtils.isEmpty(title)
                            && TextUtils.isEmpty(content)
                            && mPublishImageAdapter.getItemCount() == 0
                            && TextUtils.isEmpty(videoPath)
                            && publishLinkBean == null) {
                        finish();
                    } else {
                        saveDraft();
                    }
                }
            });
        }
    }

    /**
     * System back follows the same rule as the close icon: finish when empty, otherwise ask
     * whether to keep a draft.
     */
    @Override
    public void onBackPressed() {
        String title = mPublishTitleET.getText().toString().trim();
        String content = mPublishContentET.getText().toString();
        if (TextUtils.isEmpty(title)
                && TextUtils.isEmpty(content)
                && mPublishImageAdapter.getItemCount() == 0
                && TextUtils.isEmpty(videoPath)
                && publishLinkBean == null) {
            super.onBackPressed();
        } else {
            saveDraft();

        }
    }

    /**
     * Returns true when both storage permissions are held; otherwise it starts a request with a
     * rationale and returns false.
     */
    private boolean checkPermission() {
        String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (checkPermissions(permission)) {
            return true;
        }
        requestPermission(permission, "示例应用需要存储权限来保存文件");
        return false;
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        Log.i("PublishLog", "requestCode = " + requestCode);
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Applies the parse result one second later by uptime, posted with mLinkParseToken so the
     * link-close handler can cancel it. Only then is publishLinkBean set, the loading gif hidden
     * and the card filled; the source line is written only when the result names one.
     */
    @Override
    public void onUrlParseResult(PublishLinkBean linkBean) {
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                publishLinkBean = linkBean;
                GlideUtils.loadImageRound(PublishActivity.this, publishLinkBean.getImageUrl(), R.drawable.publish_icon_link_default, 5, true, false, MyRoundedCorners.BitmapFillet.LEFT, mPublishLinkAvatarIV);
                mPublishParseGifIV.setVisibility(View.GONE);
                mPublishLinkTitleTV.setText(publishLinkBean.getTitle());
                if (!TextUtils.isEmpty(publishLinkBean.getFrom())) {
                    mPublishLinkDescTV.setText(String.format("来自: %s", publishLinkBean.getFrom()));
                }
                checkContent();
            }
        }, mLinkParseToken, SystemClock.uptimeMillis() + 1000);
    }

    /**
     * Handles every toolbar, row and attachment tap, then always calls checkContent, so the send
     * button reflects changes such as removed media.
     */
    @OnClick({R.id.mPublishTopicCloseIB,
            R.id.mPublishContentRL,
            R.id.mPublishHideTitleLL,
            R.id.mPublishImageLL,
            R.id.mPublishVideoLL,
            R.id.mPublishCircleCloseIB,
            R.id.mPublishLinkLL,
            R.id.mPublishVideoCloseIV,
            R.id.mPublishVideoPlayIV,
            R.id.mPublishLinkCloseIV,
            R.id.mPublishAtIB,
            R.id.mPublishRelatedIB,
            R.id.mPublishTopicLL,
            R.id.mPublishLinkRL,
            R.id.mPublishMoreIB,
            R.id.mPublishCircleLL})
    public void onViewClicked(View view) {
        if (JacenUtils.isFastClick()) {
            return;
        }
        // Default tip for a disabled attachment button: only one of images, video and link may be
        // added. Later branches replace it with a more specific one.
        String tips = "图片、视频和链接只能添加一种";
        switch (view.getId()) {
            case R.id.mPublishTopicCloseIB: {//删除话题
                tagBeans = null;
                setTopicInfo(null);
                break;
            }
            // Topic search is scoped to the chosen circle; without one, circle_id from launch is
            // parsed, and a null or non-numeric value gives 0.
            case R.id.mPublishTopicLL://*话题，搜索指定话题

                int circleId;
                if (mCircleBean != null) {
                    circleId = mCircleBean.getCircle_id();
                } else {
                    try {
                        circleId = Integer.parseInt(circle_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                        circleId = 0;
                    }
                }
                RouterUtils.getInstance().gotoTopicSearch(this, circleId);
                break;
            case R.id.mPublishContentRL:
                EmoticonsKeyboardUtils.openSoftKeyboard(mPublishContentET);
                break;
            // Toggles the title field; checkContent follows, because a hidden title does not count
            // as content.
            case R.id.mPublishHideTitleLL:
                if (mPublishTitleET.getVisibility() == View.VISIBLE) {
                    mPublishTitleET.setVisibility(View.GONE);
                    mPublishHideTitleTV.setText(R.string.publish_add_title);
                } else {
                    mPublishTitleET.setVisibility(View.VISIBLE);
                    mPublishHideTitleTV.setText(R.string.publish_hide_title);
                }
                checkContent();
                break;

            case R.id.mPublishImageLL: {
                if (mPublishImageIB.isEnabled()) {
                    int imageCount = PostEditInitDataManager.getImageCount();
                    // Slots left come from PostEditInitDataManager.getImageCount(); the +1 makes
                    // up for the placeholder. With a limit of 9 and four items (three photos and
                    // the placeholder), 6 may be picked.
                    getPhoto(mPublishImageAdapter.getItemCount() != 0 ? imageCount - mPublishImageAdapter.getItemCount() + 1 : imageCount);
                } else {
                    // A disabled button with photos present means the nine-photo limit was
                    // reached; with no photos, another attachment type or the circle disabled it.
                    if (mPublishImageAdapter.getItemCount()!=0){
                        tips = "图片只能添加9张";
                    }
                    showTipsDialog(tips);
                }
                break;
            }
            case R.id.mPublishVideoLL: {
                if (mPublishVideoIB.isEnabled()) {
                    getVideo();
                } else {
                    if (!TextUtils.isEmpty(videoPath)){
                        tips = "视频最多添加1条";
                    }
                    // With no attachment at all, a disabled video button can only come from the
                    // circle's rules, so a circle-specific tip is shown.
                    if (TextUtils.isEmpty(videoPath)
                            && publishLinkBean == null
                            && mPublishImageAdapter.getItemCount() == 0) {
                        if (hasPhotoWall) {
                            tips = "该圈子分类下只能添加图片";
                        } else {
                            tips = "该圈子分类下只能添加图片或视频";
                        }
                    }
                    showTipsDialog(tips);
                }
                break;
            }
            // Clearing the circle resets both rule flags in setCircleInfo, and checkPostPermission
            // then re-enables the buttons the current attachments allow.
            case R.id.mPublishCircleCloseIB: {//删除圈子
                mCircleBean = null;
                setCircleInfo(mCircleBean);
                checkPostPermission();
                break;
            }
            case R.id.mPublishCircleLL://选择分享圈子
                if (!mPublishSource.getTab().endsWith("circle")) {
                    RouterUtils.getInstance().launchSelectGame(this, false);
                }
                break;
            // Removing the video clears videoPath and re-enables the video button, then the circle
            // rules are applied again.
            case R.id.mPublishVideoCloseIV://删除视频
                mPublishVideoRL.setVisibility(View.GONE);
                videoPath = "";
                mPublishVideoIB.setEnabled(true);
                checkPostPermission();
                break;
            case R.id.mPublishVideoPlayIV://播放视频
                RouterUtils.getInstance().launchVideoPlay(mContext, videoPath, false);
                break;
            case R.id.mPublishLinkCloseIV://删除链接
                // The presenter's parse is cancelled and the pending delayed result removed by its
                // token, so a late result cannot bring the link back.
                mPresenter.cancelParseUrl();
                mHandler.removeCallbacksAndMessages(mLinkParseToken);
                publishLinkBean = null;
                setLinkInfo(null);
                checkPostPermission();
                break;
            case R.id.mPublishLinkLL://添加链接
                if (mPublishLinkIB.isEnabled()){
                    RouterUtils.getInstance().launchPublishLinkUI(this);
                } else {
                    if (publishLinkBean != null){
                        tips = "链接最多添加1条";
                    }
                    if (TextUtils.isEmpty(videoPath)
                            && publishLinkBean == null
                            && mPublishImageAdapter.getItemCount() == 0) {
                        if (hasPhotoWall) {
                            tips = "该圈子分类下只能添加图片";
                        } else {
                            tips = "该圈子分类下只能添加图片或视频";
                        }
                    }
                    showTipsDialog(tips);
                }
                break;
            case R.id.mPublishLinkRL://跳转链接
                // A null link bean while the card is shown means parsing is still running, so
                // there is nothing to open yet.
                if (publishLinkBean == null) {
                    ToastUtil.showGfanToast(this, "正在解析，请稍后！");
                    break;
                }
                RouterUtils.getInstance().intentPage(publishLinkBean.getSourceUrl());
                break;
            case R.id.mPublishAtIB:
                RouterUtils.getInstance().launchAttentionListUI(this, false);
                break;
            case R.id.mPublishMoreIB:
                // The single more-actions item opens the rich editor with the current circle,
                // categories and topic. Any content typed here is saved as a draft and the screen
                // finishes; if the save fails because a file is missing, a toast is shown and the
                // screen stays open.
                new BottomDialog(PublishActivity.this, "更多操作", new BottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogItem item) {
                        switch (item) {
                            case PUBLISH_RICH_TEXT:
                                if (postEditBean == null) {
                                    postEditBean = new PostEditBean();
                                }
                                postEditBean.setCircle_info(mCircleBean);
                                RouterUtils.getInstance().launchRichEdit(PublishActivity.this, circle_id, category_ids, postEditBean, "rich_text", topicTagBean);

                                String title = mPublishTitleET.getText().toString().trim();
                                String content = mPublishContentET.getText().toString();
                                if (!TextUtils.isEmpty(title)
                                        || !TextUtils.isEmpty(content)
                                        || mPublishImageAdapter.getItemCount() != 0
                                        || !TextUtils.isEmpty(videoPath)
                                        || publishLinkBean != null) {
                                    PostEditInfo postEditInfo = saveContent(title, content);
                                    if (postEditInfo == null) {
                                        ToastUtil.showToast(PublishActivity.this, "文件不存在，请检查后再发");
                                        return;
                                    }

                                    ToastUtil.showToast(PublishActivity.this, "已保存到草稿箱");
                                }
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }, DialogItem.PUBLISH_RICH_TEXT).show();
                break;
            case R.id.mPublishRelatedIB://相关文章
                RouterUtils.getInstance().launchPostAbout(mContext);
                break;
            default:
                break;
        }
        checkContent();
    }

    /**
     * Shows a one-button tip in the DraftPop shared with saveDraft, or closes it if already
     * showing. Either button dismisses it and nulls the field, so the next call builds a fresh
     * popup.
     */
    private void showTipsDialog(String tips) {
        if (draftPop == null) {
            draftPop = new DraftPop(mContext);
        }
        if (draftPop.isShowing()) {
            Utils.closeDialog(draftPop);
        } else {
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftPop.setSingleSure(true);
            draftPop.setTitleAndTitle(tips,"");
            draftPop.setCancelAndSure("", "确定");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                }
            });
        }
    }

    /**
     * The post type follows the attachment: "image" when the adapter holds any item, "video" when
     * a video is set, otherwise "notes".
     */
    private String getCode(String title, String content) {
        String code = "notes";
        if (mPublishImageAdapter.getItemCount() != 0) {
            code = "image";
        } else if (!TextUtils.isEmpty(videoPath)) {
            code = "video";
        } else if (publishLinkBean != null) {
            code = "notes";
        }
        return code;
    }

    /**
     * Asks for camera and storage permissions, then opens the Matisse picker for up to
     * maxSelectable images with camera capture, returning under request code 91. A refusal does
     * nothing.
     */
    private void getPhoto(int maxSelectable) {
        RxPermissions rxPermissions = new RxPermissions(this);
        addObserver(rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                )
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M

                        Matisse.from(PublishActivity.this)
                                .choose(PostEditInitDataManager.getImageMimeType())
                                .countable(true)
                                .maxSelectable(maxSelectable)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .showSingleMediaType(true)
                                .theme(R.style.Matisse_Zhihu)
                                .imageEngine(new GlideEngine())
                                .forResult(91);
                    }
                }));

    }

    /**
     * Opens the Matisse picker for videos, with the count from
     * PostEditInitDataManager.getVideoCount(), returning under request code 92; a refusal shows a
     * permission toast.
     */
    private void getVideo() {
        RxPermissions rxPermissions = new RxPermissions(PublishActivity.this);
        addObserver(rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        )
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(PublishActivity.this)
                                .choose(PostEditInitDataManager.getVideoMimeType())
                                .countable(true)
                                .capture(true)
                                .isVideo(true)
                                .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                .showSingleMediaType(true)
                                .maxSelectable(PostEditInitDataManager.getVideoCount())
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(92);
                    } else {
                        ToastUtil.showToast(mContext, R.string.permission_read_write);
                    }
                }));

    }

    /**
     * Shared by showTipsDialog and saveDraft; null means it has to be created again.
     */
    DraftPop draftPop;

    /**
     * Asks whether to keep the content as a draft: discarding finishes the screen, keeping saves
     * through saveContent and then finishes. A second call while the popup is showing closes it.
     */
    private void saveDraft() {
        if (draftPop == null) {
            draftPop = new DraftPop(mContext);
        }
        if (draftPop.isShowing()) {
            Utils.closeDialog(draftPop);
        } else {
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftPop.setTitleAndTitle("是否保留内容到草稿箱", "保留后可到草稿箱继续编辑");
            draftPop.setCancelAndSure("不保留", "保留");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    finish();
                }

                @Override
                public void sure() {
                    String title = mPublishTitleET.getText().toString().trim();
                    String content = mPublishContentET.getText().toString();
                    saveContent(title, content);
                    Utils.closeDialog(draftPop);
                    finish();
                }
            });
        }
    }

    /**
     * Routes results from the pickers, circle selection, link entry, topic search and the mention
     * screens, then calls checkContent. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 91://选择图片
                {
                    ArrayList<String> mSelectData = (ArrayList<String>) Matisse.obtainPathResult(data);
                    if (Utils.getListSize(mSelectData) > 0) {
                        setPhotoInfo(mSelectData);
                    }
                }
                break;
            case 92://选择视频
                {
                    ArrayList<String> mSelectData = (ArrayList<String>) Matisse.obtainPathResult(data);
                    if (mSelectData != null && mSelectData.size() > 0) {
                        File file = new File(mSelectData.get(0));
                        long size = file.length();
                        // Videos larger than 200 * 1024 * 1024 bytes (200 MiB) are rejected; this
                        // return also skips the trailing checkContent.
                        if (size > 200 * 1024 * 1024) {//200M
                            ToastUtil.showToast(this, "视频文件过大，请重新选择");
                            return;
                        }
                        setVideoInfo(mSelectData);
                    }
                }
                break;
            // A null CircleBean extra clears the circle the same way the close button does, since
            // setCircleInfo(null) resets the rule flags.
            case RouterUtils.REQUEST_SELECT_CIRCLE://选择圈子
                if (data != null) {
                    CircleBean circleBean = data.getParcelableExtra("INTENT_SLECT_DATA");
                    mCircleBean = circleBean;
                    setCircleInfo(circleBean);
                }
                break;
            case RouterUtils.REQUEST_PUBLISH_LINK:
                if (data != null) {
                    String url = data.getStringExtra("url");
                    setLinkInfo(url);
                    mPresenter.parseUrl(url);
                }
                break;

            // A chosen topic replaces any earlier one, so tagBeans keeps exactly one entry.
            case RouterUtils.REQUEST_TOPIC_SEARCH:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    if (null != bundle) {
                        TopicTagBean topicTagBean = bundle.getParcelable("topic");
                        if (Utils.getListSize(tagBeans) <= 0) {
                            tagBeans = new ArrayList<>(1);
                        }
                        tagBeans.clear();
                        tagBeans.add(topicTagBean);
                        setTopicInfo(topicTagBean);
                    }
                }
                break;
            // Request 94 returns a ready SpanModel that is inserted as a mention at the cursor; a
            // failed insert is only logged.
            case 94:
                if (data != null) {
                    SpanModel spanModel = data.getParcelableExtra("INTENT_DATA");
                    if (spanModel != null) {
                        try {
                            EditUtils.insertMention(this,spanModel,mPublishContentET);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case RouterUtils.REQUEST_POST_ABOUT:
                if (data != null) {
                        int type =  data.getIntExtra("INTENT_DATA",0);
                        // A type of 12 inserts nothing; other types are built into a SpanModel
                        // from URL and name and inserted as a mention.
                        if (12 == type)
                            break;
                        try {
                            String url = data.getStringExtra("INTENT_DATA_ONE");
                            String name = data.getStringExtra("INTENT_DATA_TWO");
                            SpanModel spanModel = new SpanModel();
                            spanModel.url = url;
                            spanModel.type = type;
                            spanModel.text = name;
                            EditUtils.insertMention(this,spanModel,mPublishContentET);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
                break;
            // A followed user comes back as type, link and nickname, and is inserted as a mention.
            case RouterUtils.REQUEST_ATTENTION_LIST:
                if (data != null) {
                    int type = data.getIntExtra("type", 0);

                    String url = data.getStringExtra("linkUrl");
                    String name = data.getStringExtra("nickName");
                    SpanModel spanModel = new SpanModel();
                    spanModel.url = url;
                    spanModel.type = type;
                    spanModel.text = name;

                    EditUtils.insertMention(this,spanModel,mPublishContentET);
                }
                break;
            default:
                break;
        }
        checkContent();
    }

    /**
     * Inserts the picked paths before the trailing "add_image" placeholder, creating the
     * placeholder first on the first pick, and disables video and link because only one kind of
     * attachment is allowed.
     */
    private void setPhotoInfo(ArrayList<String> mSelectData) {
        if (mSelectData == null || mSelectData.size() == 0) {
            return;
        }
        mPublishImageRecyclerView.setVisibility(View.VISIBLE);
        mPublishVideoRL.setVisibility(View.GONE);

        mPublishVideoIB.setEnabled(false);
        mPublishLinkIB.setEnabled(false);
        if (mPublishImageAdapter.getItemCount() == 0) {
            mPublishImageAdapter.addData("add_image", 0);
        }
        // Inserting at count - 1 keeps the placeholder last: with [a, add_image], picking b and c
        // gives [a, b, c, add_image].
        mPublishImageAdapter.addData(mSelectData, mPublishImageAdapter.getItemCount() - 1);//第一次加入集合时，add加到0这个位置，后面加到倒数第二个位置

        //up to 9
        if (mPublishImageAdapter.getItemCount() > 9) {
            // Over nine items means the ninth photo has arrived, so the placeholder is removed and
            // the image button disabled: seven photos plus placeholder, with two picked, make 10
            // items and then nine photos.
            mPublishImageAdapter.removeData(mPublishImageAdapter.getItemCount() - 1);
            mPublishImageIB.setEnabled(false);
        }
    }

    /**
     * Takes the first path as the only video, disables all three attachment buttons and sizes the
     * thumbnail from the video metadata.
     */
    private void setVideoInfo(ArrayList<String> mSelectData) {
        if (mSelectData == null || mSelectData.size() == 0) {
            return;
        }
        videoPath = mSelectData.get(0);

        GlideUtils.loadCornerImageView(mContext, mPublishVideoIV, videoPath, 3);

        mPublishImageIB.setEnabled(false);
        mPublishLinkIB.setEnabled(false);
        mPublishVideoIB.setEnabled(false);
        mPublishVideoRL.setVisibility(View.VISIBLE);

        // 458 × 458 is kept when the metadata cannot be read or parsed, and the duration label is
        // then left unchanged.
        int vWidth = 458;//设置默认宽高
        int vHeight = 458;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String rotation = "0";
            // Rotation is read only above API 16 and is logged, but it does not change the
            // computed size.
            if (Build.VERSION.SDK_INT > 16) {
                rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            }
            String originWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String originHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int durationValue = Integer.valueOf(duration);
            int originalWidth = Integer.valueOf(originWidth);
            int originalHeight = Integer.valueOf(originHeight);
            int rotationValue = Integer.valueOf(rotation);
            Log.i("PublishLog", String.format("originalWidth = %s ,originalHeight = %s rotationValue = %s", originalWidth, originalHeight, rotationValue));
            // A landscape video wider than the screen is fitted to the screen width minus 15dp on
            // each side, keeping its ratio: with a 1080 px screen and 45 px padding, 1920 × 1080
            // becomes 990 × 556.
            if (originalWidth > originalHeight) {
                if (originalWidth > GfanApplication.screenWidth) {
                    int paddingPx = ScreenTools.dip2px(this, 15f);
                    int contentWidth = GfanApplication.screenWidth - paddingPx * 2;
                    originalHeight = contentWidth * originalHeight / originalWidth;
                    originalWidth = contentWidth;
                }
            } else {
                // Portrait or square videos get a height of two thirds of the screen width and a
                // matching width: on a 1080 px screen, 1080 × 1920 becomes 405 × 720.
                int contentHeight = GfanApplication.screenWidth * 2 / 3;
                originalWidth = originalWidth * contentHeight / originalHeight;
                originalHeight = contentHeight;
            }

            // The metadata duration is in milliseconds and is shown as whole seconds.
            mPublishVideoDurationTV.setText(TimeUtil.secToTime(durationValue / 1000));
            vWidth = originalWidth;
            vHeight = originalHeight;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released whether or not reading succeeded; a failure while
                // releasing is only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("PublishLog", String.format("vWidth = %s ,vHeight = %s ", vWidth, vHeight));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(vWidth, vHeight);
        mPublishVideoIV.setLayoutParams(layoutParams);
    }

    /**
     * An empty url hides the video and link areas and re-enables all three buttons without
     * applying circle rules, so callers that need those rules call checkPostPermission afterwards.
     * Any other url shows the link card in its loading state and disables all three buttons until
     * the link is removed.
     */
    private void setLinkInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            mPublishVideoRL.setVisibility(View.GONE);
            mPublishLinkRL.setVisibility(View.GONE);
            mPublishImageIB.setEnabled(true);
            mPublishLinkIB.setEnabled(true);
            mPublishVideoIB.setEnabled(true);
            mPublishLinkAvatarIV.setTag(mPublishLinkAvatarIV.getId(), "");
            mPublishParseGifIV.setVisibility(View.GONE);
        } else {
            mPublishVideoRL.setVisibility(View.GONE);
            mPublishLinkRL.setVisibility(View.VISIBLE);

            mPublishImageIB.setEnabled(false);
            mPublishLinkIB.setEnabled(false);
            mPublishVideoIB.setEnabled(false);
            mPublishLinkAvatarIV.setImageResource(R.drawable.publish_icon_link_default);
            // The tag under the view's own id is cleared together with the placeholder image.
            mPublishLinkAvatarIV.setTag(mPublishLinkAvatarIV.getId(), "");
            mPublishLinkTitleTV.setText("");
            mPublishParseGifIV.setVisibility(View.VISIBLE);
            GlideUtils.loadImageGif(this, R.drawable.publish_link_parse_gif, mPublishParseGifIV);
            mPublishLinkDescTV.setText("");
        }
    }

    /**
     * Shows the circle or game header, then derives hasWaterfall and hasPhotoWall from the view
     * modes of the circle's categories and applies them to the buttons. A null circle shows the
     * prompt row and clears both flags without touching the buttons.
     */
    private void setCircleInfo(CircleBean mCircleBean) {
        if (mCircleBean == null) {
            mPublishCircleTipsLL.setVisibility(View.VISIBLE);
            mPublishCircleContentLL.setVisibility(View.GONE);
            hasWaterfall = false;
            hasPhotoWall = false;
        } else {
            mPublishCircleTipsLL.setVisibility(View.GONE);
            mPublishCircleContentLL.setVisibility(View.VISIBLE);

            // getIsCircle() == 1 shows the logo and the circle name with its category names; any
            // other value shows the icon and game name.
            if (mCircleBean.getIsCircle() == 1) {//圈子
                GlideUtils.loadCornerImageView(mContext, mPublishCircleAvatarIV, mCircleBean.getCircle_logo(), 3);
                String category_name = "";
                List<CircleBean.CategoryListBean> category_list = mCircleBean.getCategory_list();
                // Category names are joined with four spaces each, trailing spaces included, and
                // formatted into the HTML string resource.
                if (category_list != null && category_list.size() > 0) {
                    StringBuilder categoryBuilder = new StringBuilder();
                    for (CircleBean.CategoryListBean categoryListBean : category_list) {
                        categoryBuilder
                                .append(categoryListBean.getCategory_name())
                                .append("    ");
                    }
                    category_name = categoryBuilder.toString();
                }

                mPublishCircleContentTV.setText(Html.fromHtml(getResources().getString(R.string.publish_circle_info, mCircleBean.getCircle_name(), category_name)));
            } else {//游戏
                GlideUtils.loadCornerImageView(mContext, mPublishCircleAvatarIV, mCircleBean.getIcon(), 3);
                mPublishCircleContentTV.setText(mCircleBean.getGame_name());
            }
            // Flags start false, so a circle whose categories are all TC06, or that has no
            // category list, adds no restriction.
            hasWaterfall = false;
            hasPhotoWall = false;
            canLinkSend = true;
            if (mCircleBean.getCategory_list() != null) {
                for (int i = 0; i < mCircleBean.getCategory_list().size(); i++) {
                    String viewMode = mCircleBean.getCategory_list().get(i).getView_mode();
                    if (TextUtils.equals("TC06", viewMode)) {
                        //全文模式不做限制
                    } else if (TextUtils.equals("TC07", viewMode)) {//瀑布流图片
                        hasWaterfall = true;
                        canLinkSend = false;
                    } else if (TextUtils.equals("TC08", viewMode)) {//横版图文
                        canLinkSend = false;
                        hasPhotoWall = true;
                    } else if (TextUtils.equals("TC09", viewMode)) {//竖版图文
                        hasPhotoWall = true;
                        canLinkSend = false;
                    } else {
                        canLinkSend = false;
                    }
                }
            }
            checkPostPermission();
        }
    }

    /**
     * Applies the circle rules to the three attachment buttons. Types the rules forbid are always
     * disabled. Allowed types are re-enabled only while no video or link is attached and the image
     * adapter holds fewer than nine items; in every other case they keep their current state.
     */
    private void checkPostPermission() {
        if (hasPhotoWall && hasWaterfall) {//支持所有类型，那不能有视频和链接
            mPublishLinkIB.setEnabled(false);
            mPublishVideoIB.setEnabled(false);
            if (TextUtils.isEmpty(videoPath)
                    && publishLinkBean == null
                    && mPublishImageAdapter.getItemCount() < 9) {
                mPublishImageIB.setEnabled(true);
            }
        } else if (hasPhotoWall) {//支持图文，那不能有视频和链接
            mPublishLinkIB.setEnabled(false);
            mPublishVideoIB.setEnabled(false);
            if (TextUtils.isEmpty(videoPath)
                    && publishLinkBean == null
                    && mPublishImageAdapter.getItemCount() < 9) {
                mPublishImageIB.setEnabled(true);
            }
        } else if (hasWaterfall) {//支持瀑布流，那不能有链接
            mPublishLinkIB.setEnabled(false);
            if (TextUtils.isEmpty(videoPath)
                    && publishLinkBean == null
                    && mPublishImageAdapter.getItemCount() < 9) {
                mPublishImageIB.setEnabled(true);
                mPublishVideoIB.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(videoPath)
                    && publishLinkBean == null
                    && mPublishImageAdapter.getItemCount() < 9) {
                mPublishImageIB.setEnabled(true);
                mPublishVideoIB.setEnabled(true);
                mPublishLinkIB.setEnabled(true);
            }
        }
    }

    /**
     * Keeps the topicTagBean field in step with the chip, which is why clearing the topic also
     * clears the launch topic passed to the rich editor.
     */
    private void setTopicInfo(TopicTagBean topicTagBean) {
        int paddingRight = ScreenTools.dip2px(mContext, 8f);
        if (topicTagBean == null) {
            this.topicTagBean = null;
            mPublishTopicTV.setText("# 关联话题");
            mPublishTopicCloseIB.setVisibility(View.GONE);
            mPublishTopicTV.setTextColor(getResources().getColor(R.color.gfan_color_999999));
            mPublishTopicLL1.setBackgroundResource(R.drawable.shape_publish_topic_bg_unselect);
        } else {
            this.topicTagBean = topicTagBean;
            mPublishTopicTV.setText(String.format("#%s", topicTagBean.getTopic_name()));
            mPublishTopicCloseIB.setVisibility(View.VISIBLE);
            mPublishTopicTV.setTextColor(getResources().getColor(R.color.gfan_color_00B4B4));
            mPublishTopicLL1.setBackgroundResource(R.drawable.shape_publish_topic_bg_select);
            paddingRight = 0;
        }
        // The right padding is 8dp only when the close button is hidden; a visible close button
        // supplies the spacing instead.
        mPublishTopicTV.setPadding(ScreenTools.dip2px(mContext, 8f), 0, paddingRight, 0);
    }

    /**
     * Enables send when any content exists. The title counts only while its field is visible, and
     * the body is not trimmed here.
     */
    private void checkContent() {
        String title = mPublishTitleET.getText().toString().trim();
        String content = mPublishContentET.getText().toString();
        int count = mPublishImageAdapter.getItemCount();
        boolean isEmpty = (TextUtils.isEmpty(title) || mPublishTitleET.getVisibility() == View.GONE)
                && TextUtils.isEmpty(content)
                && count == 0
                && TextUtils.isEmpty(videoPath)
                && publishLinkBean == null;

        if (isEmpty) {
            mNavView.getRightTv().setEnabled(false);
        } else {
            mNavView.getRightTv().setEnabled(true);
        }
    }

    /**
     * Upload status from the service: "0" closes the dialog and finishes the screen for every
     * source, "3" only closes the dialog, and "-1" makes the dialog non-cancelable. Any other code
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo postEditUploadInfo) {
        String circle_id = postEditUploadInfo.postEditInfo.circle_id;
        String statusCode = postEditUploadInfo.statusCode;
        if (TextUtils.equals("0", statusCode)) {
            mCancelDialog.cancel();
            switch (mPublishSource) {
                default:
                    finish();
                    break;
            }
        } else if (TextUtils.equals("3", statusCode)) {
            mCancelDialog.cancel();
        } else if (TextUtils.equals("-1", statusCode)) {
            mCancelDialog.needCancelable(false);
        }
    }

}
