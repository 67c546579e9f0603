/*
 * Lets the user choose the guild's city, either from the device location or from an indexed city
 * list, and stores the choice in the shared form bean. The adapter rows start with two header
 * entries, current city at index 0 and hot cities at index 1, followed by one content entry per
 * city. setHeader creates those headers before getData runs, so onLocation and upDataHotCity can
 * overwrite them in place. updateDatas rebuilds the rows and gives the same ordering to the index
 * bar and the sticky titles, while search filters the copy kept in sourceData. Depending on
 * data.type, the right button either moves on to the game step or returns the city to the calling
 * activity.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.module.createAGuild.adapter.CityAdapter;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.module.createAGuild.bean.CityHeaderBean;
import cn.net.vellazo.world.utils.CloneUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.amap.api.location.AMapLocation;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateAGuildFourCityFragment extends BaseCreateAGuildFragment {
    AppCompatEditText searchEt;
    RecyclerView recyclerView;
    IndexBar indexBar;
    TextView tvSideBarHint;
    TextView bindCityTv;


    public static CreateAGuildFourCityFragment newInstance(CreateAGuildBean aGuildBean) {
        CreateAGuildFourCityFragment fragment = new CreateAGuildFourCityFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", aGuildBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Unsorted full city list from the last load; search filters from it, and it stays null until
     * a city response arrives.
     */
    List<CityBean> sourceData;

    CityAdapter mCityAdapter;

    /**
     * Headers followed by sorted cities, shared by the index bar and the sticky-title decoration
     * so both match the adapter rows.
     */
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private SuspensionDecoration mDecoration;


    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_four_city_fragment;
    }

    /**
     * Matches on name, pinyin or initial, and the initial check lowercases the keyword, so typing
     * "B" finds a city whose initial is "b". An empty keyword restores the full list.
     */
    private void search(String keywords) {
        if (sourceData == null) {
            // Typing before any city list has loaded does nothing.
            return;
        }
        if (TextUtils.isEmpty(keywords)) {
            updateDatas(sourceData);
        } else {
            List<CityBean> list = new ArrayList<>();
            for (CityBean cityBean : sourceData) {
                if (cityBean.name.contains(keywords) || cityBean.name.equals(keywords) || cityBean.pinyin.contains(keywords) || cityBean.initial.contains(keywords.toLowerCase())) {
                    list.add(cityBean);
                }
            }
            updateDatas(list);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // setFlags replaces the whole flag set, so the underline flag set later in this method is
        // the one that remains.
        bindCityTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The adapter is built on datas, the same list that updateDatas later fills.
        mCityAdapter = new CityAdapter(datas);
        recyclerView.setAdapter(mCityAdapter);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mManager);


        // Header view count is 0 because the two city headers are ordinary data rows in
        // mSourceDatas, not adapter header views.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(mContext.getResources().getColor(R.color.color_f5f5f5))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(R.color.color_999))
                .setHeaderViewCount(0));


        indexBar
                .setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(0);


        // Must run before location or hot-city results arrive, since those overwrite header
        // entries 0 and 1.
        setHeader();


        getPerLocation();

        bindCityTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        mCityAdapter.setAdapterListener(sourceBean -> {

            // Tapping the "定位失败" entry retries location instead of selecting it; any other city
            // becomes the manual choice, marked by choosed_area_mode 2.
            if (!sourceBean.name.equals("定位失败")) {
                data.areaCode = sourceBean.code;
                data.area = sourceBean.name;
                data.choosed_area_mode = 2;


                bindCityTv.setText(Utils.isEmptyStr(sourceBean.name));
            } else {
                ToastUtil.showToast(mContext, "重新定位中");
                getPerLocation();
            }
        });


        searchEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyBoard(searchEt);
            }
            return false;
        });


        // Filtering runs on every edit, so the search key handler above only needs to hide the
        // keyboard.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString().trim();
                search(keywords);
            }
        });


    }

    /**
     * Resets the two header rows, with index 0 for the current city and index 1 for hot cities,
     * then starts loading.
     */
    void setHeader() {
        mHeaderDatas.clear();


        mHeaderDatas.add(new CityHeaderBean(CityHeaderBean.UNION_CURRENT, null, "当前城市", "当"));
        mHeaderDatas.add(new CityHeaderBean(CityHeaderBean.UNION_HOT, null, "热门城市", "热"));


        getData();
    }

    @Override
    void onLocation(String city, AMapLocation amapLocation) {
        super.onLocation(city, amapLocation);

        List<CityBean> list = new ArrayList<>();

        CityHeaderBean cityHeaderBean = mHeaderDatas.get(0);
        CityBean cityBean = new CityBean();
        cityBean.name = Utils.removeS(city);

        bindCityTv.setText(Utils.isEmptyStr(cityBean.name));

        if (amapLocation != null) {
            cityBean.code = amapLocation.getAdCode();
            data.choosed_area_mode = 1;
        } else {
            data.choosed_area_mode = 0;
        }

        data.areaCode = cityBean.code;
        data.area = cityBean.name;


        list.add(cityBean);
        cityHeaderBean.datas = list;
        mHeaderDatas.set(0, cityHeaderBean);


        // Only header content changed, so a refresh redraws it without rebuilding the lists.
        mCityAdapter.notifyDataSetChanged();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        if (data.type == 0) {
            if (!hidden) {
                setNext();
            }
        } else if (data.type == 2) {
            setNextComplete();
        }
    }

    /**
     * Used when this screen only edits a city: returns area_code and area to the hosting activity
     * with RESULT_OK and closes it.
     */
    private void setNextComplete() {
        rightTv.setText("完成");
        rightTv.setOnClickListener(view -> {
            // Accepts any non-empty area except the location-failed text, the same test that
            // setNext applies.
            if (!TextUtils.isEmpty(data.area) && !data.area.equals("定位失败")) {
                Intent intent = new Intent();
                intent.putExtra("area_code", data.areaCode);
                intent.putExtra("area", data.area);
                mContext.setResult(RESULT_OK, intent);
                mContext.finish();
            } else {
                ToastUtil.showToast(mContext, "请重新定位或者选择城市");
            }
        });
    }

    private void setNext() {
        rightTv.setText("下一步");
        rightTv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(data.area) && !data.area.equals("定位失败")) {
                // The game fragment receives the same data bean, so the city chosen here is the
                // one submitted at the end.
                setNextFragment(4, CreateAGuildFiveGameFragment.newInstance(data));
            } else {
                ToastUtil.showToast(mContext, "请重新定位或者选择城市");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();


        if (data.type == 0) {
            setNext();
        } else if (data.type == 2) {
            setNextComplete();

        }


    }

    /**
     * Rows shown by mCityAdapter: the headers, then one UNION_CONTENT wrapper per city.
     */
    private List<CityHeaderBean> datas = new ArrayList<>();
    /**
     * Holds two entries after setHeader, and the index-based writes in onLocation and
     * upDataHotCity rely on that.
     */
    private List<CityHeaderBean> mHeaderDatas = new ArrayList<>();

    @Override
    public void getData() {
        super.getData();
        // Each of the three requests reports through its own callback below, and any of them may
        // refresh the lists.
        mPresenter.setCityCache();
        mPresenter.getHotCity(new HashMap<>());
        mPresenter.getCityList(new HashMap<>());
    }

    /**
     * Works on a deep copy, so sorting never reorders the caller's list or sourceData.
     */
    public void updateDatas(List<CityBean> mDatas) {
        List<CityBean> copyData = CloneUtils.deepCopyList(mDatas);
        indexBar.getDataHelper().sortSourceDatas(copyData);
        mSourceDatas.clear();
        //有Header的情况下
        mSourceDatas.addAll(mHeaderDatas);

        mCityAdapter.clean();

        // datas gets the same header-first order as mSourceDatas, so adapter positions and index
        // entries line up.
        datas.addAll(mHeaderDatas);

        mSourceDatas.addAll(copyData);

        for (CityBean baseIndexPinyinBean : copyData) {
            datas.add(new CityHeaderBean(CityHeaderBean.UNION_CONTENT, baseIndexPinyinBean));
        }


        // The index bar and the decoration receive the same list as the adapter rows, so their
        // letters match row positions.
        indexBar.setmSourceDatas(mSourceDatas).invalidate();
        mDecoration.setmDatas(mSourceDatas);

        mCityAdapter.setNewData(datas);

    }

    /**
     * Writes hot cities into header 1 in place, which requires setHeader to have run.
     */
    void upDataHotCity(List<CityBean> list) {
        CityHeaderBean headerBean = mHeaderDatas.get(1);
        headerBean.datas = list;
        mHeaderDatas.set(1, headerBean);
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessHotCity(BaseResponse<List<CityBean>> response) {
        upDataHotCity(response.getResult());
    }

    @Override
    public void onFailHotCity(BaseResponse<List<CityBean>> response) {
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessCity(BaseResponse<List<CityBean>> response) {
        List<CityBean> cities = response.getResult();
        // Keeps an untouched copy for search before updateDatas sorts its own copy.
        sourceData = CloneUtils.deepCopyList(cities);
        updateDatas(cities);
    }

    @Override
    public void onFailCity(BaseResponse<List<CityBean>> response) {
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessCacheCity(List<CityBean> hot, List<CityBean> data) {
        // The cached lists refresh both the hot-city header and the full list, the same as the two
        // network callbacks together.
        sourceData = CloneUtils.deepCopyList(data);
        upDataHotCity(hot);
        updateDatas(data);
    }
}
