/*
 * Shows and edits the signed-in user's profile: name, GF number, avatar, sign-up date, sex,
 * birthday and city. Initial values arrive as Intent extras that ARouter injects in initViews, and
 * the presenter's init call supplies flags saying whether the nickname and sex may still be
 * changed. Each edit goes to the presenter as a map of afterModifyValue, beforeModifyValue and
 * modifyName, and onSuccessModifyUserInformation then reloads those flags. An avatar change runs
 * through picture selection, cropping, compression, Base64 upload and a follow-up portrait change.
 * City choices come from city.json, parsed on a background thread that the handler starts.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CityBean;
import cn.net.vellazo.world.bean.MineUserMessageInitBean;
import cn.net.vellazo.world.bean.ModifyUserInformationBean;
import cn.net.vellazo.world.bean.UpLoadPhotoAsAvatarBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MineUserNameEventBus;
import cn.net.vellazo.world.eventbus.UpdateUserSing;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.CacheDataManager;
import cn.net.vellazo.world.module.mine.dialog.ProgressHUD;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessageContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserMessagePresenter;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.GetJsonDataUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.UrlToBitmapUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.world.widget.glide.GlideApp;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * <pre>
 *     desc   : 用户信息界面
 * </pre>
 */
public class MineUserMessageActivity extends GfanBaseActivity<MineUserMessageContacts.IView, MineUserMessagePresenter> implements MineUserMessageContacts.IView {

    TextView mUserName;
    TextView mGfId;

    /**
     * 头像
     */
    ImageView mUserIcon;

    TextView mReTime;
    TextView mLocation;
    TextView mSex;
    TextView mBirthday;

    /**
     * Created by goUpdateHeadPortrait and null until then; the permission and activity-result
     * callbacks drive it through camera or album, then cropping.
     */
    private SelectPictureActivityUtil mOriginSelectPictureUtil;

    private String portrait;

    /**
     * Background worker that parses city.json; once it is set it is never replaced, so the handler
     * starts the parse at most once.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Sex code picked in the sex picker, 1 for 男 and 2 for 女. It stays 0 until a pick, and
     * onSuccessModifyUserInformation relies on that to leave the label alone.
     */
    private int sexInt;

    /**
     * Edit allowances from the init response. A value of 1 permits a nickname or sex change; any
     * other value, including the 0 held before the response arrives, shows a toast instead.
     */
    private int mNickNameStatus;
    private int mSexStatus;

    Calendar cal;

    @Override
    public void onSuccessUpLoadPhotoAsAvatar(BaseResponse<UpLoadPhotoAsAvatarBean> baseResponse) {
        if (baseResponse.getResult() != null) {
            //上传图片成功
            new Thread(new ClearCache()).start();
            ProgressHUD.getInstance(MineUserMessageActivity.this).cancel();
            String mPortrait = baseResponse.getResult().getUrl();
            Map<String, String> map = new HashMap<>();
            map.put("afterModifyValue", mPortrait);
            map.put("beforeModifyValue", headPortrait);
            map.put("modifyName", "portrait");
            mPresenter.modifyUserInformation(map);
            UserInfoControl.savePortrait(mPortrait);
            EventBus.getDefault().post(new LoginStateEvent(1));
        } else {
            ProgressHUD.getInstance(MineUserMessageActivity.this).cancel();
        }
    }

    /**
     * Clears all app cache through CacheDataManager; any exception is printed and swallowed.
     */
    class ClearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(MineUserMessageActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onSuccessModifyUserInformation(BaseResponse<ModifyUserInformationBean> baseResponse) {
        // Status code "0" means the change was accepted. The label is then set from sexInt, so
        // after a birthday or city change with no sex pick (sexInt 0) the label stays as it is. On
        // failure, the label falls back to the injected sex.
        if ("0".equals(baseResponse.getStatusCode())) {
            ToastUtil.showToast(MineUserMessageActivity.this, "修改成功~");
            if (sexInt == 1) {
                mSex.setText("男");
            } else if (sexInt == 2) {
                mSex.setText("女");
            }
        } else {
            updateSexText();
        }
        // Reloads the allowances after every response, because a successful change can use up the
        // nickname or sex quota.
        mPresenter.mineUserMessageInit(null);
    }

    @Override
    public void onSuccessUserMessageInit(BaseResponse<MineUserMessageInitBean> baseResponse) {
        MineUserMessageInitBean bean = baseResponse.getResult();
        // Without a result the previous flags stay in place.
        if (bean != null) {
            mNickNameStatus = bean.getNickName();
            mSexStatus = bean.getSex();
        }
    }

    /**
     * Filled from Intent extras by ARouter injection in initViews. They hold the values as they
     * were when the screen opened and serve as before values in change requests; setSign is the
     * only place that replaces sign.
     */
    int sex;
    String birthDay;
    String sign;
    String headPortrait;
    String gfID;
    long reTime;
    String location;
    String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_user_message;
    }

