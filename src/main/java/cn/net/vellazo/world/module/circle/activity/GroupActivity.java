/*
 * Screen for creating a group or editing an existing one, chosen by whether the injected groupId
 * is 0. initViews injects the launch extras and asks the presenter for the default covers. When
 * they arrive, initData builds one fragment and tab per cover, and currentPosition follows the
 * selection through both the pager and tab listeners. The picture chain runs from toSelectPic
 * through the permission and activity-result callbacks to crop, compress and uploadImage, and a
 * successful upload puts the image into the custom slot. EventBus events update groupName and
 * userMax, and commit checks them before sending a create or update request whose success closes
 * the screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GroupCoverBean;
import cn.net.vellazo.world.bean.GroupIdBean;
import cn.net.vellazo.world.bean.LeagureBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.GroupSelectUserNumEB;
import cn.net.vellazo.world.eventbus.UpdateCircleGroupListEB;
import cn.net.vellazo.world.eventbus.UpdateGroupNameEB;
import cn.net.vellazo.world.module.circle.adapter.GroupFragAdapter;
import cn.net.vellazo.world.module.circle.fragment.GroupCheckboxImageFragment;
import cn.net.vellazo.world.module.circle.mvp.GroupContacts;
import cn.net.vellazo.world.module.circle.mvp.GroupPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建或编辑群聊
 */
