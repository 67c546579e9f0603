package cn.net.vellazo.world.module.post.edit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;
import cn.net.vellazo.world.module.publish.PublishActivityTest;
import cn.net.vellazo.world.service.PostUploadSerVice;

import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rich-text editor, opened with the backend's publishing rules: its title and text blocks
 * are saved as a draft, sent by the upload service, and the post is read back; a tap on it in the
 * user's posts opens the rich-text detail, which shows its blocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class PostEditRichTextActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void postsTitleAndText() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn(app, "13700003018");
        Backend.View<PostEditContacts.IView> rules = new Backend.View<>(PostEditContacts.IView.class);
        PostEditPresenter presenter = new PostEditPresenter(app);
        presenter.attachView(rules.view);
        presenter.getPostInitData(new HashMap<>(), "rich_text");
        PostEditBean bean = rules.<BaseResponse<PostEditBean>>await("onSucceedInit").getResult();

        Intent intent = new Intent(app, PostEditRichTextActivity.class).putExtra("postEditBean", bean).putExtra("code", "rich_text");
        PostEditRichTextActivity activity = Robolectric.buildActivity(PostEditRichTextActivity.class, intent).setup().get();
        Backend.until("title shown", () -> activity.mRecyclerView.getChildCount() > 0);
        ((EditText) activity.mRecyclerView.getChildAt(0).findViewById(R.id.postEditTitleEt)).setText("长文标题");
        activity.mRecyclerView.scrollToPosition(1);
        Backend.until("text block shown", () -> activity.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        ((EditText) activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content)).setText("第一段");
        activity.mNavview.getRightTv().performClick();
        Intent upload = Backend.startedService(PostUploadSerVice.class);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);

        Backend.until("post sent", () -> !Backend.myPosts(app).isEmpty());
        PostBean post = Backend.myPosts(app).get(0);
        assertEquals("长文标题", post.getTitle());
        assertEquals("第一段", post.getContent()); // the list shows the text blocks

        Intent opened = PublishActivityTest.tapInUsersPosts(post);
        assertEquals(RichTextDetailActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView blocks = Robolectric.buildActivity(RichTextDetailActivity.class, opened).setup().get().findViewById(R.id.mRichTextRecyclerView);
        Backend.until("its blocks", () -> blocks.getAdapter().getItemCount() > 0);
        PublishActivityTest.layOut(blocks);
        assertEquals("第一段", ((TextView) blocks.getLayoutManager().findViewByPosition(0).findViewById(R.id.contentTV)).getText().toString());
    }
}
