/*
 * Reports upload progress by wrapping each request body in CountingRequestBody, whose writeTo
 * counts bytes on their way to the network sink and calls the listener after each write. Requests
 * without a body, or made while no listener is set, pass through unchanged. The listener can be
 * replaced at any time; each request uses the one set when it was intercepted.
 */
package cn.net.vellazo.world.retrofit.inteceptor;

import cn.net.vellazo.world.retrofit.impl.UploadListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体，写出时把已写字节数报告给 UploadListener
 */
public class UpLoadProgressInterceptor implements Interceptor {

    private UploadListener mUploadListener;

    public UpLoadProgressInterceptor(UploadListener uploadListener) {
        this.mUploadListener = uploadListener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.mUploadListener = uploadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null || mUploadListener == null) {
            return chain.proceed(request);
        }
        // The wrapped body keeps the original method, content type and length, so only the write
        // path changes.
        Request progressRequest = request.newBuilder()
                .method(request.method(), new CountingRequestBody(request.body(), mUploadListener))
                .build();
        return chain.proceed(progressRequest);
    }

    private static class CountingRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadListener listener;

        CountingRequestBody(RequestBody delegate, UploadListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // Passing the delegate's length through keeps Content-Length as it was; an unknown
            // length is -1 and is also reported as the total.
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write, so every callback for one upload reports the same total.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                // Starts at 0 on each writeTo, so a body written again for a retried request
                // reports progress from zero.
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Called on the thread that writes the body, after the bytes have been passed
                    // on; for a 20,000-byte body the last call is (20000, 20000).
                    listener.onRequestProgress(written, total);
                }
            };
            // The buffer makes counting see the data in chunks as the buffer passes it on, rather
            // than in the delegate's individual small writes.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Without this flush, bytes still in the buffer would not reach counting, and the last
            // progress call would be missing.
            buffered.flush();
        }
    }
}
