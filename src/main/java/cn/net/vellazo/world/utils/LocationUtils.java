/*
 * Wraps an AMap location client in a lazily created singleton for one-shot, high-accuracy fixes
 * that include address data. getLocationGaode reuses or creates the client with the application
 * context, resets its options and listener, and starts locating. The callback saves a successful
 * fix to Cfsp, then passes every result, failed or not, to the listener set by
 * setLocationListenter. destoryLocation stops and releases the client, so the next request builds
 * a new one.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;

import cn.net.vellazo.world.common.CfSpUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：成功时把经纬度、城市和定位时间存入 Cfsp，再交给 setLocationListenter 设置的监听
 */
public class LocationUtils {

    private static LocationUtils sInstance;
    private AMapLocationClient mClient;
    private AMapLocationListener mListener;

    public static LocationUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtils();
        }
        return sInstance;
    }

    public void getLocationGaode(Context context) {
        if (mClient == null) {
            mClient = new AMapLocationClient(context.getApplicationContext());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mClient.setLocationOption(option);
        mClient.setLocationListener(location -> {
            // Error code 0 means success. On failure nothing is stored, so the earlier saved
            // values and their time stay in place.
            if (location != null && location.getErrorCode() == 0) {
                Cfsp sp = Cfsp.getInstance();
                sp.putString(CfSpUtils.SP_LOCATION_LATITUDE, String.valueOf(location.getLatitude()));
                sp.putString(CfSpUtils.SP_LOCATION_LONGITUDE, String.valueOf(location.getLongitude()));
                sp.putString(CfSpUtils.SP_LOCATION_DETAIL, location.getCity());
                sp.putString(CfSpUtils.SP_LOCATION_TIME, String.valueOf(System.currentTimeMillis()));
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
        mClient.startLocation();
    }

    public void setLocationListenter(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * 停止并释放定位，清掉监听
     */
    public static void destoryLocation() {
        if (sInstance != null) {
            if (sInstance.mClient != null) {
                sInstance.mClient.stopLocation();
                sInstance.mClient.onDestroy();
                sInstance.mClient = null;
            }
            // Clearing the listener drops the reference to the caller's callback; a later request
            // needs setLocationListenter again to deliver results.
            sInstance.mListener = null;
        }
    }
}
