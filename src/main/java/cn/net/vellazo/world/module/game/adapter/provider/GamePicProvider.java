/*
 * Binds MYGAME_PIC rows as a horizontal strip of pictures, one per GameKeyBean in gameData. A tap
 * on a picture builds two lists with the same order as gameData: screen bounds of the pictures and
 * their value strings. It then opens the photo preview at the tapped index.
 */
package cn.net.vellazo.world.module.game.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.adapter.GameDetailPicAdapter;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.scalview.ViewData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public class GamePicProvider extends BaseItemProvider<MyGameDetailBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return MyGameDetailBean.MYGAME_PIC;
    }

    @Override
    public int layout() {
        return R.layout.game_detail_item_recycler_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, MyGameDetailBean data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List<MyGameDetailBean.GameKeyBean> gameData = data.gameData;
        GameDetailPicAdapter detailPicAdapter = new GameDetailPicAdapter(R.layout.game_detail_pic_layout);
        recyclerView.setAdapter(detailPicAdapter);
        // The orientation is horizontal, unlike the other list rows, so the pictures scroll
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        detailPicAdapter.setNewData(gameData);

        // The listener captures gameData and recyclerView from this bind; because each bind makes
        // a new adapter, a recycled row never fires a listener left over from another item.
        detailPicAdapter.setOnItemClickListener((adapter, view, position1) -> {
            // Both lists get exactly one entry per picture, in gameData order, so position1
            // indexes the same picture in each; e.g. a tap on the third of five pictures passes
            // index 2 and both lists have 5 entries.
            List<ViewData> viewDataList = new ArrayList<>();
            List<String> valueList = new ArrayList<>();
            for (MyGameDetailBean.GameKeyBean gameKeyBean : gameData) {
                viewDataList.add(new ViewData());
                valueList.add(gameKeyBean.value);
            }
            // Record on-screen bounds of each visible picture for the preview transition
            if (viewDataList.get(position1).getTargetWidth() == 0) {
                // Each child's adapter position is used as the data index; off-screen pictures
                // keep zero bounds.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    int dataIndex = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
                    // A child being added or removed can report NO_POSITION; skipping it avoids
                    // indexing the list with -1.
                    if (dataIndex == RecyclerView.NO_POSITION) {
                        continue;
                    }
                    int[] location = new int[2];
                    recyclerView.getChildAt(i).getLocationOnScreen(location);
                    ViewData viewData = viewDataList.get(dataIndex);
                    viewData.setTargetX(location[0]);
                    viewData.setTargetY(location[1]);
                    viewData.setTargetWidth(recyclerView.getChildAt(i).getMeasuredWidth());
                    viewData.setTargetHeight(recyclerView.getChildAt(i).getMeasuredHeight());
                    // The set is redundant with the in-place setters above but keeps the entry at
                    // its data index.
                    viewDataList.set(dataIndex, viewData);
                }
            }
            // The preview gets the bounds list, the tapped index and the picture values together;
            // their sizes always match gameData.
            RouterUtils.getInstance().launchPhotoPre(viewDataList, position1, valueList);
        });
    }
}
