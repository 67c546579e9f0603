/*
 * Parses a response body into the service method's type with the supplied adapter. Only if that
 * parse fails does it parse the same text again as BaseResponse; when that reports a status that
 * is not success, a ResultException with the server's code and message replaces the parse error.
 * Otherwise the original parse exception is rethrown.
 */
package cn.net.vellazo.world.retrofit.convert;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.exception.ResultException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * 失败状态的响应照常交给调用方（由 isSuccess 判断）；只有结果解析失败时才按状态决定抛出 ResultException
 */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body is read fully into a string first because a stream can only be read once, and
        // the fallback needs to parse the text a second time.
        String body = value.string();
        try {
            return adapter.fromJson(body);
        } catch (JsonParseException | IllegalStateException e) {
            BaseResponse status = null;
            try {
                status = gson.fromJson(body, BaseResponse.class);
            } catch (RuntimeException ignored) {
            }
            // Example: the method expects a list but a failed call returns an object with a
            // failure status; the list parse fails, the status parse succeeds and the caller gets
            // ResultException. A success status with a bad shape rethrows the original error.
            if (status != null && status.getStatus() != null && !status.isSuccess()) {
                throw new ResultException(status.getStatusCode(), status.getErrorMsg());
            }
            throw e;
        } finally {
            // Runs on success and on every exception path, so the body is always closed.
            value.close();
        }
    }
}
