/*
 * Reports Glide's download progress per URL. Callers register a ProgressListener under the full
 * URL string in a static map. intercept wraps the response body only if a listener exists when the
 * response arrives. The wrapped body counts bytes as Glide reads them and calls the listener with
 * a whole-number percentage each time that number changes. Because the listener is looked up on
 * every read, removing it stops further callbacks. Callbacks run on whichever thread reads the
 * body.
 */
package cn.net.vellazo.world.widget.glideloading.glideimageview;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Glide网络请求的拦截器：按url把下载进度（百分比）报给注册的ProgressListener
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * ConcurrentHashMap lets listeners be added and removed on one thread while network threads
     * read the map. It rejects null keys and values, which is why the methods below check for
     * null.
     */
    static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        if (url == null) return;
        // Passing a null listener removes the entry. A URL holds one listener at a time, and a
        // later add replaces the earlier one.
        if (listener == null) LISTENER_MAP.remove(url);
        else LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        if (url != null) LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The lookup key is the URL of the request this interceptor received, and it must equal
        // the registered string exactly.
        String url = request.url().toString();
        ResponseBody body = response.body();
        // Without a body or a registered listener, the response passes through unchanged.
        if (body == null || !LISTENER_MAP.containsKey(url)) return response;
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String mUrl;
        private final ResponseBody mBody;
        private BufferedSource mSource;

        ProgressResponseBody(String url, ResponseBody body) {
            mUrl = url;
            mBody = body;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and cached, so repeated source() calls share one
            // byte count.
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    long read;
                    int lastProgress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // When the length is unknown, contentLength is -1, and the total > 0 check
                        // skips reporting.
                        long total = contentLength();
                        // At end of stream, read is set to total, so the last report is 100.
                        if (count == -1) read = total;
                        else read += count;
                        ProgressListener listener = LISTENER_MAP.get(mUrl);
                        if (listener != null && total > 0) {
                            // The multiplication is done in long, so large files do not overflow.
                            // For example, 512 bytes read of 2048 gives 51200 / 2048 = 25.
                            int progress = (int) (100 * read / total);
                            // lastProgress starts at -1, so the first value is always sent. After
                            // that, a percentage is sent only when it changes, however many small
                            // chunks arrive in between.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onProgress(progress);
                            }
                        }
                        return count;
                    }
                });
            }
            return mSource;
        }
    }
}
