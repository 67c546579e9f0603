package cn.net.vellazo.world.module.gameTag.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The posts under a tag through the stand-in: newest first when it opens, most liked first on the
 * hottest tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TagPostFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheTagsPostsByOrder() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        TagPostFragment fragment = TagPostFragment.newInstance("4");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Field field = TagPostFragment.class.getDeclaredField("mPostAdapter");
        field.setAccessible(true);
        JacenVLayoutAdapter<PostBean> posts = (JacenVLayoutAdapter<PostBean>) field.get(fragment);
        Backend.until("newest", () -> posts.getItemCount() == 2 && posts.getList().get(0).getTid() == 50);

        ((ViewGroup) fragment.getView().findViewById(R.id.segmentTabLayout)).getChildAt(1).performClick();
        Backend.until("hottest", () -> posts.getItemCount() == 2 && posts.getList().get(0).getTid() == 51);
        assertEquals(9, posts.getList().get(0).getAdmire_count());
    }
}