public class GroupActivity extends GfanBaseActivity<GroupContacts.IView, GroupPresenter> implements GroupContacts.IView {
    @BindView(R.id.vp_group_cover)
    ViewPager vpGroupCover;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.cli_group_name)
    CommonListItem cliGroupName;
    @BindView(R.id.cli_group_user_number)
    CommonListItem cliGroupUserNumber;
    @BindView(R.id.tl_group_cover)
    TabLayout tlGroupCover;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    /**
     * Filled from the launch intent by ARouter.inject in initViews; 0 means no existing group,
     * which selects create mode.
     */
    @Autowired(name = "groupId")
    long groupId;
    @Autowired(name = "circleId")
    long circleId;
    /**
     * Maximum member count; 0 means none has been chosen, which commit rejects outside cover-only
     * mode.
     */
    @Autowired(name = "userMax")
    int userMax;
    /**
     * When true, only the cover can change: the settings rows are hidden and commit skips the name
     * and size checks and parameters.
     */
    @Autowired(name = "isOnlyEditCover")
    boolean isOnlyEditCover;
    @Autowired(name = "groupName")
    String groupName;
    @Autowired(name = "groupUrl")
    String groupUrl;
    /**
     * Current member count of an existing group; an update whose userMax is below it is refused.
     */
    @Autowired(name = "userNumber")
    int userNumber;

    /**
     * Set by toSelectPic; the permission and activity-result callbacks reuse this instance for the
     * camera, album and crop steps.
     */
    private SelectPictureActivityUtil originSelectPictureUtil;
    /**
     * Index of the selected cover in covers, listFragments and names; commit sends the URL at this
     * index.
     */
    private int currentPosition;
    private ArrayList<String> names;
    private ArrayList<GroupCheckboxImageFragment> listFragments;
    private GroupFragAdapter groupFragAdapter;
    /**
     * Cover list from the presenter; covers, listFragments and names are kept parallel, one entry
     * per tab in the same order.
     */
    private List<GroupCoverBean> covers;
    /**
     * Path of the cropped image; groupUrlPath holds the compressed copy that uploadImage sends.
     */
    private String groupUrlPathTemp;
    private String groupUrlPath;
    /**
     * Name at launch in edit mode, so an update sends groupName only when it has changed.
     */
    String oriGroupName;
    private boolean isAdd;
    private LeagureBean leagureBean;


    @Override
    protected GroupPresenter initPresenter() {
        return new GroupPresenter(this);
    }

    public void toSelectPic() {
        originSelectPictureUtil = new SelectPictureActivityUtil(GroupActivity.this, R.id.ll_parent);
    }

    public void commit() {
        // In cover-only mode the name and size were not editable, so their checks are skipped.
        if (!isOnlyEditCover) {
            if (TextUtils.isEmpty(groupName)) {
                // In create mode the row still shows the prompt set in initViews, and that prompt
                // is reused as the error text.
                ToastUtil.showToast(this, cliGroupName.getLeftBottomText());
                return;
            }
            if (userMax == 0) {
                ToastUtil.showToast(this, cliGroupUserNumber.getLeftBottomText());
                return;
            }
        }
        if (covers == null || covers.isEmpty()) {
            return;
        }
        if (isAdd) {
            Map<String, Object> params = new HashMap<>();
            params.put("circleId", circleId);
            params.put("circleNumber", userMax);
            params.put("groupName", groupName);
            // covers has loaded here; the check above returns while it is null or empty.
            params.put("groupUrl", covers.get(currentPosition).getDataContent());
            showDialog();
            // The dialog shown here is dismissed by onOkCreateGroup or onNotOkCreateGroup.
            mPresenter.createGroup(params);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("circleId", circleId);
            if (!isOnlyEditCover) {
                if (!TextUtils.equals(oriGroupName, groupName)) {
                    params.put("groupName", groupName);
                }
                params.put("groupMax", userMax);
                // Example: userMax 20 with userNumber 25 shows the toast and sends nothing.
                if (userMax < userNumber) {
                    ToastUtil.showToast(this, "最大人数不能小于实际群人数(" + userNumber + ")");
                    return;
                }
            }
            params.put("groupId", groupId);
            // An update sends the cover under "icon", while a create sends it under "groupUrl".
            params.put("icon", covers.get(currentPosition).getDataContent());
            showDialog();
            mPresenter.updateGroup(params);
        }
    }

    /**
     * Chooses the picker by how many permissions were granted: exactly three opens the camera and
     * exactly two opens the album. Nothing happens until toSelectPic has created the helper.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (originSelectPictureUtil != null) {
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                originSelectPictureUtil.openCamera();
            }
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                originSelectPictureUtil.openAlbum();
            }
        }
    }

    /**
     * Advances the picture chain by request code: a camera or album result starts cropping, and a
     * crop result yields the cropped path, which is compressed and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                originSelectPictureUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                //拿图片来截取
                originSelectPictureUtil.startAlbumCut(GroupActivity.this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                originSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        //截取的图片路径
                        groupUrlPathTemp = path;
                        showDialog();
                        Bitmap bitmap = BitmapFactory.decodeFile(groupUrlPathTemp);
                        // When the cropped file cannot be decoded yet, compression and upload run
                        // once after 1500 ms on a Handler for the current thread instead of right
                        // away; the file is not decoded again.
                        if (bitmap == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    groupUrlPath = mPresenter.compressReSave(groupUrlPathTemp);
                                    uploadImage();
                                }
                            }, 1500);
                        } else {
                            groupUrlPath = mPresenter.compressReSave(groupUrlPathTemp);
                            uploadImage();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the compressed image as a multipart "file" part typed image/jpeg, plus form fields
     * carrying the user token and the URL-encoded request header JSON; the presenter answers
     * through onOkUploadLogo or onNotOkUploadLogo.
     */
    private void uploadImage() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(groupUrlPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //TODO 根据文件的后缀名，获取文件类型
        builder.addFormDataPart("file", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tid", "0");
        paramsMap.put("token", UserInfoControl.getUserToken());
        paramsMap.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        paramsMap.put("pid", "0");
        paramsMap.put("remark", "0");
        paramsMap.put("video_id", "0");
        mPresenter.uploadLogo(parts, paramsMap);
    }


    /**
     * Opens the name editor with the current name; a new name is applied when an UpdateGroupNameEB
     * event arrives.
     */
    public void toEditGroupName() {
        RouterUtils.getInstance().gotoEditGroupName(groupName);
    }

    public void toEditGroupMaxUserNum() {
        RouterUtils.getInstance().gotoSelectUserNum(userMax);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before groupId and the other @Autowired fields are read below; until then they
        // hold their defaults.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Covers load in both modes, and onOkGetDefaultCovers builds the pager once they arrive.
        mPresenter.getDefaultCovers(new HashMap<>());
        if (groupId == 0) {
            isAdd = true;
            setTitle("创建群聊");
            cliGroupName.updateLeftBottomText("请输入群聊名称");
            cliGroupUserNumber.updateLeftBottomText("请选择群聊人数");
            Map<String, Object> map = new HashMap<>();
            map.put("id", circleId);
            // Create mode also requests the league data for circleId, which onOkGetLeagureId
            // stores.
            mPresenter.getLeagureId(map);
        } else {
            isAdd = false;
            setTitle("编辑群聊");
            cliGroupName.updateLeftBottomText(groupName);
            oriGroupName = groupName;
            cliGroupUserNumber.updateLeftBottomText(userMax + "人");
            // Cover-only mode hides the settings rows, so the name and size cannot be edited.
            if (isOnlyEditCover) {
                llSet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the list even when it is empty, so commit returns early. When Utils.checkListNotNull
     * rejects it, the no-data state is shown and no pages are built.
     */
    @Override
    public void onOkGetDefaultCovers(List<GroupCoverBean> covers) {
        showCompleted();
        this.covers = covers;
        if (Utils.checkListNotNull(covers)) {
            initData();
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Builds one fragment per cover with its URL and a tab label, then wires the pager and tabs
     * and selects currentPosition.
     */
    private void initData() {
        names = new ArrayList<>();
        listFragments = new ArrayList<>();
        if (isAdd) {
            // Create mode preselects the second cover.
            currentPosition = 1;
        }
        for (int i = 0; i < covers.size(); i++) {
            GroupCheckboxImageFragment groupCheckboxImageFragment = new GroupCheckboxImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", covers.get(i).getDataContent());
            if (!isAdd) {
                // Edit mode selects the cover whose URL equals groupUrl. With no match,
                // currentPosition keeps its earlier value, which is 0 on first load.
                if (TextUtils.equals(groupUrl, covers.get(i).getDataContent())) {
                    currentPosition = i;
                }
            }
            groupCheckboxImageFragment.setArguments(bundle);
            listFragments.add(groupCheckboxImageFragment);
            // Indexes 0 to 3 get "默认" plus Utils.number2Upercase(i + 1), so index 0 uses
            // number2Upercase(1); index 4 and later are labelled "自定义".
            if (i >= 4) {
                names.add("自定义");
            } else {
                names.add("默认" + Utils.number2Upercase(i + 1));
            }
        }
        groupFragAdapter = new GroupFragAdapter(getSupportFragmentManager(), listFragments, this, names);
        vpGroupCover.setAdapter(groupFragAdapter);
        vpGroupCover.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlGroupCover));
        vpGroupCover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selection in step with swipes so commit sends the visible cover.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps three pages on each side of the current one alive.
        vpGroupCover.setOffscreenPageLimit(3);
        vpGroupCover.setPageMargin(ScreenTools.dip2px(this, 10));
        // Touches anywhere on the parent layout are forwarded to the pager, so swipes outside its
        // bounds still move it.
        findViewById(R.id.ll_parent).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (vpGroupCover != null) {
                    return vpGroupCover.dispatchTouchEvent(event);
                }
                return false;
            }
        });
        updateTabLayout(currentPosition);
    }

    /**
     * Rebuilds the tabs from the pager, gives each tab the adapter's custom view, selects the
     * given position and styles that tab as selected.
     */
    private void updateTabLayout(int currentPosition) {
        //关联tablayout跟viewitem
        tlGroupCover.setupWithViewPager(vpGroupCover);
        //为tablayout设置item显示的布局
        int k = tlGroupCover.getTabCount();
        // setupWithViewPager recreates the tabs, so the custom views are set again on every call,
        // including after an upload.
        for (int j = 0; j < k; j++) {
            TabLayout.Tab tab = tlGroupCover.getTabAt(j);
            tab.setCustomView(groupFragAdapter.getTabView(j));
        }
        this.currentPosition = currentPosition;
        vpGroupCover.setCurrentItem(this.currentPosition);
        tlGroupCover.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The first highlight is applied by hand because the listener added below reacts only to
        // later selection changes.
        TabLayout.Tab tab = tlGroupCover.getTabAt(this.currentPosition);
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_group_cover_tab);
        tv.setTextColor(getResources().getColor(R.color.text_color_00b4b4));
        tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_select);

        tlGroupCover.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpGroupCover.setCurrentItem(tab.getPosition());
                // Tapping a tab also moves the pager and records the selection for commit.
                GroupActivity.this.currentPosition = tab.getPosition();
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv = (TextView) view.findViewById(R.id.tv_group_cover_tab);
                    tv.setTextColor(getResources().getColor(R.color.text_color_00b4b4));
                    tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_select);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv = (TextView) view.findViewById(R.id.tv_group_cover_tab);
                    tv.setTextColor(getResources().getColor(R.color.gfan_color_666666));
                    tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_normal);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onNotOkGetDefaultCovers(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkCreateGroup(GroupIdBean entity) {
        // Posts UpdateCircleGroupListEB before closing; onOkUpdateGroup posts no such event.
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        EventBus.getDefault().post(new UpdateCircleGroupListEB());
        finish();
    }

    @Override
    public void onNotOkCreateGroup(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkUpdateGroup() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void onNotOkUpdateGroup(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse entity) {

    }

    /**
     * Places the uploaded image at index 4, the custom slot. With five or more covers that
     * fragment's arguments and covers.get(4) take the new URL. With fewer it is appended at the
     * end.
     */
    @Override
    public void onOkUploadLogo(UploadBean entity) {
        dismissDialog();
        // A null result only closes the dialog.
        if (entity != null) {
            String url = entity.getUrl();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // Unlike the bundles built in initData, this one also carries isChecked set to true.
            bundle.putBoolean("isChecked", true);
            if (covers.size() >= 5) {
                listFragments.get(4).setArguments(bundle);
                covers.get(4).setDataContent(url);
                names.set(4, "自定义");
            } else {
                GroupCheckboxImageFragment groupCheckboxImageFragment = new GroupCheckboxImageFragment();
                groupCheckboxImageFragment.setArguments(bundle);
                listFragments.add(groupCheckboxImageFragment);
                names.add("自定义");
                GroupCoverBean groupCoverBean = new GroupCoverBean();
                groupCoverBean.setDataContent(url);
                covers.add(groupCoverBean);
            }
            // The adapter is notified before updateTabLayout rebuilds the tabs from it. Example:
            // three covers plus the upload make four, so Math.min(4, 3) selects index 3.
            groupFragAdapter.notifyDataSetChanged();
            // Selects the custom cover: index 4, or the last index when it was appended earlier.
            updateTabLayout(Math.min(4, covers.size() - 1));
        }
    }

    @Override
    public void onNotOkUploadLogo(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetLeagureId(LeagureBean entity) {
        leagureBean = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers on EventBus for the name and size events; onDestroy unregisters.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and replaces the name that commit sends, then updates the row text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateGroupNameEB updateGroupNameEB) {
        groupName = updateGroupNameEB.getGroupName();
        cliGroupName.updateLeftBottomText(groupName);
    }

    /**
     * Sets the maximum member count that commit checks and sends; for example, a num of 50 shows
     * "50人".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupSelectUserNumEB groupSelectUserNumEB) {
        userMax = groupSelectUserNumEB.getNum();
        cliGroupUserNumber.updateLeftBottomText(userMax + "人");
    }
}
