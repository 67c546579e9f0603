/*
 * Drives circle creation end to end in Robolectric against Backend, started once before the class
 * and stopped after it. The test fills in the create screen, hands it a logo file directly, then
 * waits for the intent the app starts and builds NewCircleActivity from it. The circleId read from
 * that intent then opens CircleBaseInfoActivity twice: once to change the description, once to
 * read the saved value back.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.newcircle.NewCircleActivity;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Creating a circle against the backend stand-in: the logo is uploaded, the circle made and opened,
 * its page showing its name and its one member; its base info screen shows it and saves a changed
 * description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CircleCreateActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void createsACircleAndEditsItsBaseInfo() throws Exception {
        // Sign-in comes before the create screen is built, so every request that screen sends goes
        // out as this user.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003001");
        CircleCreateActivity create = Robolectric.buildActivity(CircleCreateActivity.class).setup().get();
        // The name and description are filled in only after the background tags have loaded;
        // Backend.until polls until the TagFlowLayout has an adapter.
        Backend.until("backgrounds", () -> ((TagFlowLayout) create.findViewById(R.id.tfl_circle_create_bg)).getAdapter() != null);
        ((EditText) create.findViewById(R.id.et_circle_create_name)).setText("机友圈二");
        ((EditText) create.findViewById(R.id.et_circle_create_desc)).setText("聊聊手机");
        // The field is static, so set takes null as its target; with it pointing at the
        // application, the route to the new circle's page starts from the context whose starts
        // Robolectric records.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Three bytes give the upload a non-empty file; onSuccessCompre is called with it
        // directly.
        File logo = File.createTempFile("logo", ".jpg");
        Files.write(logo.toPath(), new byte[]{1, 2, 3});
        create.onSuccessCompre(Collections.singletonList(logo)); // the compressed logo goes up
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the one-element array keeps
        // the first non-null intent for use after the wait.
        Backend.until("circle opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Defaults to 0 when the extra is absent; both base info screens below are opened with
        // this id.
        int circleId = opened[0].getIntExtra("circleId", 0);
        assertTrue(create.isFinishing());
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, opened[0]).setup().get();
        Backend.until("circle page", () -> "机友圈二".equals(((TextView) page.findViewById(R.id.tv_new_circle_name)).getText().toString()));
        // The creator is counted as the circle's one member.
        assertEquals("1圈友已加入 >", ((TextView) page.findViewById(R.id.tv_new_circle_add_number)).getText().toString());

        // The same intent opens both base info screens, so the second one reads what the first
        // saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleBaseInfoActivity.class).putExtra("circleId", circleId);
        CircleBaseInfoActivity info = Robolectric.buildActivity(CircleBaseInfoActivity.class, intent).setup().get();
        Backend.until("base info", () -> "机友圈二".equals(info.circleNameTV.getText().toString()));
        assertEquals("聊聊手机", info.circledescTV.getText().toString());
        assertEquals("允许任何人加入", info.jointypeTV.getText().toString());
        info.circledescTV.setText("只聊旗舰机");
        info.findViewById(R.id.submitBtn).performClick();
        Backend.until("saved", info::isFinishing);

        // A freshly built screen loads again from Backend, so seeing the new description here
        // shows it was stored, not just left in the old view.
        CircleBaseInfoActivity again = Robolectric.buildActivity(CircleBaseInfoActivity.class, intent).setup().get();
        Backend.until("saved info", () -> "只聊旗舰机".equals(again.circledescTV.getText().toString()));
        assertNotNull(again.circleNameTV.getText());
    }
}
