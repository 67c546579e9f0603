package cn.net.vellazo.world.module.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.like.mvp.LikePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.google.gson.Gson;
import com.like.LikeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Liking a post: the count goes up at once and the post's like is sent; disliking afterwards
 * drops the count, clears the like and sends the dislike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class LikeViewTest {

    @After
    public void logout() {
        UserInfoControl.logout();
    }

    @Test
    public void likesThenDislikesAPost() {
        UserInfoControl.saveUserInfo(new Gson().fromJson("{\"id\":9,\"token\":\"t9\"}", UserBean.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikeView likeView = new LikeView(activity);
        final List<String> sent = new ArrayList<>();
        likeView.mPresenter = new LikePresenter(activity) {
            @Override
            public void like(int position, Map<String, String> map) {
                sent.add("like " + map.get("tid"));
            }

            @Override
            public void unLike(int position, Map<String, String> map) {
                sent.add("unLike " + map.get("tid"));
            }
        };
        likeView.setParseNum(5, 0, 0, "42");
        TextView count = likeView.findViewById(R.id.circlePraiseNumTv);
        LikeButton like = likeView.findViewById(R.id.circleLikeLb);

        like.performClick();
        assertEquals("6", count.getText().toString());

        likeView.findViewById(R.id.circleUnLikeLb).performClick();
        assertEquals("4", count.getText().toString());
        assertFalse(like.isLiked());
        assertEquals("[like 42, unLike 42]", sent.toString());
    }
}
