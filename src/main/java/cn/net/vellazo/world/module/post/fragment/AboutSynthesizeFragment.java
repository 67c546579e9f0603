/*
 * Mixed tab. The synthesis response is flattened into one typed item list with a section per
 * non-empty group, and AboutSynAdapter renders it. Taps come back through the adapter's listener
 * into onItemClick, so a picked item closes the page and a "more" row (type 16) switches tabs.
 */
package cn.net.vellazo.world.module.post.fragment;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.bean.AboutMultipleItem;
import cn.net.vellazo.world.module.post.adapter.AboutSynAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 综合 tab：最近使用、相关产品、用户、帖子分段显示，每段末尾“查看更多”切到对应 tab
 */
public class AboutSynthesizeFragment extends AboutBaseFragment {

    AboutSynAdapter mAdapter;

    @Override
    protected void initAdapter() {
        mAdapter = new AboutSynAdapter(new ArrayList<>());
        // onItemClick receives only the type, url and title from the listener.
        mAdapter.setOnclickItemClickListener((type, url, title, listBean) -> onItemClick(type, url, title));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void request(Map<String, String> param) {
        mPresenter.getPostAboutSyn(param);
    }

    @Override
    public void onSucceedSyn(BaseResponse<AboutBean> t) {
        List<AboutMultipleItem> items = buildItems(t.getResult());
        mAdapter.setNewData(items);
        // showResult gets the built list, so a response whose groups are all empty shows the empty
        // page.
        showResult(items);
    }

    /**
     * Sections come in a fixed order: recent, products, users, threads, and each appears only when
     * its list is non-empty. A null bean gives an empty list. For example, one recent entry, two
     * products, no users and one thread give 9 items: header, recent, header, product, product,
     * more, header, thread, more.
     */
    static List<AboutMultipleItem> buildItems(AboutBean bean) {
        List<AboutMultipleItem> items = new ArrayList<>();
        if (bean == null) {
            return items;
        }
        if (bean.getRecent_use_list() != null && !bean.getRecent_use_list().isEmpty()) {
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "最近使用"));
            // The recent section is a single item holding the whole list, with no "more" row after
            // it.
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_RECENTER, bean.getRecent_use_list()));
        }
        if (bean.getProduct_list() != null && !bean.getProduct_list().isEmpty()) {
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "相关产品"));
            for (AboutBean.ProductListBean product : bean.getProduct_list()) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_PRODUCT, product));
            }
            // Each of the other sections ends with its "more" row after its items.
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查看更多产品"));
        }
        if (bean.getUser_list() != null && !bean.getUser_list().isEmpty()) {
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "相关用户"));
            for (AboutBean.UserListBean user : bean.getUser_list()) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_USER, user));
            }
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查看更多用户"));
        }
        if (bean.getThread_list() != null && !bean.getThread_list().isEmpty()) {
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_HEADER, "相关帖子"));
            for (AboutBean.ThreadListBean thread : bean.getThread_list()) {
                items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_TIEZI, thread));
            }
            items.add(new AboutMultipleItem(AboutMultipleItem.MUL_ITEM_FIND_MORE, "查看更多帖子"));
        }
        return items;
    }

    @Override
    public void onFailSyn(BaseResponse<AboutBean> t) {
        // A failure response and a network error are both shown through onError.
        onError(t.getErrorMsg(), true);
    }

    @Override
    public void onErrorSyn(String errorMessage) {
        onError(errorMessage, true);
    }
}
