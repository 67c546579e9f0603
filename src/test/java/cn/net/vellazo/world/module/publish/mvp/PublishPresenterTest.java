package cn.net.vellazo.world.module.publish.mvp;

import static org.junit.Assert.assertEquals;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PublishLinkBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Publishing with a link the backend cannot read: the post still gets a link card titled with the
 * pasted text, pointing at the first web address in it (or at the text when it has none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PublishPresenterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void unreadLinkPointsAtTheAddressInTheText() {
        Backend.View<PublishContacts.IView> view = new Backend.View<>(PublishContacts.IView.class);
        PublishPresenter presenter = new PublishPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view.view);
        String pasted = "快看 https://blog.example/p/9 这篇";
        presenter.parseUrl(pasted);
        PublishLinkBean card = view.await("onUrlParseResult");
        assertEquals(-1, card.getType());
        assertEquals(pasted, card.getTitle());
        assertEquals("https://blog.example/p/9", card.getSourceUrl());

        presenter.parseUrl("没有网址的文字");
        card = view.await("onUrlParseResult");
        assertEquals(-1, card.getType());
        assertEquals("没有网址的文字", card.getSourceUrl());
    }
}
