/*
 * Retrofit converter factory that hands every response type to CustomGsonResponseBodyConverter,
 * using one Gson instance shared by all converters it creates. It overrides only the response
 * side, so request bodies are left to Retrofit's other factories.
 */
package cn.net.vellazo.world.retrofit.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换器；响应先按统一结构读出状态，结果无法按接口类型解析且状态为失败时抛出 ResultException
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per service method type and reused for every response;
        // annotations are ignored, so all types get the same treatment.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }
}
