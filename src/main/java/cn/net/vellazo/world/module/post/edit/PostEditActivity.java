/*
 * Screen for writing a post: a title, rich content holding mention spans and emoji, either photos
 * or videos, a circle and one topic tag. initViews injects the launch extras, asks the presenter
 * for the server's edit rules when none were passed, builds the emoji keyboard and the media
 * lists, and restores a saved draft when createTime names one. Pickers and other screens return
 * their picks through onActivityResult, which also keeps photos and videos exclusive of each
 * other. Publishing and the back key both go through setCache, which stores a PostEditInfo draft
 * locally; when publishing, it then hands that draft's key to PostUploadSerVice and leaves the
 * screen. submitData instead builds a multipart form for the presenter, and its replies arrive in
 * onRefreshSuccess or onRefreshFail.
 */
package cn.net.vellazo.world.module.post.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.adapter.EditTopTagAdapter;
import cn.net.vellazo.world.module.post.adapter.PhotoAdapter;
import cn.net.vellazo.world.module.post.adapter.VideoAdapter;
import cn.net.vellazo.world.module.post.pop.DraftPop;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.service.PostUploadSerVice;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.Edit.mention.filter.SpanFilter;
import cn.net.vellazo.world.widget.Edit.mention.spanimpl.MentionSpan;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.ParseDataUtils;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.world.widget.emoji.adapter.TextEmoticonsAdapter;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;
import cn.net.vellazo.world.widget.recyclerview.decoration.LayoutItemDecort;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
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

public class PostEditActivity extends PostEditBaseActivity {


