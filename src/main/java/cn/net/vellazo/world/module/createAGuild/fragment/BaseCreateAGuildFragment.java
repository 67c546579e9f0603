/*
 * Shared base for the guild-creation step fragments. It reads the CreateAGuildBean passed in as
 * arguments and finds the title bar's right TextView in either host activity. It gives default
 * handlers for the presenter's view callbacks, most of them empty for subclasses to override. It
 * also requests permissions before opening the Matisse media picker or an AMap location lookup,
 * whose result goes to the onLocation hook. On a successful refresh it shows GuildDialog, which
 * offers to finish and open the publish screen, or just to finish.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.CheckGuildNameBean;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.createAGuild.activity.CreateAGuildActivity;
import cn.net.vellazo.world.module.createAGuild.activity.SelectCityActivity;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.module.createAGuild.dialog.GuildDialog;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildContacts;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenter;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.LocationUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;

import com.amap.api.location.AMapLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public abstract class BaseCreateAGuildFragment extends GfanBaseFragment<CreateAGuildContacts.IView, CreateAGuildPresenter> implements CreateAGuildContacts.IView {

    /**
     * Set only when the host is CreateAGuildActivity and left null under SelectCityActivity, so
     * setNextFragment works only in the former host.
     */
    CreateAGuildActivity mActivity;

    /**
     * Filled from the "data" argument. onSuccessInit writes into it, so that argument must be
     * supplied before init results arrive.
     */
    CreateAGuildBean data;

    /**
     * Right-hand TextView of the host's title bar. It stays null if the host is neither activity.
     */
    TextView rightTv;

    UploadManager uploadManager = new UploadManager();

    @Override
    protected CreateAGuildPresenter initPresenter() {
        return new CreateAGuildPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (CreateAGuildBean) bundle.getSerializable("data");
        }

        // The host type decides which title view is read, and only CreateAGuildActivity also fills
        // mActivity.
        if (getActivity() instanceof CreateAGuildActivity) {
            mActivity = (CreateAGuildActivity) getActivity();
            rightTv = mActivity.getTitleView().getRightTv();
        } else if (getActivity() instanceof SelectCityActivity) {
            SelectCityActivity selectCityActivity = (SelectCityActivity) getActivity();
            rightTv = selectCityActivity.getTitleView().getRightTv();
        }
    }

    @Override
    public void onSuccessCheck(BaseResponse<CheckGuildNameBean> checkGuildNameBeanBaseResponse) {

    }

    @Override
    public void onFailCheck(BaseResponse<CheckGuildNameBean> checkGuildNameBeanBaseResponse) {
        // Hides the progress dialog before showing the server's error text.
        dismissDialog();
        ToastUtil.showToast(mContext, checkGuildNameBeanBaseResponse.getErrorMsg());
    }

    /**
     * Hands the step switch to the host activity, passing actionType through unchanged.
     */
    public void setNextFragment(int actionType, BaseCreateAGuildFragment nextFragment) {
        mActivity.selectFragment(actionType, nextFragment);
    }

    @Override
    public void onSuccessCity(BaseResponse<List<CityBean>> response) {

    }

    @Override
    public void onFailCity(BaseResponse<List<CityBean>> listBaseResponse) {

    }

    @Override
    public void onSuccessHotCity(BaseResponse<List<CityBean>> response) {

    }

    @Override
    public void onFailHotCity(BaseResponse<List<CityBean>> listBaseResponse) {

    }

    @Override
    public void onSuccessCacheCity(List<CityBean> hotBeans, List<CityBean> beans) {

    }

    @Override
    public void onSuccessGame(BaseResponse<List<GameDetailBean>> response) {

    }

    @Override
    public void onFailGame(BaseResponse<List<GameDetailBean>> listBaseResponse) {

    }

    @Override
    public void onSuccessInit(BaseResponse<AGuildInitBean> aGuildInitBeanBaseResponse) {
        // Stores the init result on the shared bean, so later steps that receive the same bean can
        // read it.
        data.data = aGuildInitBeanBaseResponse.getResult();
    }

    @Override
    public void onFailInit(String msg) {

    }

    /**
     * Requests camera, microphone and storage together; with RxPermissions.request, granted is
     * true only when all four are granted. For images it allows up to maxNum items with request
     * code 91. For video the limit comes from PostEditInitDataManager.getVideoCount, maxNum is not
     * used, and the request code is 92. Subclasses tell the two results apart by these codes.
     */
    protected void getPerCarmea(boolean isVideo, int maxNum) {
        addObserver(new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    try {
                        if (granted) {
                            if (!isVideo) {
                                Matisse.from(this)
                                        .choose(PostEditInitDataManager.getImageMimeType())
                                        .countable(true)
                                        .maxSelectable(maxNum)
                                        .capture(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                        .gridExpectedSize(getResources()
                                                .getDimensionPixelSize(R.dimen.kit_grid_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .showSingleMediaType(true)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new GlideEngine())
                                        .forResult(91);
                            } else {
                                Matisse.from(this)
                                        .choose(PostEditInitDataManager.getVideoMimeType())
                                        .countable(true)
                                        .capture(true)
                                        .isVideo(true)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                        .showSingleMediaType(true)
                                        .maxSelectable(PostEditInitDataManager.getVideoCount())
                                        .gridExpectedSize(getResources()
                                                .getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new GlideEngine())
                                        .forResult(92);
                            }
                        } else {
                            ToastUtil.showToast(mContext, R.string.permission_read_write);
                        }

                    } catch (Exception e) {
                        // An exception while building the picker is printed and not rethrown, so
                        // no picker opens and no message is shown.
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Asks for coarse and fine location. When granted, it starts an AMap lookup and reports
     * through onLocation from the listener. When denied, it reports the fixed failure text with a
     * null location.
     */
    protected void getPerLocation() {

        addObserver( new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    try {

                        if (granted) {
                            LocationUtils.getInstance().getLocationGaode(mContext);
                            LocationUtils.getInstance().setLocationListenter(aMapLocation -> {
                                // The zero check uses the latitude and longitude stored in Cfsp,
                                // not the fix itself, so a stored 0.0 in either one counts as
                                // failure even when aMapLocation has error code 0.
                                double latS = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LATITUDE)));
                                double lngS = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LONGITUDE)));

                                if (aMapLocation != null
                                        && aMapLocation.getErrorCode() == 0
                                        && latS != 0.0
                                        && lngS != 0.0) {
                                    double lat = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LATITUDE)));
                                    double lng = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LONGITUDE)));
                                    // Only the city name and the location object are passed on;
                                    // the stored coordinates are not.
                                    onLocation(aMapLocation.getCity(), aMapLocation);
                                } else {
                                    ToastUtil.showToast(mContext, R.string.toast_msg_location_fail);
                                    // Failure always arrives as the fixed text with a null
                                    // aMapLocation, so overrides must check aMapLocation for null
                                    // before using it.
                                    onLocation("定位失败", null);
                                }
                                // Runs after either branch, so the location client is released
                                // whatever the outcome.
                                LocationUtils.destoryLocation();
                            });
                        } else {
                            ToastUtil.showToast(mContext, R.string.permission_location);
                            onLocation("定位失败", null);
                        }
                    } catch (Exception e) {
                        // Catches only exceptions thrown while requesting or registering, not ones
                        // raised later inside the location callback.
                        onLocation("定位失败", null);
                        e.printStackTrace();
                    }

                }));
    }

   /**
    * Empty hook that receives the city name, or the failure text with a null location. It is
    * package-private, so only subclasses in this package can override it.
    */
   void onLocation(String city, AMapLocation aMapLocation) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the fragment-owned uploadManager after the base teardown.
        uploadManager.destroy();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        dismissDialog();
        // Setting the listener after show is enough, because GuildDialog reads it only when a
        // button is clicked.
        GuildDialog guildDialog = new GuildDialog(mContext);
        guildDialog.show();

        guildDialog.setGuildDialogListener(new GuildDialog.GuildDialogListener() {
            @Override
            public void post() {
                // finish is called on mContext, so here mContext is the host activity. post closes
                // it first and then opens the publish screen with source main.
                mContext.finish();
                RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null,PublishSource.main);
            }

            @Override
            public void jump() {
                mContext.finish();
            }
        });
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        dismissDialog();
        // The toast appears only when a status object is present; otherwise the only visible
        // effect is that the progress dialog is hidden.
        if (response.getStatus() != null) {
            ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
        }
    }
}
