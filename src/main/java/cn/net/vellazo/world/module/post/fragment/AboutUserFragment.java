/*
 * User tab. It requests users matching the keyword through the presenter and lists them in
 * AboutUserAdapter. Tapping a user returns type 1 with the user's related link and username.
 */
package cn.net.vellazo.world.module.post.fragment;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.module.post.adapter.AboutUserAdapter;

import java.util.List;
import java.util.Map;

/**
 * 相关用户 tab
 */
public class AboutUserFragment extends AboutBaseFragment {

    AboutUserAdapter mAdapter;

    @Override
    protected void initAdapter() {
        mAdapter = new AboutUserAdapter(R.layout.post_about_user_item);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AboutBean.UserListBean bean = mAdapter.getData().get(position);
            // 1 is the result type for a user, and the username serves as the title.
            onItemClick(1, bean.getRelated_link(), bean.getUsername());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void request(Map<String, String> param) {
        mPresenter.getPostAboutUser(param);
    }

    @Override
    public void onSucceedUser(BaseResponse<List<AboutBean.UserListBean>> t) {
        // The adapter gets the list first, then showResult decides between the empty page and the
        // list.
        mAdapter.setNewData(t.getResult());
        showResult(t.getResult());
    }

    @Override
    public void onFailUser(BaseResponse<List<AboutBean.UserListBean>> t) {
        // A failure response and a network error are reported the same way, through onError.
        onError(t.getErrorMsg(), true);
    }

    @Override
    public void onErrorUser(String errorMessage) {
        onError(errorMessage, true);
    }
}
