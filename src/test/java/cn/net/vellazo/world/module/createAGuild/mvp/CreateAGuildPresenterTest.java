package cn.net.vellazo.world.module.createAGuild.mvp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CheckGuildNameBean;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Creating a guild step by step through the stand-in, as the steps call the presenter: the name
 * check, the creation's terms, creation, then the name is taken and another is suggested.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreateAGuildPresenterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void createsAGuildWhoseNameIsThenTaken() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700008881");
        Backend.View<CreateAGuildContacts.IView> steps = new Backend.View<>(CreateAGuildContacts.IView.class);
        CreateAGuildPresenter presenter = new CreateAGuildPresenter(ctx);
        presenter.attachView(steps.view);
        presenter.checkGuildName(name("星河远征"));
        assertEquals(1, steps.<BaseResponse<CheckGuildNameBean>>await("onSuccessCheck").getResult().is_usable);
        presenter.getInitData(new HashMap<>());
        assertEquals(3, steps.<BaseResponse<AGuildInitBean>>await("onSuccessInit").getResult().bind_games_limit);

        create(ctx, "星河远征");
        presenter.checkGuildName(name("星河远征"));
        CheckGuildNameBean taken = steps.<BaseResponse<CheckGuildNameBean>>await("onSuccessCheck").getResult();
        assertEquals(0, taken.is_usable);
        assertEquals("星河远征2", taken.recommend_sociaty_name);
    }

    /** Creates a guild as the last step sends it (signed in); returns its id. */
    public static int create(Context ctx, String name) {
        return create(ctx, name, "杭州", "330100");
    }

    /** Creates a guild in this city (its name and code from the city step) as the last step sends it (signed in); returns its id. */
    public static int create(Context ctx, String name, String area, String areaCode) {
        Backend.View<CreateAGuildContacts.IView> steps = new Backend.View<>(CreateAGuildContacts.IView.class);
        CreateAGuildPresenter presenter = new CreateAGuildPresenter(ctx);
        presenter.attachView(steps.view);
        Map<String, Object> map = name(name);
        map.put("description", name + "的简介");
        map.put("area_name", area);
        map.put("area_code", areaCode);
        presenter.createAGuild(map);
        return ((Number) ((Map<?, ?>) steps.<BaseResponse<?>>await("onRefreshSuccess").getResult()).get("id")).intValue();
    }

    private static Map<String, Object> name(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("sociaty_name", name);
        return map;
    }
}
