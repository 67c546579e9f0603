/*
 * Checks that the posting screen lists only the unsent drafts of its own circle and drops one when
 * its upload is reported. Two drafts are saved in the post-edit store, one for circle 707 and one
 * for 808. The screen opened for 707 shows only the first. That draft is then deleted from the
 * store and a PostEditUploadInfo carrying it is posted on the EventBus, after which the list is
 * empty.
 */
package cn.net.vellazo.world.module.newcircle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.dao.manager.PostEditManager;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Posting in a union circle: the "posting" screen lists the circle's posts not yet sent and drops
 * one once the upload service reports it published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PostingActivityTest {

    @Test
    public void listsThisCirclesPendingPostsUntilPublished() {
        PostEditManager drafts = ManagerFactory.getInstance().getPostEditManager();
        PostEditInfo mine = draft("1700000000001", "707", "公会招新");
        drafts.saveOrUpdateItem(mine);
        drafts.saveOrUpdateItem(draft("1700000000002", "808", "别的圈子"));

        // The circle id goes in as an int extra, while the drafts hold it as the string "707"; the
        // screen is expected to match the two.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostingActivity.class).putExtra("circleId", 707);
        PostingActivity activity = Robolectric.buildActivity(PostingActivity.class, intent).setup().get();
        assertEquals(1, activity.mAdapter.getData().size());
        assertEquals("公会招新", ((PostEditInfo) activity.mAdapter.getData().get(0)).title);

        // Deleted from the store before the event, keyed by createTime.
        drafts.delete(mine.createTime);
        EventBus.getDefault().post(new PostEditUploadInfo("0", "", mine));
        // Asserted right after post, so the screen is expected to handle the event within the post
        // call on this thread.
        assertEquals(0, activity.mAdapter.getData().size());
    }

    /**
     * Fills only createTime, circle_id and title; createTime doubles as the key that delete takes.
     */
    private static PostEditInfo draft(String createTime, String circleId, String title) {
        PostEditInfo info = new PostEditInfo();
        info.createTime = createTime;
        info.circle_id = circleId;
        info.title = title;
        return info;
    }
}
