/*
 * Builds the screen for creating a topic, or for editing one when the launching intent carries an
 * existing name, and sends the form to CreateTopicPresenter as a map of fields. Intent extras are
 * read once in initViews to pre-fill the form. A picked cover image goes through a chain of
 * callbacks: the picker result is compressed, the compressed files are uploaded, and the returned
 * URL lands in cover, which submitTopic reads later. Typing in the circle field searches circles
 * and clears any chosen circle_id. Related topics come back from a search screen and are capped at
 * three.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.bean.TopicSearchCircleBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.OnTopicEditCompleteEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.adapter.TopicCircleSearchRecyclerAdapter;
import cn.net.vellazo.world.module.topic.adapter.TopicRetaledRecyclerAdapter;
import cn.net.vellazo.world.module.topic.mvp.CreateTopicContacts;
import cn.net.vellazo.world.module.topic.mvp.CreateTopicPresenter;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.MimeType;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateTopicActivity extends GfanBaseActivity<CreateTopicContacts.IView, CreateTopicPresenter> implements CreateTopicContacts.IView {

    TextView mTvAddTopic;
    TextView mTvAddRelatedTopic;
    ImageView mIvAddTopicBg;
    RelativeLayout mRlPhotoBg;
    EditText mEtTopicComment;
    EditText mEtTopicIntroduction;
    EditText mEtTopicLink;
    EditText mEtTopicName;
    EditText mEtTopicCircle;
    NavView navView;
    RecyclerView mRvCircle;
    RecyclerView mRvRelatedTopic;
    /**
     * Request code passed to the image picker's forResult; onActivityResult matches it to tell a
     * picked cover apart from a topic-search result.
     */
    private final int REQUEST_CODE_TOPIC_BG = 2;
    private TopicCircleSearchRecyclerAdapter topicCircleSearchRecyclerAdapter;
    private TopicRetaledRecyclerAdapter topicRetaledRecyclerAdapter;

    /**
     * getPhotos opens the picker only when every one of these is already granted; otherwise it
     * asks for all three under RC_CAMERA_AND_AUDIO_STORAGE.
     */
    String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final int RC_CAMERA_AND_AUDIO_STORAGE = 100;
    private TopicTagBean tagBean;
    /**
     * The same list object is given to the related-topic adapter at construction and again through
     * setNewData, so adding to it or removing from it changes what that list shows.
     */
    private List<TopicTagBean> tagBeanList = new ArrayList<>();
    /**
     * Holds the uploaded cover URL, or the logo passed in for an edit; submitTopic sends whatever
     * is here, including null.
     */
    private String cover;
    private String description;
    private String original_link;
    private String short_review;
    private String topic_name;
    List<TopicSearchCircleBean> topicSearchCircleBeans = new ArrayList<>();
    /**
     * Stays null until a related topic is pre-filled for an edit or added through
     * onActivityResult, so a submit without one sends null under "related_ids".
     */
    private ArrayList<Integer> related_ids;
    /**
     * Only the type 2 launch sets this; otherwise it stays 0 and is still sent on submit.
     */
    private int related_tid;
    /**
     * 0 means no circle is chosen: it starts at 0, every edit of the circle text resets it, and
     * only a click on a search result or an intent extra sets a real id.
     */
    private int circle_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_topic;
    }

    @Override
    protected void initViews() {
        super.initViews();

        //设置沉浸式状态栏
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // The right-hand text of the nav bar acts as the submit button; getLastPageData relabels
        // it when an existing topic is being edited.
        navView.getRightTv().setText("发布");
        navView.getRightTv().setTextSize(15);
        navView.getRightTv().setTextColor(getResources().getColor(R.color.gfan_color_00B4B4));
        navView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTopic();
            }
        });
        mRvCircle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvRelatedTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        topicCircleSearchRecyclerAdapter = new TopicCircleSearchRecyclerAdapter(topicSearchCircleBeans);
        topicRetaledRecyclerAdapter = new TopicRetaledRecyclerAdapter(tagBeanList);
        mRvCircle.setAdapter(topicCircleSearchRecyclerAdapter);
        mRvRelatedTopic.setAdapter(topicRetaledRecyclerAdapter);
        // setText fires the circle TextWatcher first, which zeroes circle_id and shows the list.
        // So the id must be assigned after setText, and the list hidden last, or the chosen circle
        // would be lost.
        topicCircleSearchRecyclerAdapter.setItemClickListener(new TopicCircleSearchRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TopicSearchCircleBean head_tag) {
                mEtTopicCircle.setText(head_tag.getCircleName());
                circle_id = head_tag.getId();
                mRvCircle.setVisibility(View.GONE);
            }
        });
        // The watcher is attached before getLastPageData runs, so a circle name pre-filled from
        // the intent also triggers a search and a reset of circle_id.
        initSearchCircle();
        requestSearchKeywordData(null);
        getLastPageData();
    }

    /**
     * Reads the launch extras: type 1 fills the form from an existing topic and may switch to edit
     * mode, type 2 fills name, description, circle, link and related topics for a new topic, and
     * any other type, including a missing extra (0), leaves the form empty.
     */
    private void getLastPageData() {
        Intent intent = getIntent();
        if (intent != null) {
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                String name = intent.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    // Edit mode depends only on a non-empty name; without it, submit creates a new
                    // topic even when the other fields came from the intent.
                    mIsChangeTopic = true;
                    navView.getRightTv().setText("修改");
                }
                String description = intent.getStringExtra("desc");
                String original_link = intent.getStringExtra("link");
                String logo = intent.getStringExtra("logo");
                String shortcontent = intent.getStringExtra("short_content");
                // Defaults to 0 when absent; submitTopic sends it only in edit mode.
                mTopicId = intent.getIntExtra("topic_id", 0);
                mEtTopicName.setText(name);
                mEtTopicIntroduction.setText(description);
                mEtTopicComment.setText(shortcontent);
                mEtTopicLink.setText(original_link);
                if (!TextUtils.isEmpty(logo)) {
                    cover = logo;
                    GlideUtils.loadCornerImageView(mContext, mIvAddTopicBg, logo, 2);
                    mRlPhotoBg.setVisibility(View.VISIBLE);
                }
                circle_id = intent.getIntExtra("circle_id", 0);
                // The add-cover prompt is hidden even when no logo was passed, in which case
                // neither the prompt nor the photo area is shown.
                mTvAddTopic.setVisibility(View.GONE);
                // Each element is cast to TopicBean.TopicListBean below, so the list must hold
                // that type or the cast throws ClassCastException.
                List circleRelatedTag = intent.getParcelableArrayListExtra("topics");

                List<TopicTagBean> topicTagBeans = new ArrayList<>();

                //把传入的话题复制成新的 TopicTagBean 对象
                if (circleRelatedTag != null && circleRelatedTag.size() > 0) {
                    for (int i = 0; i < circleRelatedTag.size(); i++) {
                        TopicBean.TopicListBean listBean = (TopicBean.TopicListBean) circleRelatedTag.get(i);
                        TopicTagBean topicTagBean = new TopicTagBean();
                        topicTagBean.setTopic_name(listBean.getTopic_name());
                        topicTagBean.setTopic_id(listBean.getTopic_id());
                        topicTagBeans.add(topicTagBean);
                    }
                }
                // Pre-filled related topics also fill tagBeanList and related_ids, so they are
                // sent on submit and kept when more are added.
                tagBeanList.addAll(topicTagBeans);
                // For example, two pre-filled topics with ids 7 and 9 give related_ids [7, 9];
                // with none, related_ids stays null.
                if (tagBeanList.size() > 0) {
                    related_ids = new ArrayList<>();
                    for (int i = 0; i < tagBeanList.size(); i++) {
                        related_ids.add(tagBeanList.get(i).getTopic_id());
                    }
                }
                topicRetaledRecyclerAdapter.setNewData(tagBeanList);
            } else if (type == 2) {
                String name = intent.getStringExtra("name");
                String desc = intent.getStringExtra("desc");
                int tid = intent.getIntExtra("related_tid", 0);
                String circle_name = intent.getStringExtra("circleName");
                String url = intent.getStringExtra("url");
                ArrayList<TopicTagBean> topicTagBeans = intent.getParcelableArrayListExtra("topics");
                if (topicTagBeans != null) {
                    topicRetaledRecyclerAdapter.setNewData(topicTagBeans);
                }
                mEtTopicName.setText(name);
                mEtTopicIntroduction.setText(desc);
                // Setting the circle text fires the watcher and resets circle_id to 0, so the id
                // from the intent has to be read after this line.
                mEtTopicCircle.setText(circle_name);
                circle_id = intent.getIntExtra("circle_id", 0);
                related_tid = tid;
                mEtTopicLink.setText(url);
            }
        }


    }

    /**
     * Chooses between changeTopic and getTopicCreate in submitTopic; set only by a type 1 launch
     * that carries a non-empty name.
     */
    private boolean mIsChangeTopic = false;
    private int mTopicId;

    /**
     * Name and introduction are required and are checked before anything else is read. Link and
     * comment may be empty, and cover stays null until an upload succeeds or an edited topic
     * supplies one.
     */
    private void submitTopic() {
        topic_name = mEtTopicName.getText().toString();
        description = mEtTopicIntroduction.getText().toString();
        if (TextUtils.isEmpty(topic_name)) {
            ToastUtil.showToast(mContext, "话题名称不可为空！");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showToast(mContext, "话题简介不可为空！");
            return;
        }
        original_link = mEtTopicLink.getText().toString();
        short_review = mEtTopicComment.getText().toString();
        // Empty link or comment go in as empty strings, not null; circle_id and related_tid go in
        // as 0 when unset.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("related_ids", related_ids);
        stringMap.put("circle_id", circle_id);
        stringMap.put("cover", cover);
        stringMap.put("description", description);
        stringMap.put("original_link", original_link);
        stringMap.put("short_review", short_review);
        stringMap.put("topic_name", topic_name);
        stringMap.put("related_tid", related_tid);
        // Only the edit path adds topic_id; a create request never carries it.
        if (mIsChangeTopic) {
            stringMap.put("topic_id", mTopicId);
            mPresenter.changeTopic(stringMap);
        } else {
            mPresenter.getTopicCreate(stringMap);
        }
    }

    /**
     * Every change to the circle text, whether typed or set in code, clears the chosen circle,
     * shows the result list and sends a search for the new text.
     */
    private void initSearchCircle() {
        mEtTopicCircle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                circle_id = 0;
                mRvCircle.setVisibility(View.VISIBLE);
                requestSearchKeywordData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Empty or null keywords send nothing, so clearing the field leaves the previous results in
     * the list.
     */
    private void requestSearchKeywordData(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("circleName", keyword);
            mPresenter.getTopicCircle(stringMap);
        }
    }

    void addBg() {
        getPhotos();
    }

    void addRelatedTopic() {
        RouterUtils.getInstance().gotoTopicSearch(this);
    }

    void editBg() {
        getPhotos();
    }

    /**
     * Opens the picker for a single JPEG, PNG or GIF with camera capture allowed; the result
     * returns to onActivityResult under REQUEST_CODE_TOPIC_BG.
     */
    private void getPhotos() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            Matisse.from(mContext)
                    .choose(getImageMimeType())
                    .countable(false)
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .showSingleMediaType(true)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_TOPIC_BG);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write), RC_CAMERA_AND_AUDIO_STORAGE, perms);
        }
    }

    /**
     * Maps the extension names to picker types; jpg and jpeg both map to JPEG, so the four names
     * give a set of three types.
     */
    private static Set<MimeType> getImageMimeType() {

        String[] arr_str_type_all = {"jpg", "jpeg", "png", "gif"};

        Set<MimeType> set = new HashSet<>();
        for (String str_type : arr_str_type_all) {
            if ("jpg".equals(str_type) || "jpeg".equals(str_type)) {
                set.add(MimeType.JPEG);
            } else if ("gif".equals(str_type)) {
                set.add(MimeType.GIF);
            } else if ("png".equals(str_type)) {
                set.add(MimeType.PNG);
            }
        }
        return set;
    }


    @Override
    protected CreateTopicPresenter initPresenter() {

        return new CreateTopicPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or search, changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TOPIC_BG) {
                ArrayList<String> path = (ArrayList<String>) Matisse.obtainPathResult(data);
                LogUtils.i("path ======>>>>>" + (path != null ? path.toString() : ""));

                // Only the first path is previewed; the whole list is still passed on to
                // compression.
                if (Utils.getListSize(path) > 0) {
                    mTvAddTopic.setVisibility(View.GONE);
                    mRlPhotoBg.setVisibility(View.VISIBLE);
                    GlideUtils.loadCornerImageView(mContext, mIvAddTopicBg, path.get(0), 2);
                    // The preview shows at once, but cover changes only when the upload that
                    // follows compression succeeds.
                    compress(path);
                } else {
                    mTvAddTopic.setVisibility(View.VISIBLE);
                    mRlPhotoBg.setVisibility(View.GONE);
                }

            } else if (requestCode == RouterUtils.REQUEST_TOPIC_SEARCH) {
                // The search screen returns the chosen topic as a parcelable "topic" inside a
                // bundle extra named "bundle".
                Bundle bundle = data.getBundleExtra("bundle");
                tagBean = (TopicTagBean) bundle.getParcelable("topic");
                tagBeanList.add(tagBean);
                if (Utils.checkListNotNull(tagBeanList)) {
                    // The topic is appended before the check. With three already listed, the
                    // fourth makes the size 4, so it is removed again and a toast reports the
                    // limit. Below that, related_ids is rebuilt from the whole list.
                    if (tagBeanList.size() < 4) {
                        //获取添加的话题
                        related_ids = new ArrayList<>();
                        topicRetaledRecyclerAdapter.setNewData(tagBeanList);
                        for (int i = 0; i < tagBeanList.size(); i++) {
                            related_ids.add(tagBeanList.get(i).getTopic_id());
                        }
                    } else {
                        tagBeanList.remove(tagBeanList.size() - 1);
                        ToastUtil.showToast(mContext, "话题最多添加三个");
                    }
                }
            }
        }
    }

    /**
     * Compression runs in the presenter and returns through onSuccessCompress, which calls upload
     * with the compressed files.
     */
    private void compress(ArrayList<String> list) {
        if (Utils.getListSize(list) > 0) {
            mPresenter.compress(list, FileUtil.getComprePath());
        }
    }

    /**
     * Shows a toast and closes the screen; unlike onSuccessChangeTopic, no event is posted.
     */
    @Override
    public void onSuccessTopicCreate(BaseResponse BaseResponse) {
        ToastUtil.showToast(mContext, "发布成功！");
        finish();
    }


    @Override
    public void onFailTopicCreate(BaseResponse baseResponse) {
        // Shows the server's status reason as the message.
        ToastUtil.showToast(mContext, baseResponse.getStatus().getStatusReason());
    }

    @Override
    public void onSuccessCompress(List<File> files) {
        upload(files);
    }

    @Override
    public void onFailureChangetopic(String failure) {
        ToastUtil.showToast(mContext, TextUtils.isEmpty(failure) ? "修改失败" : failure);
    }

    /**
     * Sends every compressed file as a multipart part under the same field name "file". The result
     * arrives in onSuccessUpload or onFailUpload. A null list sends nothing.
     */
    private void upload(List<File> files) {


        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                // Each part is labelled image/jpeg whatever the picked format, using the file's
                // own name.
                builder.addFormDataPart("file", files.get(i).getName(), RequestBody.create(MediaType.parse("image/jpeg"), files.get(i)));
            }
            List<MultipartBody.Part> parts = builder.build().parts();
            LogUtils.i(parts.toString());
            Map<String, String> params = new HashMap<>();
            // Apart from the user token and the URL-encoded request header JSON, the form values
            // are fixed at "0".
            params.put("tid", "0");
            params.put("token", UserInfoControl.getUserToken());
            params.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
            params.put("pid", "0");
            params.put("remark", "0");
            params.put("video_id", "0");
            mPresenter.upload(parts, params);
        }
    }

    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> getuptoken) {
        // A response without a result leaves cover unchanged, so an earlier URL stays in place.
        UploadBean uptoken = getuptoken.getResult();
        if (uptoken != null) {
            cover = uptoken.getUrl();
        }
    }

    @Override
    public void onFailUpload(BaseResponse baseResponse) {
        ToastUtil.showToast(mContext, "图片上传失败");
        // With no cover yet, the add prompt comes back. Otherwise the preview is reloaded from the
        // last good cover URL, replacing the local image that failed.
        if (TextUtils.isEmpty(cover)) {
            mTvAddTopic.setVisibility(View.VISIBLE);
            mRlPhotoBg.setVisibility(View.GONE);
        } else {
            GlideUtils.loadCornerImageView(mContext, mIvAddTopicBg, cover, 2);
        }
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshError(String error) {

    }

    @Override
    public void onSuccessGetTopicCircle(BaseResponse<List<TopicSearchCircleBean>> baseresponse) {
        Log.i("lscxd", "List<TopicSearchCircleBean>=====" + baseresponse.getResult());
        // An empty or null result leaves the previous matches in the list.
        if (Utils.checkListNotNull(baseresponse.getResult())) {
            topicCircleSearchRecyclerAdapter.setNewData(baseresponse.getResult());
            topicCircleSearchRecyclerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailureGetTopicCircle(BaseResponse<List<TopicSearchCircleBean>> baseresponse) {
        ToastUtil.showToast(this, baseresponse.getStatus().getStatusReason());
    }

    @Override
    public void onSuccessChangeTopic() {
        ToastUtil.showToast(this, "修改成功");
        // Posts the edited topic's id on the default EventBus before closing, so subscribers can
        // refresh that topic.
        EventBus.getDefault().post(new OnTopicEditCompleteEvent(mTopicId));
        finish();
    }
}
