/*
 * OkHttp interceptor that reports failed calls to crash reporting and to the app's statistics:
 * non-IOException errors from the chain, HTTP codes other than 200, and JSON bodies whose error
 * message contains certain keywords. Requests to the statistics collection path are excluded from
 * every report so reporting does not report itself. The response is returned unchanged, and its
 * body is read from a cloned buffer so later readers still get it.
 */
package cn.net.vellazo.world.mvp;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.retrofit.exception.GfanSystemException;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 *  retrofit2 中使用Interceptor 拦截请求处理
 */
public class HttpErrorRecordInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /**
         * 不做处理
         */
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * Any value other than NONE turns on every check below.
     */
    private volatile Level level = Level.BODY;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local, so a concurrent change cannot alter behaviour halfway through
        // one call.
        Level level = this.level;
        Request request = chain.request();

        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Response response;
        try {
            response = chain.proceed(request);
        }catch (Exception e) {
            e.printStackTrace();
            String url = request.url().toString();

            // IOExceptions such as timeouts or lost connections are rethrown without a report;
            // only other exception types are reported.
            if( !(e instanceof IOException) && !url.contains("statistics/collect/info")){
                //自动上报
                CrashReport.postCatchedException(new GfanSystemException(String.format("msg = %s url = %s", e.getMessage(), url)));
                //手动上报
                DataStatisticsManager.systemError("服务器http异常", url, "-1", e.getMessage());
            }
            throw e;
        }
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        int code = response.code();
        String url = (response.request().url().toString());
        // Every code other than 200 is reported, including other 2xx codes such as 204.
        if (code != 200 && !(url.contains("statistics/collect/info"))) {
            //自动上报
            CrashReport.postCatchedException(new GfanSystemException(String.format("code = %s url = %s", code, url)));
            //手动上报
            DataStatisticsManager.systemError("服务器http异常", url, "" + code, "");
        }

        BufferedSource source = responseBody.source();
        // Buffers the whole body without consuming it; the clone below is read instead, so the
        // caller still gets the full body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        String result = null;
        // An unknown length of -1 is still parsed; only a body known to be empty is skipped.
        if (contentLength != 0) {
            result = buffer.clone().readString(charset);
            // A body is reported when it is unsuccessful and its message contains 错误 but neither
            // 密码错误 nor 校验码超时或错误, or when it contains 异常; e.g. 参数错误 is reported but 密码错误 is not.
            // Parse failures are printed and ignored.
            try {
                //对result进行解析判断数据是否异常
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                //上报部分错误
                if (!baseResponse.isSuccess() && !url.contains("statistics/collect/info") && ((baseResponse.getErrorMsg().contains("错误")
                        && !baseResponse.getErrorMsg().contains("密码错误")
                        && !baseResponse.getErrorMsg().contains("校验码超时或错误")) || baseResponse.getErrorMsg().contains("异常"))) {
                    //自动上报
                    CrashReport.postCatchedException(new GfanSystemException(String.format("code = %s msg = %s url = %s", baseResponse.getStatusCode(), baseResponse.getErrorMsg(), url)));
                    //手动上报
                    DataStatisticsManager.systemError("服务器错误",
                            url,
                            baseResponse.getStatusCode(),
                            baseResponse.getErrorMsg());
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