    void goUpdateUserName() {
        // Only status 1 opens the rename screen, which receives the current name.
        if (mNickNameStatus == 1) {
            RouterUtils.getInstance().updateUserName(userName);
        } else {
            ToastUtil.showToast(MineUserMessageActivity.this, "您本月次数已用尽~");
        }
    }

    void goUpdateHeadPortrait() {
        mOriginSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.mine_scroll_main);
    }

    void goSign() {
        RouterUtils.getInstance().updateUserSign(sign);
    }

    /**
     * Copies the GF number as it is displayed, trimmed, rather than the gfID field.
     */
    void copyGfId() {    //GF号
        //获取剪贴板管理器：
        String mGfid = mGfId.getText().toString().trim();
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("simple text", mGfid);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast(this, "已复制到剪切板");
    }

    void changeBirthDayGo() {    //生日
        // The picker shows year, month and day only; the three time columns are switched off.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date != null) {
                    // Dates after now are rejected: picking tomorrow shows the toast and sends
                    // nothing. An accepted date appears on screen at once, before the server
                    // replies.
                    if (date.getTime() <= System.currentTimeMillis()) {
                        String updateBy = getTime(date);
                        mBirthday.setText(updateBy);
                        Map<String, String> map = new HashMap<>();
                        map.put("afterModifyValue", updateBy);
                        map.put("beforeModifyValue", birthDay);
                        map.put("modifyName", "birthday");
                        mPresenter.modifyUserInformation(map);
                    } else {
                        ToastUtil.showToast(MineUserMessageActivity.this, "生日应小于当前日期");
                    }
                }
            }
        })
                .setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#00b4b4"))
                .setCancelColor(Color.GRAY)
                .isCenterLabel(false)
                .build();
        // The picker starts at today and moves to the stored birthday when that parses as
        // yyyy-MM-dd; for example, "1990-05-12" opens the picker on that day.
        cal = Calendar.getInstance();//获取日历实例
        if (!TextUtils.isEmpty(birthDay)) {
            Date date = getDate(birthDay);
            if (date != null) {
                cal.setTime(date);
            }
        }
        pvTime.setDate(cal);
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Parses a yyyy-MM-dd string. On a ParseException the stack trace is printed and null is
     * returned, which changeBirthDayGo treats as keeping today's date.
     */
    private Date getDate(String dateText) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        if (dateText.isEmpty()) {
            dateText = System.currentTimeMillis() + "";
        }
        try {
            date = format.parse(dateText);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private ArrayList<String> optionsItems = new ArrayList<>();

    /**
     * The order matters: index 0 is 女 and index 1 is 男, which matches the preselection index set
     * in changeSexGo.
     */
    public void setItems() {
        optionsItems.add("女");
        optionsItems.add("男");
    }

    void changeSexGo() {    //性别
        if (mSexStatus == 1) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes optionsItems, so 0 sends sex 2 and 1 sends sex 1. sexInt is
                    // kept for the label update in onSuccessModifyUserInformation.
                    String sex = optionsItems.get(options1);
                    if ("男".equals(sex)) {
                        sexInt = 1;
                        Map<String, String> map = new HashMap<>();
                        map.put("afterModifyValue", sexInt + "");
                        map.put("beforeModifyValue", MineUserMessageActivity.this.sex + "");
                        map.put("modifyName", "sex");
                        mPresenter.modifyUserInformation(map);
                    } else if ("女".equals(sex)) {
                        sexInt = 2;
                        Map<String, String> map = new HashMap<>();
                        map.put("afterModifyValue", sexInt + "");
                        map.put("beforeModifyValue", MineUserMessageActivity.this.sex + "");
                        map.put("modifyName", "sex");
                        mPresenter.modifyUserInformation(map);
                    }
                }
            }).setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .isRestoreItem(false)
                    .setSubmitColor(Color.parseColor("#00b4b4"))
                    .setCancelColor(Color.GRAY)
                    .build();
            // Preselects 男 (index 1) when the label reads 男; otherwise it preselects 女 (index 0),
            // including when the label reads 保密.
            int type = 0;
            if ("男".equals(mSex.getText())) {
                type = 1;
            }
            pvOptions.setPicker(optionsItems);
            pvOptions.setSelectOptions(type);
            pvOptions.show();
        } else {
            ToastUtil.showToast(this, "性别只能修改一次~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if initViews registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it changes a view. The rename may have used this month's
     * quota, so the allowances are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNickName(MineUserNameEventBus mineUserNameEventBus) {
        mUserName.setText(mineUserNameEventBus.getName());
        //重新初始化次数
        mPresenter.mineUserMessageInit(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSign(UpdateUserSing sing) {
        // Keeps the newest signature so that the next goSign opens the editor with it.
        this.sign = sing.getSign();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the fields below are read, because it fills them from the Intent extras.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Allowances load asynchronously. Until the response arrives, both flags are 0 and
        // nickname or sex edits are refused.
        mPresenter.mineUserMessageInit(null);
        setItems();

        String re_time = DateUtil.dateToStr(reTime, "yyyy-MM-dd");
        // The avatar comes from the stored portrait rather than the headPortrait extra, so it
        // reflects the last upload.
        GlideUtils.loadCircleImageView(mContext, mUserIcon, UserInfoControl.getPortrait(), 1);
        mUserName.setText(userName);
        mGfId.setText(gfID);
        mReTime.setText(re_time);
        // Sex code 1 shows 男 and 2 shows 女. Any other value, including the 0 used when the extra
        // is missing, shows 保密.
        if (sex == 1) {
            mSex.setText("男");
        } else if (sex == 2) {
            mSex.setText("女");
        } else {
            mSex.setText("保密");
        }
        mBirthday.setText(birthDay);
        mLocation.setText(location);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Starts the one-time background parse of city.json through the handler, so the location
        // picker has data.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results both lead to cropping, and the crop result gives the final file
        // path. These branches expect mOriginSelectPictureUtil to have been created by
        // goUpdateHeadPortrait.
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                mOriginSelectPictureUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                // An album result that comes back without data is skipped.
                if (data != null) {
                    mOriginSelectPictureUtil.startAlbumCut(this, data);
                }
                break;
            case SelectPictureActivityUtil.CROP:

                mOriginSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        portrait = path;
                        // The presenter compresses and re-saves the crop. An empty result stops
                        // the flow here, so nothing is shown or uploaded.
                        String mPortrait = mPresenter.compressReSave(path);
                        if (!TextUtils.isEmpty(mPortrait)) {
                            GlideUtils.loadCircleImageView(mContext, mUserIcon, mPortrait, 1);
                            // Decodes the compressed file into a Bitmap so it can be
                            // Base64-encoded for the upload request.
                            GlideApp.with(MineUserMessageActivity.this).asBitmap().load(mPortrait).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    upPhoto(UrlToBitmapUtil.bitmapToBase64(resource));
                                }
                            });

                        }
                    }
                });
                break;

            default:
                break;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        if (mOriginSelectPictureUtil != null) {
            // The size of the granted list picks the source: three permissions open the camera and
            // two open the album. Any other size does nothing.
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                mOriginSelectPictureUtil.openCamera();
            }
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                mOriginSelectPictureUtil.openAlbum();
            }
        }

    }

    /**
     * Shows the progress HUD that onSuccessUpLoadPhotoAsAvatar cancels, then sends the Base64 data
     * tagged as jpg.
     */
    private void upPhoto(String imageBase64) {
        ProgressHUD.getInstance(MineUserMessageActivity.this).show();
        Map<String, String> params = new HashMap<>();

        params.put("extName", "jpg");
        params.put("fileData", imageBase64);
        mPresenter.uploadPhotoAsAvatar(params);

    }

    @Override
    protected MineUserMessagePresenter initPresenter() {
        return new MineUserMessagePresenter(this);
    }

    void goLocation() {
        showPickerView();
    }

    /**
     * Restores the label from the injected sex after a failed change. A code other than 1 or 2
     * leaves the text unchanged.
     */
    private void updateSexText() {
        if (sex == 1) {
            mSex.setText("男");
        } else if (sex == 2) {
            mSex.setText("女");
        }
    }

    /**
     * Runs on the worker thread. It builds options2Items in the same order as options1Items, so
     * index i of both lists refers to the same province; for example, the cities of province 3 sit
     * at options2Items.get(3).
     */
    private void initJsonData() {//解析数据
        ArrayList<CityBean> cityBeans = parseData(new GetJsonDataUtil().getJson(this, "city.json"));
        options1Items = cityBeans;
        for (int i = 0; i < cityBeans.size(); i++) {
            ArrayList<String> nCityList = new ArrayList<>();
            new ArrayList<>();
            for (int j = 0; j < cityBeans.get(i).getCity_list().size(); j++) {
                //该省份下的城市名
                String AreaList_Name = cityBeans.get(i).getCity_list().get(j);
                nCityList.add(AreaList_Name);
            }
            options2Items.add(nCityList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array one element at a time with Gson. If anything throws, MSG_LOAD_FAILED
     * is posted and the entries parsed before the error are returned.
     */
    public ArrayList<CityBean> parseData(String result) {
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Province and city columns for the location picker, filled on the worker thread.
     */
    private ArrayList<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

            }
        }
    };
    /**
     * The last selected province and city positions, reused to preselect the picker the next time
     * it opens.
     */
    private int index1;
    private int index2;

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx_city = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") + "-" +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "");
                mLocation.setText(tx_city);
                index1 = options1;
                index2 = option2;
                Map<String, String> map = new HashMap<>();
                map.put("afterModifyValue", tx_city);
                map.put("beforeModifyValue", location);
                map.put("modifyName", "city");
                mPresenter.modifyUserInformation(map);
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabels(null, "市", null)
                .isRestoreItem(false)
                .setSubmitColor(Color.parseColor("#00b4b4"))
                .setCancelColor(Color.GRAY)
                .build();
        // Two-level picker: the city column follows the chosen province through options2Items.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.setSelectOptions(index1, index2);
        pvOptions.show();
    }
}
