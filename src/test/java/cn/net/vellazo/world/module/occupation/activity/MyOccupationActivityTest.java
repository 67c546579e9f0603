package cn.net.vellazo.world.module.occupation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Occupations against the backend stand-in: the screen lists the occupation in use and the others,
 * offers "去转职" on those the user owns; its pop-up shows its close icon and 确定 apart on the screen, and a transfer
 * confirmed there by a touch makes the chosen one the current occupation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MyOccupationActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsOccupationsAndTransfers() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13400000001");
        MyOccupationActivity activity = Robolectric.buildActivity(MyOccupationActivity.class).setup().get();
        Backend.until("occupations", () -> activity.mAdapter.getData().size() > 1);

        List<OccupationBean> rows = activity.mAdapter.getData();
        assertEquals(7, rows.size());
        assertEquals("当前职业", rows.get(0).name);
        assertFalse(rows.get(1).isCanTransfer);
        assertEquals("矿工", rows.get(1).data.name);
        assertEquals("其他职业", rows.get(2).name);
        assertTrue(rows.get(4).isCanTransfer);
        assertEquals(OccupationBean.PROFESSION_BOTTOM, rows.get(6).itemType);
        assertEquals(View.GONE, transfer(activity.mRecyclerView, 5).getVisibility());

        TextView transfer = transfer(activity.mRecyclerView, 4);
        assertEquals("去转职", transfer.getText().toString());
        transfer.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the pop-up laid out
        View popup = activity.draftPop.getContentView();
        TextView sure = popup.findViewById(R.id.mDiamondSureTV);
        assertEquals("确定", sure.getText().toString());
        Finger.assertShownApart(popup.findViewById(R.id.mContentTV), popup.findViewById(R.id.closeIv), sure);
        Finger.tap(sure);
        Backend.until("transferred", () -> activity.mAdapter.getData().size() > 1 && "铁匠".equals(activity.mAdapter.getData().get(1).data.name));
    }

    /** The transfer button of the card at this position, as the list binds it. */
    @SuppressWarnings("unchecked")
    private static TextView transfer(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView.findViewById(R.id.gradeHasGetTv);
    }
}
