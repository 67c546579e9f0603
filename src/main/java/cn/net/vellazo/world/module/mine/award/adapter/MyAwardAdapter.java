/*
 * Fills one row per MyAwardBean, each row containing a month label, a fixed income line and a
 * nested vertical list of MyAwardItemBean rows. The adapter's type decides how many nested rows
 * are created and is passed to each one, so MyAwardItemAdapter chooses each nested row's layout
 * from it.
 */
package cn.net.vellazo.world.module.mine.award.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.award.bean.MyAwardBean;
import cn.net.vellazo.world.module.mine.award.bean.MyAwardItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyAwardAdapter extends BaseQuickAdapter<MyAwardBean, BaseViewHolder> {

    /**
     * Read on every bind, so changing it affects rows bound after the change.
     */
    public int type;

    public MyAwardAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAwardBean item) {
        TextView awardTimeTv = helper.getView(R.id.awardTimeTv);
        TextView awardDescTv = helper.getView(R.id.awardDescTv);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        int index = helper.getLayoutPosition();
        // The month label comes from the row position, not from item; position 0 gives "2020年1月"
        // and position 2 gives "2020年3月".
        awardTimeTv.setText("2020年" + (index + 1) + "月");
        awardDescTv.setText("收入：2原石 39原力 28GC");
        // A new nested adapter and layout manager are created on each bind, replacing whatever the
        // reused row held.
        MyAwardItemAdapter adapter = new MyAwardItemAdapter(R.layout.award_item_content_layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Type 0 gives five nested rows; any other type gives one.
        int count  = 1;
        if (type == 0) {
            count = 5;
        }

        List<MyAwardItemBean> homeCardList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            homeCardList.add(new MyAwardItemBean(type));
        }
        // setNewData replaces the nested list, so rebinding does not append to rows left from a
        // previous item.
        adapter.setNewData(homeCardList);
    }
}
