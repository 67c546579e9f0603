/*
 * Runs a rich-text post editor: a RecyclerView of RichVo blocks drawn by edit, image, video, file
 * and title item renderers, with an emoji keyboard, a formatting toolbar and pickers for images,
 * video, files, links, mentions and topics. Item views report focus, split, merge and delete
 * through MyRichCallback. That callback keeps currentIndex, currentVo and currEditText pointing at
 * the focused block, so picker inserts go in at currentIndex + 1 and toolbar styles apply to the
 * view at currentIndex. Results from other screens come back through onActivityResult, keyed by
 * request code. setCache turns the list into a PostEditInfo row, saves it through the post-edit
 * manager and, when publishing, may start PostUploadSerVice with that row's createTime.
 */
package cn.net.vellazo.world.module.post.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.RichFontType;
import cn.net.vellazo.world.module.post.adapter.impl.RichEditImpl;
import cn.net.vellazo.world.module.post.adapter.impl.RichFileImpl;
import cn.net.vellazo.world.module.post.adapter.impl.RichImageImpl;
import cn.net.vellazo.world.module.post.adapter.impl.RichTitleImpl;
import cn.net.vellazo.world.module.post.adapter.impl.RichVideoImpl;
import cn.net.vellazo.world.module.post.pop.DraftPop;
import cn.net.vellazo.world.module.post.rich.FileTypeUtils;
import cn.net.vellazo.world.module.post.rich.MyItemTouchHelperCallback;
import cn.net.vellazo.world.module.post.rich.RichFontVo;
import cn.net.vellazo.world.module.post.rich.RichItemCallback;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.module.post.rich.SystemFileUtils;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.service.PostUploadSerVice;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.ParseDataUtils;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.world.widget.emoji.adapter.TextEmoticonsAdapter;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.view.animation.AnimationUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Rich-text post editor. The list holds one RichVo per block; index 0 is always the title row
 * (type 5), added in initData and left out only when a draft is serialized. Block types
 * used here: 0 text, 1 image, 2 video, 4 file, 5 title.
 */
public class PostEditRichTextActivity extends PostEditBaseActivity {

    /**
     * Intent extra filled by ARouter injection. Its circle info seeds mCircleBean, and setCache
     * writes mCircleBean back into it before storing it as JSON in the draft.
     */
    @Autowired
    PostEditBean postEditBean;

    /**
     * Passed to titleItem together with the circle and saved with each draft; a loaded draft
     * replaces the value injected from the intent.
     */
    @Autowired
    String code;
    /**
     * When non-empty, initData loads the saved draft stored under this key instead of starting
     * with an empty editor.
     */
    @Autowired
    String createTime;
    /**
     * Used only as a fallback circle id for topic search when no circle is selected; a null or
     * non-numeric value leaves that id at 0.
     */
    @Autowired
    String circle_id;
    /**
     * Rebuilt in setCache from the selected circle; publishing into a circle goes ahead only when
     * this list ends up non-empty.
     */
    @Autowired
    ArrayList<Integer> category_ids;
    /**
     * Selected topic, shown in topicTextTV and cleared by tapping that label. After a publish it
     * decides whether the editor simply closes or navigates elsewhere.
     */
    @Autowired
    TopicTagBean topicTagBean;
    @BindView(R.id.mNavview)
    NavView mNavview;
    /**
     * Publish button taken from the nav bar and restyled in setRight.
     */
    private TextView rightTv;

    /**
     * Selected circle, from postEditBean or the circle picker; a null circle or one with id 0
     * sends publish down the home-screen path.
     */
    private CircleBean mCircleBean;
    /**
     * Runs the delayed focus and removal steps for list rows.
     */
    private Handler mHandler = new Handler();
    // 当前文字编辑框position;
    private int currentIndex = 1;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Hosts the emoji panel; most toolbar taps call reset on it unless the soft keyboard is
     * showing.
     */
    @BindView(R.id.postEmoticonsKeyBoard)
    PostEmoticonsKeyBoard postEmoticonsKeyBoard;

    @BindView(R.id.topicTextTV)
    TextView topicTextTV;
    @BindView(R.id.mRichFileLL)
    LinearLayout mRichFileLL;
    /**
     * Formatting row that slides in from the format button and slides out from its close button.
     */
    @BindView(R.id.mRichTextLL)
    LinearLayout mRichTextLL;
    /**
     * One of six format check boxes, all sharing myCheckedChangeListener.
     */
    @BindView(R.id.mRichTextLargeTV)
    CheckBox mRichTextLargeTV;
    @BindView(R.id.mRichTextSmallTV)
    CheckBox mRichTextSmallTV;
    @BindView(R.id.mRichTextCenterTV)
    CheckBox mRichTextCenterTV;
    @BindView(R.id.mRichTextBoldTV)
    CheckBox mRichTextBoldTV;
    @BindView(R.id.mRichTextCiteTV)
    CheckBox mRichTextCiteTV;
    @BindView(R.id.mRichTextListTV)
    CheckBox mRichTextListTV;

    @BindView(R.id.mRichTextFormatTV)
    TextView mRichTextFormatTV;
    @BindView(R.id.mRichTextFormatCloseTV)
    ImageView mRichTextFormatCloseTV;

    /**
     * Created on first use by saveDraft, reused afterwards and closed in onDestroy.
     */
    private DraftPop draftPop;

    /**
     * Rows change through this adapter, while checkContent, checkHasVideo and setCache read mList.
     */
    private JacenRecyclerViewAdapter<RichVo> mAdapter;

    /**
     * Replaced wholesale when a draft is loaded, before initData adds the title row and a trailing
     * empty text block.
     */
    private List<RichVo> mList;

    /**
     * Title row renderer that also holds the title text, cover image path and circle; setCache and
     * checkContent read the title from here, not from mList.
     */
    private RichTitleImpl titleItem;
    /**
     * Text view of the last focused text block and the target of emoji inserts and deletes; stays
     * null until a text block takes focus.
     */
    private PostEditText currEditText;
    /**
     * Block whose style list the format buttons edit; it starts as the empty text block appended
     * in initData.
     */
    private RichVo currentVo;
    private MyItemTouchHelperCallback myItemTouchHelperCallback;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Extension lists that the file-picker result uses to choose between image block, file block
     * or rejection.
     */
    private List<String> fileTypeTotal;
    private List<String> fileImageType;
    /**
     * Extension-to-content-type map delivered through showFileContentTypeMap after initData calls
     * parseContentType; it is null until then.
     */
    private HashMap<String, String> contentTypeMap;
    private MyRichCallback mRichCallback;
    private MyCheckedChangeListener myCheckedChangeListener;
    private String title;
    private String topicName;
    private String circleName;
    /**
     * True between a cover-image request and its result, so request 91 sets the cover instead of
     * inserting images. It is reset at the end of onActivityResult.
     */
    private boolean getCoverImage;

