/*
 * Turns one game's detail record into an ordered list of sections and shows it in a vertical list.
 * initViews builds the adapter over mData and shows a loading view as the adapter's empty view.
 * setData clears mData and refills it in a fixed order: a text block, then optional video and
 * screenshot sections, the details section, and optional update and award sections. It then hands
 * mData to the adapter. A null record instead switches the loading view to its error state.
 */
package cn.net.vellazo.world.module.game.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.module.game.adapter.GameDetailAdapter;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.game.bean.MyGameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends GfanBaseFragment{

    RecyclerView recyclerView;

    GameDetailAdapter adapter;
    GameDetailBean data;
    NetLoadView loadView;

    /**
     * The one list the adapter is built from. setData clears and refills this same instance rather
     * than assigning a new list.
     */
    List<MyGameDetailBean> mData = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter is built from mData, so rows that setData added before this point are passed
        // in here.
        adapter = new GameDetailAdapter(mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        loadView = getLoadView();
        // Loading state is set before the view is registered as the empty view, so it shows a
        // spinner until setData supplies rows or an error.
        loadView.loading();
        adapter.setEmptyView(loadView);
    }

    /**
     * The view fills its parent, so the loading or error state covers the whole list area.
     */
    private NetLoadView getLoadView(){
        NetLoadView view = new NetLoadView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setData(GameDetailBean data){
        this.data = data;
        if(data != null){
            // Clearing both the list and the adapter first means a second setData call replaces
            // the sections instead of appending a duplicate copy.
            mData.clear();
            if (adapter!=null){
                adapter.clean();
            }
            // Item types: 0 title, 1 text, 2 video, 3 images, 4 info, 5 update, 6 award
            List<MyGameDetailBean.GameKeyBean> textKey = new ArrayList<>();
            // Both text entries are always added, even when the description or developer note is
            // empty.
            textKey.add(new MyGameDetailBean.GameKeyBean("简介",data.getDescription()));
            textKey.add(new MyGameDetailBean.GameKeyBean("开发者的话",data.getDev_speak()));
            mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_EXPENDVIEW,textKey));

            if(data.getVideo_info() !=  null){
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_HEADER,"游戏视频"));
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_VIDEO,data.getVideo_info()));
            }

            // Each image becomes one pair of thumbnail URL and full image URL, and the screenshot
            // section is added only when the image list passes checkListNotNull.
            if(Utils.checkListNotNull(data.getImage_list())){
                List<MyGameDetailBean.GameKeyBean> imgKey = new ArrayList<>();
                for(GameDetailBean.ImageListBean bean : data.getImage_list()){
                    imgKey.add(new MyGameDetailBean.GameKeyBean(bean.getThumb_url(),bean.getImage_url()));
                }
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_HEADER,"游戏截图"));
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_PIC,imgKey));
            }

            // The details header is always added, because the network row below is always present
            // even when every optional field is empty.
            mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_HEADER,"详细信息"));
            List<MyGameDetailBean.GameKeyBean> infoKey = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getLanguage())){
                infoKey.add(new MyGameDetailBean.GameKeyBean("语言",data.getLanguage()));
            }
            // An is_network of 0 gives the first label; any other value, such as 1 or 2, gives the
            // second.
            infoKey.add(new MyGameDetailBean.GameKeyBean("网络",data.getIs_network() == 0 ? "不需要":"需要"));
            if(!TextUtils.isEmpty(data.getDev_name())){
                infoKey.add(new MyGameDetailBean.GameKeyBean("厂商",data.getDev_name()));
            }
            if(!TextUtils.isEmpty(data.getQq_group())){
                infoKey.add(new MyGameDetailBean.GameKeyBean("官方QQ群",data.getQq_group()));
            }
            if(!TextUtils.isEmpty(data.getVersion_name())){
                infoKey.add(new MyGameDetailBean.GameKeyBean("当前版本",data.getVersion_name()));
            }
            if(!TextUtils.isEmpty(data.getUpdate_time())){
                infoKey.add(new MyGameDetailBean.GameKeyBean("更新日期",data.getUpdate_time()));
            }
            mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_DETAIL,infoKey));

            // This section depends only on the version name. Its date may be empty, and the key
            // becomes the fixed prefix plus the version, for example a version of 2.1 is appended
            // as "2.1".
            if(!TextUtils.isEmpty(data.getVersion_name())){
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_HEADER,"最近更新"));
                List<MyGameDetailBean.GameKeyBean> updateKey = new ArrayList<>();
                updateKey.add(new MyGameDetailBean.GameKeyBean("版本" + data.getVersion_name(),data.getUpdate_time()));
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_VERSION,updateKey));
            }

            if(!TextUtils.isEmpty(data.getAward_winning_info())){
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_HEADER,"获奖信息"));
                // The award text uses the three-argument constructor with null as its last
                // argument.
                mData.add(new MyGameDetailBean(MyGameDetailBean.MYGAME_INFO,data.getAward_winning_info(),null));
            }

            if(adapter!=null){
                adapter.setNewData(mData);
            }
        }else{
            // Called before initViews, adapter and loadView are still null, so both branches skip
            // the adapter.
            if(adapter != null && loadView != null) {
                // The load view is added again only when the adapter reports no empty view, so it
                // is never attached twice.
                if(adapter.getEmptyViewCount() <= 0) {
                    adapter.setEmptyView(loadView);
                }
                // The same view that showed the loading state now shows the error message.
                loadView.error("暂无数据");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_detail_fragment;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter: this fragment gets its content only through setData.
        return null;
    }
}
