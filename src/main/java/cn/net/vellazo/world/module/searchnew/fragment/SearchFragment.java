/*
 * Shows keyword suggestions as tags and sends a tapped tag to the search result screen.
 * newInstance puts the suggestion list and a fallback type into the fragment arguments, and
 * initViews reads them and loads the saved keyword history from Cfsp. Each tap stores the keyword
 * at the front of that history unless it is already there, saves the history under the same
 * preference key that SearchHistoryAdapter writes, and then picks the result type from the bean's
 * type.
 */
package cn.net.vellazo.world.module.searchnew.fragment;

import android.os.Bundle;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.searchnew.adapter.SearchTagAdapter;
import cn.net.vellazo.world.module.searchnew.bean.SearchBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends GfanBaseFragment {

    TagFlowLayout tagflowlayout;
    int type;
    List<SearchBean.ListBean> data;
    private List<String> keyWords;

    public static SearchFragment newInstance(int type, List<SearchBean.ListBean> data) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        // The list must really be an ArrayList; any other List implementation makes this cast
        // throw ClassCastException.
        args.putParcelableArrayList("data", (ArrayList) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_new_fragment;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            data = arguments.getParcelableArrayList("data");
        }
        keyWords = JsonUtils.fromJsonList(Cfsp.getInstance().getString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW), String.class);
        SearchTagAdapter adapter = new SearchTagAdapter(data);
        tagflowlayout.setAdapter(adapter);
        tagflowlayout.setOnTagClickListener((view, position, parent) -> {
            SearchBean.ListBean bean = adapter.getDatas().get(position);
            // A keyword that is already in the history keeps its place instead of moving to the
            // front, but the history is still written back below.
            if (!keyWords.contains(bean.keyword)) {
                keyWords.add(0, bean.keyword);
            }
            Cfsp.getInstance().putString(CfSpUtils.SP_SEARCH_KEYWORDS_NEW, JsonUtils.toJson(keyWords));
            // Bean types map to result types as 0 to 2, 1 to 4 and 2 to 3; for example, a bean of
            // type 1 opens result type 4, and any other bean type falls back to this fragment's
            // own type.
            if (bean.type == 0) {
                RouterUtils.getInstance().launchSearchResult(2, bean.keyword);
            } else if (bean.type == 1) {
                RouterUtils.getInstance().launchSearchResult(4, bean.keyword);
            } else if (bean.type == 2) {
                RouterUtils.getInstance().launchSearchResult(3, bean.keyword);
            } else {
                RouterUtils.getInstance().launchSearchResult(type, bean.keyword);
            }
            return false;
        });
    }


}
