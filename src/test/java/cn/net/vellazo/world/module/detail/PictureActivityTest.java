package cn.net.vellazo.world.module.detail;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.activity.CommentActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.widget.glideloading.LoadingPhotoView;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A post's picture page as a post row opens it (the post and the picture's index): its buttons lie apart on
 * the screen; a tap on 评论 brings the reply panel up with its field, face button and 发送 on the screen, and a
 * reply written there, with a face its face button shows, is sent by a tap on 发送, which opens the post's comments
 * counting it and listing it with the face's picture. A picture whose image cannot be fetched drops its progress disc.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PictureActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aReplyIsWrittenAndSentByTouch() throws Exception {
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.publish(ctx, "13700004471", "晚霞");
        PostBean post = Backend.myPosts(ctx).get(0);
        Intent intent = new Intent(ctx, PictureActivity.class).putExtra("postInfo", post).putExtra("currentSize", 0);
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();

        View comment = activity.findViewById(R.id.tv_comment), input = activity.findViewById(R.id.ll_input_area);
        assertShownApart(activity.findViewById(R.id.iv_toolbar_close), activity.findViewById(R.id.iv_toolbar_share), comment,
                activity.findViewById(R.id.ll_comment), activity.findViewById(R.id.like), activity.findViewById(R.id.collect));
        assertEquals(View.GONE, input.getVisibility());

        tap(comment);
        EditText field = activity.findViewById(R.id.et_comment_detail_reply);
        View face = activity.findViewById(R.id.face_image_iv), send = activity.findViewById(R.id.tv_send_comment);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertShownApart(field, face, send);
        tap(field);
        tap(face);
        RecyclerView faces = activity.findViewById(R.id.mFaceRecyclerView);
        assertShowsRows(faces);
        tap(faces.getChildAt(0));
        field.append("好看的晚霞");
        assertEquals("[微笑]好看的晚霞", field.getText().toString());
        Intent comments = Backend.opened(() -> tap(send));
        assertEquals(post.getTid(), comments.getIntExtra("tid", 0));
        assertEquals(1, comments.getIntExtra("size", 0));
        assertEquals(View.GONE, input.getVisibility());

        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, comments).setup().get();
        Backend.until("the reply listed", () -> page.mRecyclerView.getChildCount() == 1);
        TextView reply = page.mRecyclerView.getChildAt(0).findViewById(R.id.item_circle_reply_content);
        assertEquals("[微笑]好看的晚霞", reply.getText().toString());
        assertEquals(1, ((Spanned) reply.getText()).getSpans(0, reply.length(), ImageSpan.class).length); // the face as its picture
    }

    @Test
    public void aPictureThatFailsToLoadDropsItsProgress() {
        // its full image on a port where nothing answers
        PostBean post = new Gson().fromJson("{\"tid\":1,\"image_count\":1,\"image_list\":[{\"image_url\":\"https://gateway.example:1/no/picture.jpg\","
                + "\"thumb_url\":\"https://gateway.example/no/thumb.jpg\"}]}", PostBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class).putExtra("postInfo", post).putExtra("currentSize", 0);
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        RecyclerView pages = activity.findViewById(R.id.rv_pictures);
        LoadingPhotoView picture = pages.getChildAt(0).findViewById(R.id.pictures_view_item);
        Backend.until("the progress disc gone once the picture failed", () -> picture.mLoadingProgress.getVisibility() == View.GONE);
    }
}
