/*
 * Exercises the Matisse builder chain from a plain Robolectric activity, then reads the started
 * intent and the shared SelectionSpec singleton to see what forResult set up. obtainResult and
 * obtainPathResult are checked against an intent built by hand with the picker's extras. The last
 * test runs MatisseActivity itself, taps its capture cell, recreates it and delivers the camera
 * result to the new instance.
 */
package cn.net.vellazo.world.widget.matisse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.world.widget.matisse.internal.entity.SelectionSpec;
import cn.net.vellazo.world.widget.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The picker chain the post screens use: forResult opens the picker with the request code and the
 * spec it was given; the result is read back as uris and paths. A photo taken while the picker was recreated comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MatisseTest {

    @Test
    public void forResultOpensThePickerWithTheChosenSpec() {
        // setup() drives the activity to resumed, so it can start another activity for a result.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(3)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(91);

        // Robolectric records the started intent instead of launching it, so the request code and
        // target class can be read back.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(91, started.requestCode);
        assertEquals(MatisseActivity.class.getName(), started.intent.getComponent().getClassName());
        // The chosen options are read from the SelectionSpec singleton; JPEG and PNG were given,
        // so the set holds two.
        SelectionSpec spec = SelectionSpec.getInstance();
        assertEquals(3, spec.maxSelectable);
        assertTrue(spec.capture);
        assertEquals(2, spec.mimeTypeSet.size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void maxSelectableBelowOneIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Zero is below the minimum of one, so maxSelectable throws IllegalArgumentException.
        Matisse.from(activity).choose(MimeType.of(MimeType.MP4)).maxSelectable(0);
    }

    @Test
    public void resultIsReadBackAsUrisAndPaths() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(Uri.parse("content://m/1"))));
        data.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList("/sdcard/a.jpg")));
        assertEquals(Uri.parse("content://m/1"), Matisse.obtainResult(data).get(0));
        assertEquals("/sdcard/a.jpg", Matisse.obtainPathResult(data).get(0));
    }

    @Test
    public void aPhotoTakenWhileThePickerIsRecreatedIsReturned() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Matisse.from(activity).choose(MimeType.of(MimeType.JPEG)).capture(true)
                .captureStrategy(new CaptureStrategy(false, "cn.net.vellazo.world.fileprovider")).forResult(91);
        // Gives the package manager an activity that resolves the image-capture intent, so the
        // picker can find a camera.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<MatisseActivity> picker = Robolectric.buildActivity(MatisseActivity.class).setup();
        // The grid is the second child of the picker's root view, and the test taps its first cell
        // as the capture cell.
        ViewGroup page = (ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView grid = (RecyclerView) page.getChildAt(1);
        grid.getChildAt(0).performClick(); // 拍照
        ShadowActivity.IntentForResult shot = shadowOf(picker.get()).getNextStartedActivityForResult();
        // Keeps the output uri the picker put into the camera intent, since that uri is expected
        // back as the selection.
        Uri saved = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        picker.recreate(); // the screen turned while the camera was open
        // The camera result reaches the recreated instance, which must still know the pending
        // output uri and finish with it as its result.
        shadowOf(picker.get()).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());

        assertTrue("the picker returned the photo", picker.get().isFinishing());
        assertEquals(saved, Matisse.obtainResult(shadowOf(picker.get()).getResultIntent()).get(0));
    }
}
