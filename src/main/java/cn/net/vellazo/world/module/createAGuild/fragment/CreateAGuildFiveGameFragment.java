/*
 * Lets the user pick the games a new guild is bound to, then submits the whole guild form. A
 * searchable list of hot games fills gameBindAdapter, and tapping one moves it into
 * gameUnBindAdapter, which holds the chosen games followed by a placeholder entry with id 0 that
 * acts as the add slot. setOrRemoveAdd keeps that list within maxSelect. The next button wired in
 * onResume either opens the confirmation popup at once or first loads init data, and the success
 * callback for that load opens the popup. Confirming the popup sends the fields that earlier steps
 * stored in data, plus the chosen game ids, to createAGuild.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.module.createAGuild.adapter.GameBindAdapter;
import cn.net.vellazo.world.module.createAGuild.adapter.GameUnBindAdapter;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;
import cn.net.vellazo.world.module.createAGuild.pop.GuildPop;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAGuildFiveGameFragment extends BaseCreateAGuildFragment {


    TextView bindNumTv;
    RecyclerView unBindRecyclerView;
    RecyclerView recyclerView;
    AppCompatEditText searchEt;

    /**
     * Holds the hot-game search results the user chooses from, even though the chosen games
     * themselves live in gameUnBindAdapter.
     */
    GameBindAdapter gameBindAdapter;
    /**
     * Holds the chosen games plus the trailing placeholder with id 0; its getIds result is what
     * the next button checks and what gets submitted.
     */
    GameUnBindAdapter gameUnBindAdapter;
    /**
     * Upper bound on real games in gameUnBindAdapter, set once in initViews.
     */
    int maxSelect;

    /**
     * Passes the form bean, already filled by earlier steps, in the arguments under "data".
     */
    public static CreateAGuildFiveGameFragment newInstance(CreateAGuildBean aGuildBean) {
        CreateAGuildFiveGameFragment fragment = new CreateAGuildFiveGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", aGuildBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_five_fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();


        // Without init data the limit falls back to 3; otherwise the server's bind_games_limit is
        // used, so a limit of 5 allows five games.
        if (data.data == null) {
            maxSelect = 3;
        } else {
            maxSelect = data.data.bind_games_limit;
        }

        // Title at 18dp followed by the limit note at 12dp, which reads "  (最多绑定3款游戏)" when
        // maxSelect is 3.
        bindNumTv.setText(TextSpanUtils.getTextTwoSize(Utils.isEmptyStr("绑定游戏"), ScreenTools.dip2px(mContext, 18), "  (最多绑定" + maxSelect + "款游戏)", ScreenTools.dip2px(mContext, 12)));
        gameBindAdapter = new GameBindAdapter(R.layout.create_a_guild_bind_item_layout);
        // Four columns with 5dp spacing, the same layout as the chosen-games grid below.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(4, ScreenTools.dip2px(mContext, 5), true));
        recyclerView.setAdapter(gameBindAdapter);
        recyclerView.setNestedScrollingEnabled(false);


        gameUnBindAdapter = new GameUnBindAdapter(R.layout.create_a_guild_unbind_item_layout);
        unBindRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        unBindRecyclerView.addItemDecoration(new GridLayoutItemDecoration(4, ScreenTools.dip2px(mContext, 5), true));
        unBindRecyclerView.setAdapter(gameUnBindAdapter);
        unBindRecyclerView.setNestedScrollingEnabled(false);


        // Tapping a search result adds it; the position argument is ignored when delete is false.
        gameBindAdapter.setOnItemClickListener((adapter, view, position) -> {
            setOrRemoveAdd(gameBindAdapter.getItem(position), 0, false);
        });


        // Seeds the empty selection with the placeholder add slot, so setOrRemoveAdd can read a
        // last element on every later tap.
        setOrRemoveAdd(null, 0, false);
        // Tapping a chosen game removes it at its position; tapping the placeholder only shows a
        // hint.
        gameUnBindAdapter.setOnItemClickListener((adapter, view, position) -> {
            setOrRemoveAdd(gameUnBindAdapter.getItem(position), position, true);
        });


        // Only the search action reloads; returning false leaves the event to the default
        // handling.
        searchEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(searchEt);
                // Stored in the field so onChange and later reloads reuse the same keyword.
                keywords = searchEt.getText().toString().trim();
                getData();
            }
            return false;
        });


        // Shows the loading state first; onSuccessGame or onFailGame replaces it.
        showLoading();
        getData();
    }


    @Override
    public void onResume() {
        super.onResume();


        // rightTv is also relabelled and rewired by the city step, so it is reset here every time
        // this step resumes.
        rightTv.setText("下一步");

        rightTv.setOnClickListener(view -> {
            // Blocks progress when getIds reports no chosen games.
            if (!Utils.checkListNotNull(gameUnBindAdapter.getIds())) {
                ToastUtil.showToast(mContext, "请绑定游戏");
                return;
            }


            // When init data is already present the popup opens now; otherwise it is fetched, and
            // onSuccessInit opens the popup.
            if (data.data != null) {
                showCommit();
            } else {
                showDialog();
                mPresenter.getInitData(new HashMap<>());
            }
        });
    }


    /**
     * Last submitted search text; it stays empty until the user searches.
     */
    String keywords = "";


    /**
     * Updates the chosen list for one tap: delete is true for taps in the chosen list, where
     * position is the tapped index, and false for search results. With maxSelect 3, [A, +] plus B
     * becomes [B, A, +]. Adding C to that list (size 3, ending in the placeholder) drops the
     * placeholder and gives [C, B, A]. Any further add then shows the maximum toast.
     */
    private void setOrRemoveAdd(GameDetailBean bean, int position, boolean delete) {
        List<GameDetailBean> beanList = gameUnBindAdapter.getData();

        // Reached only on the first call: an empty list gets just the placeholder, and a passed
        // bean would not be added.
        if (!Utils.checkListNotNull(beanList)) {
            List<GameDetailBean> addBean = new ArrayList<>();
            addBean.add(new GameDetailBean());
            gameUnBindAdapter.setNewData(addBean);
        } else {

            if (delete) {
                // id 0 marks the placeholder, which cannot be removed.
                if (bean == null || bean.getId() == 0) {
                    ToastUtil.showToast(mContext, "请点击绑定添加游戏");
                } else {
                    gameUnBindAdapter.remove(position);
                }


                //始终在后面添加  点击的时候删除数据 不是添加
                if (beanList.get(beanList.size() - 1).getId() != 0) {
                    // Appends a placeholder when the last element of beanList is a real game,
                    // which restores the add slot after a removal from a full list.
                    gameUnBindAdapter.addData(beanList.size(), new GameDetailBean());
                }


            }


            //超过限定的数量  替换最后一个
            else if (beanList.size() >= maxSelect) {
                // A full list that still ends with the placeholder has one free slot: the
                // placeholder is dropped and the new game goes to the front, leaving exactly
                // maxSelect games.
                if (beanList.get(beanList.size() - 1).getId() == 0) {
                    if (bean != null) {
                        // Duplicates are detected with contains, so they depend on
                        // GameDetailBean's equals.
                        if (!beanList.contains(bean)) {
                            gameUnBindAdapter.remove(beanList.size() - 1);
                            gameUnBindAdapter.addData(0, bean);
                        } else {
                            ToastUtil.showToast(mContext, "已绑定");
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, "已达最大选中数量");
                }

            }

            //左右点击添加首位  点击的时候 添加数据
            else {
                // Below the limit, new games go to the front, ahead of the placeholder; a
                // duplicate is silently ignored.
                if (bean != null && !beanList.contains(bean)) {
                    gameUnBindAdapter.addData(0, bean);
                }

            }


        }
    }


    /**
     * Opens the confirmation popup with the init data; only its sure callback submits.
     */
    void showCommit() {
        GuildPop guildPop = new GuildPop(mContext);
        guildPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
        guildPop.setData(data.data);
        guildPop.setClickListener(new BasePopWindow.ClickListener() {
            @Override
            public void sure() {


                showDialog();

                // Keys are the request field names passed to createAGuild; values come from data,
                // filled in earlier steps, and from the chosen game ids.
                Map<String, Object> map = new HashMap<>();
                map.put("covers", data.photos);
                map.put("description", data.desc);
                map.put("icon", data.icon);
                map.put("sociaty_name", data.name);
                map.put("area_code", Utils.isEmptyStr(data.areaCode));
                map.put("choosed_area_mode", data.choosed_area_mode);
                map.put("area_name", Utils.isEmptyStr(data.area));
                map.put("game_ids", gameUnBindAdapter.getIds());
                map.put("wechat_group_qrcode", data.weChatIcon);
                map.put("master_wechat", Utils.isEmptyStr(data.weChatGroup));
                mPresenter.createAGuild(map);
            }

            @Override
            public void cancle() {

            }
        });
    }


    /**
     * Bound to changeTv by the view binding; reloads the hot games with the current keyword.
     */
    void onChange() {
        getData();
    }

    @Override
    public void getData() {
        super.getData();


        // The keyword goes through Utils.isEmptyStr before it is sent to getHotGame.
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", Utils.isEmptyStr(keywords));
        mPresenter.getHotGame(map);
    }

    @Override
    public void onSuccessInit(BaseResponse<AGuildInitBean> response) {
        // Fires after the next button requested init data; hides the progress dialog and opens the
        // popup.
        super.onSuccessInit(response);
        dismissDialog();
        showCommit();
    }

    @Override
    public void onFailInit(String msg) {
        super.onFailInit(msg);
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Replaces the whole search result list; the chosen list is left untouched.
     */
    @Override
    public void onSuccessGame(BaseResponse<List<GameDetailBean>> response) {
        showCompleted();
        gameBindAdapter.setNewData(response.getResult());
    }

    @Override
    public void onFailGame(BaseResponse<List<GameDetailBean>> response) {
        // Shows the no-data view with the server's error message.
        showNoData(response.getErrorMsg());
    }


}
