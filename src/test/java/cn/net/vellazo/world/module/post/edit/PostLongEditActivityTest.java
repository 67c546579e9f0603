/*
 * Drives the long editor end to end in Robolectric against the backend that Backend.start
 * launches. The test signs in and fills the title and the first text block, then toggles the title
 * off and on with the hide-title control. It next feeds a generated JPEG to the screen as the
 * picker's result and waits for the photo block to appear between text blocks. Finally it
 * publishes and reads the saved post back through Backend.myPosts. The backend runs once for the
 * class, and the tap guard is reset before each test.
 */
package cn.net.vellazo.world.module.post.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The long editor: 隐藏标题 hides the title and brings it back, each by a touch; a photo picked by 图片 is compressed,
 * uploaded and placed in the text at the cursor;
 * the post (title, text, the photo's served address) is sent, the editor closes and the post is
 * read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PostLongEditActivityTest {

    /**
     * Started once for the whole class; the test signs in with its own number.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Clears the signed-in user before the backend goes away.
        UserInfoControl.logout();
        Backend.stop();
    }

    @Before
    public void clickGuardOn() throws Exception {
        // Runs before each test, ahead of any tap on the screen.
        SettingScreensTest.clickable();
    }

    @Test
    public void postsTextWithAPickedPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003017");
        // Granted up front so a permission check behind the 图片 button does not stop the picker
        // from opening.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() carries the activity through create, start and resume, so its views exist before
        // they are filled.
        PostLongEditActivity activity = Robolectric.buildActivity(PostLongEditActivity.class, new Intent(app, PostLongEditActivity.class).putExtra("code", "2")).setup().get();
        activity.postTitleEt.setText("一日游");
        // The rich editor's first child is a container whose first child is the starting text
        // block; the photo is later inserted into this same container.
        EditText first = (EditText) ((ViewGroup) activity.richTextEd.getChildAt(0)).getChildAt(0);
        first.setText("山顶的云");
        // The cursor at the end means the photo goes after "山顶的云", which is why the expected
        // content puts the text before the [img] tag.
        first.setSelection(first.length());

        TextView hideTitle = activity.findViewById(R.id.mEditHideTitleTv);
        // The first tap hides the title field and relabels the control 添加标题; the second tap brings
        // the field back, so the title is still sent.
        Finger.tap(hideTitle);
        assertEquals("添加标题", hideTitle.getText().toString());
        assertEquals(View.GONE, activity.postTitleEt.getVisibility());
        Finger.tap(hideTitle);
        assertEquals(View.VISIBLE, activity.postTitleEt.getVisibility());

        Finger.tap(activity.findViewById(R.id.rich_castsimg)); // 图片, under the text
        // A one-element array lets the polling lambda hand the captured request back out.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        Backend.until("picker opened", () -> (opened[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        File photo = new File(app.getCacheDir(), "cloud.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 JPEG gives the compression step an image it can decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Answers the very request the screen started, so its request code matches, with one
        // picked path under the picker's selection key.
        shadowOf(activity).receiveResult(opened[0].intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        ViewGroup parts = (ViewGroup) activity.richTextEd.getChildAt(0);
        // Three children are the text above, the photo, and a text block after it, which matches
        // the trailing newline in the expected content.
        Backend.until("photo placed", () -> parts.getChildCount() == 3);
        // The photo view's tag holds the address the upload returned, and the same address appears
        // in the saved content.
        String url = (String) parts.getChildAt(1).getTag();

        // The navigation bar's right-hand text sends the post.
        activity.mNavview.getRightTv().performClick();
        Backend.until("published", activity::isFinishing);
        PostBean post = Backend.myPosts(app).get(0);
        assertEquals("一日游", post.getTitle());
        // Worked example: blocks are joined line by line, so "山顶的云", then the photo as
        // [img]url[/img], then the empty last block give "山顶的云\n[img]url[/img]\n".
        assertEquals("山顶的云\n[img]" + url + "[/img]\n", post.getContent());
    }
}