    @Override
    protected int getLayoutId() {
        return R.layout.post_note_edit;
    }

    /**
     * Order matters: ARouter injection must run before initData, which reads createTime, code,
     * topicTagBean and postEditBean. The format listeners are attached last, after the views are
     * bound.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColorTransform(R.color.white).init();
        fullScreen();
        ARouter.getInstance().inject(this);
        setRight();
        initData();
        // The extension arrays become lists so onActivityResult can test membership with contains.
        fileImageType = Arrays.asList(FileTypeUtils.fileTypePic);
        fileTypeTotal = Arrays.asList(FileTypeUtils.fileTypeTotal);
        myCheckedChangeListener = new MyCheckedChangeListener();
        mRichTextLargeTV.setOnCheckedChangeListener(myCheckedChangeListener);
        mRichTextSmallTV.setOnCheckedChangeListener(myCheckedChangeListener);
        mRichTextCenterTV.setOnCheckedChangeListener(myCheckedChangeListener);
        mRichTextBoldTV.setOnCheckedChangeListener(myCheckedChangeListener);
        mRichTextCiteTV.setOnCheckedChangeListener(myCheckedChangeListener);
        mRichTextListTV.setOnCheckedChangeListener(myCheckedChangeListener);
    }

    /**
     * Builds the list, the item renderers and the adapter. When createTime is set, a saved draft
     * supplies the title, cover, code, topic and body blocks. Then the title row goes in front and
     * an empty text block at the end, and that text block becomes currentVo.
     */
    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);

        mList = new ArrayList<>();
        // Asks the presenter for the extension-to-content-type map; it arrives later in
        // showFileContentTypeMap.
        mPresenter.parseContentType();
        RichEditImpl richEdit = new RichEditImpl();
        RichImageImpl richImage = new RichImageImpl();
        RichVideoImpl richVideo = new RichVideoImpl();
        RichFileImpl richFile = new RichFileImpl();
        titleItem = new RichTitleImpl();

        mRichCallback = new MyRichCallback();
        // All renderers share one callback, so focus, split, merge and removal in any row end up
        // in MyRichCallback.
        richEdit.setItemCallback(mRichCallback);
        richImage.setItemCallback(mRichCallback);
        richVideo.setItemCallback(mRichCallback);
        richFile.setItemCallback(mRichCallback);
        titleItem.setItemCallback(mRichCallback);

        if (!TextUtils.isEmpty(createTime)) {
            // The draft's fields are read without a null check, so createTime must match a saved
            // row.
            PostEditInfo draft = ManagerFactory.getInstance().getPostEditManager().query(createTime);

            // setCache stores the cover path in contentJson, so it is read back from there.
            titleItem.setCoverImagePath(draft.contentJson);
            titleItem.setTitle(draft.title);
            code = draft.code;
            // Drafts hold body blocks only. With the two adds below, a draft of 3 body blocks
            // becomes 5 rows: title, the 3 blocks, and a new empty text block.
            mList = JsonUtils.fromJsonList(draft.contentParseJson, RichVo.class);
            topicTagBean = JsonUtils.fromJson(draft.topidJson, TopicTagBean.class);

        }

        if (topicTagBean != null) {
            topicTextTV.setText(topicTagBean.getTopic_name());
            topicTextTV.setVisibility(View.VISIBLE);
        }

        if (postEditBean != null) {
            // Circle from the launching bean; the circle picker can replace it later.
            mCircleBean = postEditBean.getCircle_info();
        }
        RichVo richVo = new RichVo();
        // 标题项
        richVo.setType(5);
        mList.add(0, richVo);

        // The circle and code reach the title renderer before the adapter first binds row 0.
        titleItem.setCircleBean(mCircleBean, code);

        // The empty text block is added even after loading a draft, so there is always a text row
        // at the end to type into.
        currentVo = new RichVo();
        mList.add(currentVo);

        // 文字、图片、视频、文件、标题
        int[] itemTypes = {0, 1, 2, 4, 5};
        // The codes in itemTypes pair with the renderers in the same order.
        mAdapter = new JacenRecyclerViewAdapter<>(PostEditRichTextActivity.this, mList, itemTypes, richEdit, richImage, richVideo, richFile, titleItem);

        mRecyclerView.setAdapter(mAdapter);

        // The drag callback receives mList through setList.
        myItemTouchHelperCallback = new MyItemTouchHelperCallback();
        myItemTouchHelperCallback.setList(mList);
        mItemTouchHelper = new ItemTouchHelper(myItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        if (postEditBean != null) {
            mCircleBean = postEditBean.getCircle_info();
        }

        initFaceEmoji();
    }

    /**
     * 初始化表情键盘
     */
    private void initFaceEmoji() {
        // Builds one emoji page set from ParseDataUtils.parseFace with 4 lines of 7 columns per
        // page (getRow feeds setNumColumns) and the delete button in the last position.
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        // Emoji taps insert at the caret of currEditText, and delete goes to delClick.
        // currEditText is set only when a text block takes focus, so both paths do nothing until a
        // text block has had focus.
        EmoticonClickListener listener = (o, actionType, isDel) -> {
            if (isDel) {
                if (currEditText != null)
                    delClick(currEditText);
            } else {
                if (o == null) {
                    return;
                }
                // Only insert actions add text; other action types do nothing.
                if (actionType == TextEmoticonsAdapter.ACTION_INSERT) {
                    String content = null;
                    // Only EmoticonEntity items carry text; any other object leaves content null
                    // and is ignored.
                    if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content) || currEditText == null) {
                        return;
                    }
                    // The emoji goes in at the selection start. If a range is selected, it lands
                    // before the range and replaces nothing.
                    int index = currEditText.getSelectionStart();
                    Editable editable = currEditText.getText();
                    editable.insert(index, content);
                }
            }
        };
        // The keyboard's bottom bar is hidden, and both panel callbacks below are empty.
        postEmoticonsKeyBoard.setBottomViewVisibility(View.GONE);
        postEmoticonsKeyBoard.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int i) {
            }

            @Override
            public void OnFuncClose() {

            }
        });

        EmoticonPageSetEntity emoticonPageSetEntity = new EmoticonPageSetEntity.Builder()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(ParseDataUtils.parseFace())
                .setIPageViewInstantiateItem((PageViewInstantiateListener<EmoticonPageEntity>) (viewGroup, i1, emoticonPageEntity) -> {
                    // Each page view is built once and cached on its page entity; later calls
                    // return the stored view.
                    if (emoticonPageEntity.getRootView() == null) {
                        EmoticonPageView pageView = new EmoticonPageView(viewGroup.getContext());
                        pageView.setNumColumns(emoticonPageEntity.getRow());
                        emoticonPageEntity.setRootView(pageView);
                        // If adapter creation fails, the error is printed and the page view is
                        // left without a grid adapter.
                        try {
                            TextEmoticonsAdapter emoticonsAdapter = new TextEmoticonsAdapter(mContext, emoticonPageEntity, listener);
                            pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return emoticonPageEntity.getRootView();
                })
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"))
                .build();

        pageSetAdapter.add(emoticonPageSetEntity);
        postEmoticonsKeyBoard.setAdapter(pageSetAdapter);
    }

    /**
     * Restyles the nav bar's right text as a 54 by 24 dp publish button placed 10 dp from the
     * right edge and centered vertically. Publish is wired to setCache(false), and the close icon
     * to the draft prompt.
     */
    private void setRight() {
        rightTv = mNavview.getRightTv();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightTv.getLayoutParams());
        layoutParams.height = ScreenTools.dip2px(mContext, 24);
        layoutParams.width = ScreenTools.dip2px(mContext, 54);
        layoutParams.rightMargin = ScreenTools.dip2px(mContext, 10);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightTv.setLayoutParams(layoutParams);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setBackgroundResource(R.drawable.shape_edit_post);
        rightTv.setTextColor(mContext.getResources().getColor(R.color.white));
        rightTv.setTextSize(14);
        rightTv.setText(R.string.post_right_post);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCache(false);
            }
        });

        mNavview.getLeftIV().setImageResource(R.drawable.publish_icon_close);
        mNavview.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });
    }

    /**
     * Saves the editor as a draft row and, when isSaveLocal is false, also publishes. Publishing
     * first runs checkContent and stops if it fails. The row is built on the io scheduler and
     * stored on the main thread, before any network check, so a failed publish still leaves a
     * saved draft.
     */
    private void setCache(boolean isSaveLocal) {

        if (!isSaveLocal) {
            if (!checkContent()) {
                return;
            }
        }

        // Serialization runs on the io scheduler and the DB save in onNext on the main thread, so
        // the body blocks are copied here on the main thread first.
        List<RichVo> bodyList = new ArrayList<>(mList.subList(1, mList.size()));
        // Fills one PostEditInfo from the title row, the circle, the topic and the copied blocks,
        // then emits it once.
        Observable.create((ObservableOnSubscribe<PostEditInfo>) emitter -> {
            PostEditInfo postEditInfo = new PostEditInfo();

            postEditInfo.title = titleItem.getTitle();
            // title, circleName and topicName are captured here for the publish tracking call in
            // onNext.
            title = titleItem.getTitle();
            // The cover path is stored in contentJson, where initData reads it back.
            postEditInfo.contentJson = titleItem.getCoverImagePath();

            // Every call stamps a new millisecond time as createTime, and onNext later passes it
            // to the upload service.
            postEditInfo.createTime = String.valueOf(System.currentTimeMillis());
            // postEditBean comes from the intent and may be null; the circle is set on it only when
            // it is present.
            if (postEditBean != null) {
                postEditBean.setCircle_info(mCircleBean);
            }
            // Holds whatever the intent or a loaded draft supplied.
            postEditInfo.code = code;

            if (mCircleBean != null) {
                circleName = mCircleBean.getCircle_name();
                postEditInfo.circle_id = String.valueOf(mCircleBean.getCircle_id());

                // category_ids is rebuilt on each save: the circle's category ids in order, then
                // the circle id itself when it is non-zero. For example, categories 3 and 7 in
                // circle 12 give [3, 7, 12].
                if (category_ids == null) category_ids = new ArrayList<>();

                category_ids.clear();

                if (Utils.checkListNotNull(mCircleBean.getCategory_list())) {
                    for (int i = 0; i < mCircleBean.getCategory_list().size(); i++) {
                        int categoryId = mCircleBean.getCategory_list().get(i).getCategory_id();
                        category_ids.add(categoryId);
                    }
                }

                if (mCircleBean.getCircle_id() != 0) {
                    category_ids.add(mCircleBean.getCircle_id());
                }

            }
            // With no circle set, the list is not rebuilt, so its injected value is what gets
            // serialized.
            postEditInfo.category_ids = JsonUtils.toJson(category_ids);

            // The whole postEditBean, now carrying mCircleBean, is stored as JSON.
            postEditInfo.postEditJson = JsonUtils.toJson(postEditBean);

            // Title row is left out of the copy taken above, so drafts hold body blocks only, and
            // initData expects exactly that.
            postEditInfo.contentParseJson = JsonUtils.toJson(bodyList);

            // This screen always stores hideTitle as "0".
            postEditInfo.hideTitle = "0";
            if (topicTagBean != null) {
                topicName = topicTagBean.getTopic_name();
                postEditInfo.topId = topicTagBean.getTopic_id();
                postEditInfo.topidJson = JsonUtils.toJson(topicTagBean);
            }
            // Only onNext is emitted, and the stream never completes. An exception thrown while
            // building the row is delivered to onError instead.
            emitter.onNext(postEditInfo);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<PostEditInfo>() {
                    @Override
                    public void onNext(PostEditInfo value) {
                        // Stored before the network check, so an offline publish attempt still
                        // leaves a local draft.
                        ManagerFactory.getInstance().getPostEditManager().saveOrUpdateItem(value);
                        if (!isSaveLocal) {
                            // With no network, the user sees a toast and the screen stays open,
                            // with the draft already saved.
                            if (!NetUtils.isNetworkConnected(mContext)) {
                                ToastUtil.showToast(mContext, "网络异常，请检查网络");
                                dismissDialog();
                                return;
                            }

                            // Tracks the publish using the title, circle name and topic name
                            // captured while the row was built.
                            AnalysysManager.trackPostPublish(title, circleName, null, topicName, true);
                            Bundle bundle = new Bundle();
                            // The upload service receives the saved row's createTime under
                            // INTENT_DATA.
                            bundle.putString("INTENT_DATA", value.createTime);
                            // No circle, or circle id 0: with a topic the editor just closes;
                            // otherwise MainActivity is brought forward with home-tab extras. In
                            // both cases the upload service is started and the activity finishes.
                            if (mCircleBean == null || mCircleBean.getCircle_id() == 0) {
                                if (topicTagBean != null) {
                                    finish();
                                } else {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra("INTENT_DATA", "home");
                                    intent.putExtra("INTENT_DATA_TWO", "0");
                                    intent.putExtra("INTENT_DATA_THREE", "unRefresh");
                                    // CLEAR_TOP together with SINGLE_TOP reuses a running
                                    // MainActivity, drops the screens above it and delivers these
                                    // extras to it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                }
                                // Starts PostUploadSerVice with action INTENT_ACTION_RICH and the
                                // createTime bundle.
                                JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", bundle);
                                finish();

                            } else {
                                // With a circle: if category_ids is non-empty, a topic makes the
                                // editor close, otherwise the circle's main screen opens, and then
                                // the upload service starts. An empty list shows the permission
                                // toast and keeps the screen open.
                                if (Utils.getListSize(category_ids) > 0) {
                                    // 跳转发帖
                                    if (topicTagBean != null) {
                                        finish();
                                    } else {
                                        RouterUtils.getInstance().circleMain(mCircleBean.getCircle_id());
                                    }
                                    JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", bundle);
                                    finish();
                                } else {
                                    ToastUtil.showToast(mContext, R.string.toast_msg_post_jurisdiction);
                                }
                            }
                        } else {
                            // A draft-only save ends with the toast_upload_fail_draft message.
                            ToastUtil.showToast(mContext, R.string.toast_upload_fail_draft);
                        }
                        // Reached on every path except the offline return, which dismisses the
                        // dialog itself.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e(e);
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Publish precheck. A title is required, and at least one body block must have content: a text
     * block counts only if its text is non-empty, and any other block counts. The media and file
     * sizes, summed from their paths, must not exceed 100 MiB. Each failure shows its own toast
     * and returns false.
     */
    private boolean checkContent() {
        if (TextUtils.isEmpty(titleItem.getTitle())) {
            ToastUtil.showToast(mContext, R.string.toast_msg_post_add_title);
            return false;
        }

        long size = 0;
        boolean hasContent = false;

        for (RichVo richVo : mList) {
            // The title row is skipped because the title was checked above.
            if (richVo.getType() == 5) {
                continue;
            }
            if (richVo.getType() == 0) {
                if (!TextUtils.isEmpty(richVo.getContent())) {
                    hasContent = true;
                }
            } else {
                // Non-text blocks hold a local path or a URL in content. File.length is 0 for
                // anything that is not an existing local file, so already-uploaded URLs add
                // nothing to the total.
                File f = new File(richVo.getContent());
                size += f.length();
                hasContent = true;
            }
        }

        if (!hasContent) {
            ToastUtil.showToast(mContext, R.string.toast_add_content);
            return false;
        }
        // 100 * 1024 * 1024 is 104,857,600 bytes; the comparison is strict, so exactly that size
        // still passes.
        if (size > 100 * 1024 * 1024) {
            ToastUtil.showToast(mContext, R.string.rich_text_file_large);
            return false;
        }
        return true;
    }

    /**
     * On success, closes the dialog, shows a toast and leaves the editor.
     */
    @Override
    public void onRefreshSuccess(BaseResponse bean) {
        super.onRefreshSuccess(bean);
        dismissDialog();
        ToastUtil.showToast(mContext, "发布成功");
        finish();
    }

    @Override
    public void onFailUpload(BaseResponse r) {
        super.onFailUpload(r);
        // A null response only runs the superclass handling.
        if (r != null)
            ToastUtil.showToast(mContext, r.getErrorMsg());
    }

    /**
     * Inserts an uploaded image as an image block holding the returned URL; a null result adds
     * nothing.
     */
    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> r) {
        super.onSuccessUpload(r);
        UploadBean bean = r.getResult();
        if (bean != null) {
            RichVo richVo = new RichVo();
            richVo.setContent(bean.getUrl());
            richVo.setType(1);
            // Goes in at currentIndex + 1, and currentIndex does not move. So if uploads A and B
            // finish in that order, B ends up directly after the focused block and A after B.
            mAdapter.addData(richVo, currentIndex + 1);
            mRecyclerView.scrollToPosition(currentIndex + 1);
        }
    }

    /**
     * Compressed files go straight to upload; compre starts this chain.
     */
    @Override
    public void onSuccessCompre(List<File> files) {
        super.onSuccessCompre(files);
        upload(files);
    }

    @Override
    public void showFileContentTypeMap(HashMap<String, String> map) {
        contentTypeMap = map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.closeDialog(draftPop);
        // Dropping pending posts keeps the delayed focus and removal steps from running on a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Toolbar dispatcher. JacenUtils.isFastClick(500) can drop a tap before any action runs. The
     * link, mention, article and topic pickers return through onActivityResult with their
     * RouterUtils request codes.
     */
    @OnClick({R.id.mRichContactTV,
            R.id.mRichCorrelationTV,
            R.id.mRichLinkTV,
            R.id.mRichVidoeTV,
            R.id.mRichImageTV,
            R.id.mRichEmojiTV,
            R.id.mRichFileTV,
            R.id.mRichTopicTV,
            R.id.mRichTextFormatTV,
            R.id.mRichTextFormatCloseTV,
            R.id.topicTextTV
    })
    public void onViewClicked(View view) {
        if (JacenUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            // Tapping the topic label removes the chosen topic and hides the label.
            case R.id.topicTextTV:
                topicTagBean = null;
                topicTextTV.setText("");
                topicTextTV.setVisibility(View.GONE);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichContactTV:
                // 联系人
                RouterUtils.getInstance().launchAttentionListUI(this, false);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichCorrelationTV:
                // 相关文章
                RouterUtils.getInstance().launchPostAbout(mContext);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichLinkTV:
                // 链接
                RouterUtils.getInstance().launchPostLink(this);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichVidoeTV:
                // 视频
                if (!checkHasVideo()) {
                    getPerCarmea(true);
                } else {
                    ToastUtil.showToast(mContext, "仅支持上传一个视频");
                }
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichImageTV:
                // 图片
                getPhoto(PostEditInitDataManager.getImageCount());
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichEmojiTV:
                // 表情
                EditText edit = currEditText;
                Log.i("wsc", "postEmoticonsKeyBoard.isSoftKeyboardPop() = " + postEmoticonsKeyBoard.isSoftKeyboardPop());
                if (postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                } else {
                    postEmoticonsKeyBoard.toggleFuncView(PostEmoticonsKeyBoard.FUNC_TYPE_EMOTION);
                }
                if (edit != null) {
                    edit.requestFocus();
                } else {
                    try {
                        // Fallback when no text block has had focus yet: the row at currentIndex
                        // is focused. If that row is not laid out or has no content view, the
                        // exception is caught.
                        mRecyclerView.getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.content).requestFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.mRichFileTV:
                // 文件
                selectSystemFile();
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichTopicTV:
                // 话题
                int circleId = 0;
                if (mCircleBean != null) {
                    circleId = mCircleBean.getCircle_id();
                } else {
                    try {
                        circleId = Integer.parseInt(circle_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                RouterUtils.getInstance().gotoTopicSearch(mContext, circleId);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichTextFormatTV:
                // 文字格式
                mRichTextFormatCloseTV.setVisibility(View.VISIBLE);
                AnimationUtil.rotateCW90(mRichTextFormatCloseTV);
                AnimationUtil.translateViewRight_Right2Left(this, mRichTextLL, View.VISIBLE);
                mRichTextFormatTV.setVisibility(View.INVISIBLE);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            case R.id.mRichTextFormatCloseTV:
                // 关闭文字格式
                AnimationUtil.translateViewRight_Left2Right(this, mRichTextLL, View.GONE);
                AnimationUtil.rotateWC90(mRichTextFormatCloseTV, View.GONE);
                AnimationUtil.alpha2Visible(this, mRichTextFormatTV);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.reset();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts at 1 to skip the title row and stops at the first video block.
     */
    private boolean checkHasVideo() {
        boolean hasVideo = false;
        for (int i = 1; i < mList.size(); i++) {
            if (mList.get(i).getType() == 2) {
                hasVideo = true;
                break;
            }
        }
        return hasVideo;
    }

    /**
     * Back opens the draft prompt and returns false without calling the superclass, so the default
     * back action does not run. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveDraft();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * Shows a centered draft prompt. Cancel finishes without saving; confirm starts a draft-only
     * setCache and then finishes.
     */
    private void saveDraft() {
        if (draftPop == null) {
            draftPop = new DraftPop(mContext);
        }
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
        }
        // Title, message and listener are set again on each showing, so the reused popup always
        // behaves the same way.
        draftPop.setTitleAndTitle(getString(R.string.post_edit_pop_title_draft), getString(R.string.post_edit_pop_content_draft));
        draftPop.setClickListener(new BasePopWindow.ClickListener() {
            @Override
            public void cancle() {
                Utils.closeDialog(draftPop);
                finish();
            }

            @Override
            public void sure() {
                // Starts a draft-only save that completes asynchronously, then closes the popup
                // and the activity.
                setCache(true);
                Utils.closeDialog(draftPop);
                finish();
            }
        });
    }

    /**
     * Opens the system picker for any openable file; the result comes back as request 1001.
     */
    private void selectSystemFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1001);
    }

    /**
     * Handles picker results only when resultCode is RESULT_OK. Media and files are inserted after
     * currentIndex, links and mentions go into the text at currentIndex, and circle or topic
     * choices update the title row or the topic label. getCoverImage is cleared after the switch,
     * also for canceled results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case RouterUtils.REQUEST_SELECT_CIRCLE: {
                    if (data != null) {
                        // A newly chosen circle goes to the title renderer, and row 0 is redrawn
                        // to show it.
                        mCircleBean = data.getParcelableExtra("INTENT_SLECT_DATA");
                        titleItem.setCircleBean(mCircleBean, code);
                        mAdapter.notifyItemChanged(0);
                    }
                }
                break;
                // Request 91 serves both the cover image and body images; getCoverImage tells them
                // apart.
                case 91: {
                    ArrayList<String> path = (ArrayList<String>) Matisse.obtainPathResult(data);
                    LogUtils.i("path ======>>>>>" + (path != null ? path.toString() : ""));
                    if (Utils.getListSize(path) > 0) {
                        // Cover image: Luban compresses it, skipping files of 100 KB or less,
                        // empty paths and GIFs. The compressed path goes to the title row; if
                        // compression fails, the first picked path is used unchanged.
                        if (getCoverImage) {
                            //设置头图片
                            Luban.with(GfanApplication.getApp())
                                    .load(path)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            titleItem.setCoverImagePath(file.getPath());
                                            mAdapter.notifyItemChanged(0);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            titleItem.setCoverImagePath(path.get(0));
                                            mAdapter.notifyItemChanged(0);
                                        }
                                    }).launch();
                        } else {
                            // Images are inserted in reverse order, each at currentIndex + 1, so
                            // they end up in picked order. With currentIndex 2 and picks A, B, C,
                            // the inserts are C, then B, then A at row 3, giving A at 3, B at 4
                            // and C at 5.
                            for (int i = path.size(); i > 0; i--) {
                                RichVo richVo = new RichVo();
                                richVo.setContent(path.get(i - 1));
                                richVo.setType(1);
                                mAdapter.addData(richVo, currentIndex + 1);

                                if (i == 1) {
                                    // When i == 1 all images are already in, so the row just after
                                    // them is at currentIndex + size + 1. The 300 ms delay lets the
                                    // scroll lay that row out before it is asked for focus.
                                    int index = currentIndex + path.size() + 1;
                                    mRecyclerView.scrollToPosition(index);
                                    mHandler.postDelayed(() -> {
                                        View view = mRecyclerView.getLayoutManager().findViewByPosition(index);
                                        if (view != null) {
                                            EditText content = view.findViewById(R.id.content);
                                            if (content != null) {
                                                // The EditText is made focusable in both modes
                                                // before requestFocus, so it can take focus without
                                                // a touch.
                                                content.setFocusable(true);
                                                content.setFocusableInTouchMode(true);
                                                content.findFocus();
                                                content.requestFocus();
                                            }
                                        }
                                    }, 300L);
                                }
                            }

                            Log.i("wsc", "currentIndex=  " + (currentIndex + 1 + path.size()) + ", total = " + mAdapter.getItemCount());

                            // This holds exactly when the focused block was the last row; two
                            // empty text blocks are then appended so text can follow the images.
                            // For example, title plus one text block, currentIndex 1 and two
                            // images: the count becomes 4, 1 + 1 + 2 = 4, so the list grows to 6
                            // rows, and the delayed focus on row 4 finds the first empty block.
                            if (currentIndex + 1 + path.size() == mAdapter.getItemCount()) {
                                mAdapter.addData(new RichVo(), mAdapter.getItemCount());
                                mAdapter.addData(new RichVo(), mAdapter.getItemCount());
                                mRecyclerView.scrollToPosition(currentIndex + 1);
                            }
                        }
                    }
                }
                break;
                case 92: {
                    List<String> pathVideo = Matisse.obtainPathResult(data);
                    LogUtils.i("pathVideo ======>>>>>" + (pathVideo != null ? pathVideo.toString() : ""));
                    // Video: only the first returned path is used, inserted after the focused
                    // block.
                    if (pathVideo != null && pathVideo.size() > 0) {
                        RichVo richVo = new RichVo();
                        richVo.setContent(pathVideo.get(0));
                        richVo.setType(2);
                        mAdapter.addData(richVo, currentIndex + 1);
                        mRecyclerView.scrollToPosition(currentIndex + 1);
                    }
                }
                break;
                case RouterUtils.REQUEST_POST_ABOUT: {
                    //回复相关文章返回
                    if (data != null) {
                        // A returned type of 12 inserts nothing; any other type becomes a mention
                        // span built from the returned URL and title.
                        int type = data.getIntExtra("INTENT_DATA", 0);
                        if (type != 12) {
                            try {
                                String url = data.getStringExtra("INTENT_DATA_ONE");
                                String title = data.getStringExtra("INTENT_DATA_TWO");
                                SpanModel spanModel = new SpanModel();
                                spanModel.url = url;
                                spanModel.type = type;
                                spanModel.text = title;

                                // Mentions go into the text block at currentIndex. If that row is
                                // not laid out, this throws; requests 93, 94 and 1003 catch it.
                                PostEditText editText = mRecyclerView.getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.content);
                                EditUtils.insertMention(mContext, spanModel, editText);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
                case RouterUtils.REQUEST_TOPIC_SEARCH: {
                    // A returned topic replaces the current one and is shown on the label; a
                    // missing bundle or topic leaves the old one in place.
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundle");
                        if (bundle != null) {
                            TopicTagBean topicTagBean = bundle.getParcelable("topic");
                            if (topicTagBean != null) {
                                this.topicTagBean = topicTagBean;

                                topicTextTV.setText(topicTagBean.getTopic_name());
                                topicTextTV.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
                case RouterUtils.REQUEST_POST_LINK: {
                    if (data != null) {
                        // The link editor returns a ready SpanModel, which is inserted into the
                        // text block at currentIndex.
                        SpanModel spanModel = data.getParcelableExtra("INTENT_DATA");
                        if (spanModel != null) {
                            try {
                                EditText editText = mRecyclerView.getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.content);
                                EditUtils.insertMention(mContext, spanModel, editText);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
                case RouterUtils.REQUEST_ATTENTION_LIST: {
                    if (data != null) {
                        // The chosen user becomes a mention span built from the returned type,
                        // link URL and nickname.
                        int type = data.getIntExtra("type", 0);
                        String url = data.getStringExtra("linkUrl");
                        String name = data.getStringExtra("nickName");
                        SpanModel spanModel = new SpanModel();
                        spanModel.url = url;
                        spanModel.type = type;
                        spanModel.text = name;
                        try {
                            PostEditText editText = mRecyclerView.getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.content);
                            EditUtils.insertMention(mContext, spanModel, editText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                case 1001: {
                    // The file is sorted by extension: picture extensions become image blocks, mp4
                    // becomes a video block (only if none exists yet), other known extensions
                    // become file blocks, and anything else is rejected with a toast. The early
                    // returns also skip the getCoverImage reset.
                    String path = SystemFileUtils.getSystemFilePath(data, GfanApplication.getApp());
                    String ext = FileUtil.getExtensionName(path);
                    Log.i("wsc", String.format("filepath = %s", path));

                    RichVo richVo = new RichVo();
                    richVo.setContent(path);

                    if (fileImageType.contains(ext)) {
                        // 普通图像
                        richVo.setType(1);
                    } else if (TextUtils.equals("mp4", ext)) {
                        if (checkHasVideo()) {
                            ToastUtil.showToast(mContext, "仅支持上传一个视频");
                            return;
                        }
                        // 视频
                        richVo.setType(2);
                    } else if (fileTypeTotal.contains(ext)) {
                        // 其他文件类型
                        richVo.setType(4);
                    } else {
                        ToastUtil.showToast(mContext, R.string.rich_text_unsupport_file_type);
                        return;
                    }

                    String content_type = contentTypeMap.get(ext);
                    Log.i("wsc", String.format("ext = %s contentType = %s", ext, content_type));

                    richVo.setContent_type(TextUtils.isEmpty(content_type) ? "file/*" : content_type);
                    // The new block goes right after the focused one, with content holding the
                    // resolved path.
                    mAdapter.addData(richVo, currentIndex + 1);
                    mRecyclerView.scrollToPosition(currentIndex + 1);
                    break;
                }
                default:
                    break;
            }
        }
        getCoverImage = false;
    }

    /**
     * Reads the container MIME type from the media's metadata. It returns "text/plain" for a null
     * path or when setDataSource throws a RuntimeException; otherwise it returns whatever
     * extractMetadata gives, which can be null.
     */
    public static String getMimeType1(String pathFile) {
        String mime = "text/plain";
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        if (pathFile != null) {
            try {
                retr.setDataSource(pathFile);
                mime = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException ex) {
            }
        }
        return mime;
    }

    /**
     * Looks up the type for the URL's extension in the platform MimeTypeMap; an unknown or missing
     * extension gives null.
     */
    private String getMimeType(String uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Starts presenter compression into FileUtil.getComprePath(). The result comes back through
     * onSuccessCompre, which uploads the files; a null or empty list does nothing.
     */
    private void compre(List<String> paths) {
        if (Utils.getListSize(paths) > 0) {
            mPresenter.compress(paths, FileUtil.getComprePath());
        }
    }

    /**
     * Sends one presenter upload per file, each as the form field "file". Each upload gets its own
     * parameter map carrying the user token and the URL-encoded header JSON, with "0" in the
     * remaining fields. A null list does nothing.
     */
    private void upload(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                // Every part is typed image/jpeg, whatever the file actually is, and keeps the
                // file's own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                        files.get(i).getName(), RequestBody.create(MediaType.parse("image/jpeg"), files.get(i)));
                LogUtils.i(part.toString());
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("tid", "0");
                stringMap.put("token", UserInfoControl.getUserToken());
                stringMap.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
                stringMap.put("pid", "0");
                stringMap.put("remark", "0");
                stringMap.put("video_id", "0");
                // One call per file, so N files mean N separate upload requests.
                mPresenter.upload(part, stringMap);
            }
        }
    }


    @Override
    public void onSucceedInit(BaseResponse<PostEditBean> response, String created_time) {

    }

    @Override
    public void onFailInit(BaseResponse<PostEditBean> errorResponse, String description) {

    }

    @Override
    public void onErrorInit(String errorMessage) {

    }

    /**
     * Requests camera, audio and storage permissions, then opens Matisse. Images are limited to
     * one pick and return as request 91; videos are limited by getVideoCount and return as request
     * 92. A denied permission shows a toast.
     */
    @SuppressLint("NewApi")
    private void getPerCarmea(boolean isVideo) {
        addObserver(new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        if (!isVideo) {
                            Matisse.from(PostEditRichTextActivity.this)
                                    .choose(PostEditInitDataManager.getImageMimeType())
                                    .countable(true)
                                    .maxSelectable(1)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .showSingleMediaType(true)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new GlideEngine())
                                    .forResult(91);
                        } else {
                            Matisse.from(PostEditRichTextActivity.this)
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
                        }
                    } else {
                        ToastUtil.showToast(mContext, R.string.permission_read_write);
                    }
                }));
    }

    /**
     * Opens the image picker for up to maxSize picks, with camera capture through the app's file
     * provider; results return as request 91. A denied permission does nothing.
     */
    @SuppressLint("NewApi")
    private void getPhoto(int maxSize) {
        addObserver(new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Matisse.from(PostEditRichTextActivity.this)
                        .choose(PostEditInitDataManager.getImageMimeType())
                        .countable(true)
                        .maxSelectable(maxSize)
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


    //富文本菜单按钮的监听器
    class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Applies one format button to the focused block's view and to currentVo's style list.
         * Unchecking siblings with setChecked runs this listener again for each sibling whose
         * state changes, unless isFastClick(100) stops it.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (JacenUtils.isFastClick(100)) {
                return;
            }
            Log.i("wsc", "isChecked = " + isChecked + ", buttonView.getId() = " + buttonView.getId());

            // The view at currentIndex must be laid out; if the lookup throws, the tap changes
            // nothing.
            PostEditText currentEdit = null;
            try {
                currentEdit = (PostEditText) mRecyclerView.getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.content);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            List<RichFontVo> richFontList = currentVo.getRichFontList();
            // A block with no styles yet gets a new list, which is stored on currentVo at the end.
            if (richFontList == null) richFontList = new ArrayList<>();

            switch (buttonView.getId()) {
                // Bold resets the text to 15 sp, unchecks both heading sizes and drops H2 and H3.
                // Removing Bold before adding it keeps at most one Bold entry.
                case R.id.mRichTextBoldTV: // 加粗
                    currentEdit.setTextSize(15);
                    currentEdit.getPaint().setFakeBoldText(isChecked);

                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);

                    // Bold is kept in the list so it is saved with the block.
                    richFontList.remove(new RichFontVo(RichFontType.H2));
                    richFontList.remove(new RichFontVo(RichFontType.H3));
                    richFontList.remove(new RichFontVo(RichFontType.Bold));
                    if (isChecked) {
                        richFontList.add(new RichFontVo(RichFontType.Bold));
                    }
                    break;
                // Center combines with size and bold but not with cite or list: those are
                // unchecked, their left drawable is removed and their entries are dropped.
                case R.id.mRichTextCenterTV: // 居中
                    currentEdit.setGravity(isChecked ? Gravity.CENTER : Gravity.LEFT);

                    mRichTextCiteTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    currentEdit.setCompoundDrawables(null, null, null, null);
                    richFontList.remove(new RichFontVo(RichFontType.Cite));
                    richFontList.remove(new RichFontVo(RichFontType.List));
                    if (isChecked) {
                        richFontList.add(new RichFontVo(RichFontType.Center));
                    }
                    break;
                // Cite stands alone: it forces left gravity, unchecks large, small, center and
                // list, and clears all six style entries before re-adding Cite. When checked,
                // shape_rich_cite is drawn on the left at its intrinsic width and minimum height.
                case R.id.mRichTextCiteTV: // 引用
                    currentEdit.setGravity(Gravity.LEFT);

                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    mRichTextCenterTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    Drawable leftDrawable = null;
                    if (isChecked) {
                        leftDrawable = getResources().getDrawable(R.drawable.shape_rich_cite);
                        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(),
                                leftDrawable.getMinimumHeight());
                    }
                    currentEdit.setCompoundDrawables(leftDrawable, null, null, null);

                    richFontList.remove(new RichFontVo(RichFontType.H2));
                    richFontList.remove(new RichFontVo(RichFontType.H3));
                    richFontList.remove(new RichFontVo(RichFontType.Bold));
                    richFontList.remove(new RichFontVo(RichFontType.Center));
                    richFontList.remove(new RichFontVo(RichFontType.Cite));
                    richFontList.remove(new RichFontVo(RichFontType.List));
                    if (isChecked) {
                        richFontList.add(new RichFontVo(RichFontType.Cite));
                    }
                    break;
                // Large heading sets 18 sp and records H2, returning to 15 sp when unchecked. It
                // unchecks small, bold, cite and list and drops their entries, but leaves Center.
                case R.id.mRichTextLargeTV: // 大标题
                    currentEdit.setTextSize(isChecked ? 18 : 15);
                    currentEdit.invalidate();

                    mRichTextSmallTV.setChecked(false);
                    mRichTextBoldTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    currentEdit.setCompoundDrawables(null, null, null, null);
                    richFontList.remove(new RichFontVo(RichFontType.H2));
                    richFontList.remove(new RichFontVo(RichFontType.H3));
                    richFontList.remove(new RichFontVo(RichFontType.Bold));
                    richFontList.remove(new RichFontVo(RichFontType.Cite));
                    richFontList.remove(new RichFontVo(RichFontType.List));
                    if (isChecked) {
                        richFontList.add(new RichFontVo(RichFontType.H2));
                    }
                    break;
                // List mirrors Cite, but uses shape_rich_list and records List.
                case R.id.mRichTextListTV: // 列表
                    currentEdit.setGravity(Gravity.LEFT);

                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    mRichTextCenterTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    Drawable leftDrawable2 = null;
                    if (isChecked) {
                        leftDrawable2 = getResources().getDrawable(R.drawable.shape_rich_list);
                        leftDrawable2.setBounds(0, 0, leftDrawable2.getIntrinsicWidth(),
                                leftDrawable2.getMinimumHeight());
                    }
                    currentEdit.setCompoundDrawables(leftDrawable2, null, null, null);

                    richFontList.remove(new RichFontVo(RichFontType.H2));
                    richFontList.remove(new RichFontVo(RichFontType.H3));
                    richFontList.remove(new RichFontVo(RichFontType.Bold));
                    richFontList.remove(new RichFontVo(RichFontType.Center));
                    richFontList.remove(new RichFontVo(RichFontType.Cite));
                    richFontList.remove(new RichFontVo(RichFontType.List));
                    if (isChecked) {
                        richFontList.add(new RichFontVo(RichFontType.List));
                    }
                    break;
                // Small heading sets 16 sp and records H3, returning to 15 sp when unchecked, and
                // clears the same entries as the large heading.
                case R.id.mRichTextSmallTV: // 小标题
                    currentEdit.setTextSize(isChecked ? 16 : 15);
                    currentEdit.invalidate();

                    mRichTextLargeTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    mRichTextBoldTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    currentEdit.setCompoundDrawables(null, null, null, null);
                    richFontList.remove(new RichFontVo(RichFontType.H2));
                    richFontList.remove(new RichFontVo(RichFontType.H3));
                    richFontList.remove(new RichFontVo(RichFontType.Bold));
                    richFontList.remove(new RichFontVo(RichFontType.Cite));
                    richFontList.remove(new RichFontVo(RichFontType.List));
                    if (isChecked) {
                        richFontList.add(new RichFontVo(RichFontType.H3));
                    }
                    break;
                default:
                    break;
            }

            // Written back even when the list was just created, so the block keeps its styles for
            // drafts and for onFocusItem.
            currentVo.setRichFontList(richFontList);
        }
    }

    /**
     * Receives row events from every renderer. Row views are looked up with findViewByPosition, so
     * work on a row that is not laid out throws and is caught. The 50 ms posts let an adapter
     * change settle before focus moves.
     */
    class MyRichCallback implements RichItemCallback {

        /**
         * Toggles the cover: with none set it opens the one-image picker in cover mode; otherwise
         * it clears the path and redraws the title row.
         */
        @Override
        public void addCoverImage() {
            if (TextUtils.isEmpty(titleItem.getCoverImagePath())) {
                getCoverImage = true;
                getPhoto(1);
            } else {
                titleItem.setCoverImagePath(null);
                mAdapter.notifyItemChanged(0);
            }
        }

        /**
         * Merges a block's text upward. If the row above is a text block, the text is appended to
         * it and the row at position is removed 50 ms later through removeItem, which also places
         * the caret. Otherwise the row above is removed, unless position is 1, the first body row.
         */
        @Override
        public void mergeImage(int position, String content) {
            try {

                if (position != 1 && mAdapter.getData(position - 1).getIViewItemType() == 0) {
                    mAdapter.getData(position - 1).setContent(mAdapter.getData(position - 1).getContent() + content);
                    mAdapter.notifyItemChanged(position - 1);
                    mHandler.postDelayed(() -> removeItem(position, content), 50);
                } else {
                    if (position != 1) {
                        mAdapter.removeData(position - 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Inserts a text block holding spanContent after position and scrolls to it. 50 ms later
         * it focuses that block with the caret at the start and unchecks all six format buttons.
         */
        @Override
        public void addNewItem(int position, String spanContent) {
            Log.i("wsc", String.format("addNewItemposition = %d", position));
            mAdapter.addData(new RichVo(spanContent), position + 1);
            mRecyclerView.scrollToPosition(position + 1);
            mHandler.postDelayed(() -> {
                try {
                    PostEditText postEditText = (PostEditText) mRecyclerView.getLayoutManager().findViewByPosition(position + 1).findViewById(R.id.content);
                    postEditText.setFocusable(true);
                    postEditText.setFocusableInTouchMode(true);
                    postEditText.requestFocus();
                    postEditText.setSelection(0);

                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    mRichTextCenterTV.setChecked(false);
                    mRichTextBoldTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 50);
        }

        /**
         * For rows past 1, focus moves to the row above with the caret at its end minus
         * spanContent's length, and the row is removed 50 ms later. For example, if the row above
         * holds "abcd" after merging "cd", the caret lands at 4 - 2 = 2. At position 1, a non-text
         * block is replaced by an empty text block, so the body still starts with text.
         */
        @Override
        public void removeItem(int position, String spanContent) {
            Log.i("wsc", String.format("removeItem position = %d", position));
            if (position != 0 && position != 1) {
                try {
                    mRecyclerView.scrollToPosition(position - 1);
                    EditText postEditBody = mRecyclerView.getLayoutManager().findViewByPosition(position - 1).findViewById(R.id.content);
                    postEditBody.setFocusable(true);
                    postEditBody.setFocusableInTouchMode(true);
                    postEditBody.findFocus();
                    postEditBody.requestFocus();
                    postEditBody.setSelection(postEditBody.getText().length() - (spanContent != null ? spanContent.length() : 0));
                    mHandler.postDelayed(() -> mAdapter.removeData(position), 50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mAdapter.getData(position).getType() != 0) {
                mAdapter.removeDataNoAnim(position);
                mAdapter.addData(new RichVo(), 1);
            }
        }

        /**
         * Records the focused row as the target for inserts and styles; a text row also becomes
         * the emoji target.
         */
        @Override
        public void onFocusItem(int position, RichVo vo) {
            currentIndex = position;
            currentVo = vo;
            if (vo.getType() == 0) {
                try {
                    // If the text row is not laid out, currEditText keeps its previous view.
                    currEditText = (PostEditText) mRecyclerView.getLayoutManager().findViewByPosition(currentIndex).findViewById(R.id.content);
                    postEmoticonsKeyBoard.setEdit(currEditText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Listeners are detached while the six buttons are set from the block's style list and
            // reattached afterwards, so syncing the buttons edits no styles.
            mRichTextLargeTV.setOnCheckedChangeListener(null);
            mRichTextSmallTV.setOnCheckedChangeListener(null);
            mRichTextCenterTV.setOnCheckedChangeListener(null);
            mRichTextBoldTV.setOnCheckedChangeListener(null);
            mRichTextCiteTV.setOnCheckedChangeListener(null);
            mRichTextListTV.setOnCheckedChangeListener(null);

            List<RichFontVo> richFontVoList = vo.getRichFontList();
            mRichTextLargeTV.setChecked(richFontVoList != null && richFontVoList.contains(new RichFontVo(RichFontType.H2)));
            mRichTextSmallTV.setChecked(richFontVoList != null && richFontVoList.contains(new RichFontVo(RichFontType.H3)));
            mRichTextCenterTV.setChecked(richFontVoList != null && richFontVoList.contains(new RichFontVo(RichFontType.Center)));
            mRichTextBoldTV.setChecked(richFontVoList != null && richFontVoList.contains(new RichFontVo(RichFontType.Bold)));
            mRichTextCiteTV.setChecked(richFontVoList != null && richFontVoList.contains(new RichFontVo(RichFontType.Cite)));
            mRichTextListTV.setChecked(richFontVoList != null && richFontVoList.contains(new RichFontVo(RichFontType.List)));

            mRichTextLargeTV.setOnCheckedChangeListener(myCheckedChangeListener);
            mRichTextSmallTV.setOnCheckedChangeListener(myCheckedChangeListener);
            mRichTextCenterTV.setOnCheckedChangeListener(myCheckedChangeListener);
            mRichTextBoldTV.setOnCheckedChangeListener(myCheckedChangeListener);
            mRichTextCiteTV.setOnCheckedChangeListener(myCheckedChangeListener);
            mRichTextListTV.setOnCheckedChangeListener(myCheckedChangeListener);
        }
    }
}
