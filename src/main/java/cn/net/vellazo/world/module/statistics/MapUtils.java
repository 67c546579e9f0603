/*
 * Builds the parameter maps sent with the statistics requests, and each call returns a new HashMap
 * that the caller may change freely. Keys are fixed strings such as "mobile", "url", "times" and
 * "appName". The scan-login, register and user-use builders also log the finished map at warning
 * level under one tag.
 */
package cn.net.vellazo.world.module.statistics;

import android.util.Log;

import cn.net.vellazo.world.bean.TimeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {
    public static Map<String,String> getLoginMap() {
        return new HashMap<>();
    }
    public static Map<String,String> getScanLoginMap(String mobileId, String keyId) {
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobileId);
        params.put("url",keyId);
        Log.w("lscxd","params-scan-login==="+params);
        return params;
    }
    public static Map<String,String> getRegistMap(String keyId) {
        Map<String,String> params=new HashMap<>();
        params.put("url",keyId);
        Log.w("lscxd","params-regist==="+params);
        return params;
    }
    /**
     * Values are typed Object because the "times" entry holds the TimeBean list itself rather than
     * a string.
     */
    public static Map<String,Object> getUserUseMap(String keyId, List<TimeBean> timeBeanList) {
        Map<String,Object> params=new HashMap<>();
        params.put("url",keyId);
        params.put("times",timeBeanList);
        Log.w("lscxd","params-user-use==="+params);
        return params;
    }

    public static Map<String, String> getPvUv(String pvPage, String lastBrowseTime) {
        Map<String,String>map=new HashMap<>();
        return map;
    }
    /**
     * 打入appName
     */
    public static Map<String,String> getTenMap(){
        Map<String,String> map=new HashMap<>();
        map.put("appName","机锋世界");
        return map;
    }
    /**
     * Holds the same single appName entry as getTenMap, typed with Object values for the methods
     * that accept that map type.
     */
    public static Map<String,Object> getTenMapOb(){
        Map<String,Object> map=new HashMap<>();
        map.put("appName","机锋世界");
        return map;
    }
}
