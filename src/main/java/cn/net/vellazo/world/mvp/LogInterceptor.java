/*
 * OkHttp interceptor that logs each call. Before proceeding it assembles the method, protocol,
 * headers and request body text; after the response it logs the URL, status code, elapsed
 * milliseconds, headers and response body. Request bodies whose content type is exactly JSON UTF-8
 * are passed through SecretUtil.ase_decrypt before logging, and multipart bodies are cut to 1000
 * characters. The response body is read from a cloned buffer, so the returned response still
 * carries its full body.
 */
package cn.net.vellazo.world.mvp;

import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.SecretUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 *  retrofit2 中使用Interceptor 拦截请求处理
 */
public class LogInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {

        /**
         * No-op logger for callers that want messages dropped.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {

            }
        };

        void log(String message);
    }

    public enum Level {
        /**
         * No logs.
         */
        NONE,
        BASIC,
        /**
         * Logs request and response headers.
         */
        HEADERS,
        /**
         * Logs request and response headers and bodies (if present).
         */
        BODY
    }

    public LogInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * The default logger writes each message to LogUtil between start and end marker lines under
     * one tag.
     */
    public LogInterceptor() {
        this.logger = new Logger() {
            @Override
            public void log(String message) {
                LogUtil.e("lscxd", "-------------日志开始-------------");
                LogUtil.i("lscxd", message);
                LogUtil.e("lscxd", "-------------日志结束-------------");
            }
        };
    }

    private volatile Level level = Level.BODY;

    private final Logger logger;

    /**
     * 1 MiB; request bodies larger than this are logged as a placeholder, not as text.
     */
    public static final int MAX_LOG_BUFFER = 1048576;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once per call, so a concurrent level change applies from the next request.
        Level level = this.level;
        StringBuffer stringBuffer = new StringBuffer();
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // BODY implies headers, while HEADERS alone skips bodies.
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;
        //获取request的RequestBody
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // connection is null in an application interceptor, so HTTP/1.1 is assumed in that case.
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        stringBuffer.append(request.method()).append(" ").append(protocol(protocol));
        // At BASIC only the body size is noted, not headers or content.
        if (!logHeaders && hasRequestBody) {
            stringBuffer.append(" (")
                    .append(requestBody.contentLength())
                    .append("-byte body)");
        }
        String params = "";
        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    stringBuffer.append(" Content-Type: ").append(requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    stringBuffer.append(" Content-Length: ").append(requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Content-Type and Content-Length were already taken from the body, so the
                // matching headers are skipped to avoid duplicates.
                if (!"Content-Type".equalsIgnoreCase(name)
                        && !"Content-Length".equalsIgnoreCase(name)) {
                    stringBuffer.append(name).append(": ").append(headers.value(i));
                }

            }
            if (!logBody || !hasRequestBody) {
                stringBuffer.append("--> END ").append(request.method());
            } else if (bodyEncoded(request.headers())) {
                stringBuffer.append("--> END ")
                        .append(request.method())
                        .append(" (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                // Writes the body into a separate buffer for logging; the request sent onward is
                // not changed.
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                // Above MAX_LOG_BUFFER bytes, e.g. a 2 MB upload, the text is replaced by a marker
                // and never decoded.
                params = buffer.size() > MAX_LOG_BUFFER ? " content too large " : buffer.readString(charset);

                // The full content-type string is compared, so only exactly application/json;
                // charset=utf-8 is decrypted; if decryption throws, the raw text is kept.
                if ((contentType != null) && ("application/json; charset=utf-8".equals(contentType.toString()))) {
                    try {
                        params = SecretUtil.ase_decrypt(params, "YOUR_AES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Multipart text over 1000 characters is cut to its first 1000; shorter text is
                // unchanged.
                if(params !=null && contentType != null && "multipart".equals(contentType.type())){

                    if(params.length() <= 1000){//字符串长度不超过上限，不进行截取
                        params = params.substring(0,params.length());
                    }else{//字符串长度超上限，进行截取
                        params = params.substring(0,1000);
                    }
                }

                // The END marker is appended to stringBuffer here, so the method, protocol and
                // headers follow the params in this message.
                logger.log("request info   = " + request.url() + " params = 【" + params + "】" + stringBuffer.append(" --> END ").append(request.method())
                        .append(" (")
                        .append(requestBody.contentLength())
                        .append("-byte body)")
                        .toString());
            }
        }
        StringBuffer buffer = new StringBuffer();
        // Timing covers only the proceed call, including network and later interceptors, not the
        // request logging above.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // -1 means the response gave no length, as with chunked bodies.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        int code = response.code();
        String url = (response.request().url().toString());
        // params is repeated here so the status line can be matched to its request.
        buffer.append("request status = ")
                .append(url)
                .append(" params = 【")
                .append(params)
                .append("】 ")
                .append(code)
                .append(" (")
                .append(tookMs)
                .append("ms) ")
                .append("bodySize = ")
                .append(bodySize);
        // The status line and headers are logged only when headers are enabled, so at BASIC
        // nothing about the response is logged.
        if (logHeaders) {
            Headers headers = response.headers();
            buffer.append(" headers = ");
            for (int i = 0, count = headers.size(); i < count; i++) {
                buffer.append(headers.name(i)).append(": ").append(headers.value(i)).append(", ");
            }
            logger.log(buffer.toString());
            if (logBody) {
                // Bodies with a non-identity Content-Encoding are not decoded; only a marker is
                // logged.
                if (bodyEncoded(response.headers())) {
                    logger.log("<-- END HTTP (encoded body omitted)");
                } else {
                    BufferedSource source = responseBody.source();
                    // Buffers the whole body; reading a clone leaves the original bytes for the
                    // caller.
                    source.request(Long.MAX_VALUE);
                    Buffer bufferc = source.buffer();
                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }
                    // A known zero length skips the body log, while an unknown length of -1 still
                    // logs it.
                    if (contentLength != 0) {
                        String result = bufferc.clone().readString(charset);
                        logger.log("response info  = " + response.request().url() + " params = 【" + params
                                + "】 result = 【" + result + "】 (" + bufferc.size() + "-byte body)");
                    }
                }
            }
        }
        return response;
    }

    private boolean bodyEncoded(Headers headers) {
        // A missing header or identity means plain content; any other value, such as gzip, counts
        // as encoded.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding);
    }

    private static String protocol(Protocol protocol) {
        // Every protocol other than HTTP/1.0, HTTP/2 included, is printed as HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

}
