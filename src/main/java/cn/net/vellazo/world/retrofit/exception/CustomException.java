/*
 * Exception carrying an int code and a user-facing message. handleException maps a throwable from
 * a request to one of six codes by checking its type in a fixed order, with UNKNOWN for anything
 * unmatched.
 */
package cn.net.vellazo.world.retrofit.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常转换为给用户看的提示
 */
public class CustomException extends Exception {

    /**
     * Codes 1000 to 1005 identify the kind of failure; they are local to this class, not HTTP
     * status codes.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;
    public static final int SSL_ERROR = 1005;

    private final int code;

    public CustomException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static CustomException handleException(Throwable e) {
        // Parse errors from Gson, org.json or android.net are checked first and all map to
        // PARSE_ERROR.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new CustomException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new CustomException(TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new CustomException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof SSLException) {
            return new CustomException(SSL_ERROR, "证书验证失败");
        } else if (e instanceof HttpException) {
            // The HTTP status is put into the message, so a 502 response reads 服务器异常(502).
            return new CustomException(HTTP_ERROR, "服务器异常(" + ((HttpException) e).code() + ")");
        }
        // Anything unmatched, including ResultException, ends here with the generic message.
        return new CustomException(UNKNOWN, "网络异常，请稍后重试");
    }
}
