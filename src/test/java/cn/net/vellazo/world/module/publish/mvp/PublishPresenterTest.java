package cn.net.vellazo.world.module.publish.mvp;

import static org.junit.Assert.assertEquals;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PublishLinkBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Publishing with a link: when the server cannot parse the pasted text, the post still gets a
 * link card titled with the text and pointing at the first web address found in it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPresenterTest {

    @Test
    public void unparsedLinkPointsAtTheAddressInTheText() {
        PublishPresenter presenter = new PublishPresenter(RuntimeEnvironment.getApplication());
        final PublishLinkBean[] card = new PublishLinkBean[1];
        presenter.attachView(new PublishContacts.IView() {
            @Override
            public void onUrlParseResult(PublishLinkBean publishLinkBean) {
                card[0] = publishLinkBean;
            }

            @Override
            public void onRefreshSuccess(BaseResponse data) {
            }

            @Override
            public void onRefreshFail(BaseResponse data) {
            }

            @Override
            public void onError(String errMsg, boolean showView) {
            }
        });
        String pasted = "快看 https://news.example/a?id=3 这篇";
        presenter.parseUrl(pasted);
        presenter.cancelParseUrl();

        BaseResponse<PublishLinkBean> rejected = new Gson().fromJson("{\"status\":{\"statusCode\":\"1\",\"statusReason\":\"无法解析\"}}",
                new TypeToken<BaseResponse<PublishLinkBean>>() {}.getType());
        presenter.serverResponseCallBack.onSuccess(rejected);

        assertEquals(-1, card[0].getType());
        assertEquals(pasted, card[0].getTitle());
        assertEquals("https://news.example/a?id=3", card[0].getSourceUrl());
    }
}
