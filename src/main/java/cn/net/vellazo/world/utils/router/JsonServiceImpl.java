/*
 * Adapts Gson to ARouter's SerializationService, which ARouter uses to turn objects passed with
 * withObject into JSON and parse them back at the destination.
 */
package cn.net.vellazo.world.utils.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {
        mGson = new Gson();
    }
    private Gson mGson;
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    /**
     * Because it takes a reflect Type, generic targets such as a parameterized list can be parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        checkJson();
        return mGson.fromJson(input, clazz);
    }

    /**
     * Creating Gson lazily lets the three conversion methods work even if init has not run.
     */
    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }
}