    @BindView(R.id.post_edit_title_et)
    EditText postEditTitleEt;
    @BindView(R.id.post_edit_content_et)
    PostEditText postEditContentEt;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout mEditFlowLayout;
    @BindView(R.id.post_edit_add_tag_tv)
    TextView mEditAddTagTv;
    @BindView(R.id.post_edit_hide_title_tv)
    TextView mEditHideTitleTv;
    @BindView(R.id.post_edit_panel_photo_iv)
    ImageView mEditPanelPhotoIv;
    @BindView(R.id.post_edit_panel_abhout_iv)
    ImageView mEditPanelAbhoutIv;
    @BindView(R.id.post_edit_panel_link_iv)
    ImageView mEditPanelLinkIv;
    @BindView(R.id.post_edit_panel_face_iv)
    ImageView mEditPanelFaceIv;
    @BindView(R.id.post_edit_panel_video_iv)
    ImageView mEditPanelVideoIv;
    @BindView(R.id.postEmoticonsKeyBoard)
    PostEmoticonsKeyBoard postEmoticonsKeyBoard;
    @BindView(R.id.navview)
    NavView mNavview;
    @BindView(R.id.post_select_cir_tv)
    TextView postSelectCirTv;
    @BindView(R.id.post_selected_cir_theme_tv)
    TextView postSelectedCirThemeTv;
    @BindView(R.id.post_selected_cir_cl_tv)
    TextView postSelectedCirClTv;
    @BindView(R.id.post_selected_cir_cl)
    ConstraintLayout postSelectedCirCl;
    @BindView(R.id.post_cir_iv)
    ImageView postCirIv;
    @BindView(R.id.photo_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.video_rv)
    RecyclerView mRecyclerViewVideo;
    /**
     * The topic list shown in the flow layout; a topic search result clears it and adds only the
     * new topic, so it then holds exactly one entry.
     */
    List<TopicTagBean> tagBeans;
    EditTopTagAdapter editTopTagAdapter;
    /**
     * Media paths passed in at launch; setVideoOrPhoto puts them in the video list when code is
     * "video" or "notes", and otherwise in the photo grid.
     */
    @Autowired
    ArrayList pathUri;
    /**
     * Rules and circle for the edit; when not passed in, this stays null until onSucceedInit
     * delivers it, and initButton does nothing while it is null.
     */
    @Autowired
    PostEditBean postEditBean;
    /**
     * Function code of the post; it picks the media list for pathUri and is sent as function_code.
     */
    @Autowired
    String code;
    /**
     * Key of a saved draft; when non-empty, initData loads that draft and onRefreshSuccess deletes
     * it after a successful publish.
     */
    @Autowired
    String createTime;
    @Autowired
    String circle_id;
    /**
     * Category ids of the circle; setCache rebuilds them from the selected circle, so the
     * passed-in ids survive only when no circle is chosen.
     */
    @Autowired
    ArrayList<Integer> category_ids;
    /**
     * Topic preset by the caller; when set, publishing just closes this screen instead of opening
     * another page.
     */
    @Autowired
    TopicTagBean topicTagBean;
    private CircleBean mCircleBean;
    PhotoAdapter mPhotoAdapter;
    VideoAdapter mVideoAdapter;
    private DraftPop draftPop;
    /**
     * The draft loaded in initData; setCache reuses its createTime, so saving again keeps the same
     * key.
     */
    PostEditInfo mPostEditInfo;
    private TextView rightTv;
    private SpanFilter spanFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.post_edit_activity_new;
    }


    /**
     * Closes the draft dialog so it does not stay open after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.closeDialog(draftPop);
    }

    /**
     * Order matters here: the calls after injection read code, circle_id, pathUri, createTime and
     * postEditBean, and setVideoOrPhoto must build both adapters before initButton reads their
     * data.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        if (postEditBean == null) {
            Map<String, Object> map = new HashMap<>();
            // String.valueOf on a null String gives the text "null", so a missing circle_id or
            // code is sent as that text.
            map.put("circle_id", String.valueOf(circle_id));
            map.put("category_ids", category_ids);
            map.put("function_code", String.valueOf(code));
            // The reply arrives in onSucceedInit, which stores the data and applies the rules
            // through initButton.
            mPresenter.getPostInitData(map, code);

        }
        setRight();
        postEmoticonsKeyBoard.setEdit(postEditContentEt);
        initEMoKeyBoardBar();
        setVideoOrPhoto();
        initButton();
        initData();
    }

    /**
     * Sets up the topic adapter, then either restores the draft named by createTime (topics,
     * title, title visibility, content and spans) or, for a new post, adds the preset topic.
     */
    private void initData() {
        tagBeans = new ArrayList<>();
        editTopTagAdapter = new EditTopTagAdapter(tagBeans);
        mEditFlowLayout.setAdapter(editTopTagAdapter);
        if (!TextUtils.isEmpty(createTime)) {
            // Fetches the saved draft by its creation-time key; the code after this expects a
            // draft to exist for that key.
            mPostEditInfo = ManagerFactory.getInstance().getPostEditManager().query(createTime);
            if (!TextUtils.isEmpty(mPostEditInfo.topidJson)) {
                tagBeans = JsonUtils.fromJsonList(mPostEditInfo.topidJson, TopicTagBean.class);
                editTopTagAdapter.setNewData(tagBeans);

            }
            postEditTitleEt.setText(mPostEditInfo.title);

            if (!TextUtils.isEmpty(mPostEditInfo.hideTitle)) {
                // The draft stores "1" when the title was hidden, the same value setCache writes;
                // an empty or other value shows the title.
                if ("1".equals(mPostEditInfo.hideTitle)) {
                    postEditTitleEt.setVisibility(View.GONE);
                    mEditHideTitleTv.setText(R.string.post_hide_title_visb);
                } else {
                    postEditTitleEt.setVisibility(View.VISIBLE);
                    mEditHideTitleTv.setText(R.string.post_hide_title);
                }
            } else {
                postEditTitleEt.setVisibility(View.VISIBLE);
                mEditHideTitleTv.setText(R.string.post_hide_title);
            }
            postEditContentEt.setText(mPostEditInfo.content);
            // contentJson holds the span list that setCache saved from getEdittextData; each
            // span's range in the plain text set above is replaced by a MentionSpan, so the
            // mentions come back as spans.
            RichModel richModel = JsonUtils.fromJson(mPostEditInfo.contentJson, RichModel.class);
            if (Utils.getListSize(richModel.getSpanList()) > 0) {
                for (SpanModel spanModel : richModel.getSpanList()) {
                    Editable editable = postEditContentEt.getText();
                    // The replaced range is taken as start up to end+1, which treats end as the
                    // last character of the span. For example, start 4 and end 9 give dStart 4 and
                    // start 10 once swapped below.
                    int start = spanModel.start;
                    int dStart = spanModel.end + 1;
                    // replace from the smaller to the larger position
                    if (dStart >= start) {
                        dStart = spanModel.start;
                        start = spanModel.end + 1;
                    }
                    // When end+1 passes the text length, the end is pulled back by one. For
                    // example, span 4..9 in a 9-character text replaces [4, 9) instead of [4, 10).
                    if (start > editable.length())
                        start = start - 1;
                    editable.replace(dStart, start, new MentionSpan(spanModel).getSpanableString(this));

                }
            }
        } else {
            // A new post starts with the caller's preset topic, when one was given.
            if (topicTagBean != null) {
                tagBeans.add(topicTagBean);
                editTopTagAdapter.setNewData(tagBeans);
            }
        }
    }


    /**
     * 发布按钮
     */
    private void setRight() {
        // Restyles the navigation bar's right text into an 80x36dp publish button, 10dp from the
        // right and vertically centred; new RelativeLayout params are built from the current ones
        // before being set.
        rightTv = mNavview.getRightTv();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightTv.getLayoutParams());
        layoutParams.height = ScreenTools.dip2px(mContext, 36);
        layoutParams.width = ScreenTools.dip2px(mContext, 80);
        layoutParams.rightMargin = ScreenTools.dip2px(mContext, 10);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightTv.setLayoutParams(layoutParams);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setBackgroundResource(R.drawable.shape_edit_post_one);
        rightTv.setTextColor(mContext.getResources().getColor(R.color.white));
        rightTv.setTextSize(14);
        rightTv.setText(R.string.post_right_post);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty content stops here, before the button is disabled, so the user can fix it
                // and tap again.
                if (TextUtils.isEmpty(postEditContentEt.getText().toString())) {
                    ToastUtil.showToast(mContext, R.string.toast_edit_add_content);
                    return;
                }
                // Disabled before the save so a second tap cannot start another upload; a refused title enables it again.
                rightTv.setEnabled(false);
                // false means publish: setCache saves the draft, then checks the network and title
                // and hands the draft to the upload service.
                setCache(false);
            }
        });

        mNavview.getLeftIV().setImageResource(R.drawable.ic_black_back);
        // The back arrow does the same as the hardware back key: it opens the draft dialog.
        mNavview.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDraft();
            }
        });

    }

    private void initEMoKeyBoardBar() {
        // Watches every edit of the content field through a SpanFilter built on an empty
        // RichModel; its mention callback does nothing.
        spanFilter = new SpanFilter(new RichModel(), postEditContentEt);
        postEditContentEt.addTextChangedListener(spanFilter);

        spanFilter.setSpanListener(new SpanFilter.SpanListener() {
            @Override
            public void mentionListener() {
            }
        });

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        // The delete button removes text through a simulated DEL key on the focused field. An
        // insert adds an EmoticonEntity's content at that field's cursor; null objects, other
        // types and empty content are ignored.
        EmoticonClickListener emoticonClickListener = (o, actionType, isDelBtn) -> {
            if (isDelBtn) {
                delClick(getFouceEdit());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == TextEmoticonsAdapter.ACTION_INSERT) {
                    String content = null;
                    if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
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
        postEmoticonsKeyBoard.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {

            }

            @Override
            public void OnFuncClose() {

            }
        });
        // Each page has 4 lines; the row value is used as the grid's column count below, so 7
        // emoticons sit per line, with the delete button set to the last position.
        EmoticonPageSetEntity emoticonPageSetEntity = new EmoticonPageSetEntity.Builder()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(ParseDataUtils.parseFace())
                .setIPageViewInstantiateItem((PageViewInstantiateListener<EmoticonPageEntity>) (ViewGroup container, int position, EmoticonPageEntity pageEntity) -> {

                    // The page view is built once and kept on the page entity, so later calls for
                    // the same page return the same view.
                    if (pageEntity.getRootView() == null) {
                        EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                        pageView.setNumColumns(pageEntity.getRow());
                        pageEntity.setRootView(pageView);
                        try {
                            TextEmoticonsAdapter textEmoticonsAdapter = new TextEmoticonsAdapter(mContext, pageEntity, emoticonClickListener);
                            pageView.getEmoticonsGridView().setAdapter(textEmoticonsAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    return pageEntity.getRootView();
                })
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"))
                .build();

        pageSetAdapter.add(emoticonPageSetEntity);
        postEmoticonsKeyBoard.setAdapter(pageSetAdapter);

    }

    /**
     * Applies the server rules once postEditBean exists, either passed in or fetched; initViews
     * calls this, and intentPage calls it again when the data arrives. It reads both adapters, so
     * setVideoOrPhoto must have run first.
     */
    private void initButton() {
        if (postEditBean != null) {
            mCircleBean = postEditBean.getCircle_info();
            initSelCir(mCircleBean);
            PostEditBean.FunctionRuleBean edit_rule = postEditBean.getFunction_rule();
            // setFilters replaces any filters already set; the limits come from
            // PostEditInitDataManager, which intentPage fills before calling this method.
            postEditTitleEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PostEditInitDataManager.getTitleMaxLength())});
            postEditContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PostEditInitDataManager.getContentLength())});
            if (edit_rule != null) {
                // A rule value of 1 means allowed. The photo icon also needs an empty video list
                // and the video icon an empty photo grid; a grid holding only the
                // "POST_EDIT_PHOTO" entry still counts as non-empty.
                mEditPanelPhotoIv.setVisibility(edit_rule.getAllow_add_images() == 1 && mVideoAdapter.getData().size() <= 0 ? View.VISIBLE : View.GONE);
                mEditPanelVideoIv.setVisibility(edit_rule.getAllow_add_video() == 1 && mPhotoAdapter.getData().size() <= 0 ? View.VISIBLE : View.GONE);
                mEditPanelFaceIv.setVisibility(edit_rule.getAllow_add_expression() == 1 ? View.VISIBLE : View.GONE);
                mEditPanelLinkIv.setVisibility(edit_rule.getAllow_add_related_link() == 1 ? View.VISIBLE : View.GONE);
                mEditAddTagTv.setVisibility(edit_rule.getAllow_add_tag() == 1 ? View.VISIBLE : View.GONE);
                mEditHideTitleTv.setVisibility(edit_rule.getAllow_hidden_title() == 1 ? View.VISIBLE : View.GONE);
            }

        }

    }

    /**
     * 视图切换
     */
    private void setVideoOrPhoto() {
        // Builds a vertical video list and a 3-column photo grid, loads the passed paths into one
        // of them, and shows the photo or video icon depending on which list is empty.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerViewVideo.setNestedScrollingEnabled(false);

        mVideoAdapter = new VideoAdapter(R.layout.post_edit_video_item);
        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerViewVideo.setAdapter(mVideoAdapter);
        mRecyclerViewVideo.addItemDecoration(new LayoutItemDecort(ScreenTools.dip2px(mContext, 5f)));
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().launchVideoPlay(mContext, mVideoAdapter.getData().get(position), false);
            }
        });

        mPhotoAdapter = new PhotoAdapter(R.layout.post_edit_photo_item);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the trailing "POST_EDIT_PHOTO" entry reacts to a tap, working as the add
            // button; tapping a real photo does nothing here.
            if (mPhotoAdapter.getData().get(position).equals("POST_EDIT_PHOTO")) {
                photo();
            }
        });
        mPhotoAdapter.setOnDeleteListener(new PhotoAdapter.OnDeleteListener() {
            @Override
            public void onDeleteRefresh(int size) {
                List<String> list = mPhotoAdapter.getData();
                // After a delete, the add entry comes back when the grid is below the image limit
                // and does not already end with it. For example, with a limit of 9, deleting one
                // of 9 photos leaves 8 items ending in a photo, so it is appended.
                if (list.size() < PostEditInitDataManager.getImageCount() && !list.get(list.size() - 1).equals("POST_EDIT_PHOTO")) {
                    mPhotoAdapter.addData("POST_EDIT_PHOTO");
                }
            }
        });
        mRecyclerView.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(mContext, 5), false));
        // Video codes fill the video list; any other code fills the photo grid and appends the add
        // entry while below the limit. For example, 3 paths with a limit of 9 give 4 items.
        if ("video".equals(code)) {
            if (Utils.getListSize(pathUri) > 0) {
                mVideoAdapter.setNewData(pathUri);
            }
        } else if ("notes".equals(code)) {
            if (Utils.getListSize(pathUri) > 0) {
                mVideoAdapter.setNewData(pathUri);
            }
        } else {
            if (Utils.getListSize(pathUri) > 0) {
                mPhotoAdapter.setNewData(pathUri);
                if (pathUri.size() < PostEditInitDataManager.getImageCount() && !pathUri.get(pathUri.size() - 1).equals("POST_EDIT_PHOTO")) {
                    mPhotoAdapter.addData("POST_EDIT_PHOTO");
                }

            }
        }
        // Photos and videos exclude each other: any photo-grid item hides the video icon, and any
        // video hides the photo icon.
        if (mPhotoAdapter != null) {
            if (mPhotoAdapter.getData().size() > 0) {
                mEditPanelVideoIv.setVisibility(View.GONE);
            } else {
                mEditPanelVideoIv.setVisibility(View.VISIBLE);
            }
        }

        if (mVideoAdapter != null) {
            if (mVideoAdapter.getData().size() > 0) {
                mEditPanelPhotoIv.setVisibility(View.GONE);
            } else {
                mEditPanelPhotoIv.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Deletes through the field's own key handling for DEL instead of changing the text directly,
     * so one key press's worth is removed at the cursor.
     */
    public static void delClick(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Emoji go to the title only while it has focus; in every other case they go to the content
     * field.
     */
    private EditText getFouceEdit() {
        if (postEditTitleEt.isFocused()) {
            return postEditTitleEt;
        }
        return postEditContentEt;
    }

    /**
     * The chosen circle comes back in onActivityResult as REQUEST_SELECT_CIRCLE, read from the
     * "INTENT_SLECT_DATA" extra.
     */
    @OnClick(R.id.post_select_cir_tv)
    void selectCircle() {
        //圈子
        RouterUtils.getInstance().launchSelectCircle(mContext, mCircleBean, code);
    }

    /**
     * The title's visibility is the hidden-title state itself: setCache saves it as hideTitle, and
     * submitData sends it as hidden_title.
     */
    @OnClick(R.id.post_edit_hide_title_tv)
    void hideTitle() {
        //隐藏标题
        if (postEditTitleEt.getVisibility() == View.VISIBLE) {
            mEditHideTitleTv.setText(R.string.post_hide_title_visb);
            postEditTitleEt.setVisibility(View.GONE);
        } else {
            mEditHideTitleTv.setText(R.string.post_hide_title);
            postEditTitleEt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picked topic returns as REQUEST_TOPIC_SEARCH in a "bundle" extra holding a "topic"
     * parcelable.
     */
    @OnClick(R.id.post_edit_add_tag_tv)
    void addTag() {
        //添加话题标签
        RouterUtils.getInstance().gotoTopicSearch(mContext);
    }

    @OnClick(R.id.post_edit_panel_abhout_iv)
    void intentABout() {
        //关于跳转
        RouterUtils.getInstance().launchPostAbout(mContext);
    }

    @OnClick(R.id.post_edit_panel_link_iv)
    void intentLink() {
        //关联card
        RouterUtils.getInstance().launchPostLink(mContext);
    }

    /**
     * The focused field is taken before the panel toggles and given focus again afterwards, so
     * getFouceEdit still returns it when an emoticon is tapped.
     */
    @OnClick(R.id.post_edit_panel_face_iv)
    void seitchFace() {
        EditText editText = getFouceEdit();
        postEmoticonsKeyBoard.toggleFuncView(PostEmoticonsKeyBoard.FUNC_TYPE_EMOTION);
        editText.requestFocus();
    }

    //添加图片
    @OnClick(R.id.post_edit_panel_photo_iv)
    void photo() {
        // The picker opens only while slots remain. With a limit of 9, a grid of 4 photos plus the
        // add entry has 5 items, 5-1-9 < 0, so it opens; 9 photos plus the entry give 0 and show
        // the limit toast. A grid not ending in the entry is full.
        if (mPhotoAdapter.getData().size() > 0) {
            List<String> list = mPhotoAdapter.getData();
            if (list.get(list.size() - 1).equals("POST_EDIT_PHOTO")) {
                if (list.size() - 1 - PostEditInitDataManager.getImageCount() >= 0) {
                    ToastUtil.showToast(mContext, R.string.toast_photo_max_count);
                    return;
                }
                getPerCarmea(false);
            } else {
                ToastUtil.showToast(mContext, R.string.toast_photo_max_count);
            }
        } else {
            getPerCarmea(false);
        }
    }

    //添加视频
    @OnClick(R.id.post_edit_panel_video_iv)
    void video() {
        getPerCarmea(true);
    }

    /**
     * Camera, audio and storage are requested together, and the picker opens only when all are
     * granted; any error inside is printed and swallowed.
     */
    @SuppressLint("CheckResult")
    private void getPerCarmea(boolean isVideo) {
        RxPermissions rxPermissions = new RxPermissions(this);
        addObserver(
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            try {
                                if (granted) {
                                    if (!isVideo) {
                                        // max is the number of free photo slots. With a limit of
                                        // 9, an empty grid gives 9; 4 photos plus the add entry (5
                                        // items) give 9-(5-1) = 5.
                                        int max;
                                        int mPhotoSize = mPhotoAdapter.getData().size();
                                        if (mPhotoSize == 0) {
                                            max = PostEditInitDataManager.getImageCount();
                                        } else {
                                            max = PostEditInitDataManager.getImageCount() - (mPhotoAdapter.getData().size() - 1);
                                        }
                                        Matisse.from(PostEditActivity.this)
                                                .choose(PostEditInitDataManager.getImageMimeType())
                                                .countable(true)
                                                .maxSelectable(max)
                                                .capture(true)
                                                .captureStrategy(
                                                        new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                                .gridExpectedSize(
                                                        getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                .thumbnailScale(0.85f)
                                                .showSingleMediaType(true)
                                                .theme(R.style.Matisse_Zhihu)
                                                .imageEngine(new GlideEngine())
                                                .forResult(91);
                                    } else {
                                        Matisse.from(PostEditActivity.this)
                                                .choose(PostEditInitDataManager.getVideoMimeType())
                                                .countable(true)
                                                .capture(true)
                                                .isVideo(true)
                                                .captureStrategy(
                                                        new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                                .showSingleMediaType(true)
                                                .maxSelectable(PostEditInitDataManager.getVideoCount())
                                                .gridExpectedSize(
                                                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                .thumbnailScale(0.85f)
                                                .imageEngine(new GlideEngine())
                                                .forResult(92);
                                    }


                                } else {
                                    ToastUtil.showToast(mContext, R.string.permission_read_write);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
        );
    }


    /**
     * Shows the circle card (name, logo with corner radius 3, categories joined by four spaces) in
     * place of the select prompt; a null circle or one without a name brings the prompt back.
     */
    private void initSelCir(CircleBean circleBean) {

        if (circleBean != null && !TextUtils.isEmpty(circleBean.getCircle_name())) {
            postSelectCirTv.setVisibility(View.GONE);
            postSelectedCirCl.setVisibility(View.VISIBLE);
            postSelectedCirThemeTv.setText(circleBean.getCircle_name());
            GlideUtils.loadCornerImageView(mContext, postCirIv, circleBean.getCircle_logo(), 3);
            List<CircleBean.CategoryListBean> category_list = circleBean.getCategory_list();
            if (category_list != null && category_list.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (CircleBean.CategoryListBean category : category_list) {
                    stringBuilder.append(category.getCategory_name()).append("    ");
                }
                postSelectedCirClTv.setText(stringBuilder);
            }

        } else {
            postSelectCirTv.setVisibility(View.VISIBLE);
            postSelectedCirCl.setVisibility(View.GONE);
        }
    }


    /**
     * Only RESULT_OK is handled, so a cancelled screen changes nothing, not even the photo and
     * video icons.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 91:
                        List<String> pathData = Matisse.obtainPathResult(data);

                        LogUtils.i("path ======>>>>>" + (pathData == null ? "" : pathData.toString()));
                        // With a limit of 9 and 3 photos plus the add entry (4 items), the entry
                        // is removed (3), 2 picks are added (5), and since 5 < 9 the entry is
                        // appended again (6). When the picks reach the limit, no entry is added.
                        if (pathData != null && pathData.size() > 0) {
                            if (mPhotoAdapter.getData().size() > 0
                                    && mPhotoAdapter.getData().size() < PostEditInitDataManager.getImageCount() + 1
                                    && mPhotoAdapter.getData().get(mPhotoAdapter.getData().size() - 1).equals("POST_EDIT_PHOTO")) {
                                mPhotoAdapter.deletePos(mPhotoAdapter.getData().size() - 1, false);
                            }
                            mPhotoAdapter.addData(pathData);
                            if (mPhotoAdapter.getData().size() < PostEditInitDataManager.getImageCount()) {
                                mPhotoAdapter.addData("POST_EDIT_PHOTO");
                            }
                        }
                        break;
                    case 92:
                        List<String> pathVideo = Matisse.obtainPathResult(data);
                        LogUtils.i("pathVideo ======>>>>>" + (pathVideo == null ? "" : pathVideo.toString()));
                        if (pathVideo != null && pathVideo.size() > 0) {
                            // With a limit of one video, the pick replaces the current video;
                            // otherwise the whole batch is appended only while the list is below
                            // the limit.
                            if (PostEditInitDataManager.getVideoCount() == 1) {
                                mVideoAdapter.setNewData(pathVideo);
                            } else {
                                if (mVideoAdapter.getData().size() < PostEditInitDataManager.getVideoCount())
                                    mVideoAdapter.addData(pathVideo);
                            }
                        }
                        break;
                    case RouterUtils.REQUEST_SELECT_CIRCLE:
                        if (data != null) {
                            mCircleBean = data.getParcelableExtra("INTENT_SLECT_DATA");
                            initSelCir(mCircleBean);
                        }
                        break;
                    case RouterUtils.REQUEST_POST_ABOUT:
                        //关联card
                        if (data != null) {
                            // A returned type of 12 inserts nothing; any other type, including 0
                            // when the extra is missing, becomes a span holding the returned url
                            // and title, inserted into the content.
                            int type = data.getIntExtra("INTENT_DATA", 0);
                            if (type != 12) {
                                String url = data.getStringExtra("INTENT_DATA_ONE");
                                String title = data.getStringExtra("INTENT_DATA_TWO");
                                SpanModel spanModel = new SpanModel();
                                spanModel.url = url;
                                spanModel.type = type;
                                spanModel.text = title;

                                EditUtils.insertMention(mContext, spanModel, postEditContentEt);
                            }
                        }
                        break;
                    case RouterUtils.REQUEST_POST_LINK:
                        //关于
                        if (data != null) {
                            // The screen returns a full SpanModel, which is inserted into the
                            // content as is.
                            SpanModel spanModel = data.getParcelableExtra("INTENT_DATA");
                            if (spanModel != null)
                                EditUtils.insertMention(mContext, spanModel, postEditContentEt);
                        }
                        break;
                    case RouterUtils.REQUEST_TOPIC_SEARCH:
                        //话题
                        if (data != null) {
                            Bundle bundle = data.getBundleExtra("bundle");
                            if (bundle != null) {
                                TopicTagBean tagBean = bundle.getParcelable("topic");
                                if (tagBean != null) {
                                    // The new topic replaces any previous one; the list is
                                    // recreated when null or empty, and the adapter is created if
                                    // it is missing.
                                    if (Utils.getListSize(tagBeans) <= 0)
                                        tagBeans = new ArrayList<>();
                                    tagBeans.clear();
                                    tagBeans.add(tagBean);
                                    if (editTopTagAdapter == null) {
                                        editTopTagAdapter = new EditTopTagAdapter(tagBeans);
                                        mEditFlowLayout.setAdapter(editTopTagAdapter);
                                    }
                                    editTopTagAdapter.setNewData(tagBeans);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // The photo and video icons are set again after every successful result, since any
                // case above may have changed either list.
                if (mPhotoAdapter != null) {
                    if (mPhotoAdapter.getData().size() > 0) {
                        mEditPanelVideoIv.setVisibility(View.GONE);
                    } else {
                        mEditPanelVideoIv.setVisibility(View.VISIBLE);
                    }
                }

                if (mVideoAdapter != null) {
                    if (mVideoAdapter.getData().size() > 0) {
                        mEditPanelPhotoIv.setVisibility(View.GONE);
                    } else {
                        mEditPanelPhotoIv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Saves the whole screen as a draft, then acts on isCancle. true only shows the draft toast;
     * false checks the network, the title and the circle's categories, then starts the upload
     * service and leaves. Every refusal and any exception enables the publish button again.
     */
    private void setCache(boolean isCancle) {
        PostEditInfo postEditInfo = new PostEditInfo();
        postEditInfo.title = postEditTitleEt.getText().toString();
        // The photo grid stores getPath() and the video list its raw data, each as JSON, or null
        // when the list is empty.
        postEditInfo.photoPath = mPhotoAdapter.getData().size() <= 0 ? null : JsonUtils.toJson(mPhotoAdapter.getPath());
        postEditInfo.videoPath = mVideoAdapter.getData().size() > 0 ? JsonUtils.toJson(mVideoAdapter.getData()) : null;
        try {
            // A loaded draft keeps its key, so it is saved again under the same key; a new post
            // uses the current time in milliseconds, and that key is what the upload service
            // receives.
            if (mPostEditInfo != null) {
                postEditInfo.createTime = mPostEditInfo.createTime;
            } else {
                postEditInfo.createTime = String.valueOf(System.currentTimeMillis());
            }
            // postEditBean stays null until the init data arrives, so the circle is set on it only
            // when present.
            if (postEditBean != null)
                postEditBean.setCircle_info(mCircleBean);
            // The code and topic are stored so a restored draft keeps its media type and tag; only
            // the first topic's id goes into topId.
            postEditInfo.code = code;
            if (Utils.getListSize(tagBeans) > 0) {

                postEditInfo.topidJson = JsonUtils.toJson(tagBeans);
                postEditInfo.topId = tagBeans.get(0).getTopic_id();
            }
            // The ids are rebuilt from the selected circle's categories, clearing any passed in. A
            // circle without a category list leaves category_ids empty, which blocks publishing
            // below.
            if (mCircleBean != null) {
                postEditInfo.circle_id = String.valueOf(mCircleBean.getCircle_id());
                if (category_ids == null) {
                    category_ids = new ArrayList<>();
                }
                category_ids.clear();
                for (int i = 0; mCircleBean.getCategory_list() != null && i < mCircleBean.getCategory_list().size(); i++) {
                    int category_id = mCircleBean.getCategory_list().get(i).getCategory_id();
                    category_ids.add(category_id);
                }
            }

            // The circle set above travels inside postEditJson, so a restored draft gets its
            // circle back along with the rules.
            postEditInfo.category_ids = JsonUtils.toJson(category_ids);
            postEditInfo.postEditJson = JsonUtils.toJson(postEditBean);
            postEditInfo.content = postEditContentEt.getText().toString();
            postEditInfo.contentParseJson = EditUtils.parseContent(postEditContentEt);
            //是否隐藏标题
            postEditInfo.hideTitle = postEditTitleEt.getVisibility() == View.VISIBLE ? "0" : "1";
            // The content is stored three ways: plain text, the parsed form that submitData also
            // sends, and the span JSON that initData uses to rebuild mentions.
            postEditInfo.contentJson = JsonUtils.toJson(EditUtils.getEdittextData(postEditContentEt));
            // The save comes before every check, so even a refused publish leaves the draft
            // stored.
            ManagerFactory.getInstance().getPostEditManager().saveOrUpdateItem(postEditInfo);
            if (!isCancle) {
                if (NetUtils.isNetworkConnected(mContext)) {
                    // Only a visible but empty title blocks publishing; a hidden title may be
                    // empty.
                    if (postEditTitleEt.getVisibility() == View.VISIBLE && TextUtils.isEmpty(postEditTitleEt.getText().toString())) {
                        ToastUtil.showToast(mContext, R.string.toast_msg_post_add_title);
                        rightTv.setEnabled(true);
                        dismissDialog();
                        return;
                    }
                    // Any running upload service is stopped before a new one starts with this
                    // draft's key.
                    mContext.stopService(new Intent(mContext, PostUploadSerVice.class));
                    Intent intent = new Intent(mContext, PostUploadSerVice.class);
                    intent.putExtra("INTENT_DATA", postEditInfo.createTime);
                    // A post to a circle needs at least one category; with none, a toast is
                    // shown and the button is enabled again.
                    if (mCircleBean != null && mCircleBean.getCircle_id() != 0) {
                        // A circle with id 0 counts as no circle and takes the else branch.
                        if (Utils.getListSize(category_ids) <= 0) {
                            ToastUtil.showToast(mContext, R.string.toast_msg_post_jurisdiction);
                            rightTv.setEnabled(true);
                        } else {
                            // Started from a topic, the screen just closes; otherwise the circle's
                            // main page opens before the upload starts.
                            if (topicTagBean != null) {
                                finish();
                            } else if (!TextUtils.isEmpty(createTime)) {
                                RouterUtils.getInstance().circleMain(mCircleBean.getCircle_id());
                            } else {
                                RouterUtils.getInstance().circleMain(mCircleBean.getCircle_id());
                            }
                            startService(intent);
                            finish();
                        }
                    } else {
                        // With no circle, MainActivity opens with CLEAR_TOP and SINGLE_TOP, so a
                        // running instance is reused and the screens above it close.
                        if (topicTagBean != null) {
                            finish();
                        } else {
                            Intent intentHome = new Intent(mContext, MainActivity.class);
                            intentHome.putExtra("INTENT_DATA", "home");
                            intentHome.putExtra("INTENT_DATA_TWO", "0");
                            intentHome.putExtra("INTENT_DATA_THREE", "unRefresh");
                            intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intentHome);
                        }
                        startService(intent);
                        finish();
                    }
                } else {
                    ToastUtil.showToast(mContext, "网络异常，请检查网络");
                    rightTv.setEnabled(true);
                }

            } else {
                ToastUtil.showToast(mContext, R.string.toast_upload_fail_draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
            ToastUtil.showToast(mContext, e.getMessage());
            rightTv.setEnabled(true);
            dismissDialog();
        }

    }


    /**
     * Back does not reach super: it opens the draft dialog and returns false, so the screen stays
     * open until the dialog closes it.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                saveDraft();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * The dialog is created once and reused; its listener is set each time. Cancel closes the
     * screen without saving, and confirm saves through setCache(true) and then closes.
     */
    private void saveDraft() {
        if (draftPop == null)
            draftPop = new DraftPop(mContext);
        if (!draftPop.isShowing())
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
        draftPop.setClickListener(new BasePopWindow.ClickListener() {
            @Override
            public void cancle() {
                Utils.closeDialog(draftPop);
                mContext.finish();
            }

            @Override
            public void sure() {
                setCache(true);
                Utils.closeDialog(draftPop);
                mContext.finish();
            }
        });
    }

    // 压缩要上传的图片
    private void comprePhoto() {
        // Photos are compressed first, and onSuccessCompre passes the files to submitData; with no
        // photos, the form is submitted at once.
        if (TextUtils.isEmpty(postEditContentEt.getText().toString())) {
            ToastUtil.showToast(mContext, R.string.toast_edit_add_content);
            return;
        }
        List<String> pathList = mPhotoAdapter.getPath();
        if (Utils.getListSize(pathList) > 0)
            mPresenter.compress(pathList, FileUtil.getComprePath());
        else {
            submitData(null);
        }
    }

    @Override
    public void onSuccessCompre(List<File> mFileList) {
        super.onSuccessCompre(mFileList);
        submitData(mFileList);

    }

    /**
     * Successful init data goes through intentPage, which stores it, keeps it as postEditBean and
     * applies its rules.
     */
    @Override
    public void onSucceedInit(BaseResponse<PostEditBean> response, String type) {
        intentPage(response.getResult());
    }

    private void intentPage(PostEditBean result) {
        PostEditInitDataManager.savePostInitData(result);
        postEditBean = result;
        initButton();
    }

    @Override
    public void onFailInit(BaseResponse<PostEditBean> response, String type) {
        if (response != null)
            ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onErrorInit(String error) {
        ToastUtil.showToast(mContext, error);
    }

    /**
     * Builds the form as parts. Each compressed image is sent as image/jpeg under "image_files"
     * and each video path as video/mp4 under "video_file", followed by the text fields. circle_id
     * is the extra passed at launch, not the circle picked on screen.
     */
    private void submitData(List<File> list) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                builder.addFormDataPart("image_files", list.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), list.get(i)));
            }
        }

        List<String> videoList = mVideoAdapter.getData();
        if (Utils.getListSize(videoList) > 0) {
            for (String filePath : videoList) {
                File file = new File(filePath);
                builder.addFormDataPart("video_file", file.getName(),
                        RequestBody.create(MediaType.parse("video/mp4"), file));
            }
        }


        // The token comes from the stored user info and is always added; circle_id and
        // category_ids are added only when present.
        builder.addFormDataPart("token", UserInfoControl.getUserToken());
        if (!TextUtils.isEmpty(circle_id)) {
            builder.addFormDataPart("circle_id", String.valueOf(circle_id));
        }
        if (Utils.getListSize(category_ids) > 0) {
            // String.valueOf on the list uses ArrayList.toString, so ids 3 and 7 are sent as "[3,
            // 7]".
            builder.addFormDataPart("category_ids", String.valueOf(category_ids));

        }
        builder.addFormDataPart("function_code", String.valueOf(code));

        //是否有标题
        builder.addFormDataPart("hidden_title", postEditTitleEt.getVisibility() == View.VISIBLE ? "1" : "0");
        // hidden_title, added just above, is "1" while the title is shown and "0" when it is
        // hidden.
        builder.addFormDataPart("title", postEditTitleEt.getText().toString());
        builder.addFormDataPart("content", EditUtils.parseContent(postEditContentEt));

        // Only the parts go to the presenter, not the built body.
        List<MultipartBody.Part> multipartBodyParts = builder.build().parts();
        LogUtils.i(multipartBodyParts.toString());
        mPresenter.submitEdit(multipartBodyParts);
    }

    /**
     * After showing the error, the post goes through setCache(false): the draft is saved and, when
     * online and valid, passed to the upload service.
     */
    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        super.onRefreshFail(baseResponse);
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        setCache(false);
    }

    /**
     * A loaded draft is deleted after a successful publish; a post started fresh has no stored
     * draft key, so nothing is deleted.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
        super.onRefreshSuccess(response);
        ToastUtil.showToast(mContext, "发布成功");
        if (!TextUtils.isEmpty(createTime))
            ManagerFactory.getInstance().getPostEditManager().delete(createTime);
        finish();
    }

    @Override
    public void showFileContentTypeMap(HashMap<String, String> typeMaps) {

    }

}
