/*
 * Thread tab. It requests posts matching the keyword through the presenter and lists them in
 * AboutTzAdapter. Tapping a post returns type 3 with the post's related link and title.
 */
package cn.net.vellazo.world.module.post.fragment;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.module.post.adapter.AboutTzAdapter;

import java.util.List;
import java.util.Map;

/**
 * 相关文章（帖子）tab
 */
public class AboutTzFragment extends AboutBaseFragment {

    AboutTzAdapter mAdapter;

    @Override
    protected void initAdapter() {
        mAdapter = new AboutTzAdapter(R.layout.post_about_tiezi_item);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AboutBean.ThreadListBean bean = mAdapter.getData().get(position);
            // 3 is the result type for a thread, sent together with its link and title.
            onItemClick(3, bean.getRelated_link(), bean.getTitle());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void request(Map<String, String> param) {
        mPresenter.getPostAboutTz(param);
    }

    @Override
    public void onSucceedTz(BaseResponse<List<AboutBean.ThreadListBean>> t) {
        // The adapter gets the list first, then showResult decides between the empty page and the
        // list.
        mAdapter.setNewData(t.getResult());
        showResult(t.getResult());
    }

    @Override
    public void onFailTz(BaseResponse<List<AboutBean.ThreadListBean>> t) {
        // A failure response and a network error are reported the same way, through onError.
        onError(t.getErrorMsg(), true);
    }

    @Override
    public void onErrorTz(String errorMessage) {
        onError(errorMessage, true);
    }
}
