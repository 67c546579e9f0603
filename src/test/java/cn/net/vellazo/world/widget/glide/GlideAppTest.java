package cn.net.vellazo.world.widget.glide;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * GlideApp casts Glide's request manager to GlideRequests: that holds only when Glide finds the
 * app's generated module and builds its managers through the generated factory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlideAppTest {

    @Test
    public void withGivesTheGeneratedRequestsAndRequests() {
        GlideRequests requests = GlideApp.with(RuntimeEnvironment.getApplication());
        assertTrue(requests.asGif() instanceof GlideRequest);
        assertTrue(requests.load("https://img.example/a.png").centerCrop().placeholder(android.R.color.transparent) instanceof GlideRequest);
    }
}
