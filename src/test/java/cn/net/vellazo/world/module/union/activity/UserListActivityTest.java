package cn.net.vellazo.world.module.union.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserListBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A union's members: the circle's member list comes back as a "全部用户" header followed by one row
 * per member in the slide-to-delete list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UserListActivityTest {

    @Test
    public void showsTheCirclesMembersUnderAHeader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class).putExtra("circleId", 12);
        UserListActivity activity = Robolectric.buildActivity(UserListActivity.class, intent).setup().get();
        BaseResponse<UserListBean> members = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":{\"list\":["
                + "{\"uid\":3,\"circleId\":12,\"leaguerNick\":\"阿青\"},{\"uid\":4,\"circleId\":12,\"leaguerNick\":\"小满\"}]}}",
                new TypeToken<BaseResponse<UserListBean>>() {}.getType());

        activity.onSuccessGetCircleData(members);

        assertEquals(3, activity.mRecyclerView.getAdapter().getItemCount());
    }
}
