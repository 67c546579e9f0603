/*
 * Top-level list of module sections, where each row has a title, an optional "more" link and a
 * horizontal child list. All four item types share one row layout. The item type picks the child
 * row layout, while the image style and tap target of the child rows come from the bean's
 * moduleType string, which the child adapter reads.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewCircleModuleBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewCircleModuleAdapter extends BaseMultiItemQuickAdapter<NewCircleModuleItem, BaseViewHolder> {

    public NewCircleModuleAdapter(List<NewCircleModuleItem> list) {
        super(list);
        addItemType(NewCircleModuleItem.TYPE_POST, R.layout.layout_new_topic_list_item);
        addItemType(NewCircleModuleItem.TYPE_TOPIC, R.layout.layout_new_topic_list_item);
        addItemType(NewCircleModuleItem.TYPE_CIRCLE, R.layout.layout_new_topic_list_item);
        addItemType(NewCircleModuleItem.TYPE_MEDIA, R.layout.layout_new_topic_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCircleModuleItem item) {
        int type = item.getItemType();
        NewCircleModuleBean bean = item.getModuleBean();
        TextView title = helper.getView(R.id.tv_item_list_title);
        RecyclerView childRecyclerView = helper.getView(R.id.rv_item_list);
        TextView more = helper.getView(R.id.tv_item_list_more);
        // Topic sections never show the "more" link. All other sections show it only when
        // isBigNumber is true.
        if (type == NewCircleModuleItem.TYPE_TOPIC) {
            more.setVisibility(View.GONE);
        } else {
            more.setVisibility(bean.isBigNumber() ? View.VISIBLE : View.GONE);
        }

        // The "more" link opens the module's full page, passing its id, type and name.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去更多
                RouterUtils.getInstance().gotoNewCircleModulepage(bean.getModuleId(), bean.getModuleType(), bean.getModuleName());
            }
        });
        // A new horizontal layout manager is set on every bind, replacing whatever a recycled row
        // held.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        childRecyclerView.setLayoutManager(manager);
        title.setText(bean.getModuleName());
        BaseQuickAdapter adapter;
        // Any unknown item type falls through default into the circle case and gets the app-style
        // child layout. The circle and media cases build the same adapter.
        switch (type) {
            default:
            case NewCircleModuleItem.TYPE_CIRCLE:
                adapter = new NewCircleModuleChildAdapter(R.layout.layout_new_topic_list_chile_app, bean.getCircleReturnInforList(), bean.getModuleType());
                break;
            case NewCircleModuleItem.TYPE_MEDIA:
                adapter = new NewCircleModuleChildAdapter(R.layout.layout_new_topic_list_chile_app, bean.getCircleReturnInforList(), bean.getModuleType());
                break;
            case NewCircleModuleItem.TYPE_TOPIC:
                adapter = new NewCircleModuleChildAdapter(R.layout.item_circle_module_topic, bean.getCircleReturnInforList(), bean.getModuleType());
                break;
            case NewCircleModuleItem.TYPE_POST:
                adapter = new NewCircleModuleChildAdapter(R.layout.layout_new_topic_list_child_thread, bean.getCircleReturnInforList(), bean.getModuleType());
                break;
        }
        // A fresh child adapter is created per bind, so the nested list always shows this bean's
        // entries.
        childRecyclerView.setAdapter(adapter);
    }
}
