/*
 * Builds JSON request bodies in two layouts: wrapped, with getHeaderJson's common fields under
 * "header" and the caller's map under "body", and flat, where header fields and params share one
 * object. Map values that are Lists become JSON arrays through JsonUtils.list2json; other values
 * go in as given. JSON errors are printed and swallowed, so every builder still returns a body,
 * possibly with some keys missing. The pay body skips JSON and sends the caller's string as plain
 * text.
 */
package cn.net.vellazo.world.retrofit;

import android.os.Build;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.APKVersionCodeUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.Util;

import com.alibaba.fastjson.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装请求体：{"header": 公共参数, "body": 业务参数}，以 JSON 提交
 */
public class RequestBodyUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * runs once, so all callers share one instance.
     */
    private static class SingletonHolder {
        private static final RequestBodyUtils INSTANCE = new RequestBodyUtils();
    }

    public static RequestBodyUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RequestBodyUtils() {
    }

    /**
     * 公共参数：登录态、版本、设备
     */
    public JSONObject getHeaderJson() {
        // Built fresh on each call, so token, uid and version reflect the current login at request
        // time; if a put fails, the keys added before it are still returned.
        JSONObject header = new JSONObject();
        try {
            header.put("token", UserInfoControl.getUserToken());
            header.put("uid", UserInfoControl.getUserId());
            header.put("platform", Util.platform_code);
            header.put("version", APKVersionCodeUtils.getVerName(GfanApplication.getApp()));
            header.put("versionCode", Util.getVersionCode(GfanApplication.getApp()));
            header.put("model", Build.MODEL);
            header.put("brand", Build.BRAND);
            header.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header;
    }

    private JSONObject wrap(Object body) {
        JSONObject json = new JSONObject();
        try {
            json.put("header", getHeaderJson());
            // A null body becomes an empty object, so the "body" key is always present.
            json.put("body", body == null ? new JSONObject() : body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 业务参数；列表（如一组 bean）以其字段组成的 JSON 数组提交
     */
    private JSONObject toJson(Map<String, ?> params) {
        // new JSONObject(params) copies the entries first, then the loop replaces each List value
        // with an array; for example {"page":"1","ids":[a,b]} ends as {"page":"1","ids":[...]},
        // and null params give {}.
        JSONObject json = params == null ? new JSONObject() : new JSONObject(params);
        if (params != null) {
            try {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    if (e.getValue() instanceof List) {
                        json.put(e.getKey(), new org.json.JSONArray(JsonUtils.list2json((List<?>) e.getValue())));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * This and getRequestJsonObj return the same wrapped JSON as a string rather than a
     * RequestBody, for callers that send it themselves.
     */
    public String getRequestJson(Map<String, String> params) {
        return wrap(toJson(params)).toString();
    }

    public String getRequestJsonObj(Map<String, Object> params) {
        return wrap(toJson(params)).toString();
    }

    public RequestBody getRequestBody(Map<String, ?> params) {
        return RequestBody.create(JSON, wrap(toJson(params)).toString());
    }

    /**
     * Same as getRequestBody; the Object-typed map only widens what callers may pass.
     */
    public RequestBody getRequestObjBody(Map<String, Object> params) {
        return getRequestBody(params);
    }

    public RequestBody getRequestJsonArrayBody(JSONArray array) {
        try {
            // The fastjson array is converted through its JSON text into an org.json array, which
            // becomes the "body" value; a null array sends [], and a parse failure falls back to
            // an empty {} body.
            return RequestBody.create(JSON, wrap(new org.json.JSONArray(array == null ? "[]" : array.toJSONString())).toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return RequestBody.create(JSON, wrap(null).toString());
        }
    }

    /**
     * 搜索服务与统计服务：公共参数与业务参数平铺在同一层
     */
    public RequestBody getNewSearchRequestBody(Map<String, ?> params) {
        // These four flat builders differ only in the map type they accept.
        return RequestBody.create(JSON, flat(params).toString());
    }

    public RequestBody getNewSearchRequestBodyObj(Map<String, Object> params) {
        return RequestBody.create(JSON, flat(params).toString());
    }

    public RequestBody getRequestStatisBody(Map<String, String> params) {
        return RequestBody.create(JSON, flat(params).toString());
    }

    public RequestBody getRequestStatisBodyObject(Map<String, Object> params) {
        return RequestBody.create(JSON, flat(params).toString());
    }

    private JSONObject flat(Map<String, ?> params) {
        // Starts from the header object, so a param whose key matches a header key, such as "uid",
        // overwrites the header value; an exception partway through leaves only the keys put
        // before it.
        JSONObject json = getHeaderJson();
        if (params != null) {
            try {
                for (Map.Entry<String, ?> e : params.entrySet()) {
                    json.put(e.getKey(), e.getValue() instanceof List
                            ? new org.json.JSONArray(JsonUtils.list2json((List<?>) e.getValue()))
                            : e.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * 支付请求：网页传来的参数原样以文本提交
     */
    public RequestBody getPayRequestBody(String params) {
        // Null becomes an empty text body rather than failing.
        return RequestBody.create(TEXT, params == null ? "" : params);
    }
}
