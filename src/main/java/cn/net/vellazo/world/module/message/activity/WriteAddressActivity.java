/*
 * Lets the user enter or edit a delivery address, confirm it in a dialog and send it with an event
 * id through the presenter. On start it requests any saved address to prefill the form, and it
 * parses a bundled city.json on a worker thread into the province and city lists for a two-level
 * picker. Three text watchers and the picker callback each re-check whether receiver, phone,
 * detail address and region are all non-empty, and enable or disable the submit view to match.
 * After a successful submit it closes and opens the receipt screen with the entered values.
 */
package cn.net.vellazo.world.module.message.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.AddressBean;
import cn.net.vellazo.world.bean.CityBean;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.module.message.dialog.AddAddressDialog;
import cn.net.vellazo.world.module.message.mvp.WriteAddressContacts;
import cn.net.vellazo.world.module.message.mvp.WriteAddressPresenter;
import cn.net.vellazo.world.utils.GetJsonDataUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class WriteAddressActivity extends GfanBaseActivity<WriteAddressContacts.IView, WriteAddressPresenter> implements WriteAddressContacts.IView {

    /**
     * These views are assigned by WriteAddressActivity_ViewBinding by resource id, and unbind sets
     * them back to null.
     */
    EditText etReceiver;
    EditText etPhone;
    TextView tvAddress;
    EditText etDetailAddress;
    EditText etRemark;
    TextView tvAddressSubmit;

    /**
     * Filled from the intent by the generated injector during initViews, and sent under the
     * eventId key with the address. It stays 0 if the extra is absent.
     */
    @Autowired
    int eventId;

    /**
     * This is the worker that parses city.json. The handler creates it only while it is null, so
     * repeated MSG_LOAD_DATA messages never start a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;


    /**
     * Provinces for the picker's first column. The list starts empty and is replaced on the main
     * thread once parsing finishes.
     */
    private ArrayList<CityBean> options1Items = new ArrayList<>();
    /**
     * Index-aligned with options1Items: entry i holds the city names of province i, which form the
     * picker's second column.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * The last picked province and city positions, used to preselect the picker the next time it
     * opens; both start at 0.
     */
    private int index1;
    private int index2;

    LinearLayout ll;


    @Override
    protected WriteAddressPresenter initPresenter() {
        return new WriteAddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_write_address_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection runs before getData and before any submit, so eventId already holds the intent
        // value when it is sent.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        // The watchers are attached before the saved address is requested, so text set by the
        // prefill also passes through them.
        initView();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getAddressData(null);
    }


    private void initView() {

        // The parse thread is started through the handler rather than here; the handler creates it
        // only if none exists yet.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);


       // The check reads all four required fields, not just the one that changed, so any edit can
       // enable or disable submit. The remark is optional and is never checked.
       etReceiver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: receiver and phone filled but detail address empty, so the check fails
                // and submit is disabled and drawn with gfan_color_11CECE.
                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText()) &&
                        !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    //控件可点击
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    //控件不可点击
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11CECE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs the same four-field check as the receiver watcher, here whenever the phone text
        // changes.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText()) &&
                        !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    //控件可点击
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    //控件不可点击
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11CECE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same check again; tvAddress has no watcher, so the picker callback runs this
                // check after a region is picked.
                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText()) &&
                        !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    //控件可点击
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    //控件不可点击
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11CECE));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Bound to the submit view. It reads the form, shows the values in a confirmation dialog, and
     * submits only on confirm; cancel just dismisses the dialog and keeps the form as it is.
     */
    public void onViewClicked() {
        String receiver = etReceiver.getText().toString();
        String phone = etPhone.getText().toString();
        String address = tvAddress.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();
        etRemark.getText().toString();
        // An empty remark becomes "无", both in the dialog text and in the submitted value.
        String remark = TextUtils.isEmpty(etRemark.getText().toString()) ? "无" : etRemark.getText().toString();


        // Region and detail are joined with no separator: region "AB" with detail "12 Road" is
        // shown as "AB12 Road".
        String message = "收货人：" + receiver + "\n\n" + "联系方式：" + phone + "\n\n" +
                "收货地址：" + address + detailAddress + "\n\n" + "备注：" + remark + "\n";


        // The lambda captures the values read above, so edits made while the dialog is open do not
        // change what gets submitted.
        new AddAddressDialog(this, R.style.dialog,
                message, "请认真核对，一旦提交将无法更改！", (dialog, confirm) -> {
            if (confirm) {
                dialog.dismiss();
                submitAddress(receiver, phone, address, detailAddress, remark);
            } else {
                dialog.dismiss();
            }
        }).setTitle("请确保一下信息正确无误").show();

    }

    /**
     * Packs the six values under fixed keys and hands the map to the presenter. address holds only
     * the picked region; the street detail goes separately under addressDetail.
     */
    private void submitAddress(String receiver, String phone, String address, String detailAddress, String remark) {

        Map<String, Object> params = new HashMap<>(16);

        params.put("eventId", eventId);
        params.put("name", receiver);
        params.put("phone", phone);
        params.put("address", address);
        params.put("addressDetail", detailAddress);
        params.put("remark", remark);

        mPresenter.addAddressData(params);
    }


    /**
     * Bound to clicks on the region view. It hides the keyboard, then builds and shows a fresh
     * picker.
     */
    public void onAddAddressClicked() {
        Utils.hideKeyBoard(ll);
        showPickerView();
    }

    @Override
    public void onSuccessGetAddressData(BaseResponse<AddressBean> data) {
        // A null result leaves the form empty and the submit state unchanged.
        if(data.getResult()!=null){
            AddressBean bean = data.getResult();
            etReceiver.setText(bean.getName());
            etPhone.setText(bean.getPhone());
            etDetailAddress.setText(bean.getAddressDetail());
            tvAddress.setText(bean.getAddress());
            etRemark.setText(bean.getRemark());
            // Moving each cursor to the end reads the length of name, phone, detail and remark, so
            // those four must be non-null here.
            etReceiver.setSelection(bean.getName().length());
            etPhone.setSelection(bean.getPhone().length());
            etDetailAddress.setSelection(bean.getAddressDetail().length());
            etRemark.setSelection(bean.getRemark().length());

            // Enabled without running the four-field check, whichever fields the saved address
            // filled.
            tvAddressSubmit.setEnabled(true);
            tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));

        }
    }

    @Override
    public void onFailGetAddressData(BaseResponse<AddressBean> data) {

    }

    /**
     * The form is read after finish(), which only schedules the close, so the views still hold the
     * entered text. The remark default matches onViewClicked, and region plus detail are joined
     * into one address string for the receipt screen.
     */
    @Override
    public void onSuccessAddAddressData(BaseResponse data) {

        Toast.makeText(mContext, "提交成功!", Toast.LENGTH_LONG).show();
        finish();
        String remark = TextUtils.isEmpty(etRemark.getText().toString()) ? "无" : etRemark.getText().toString();

        RouterUtils.getInstance().launchReceiptAddress(etReceiver.getText().toString(), etPhone.getText().toString(),
                tvAddress.getText().toString() + etDetailAddress.getText().toString(), remark);
    }

    @Override
    public void onFailAddAddressData(BaseResponse data) {
        // Shows the status reason from the response as a toast, and the form stays open with its
        // values.
        ToastUtil.showToast(mContext,data.getStatus().getStatusReason());
    }


    /**
     * Runs on the worker thread; it builds the city lists so index i holds the cities of province
     * i, and sets options1Items and options2Items on the main thread.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据


        // If parsing fails, this list holds only the provinces parsed before the error, possibly
        // none.
        ArrayList<CityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省数据
         */
        ArrayList<ArrayList<String>> cityItems = new ArrayList<>();

        // Example: provinces P0 with cities c0, c1 and P1 with c2 give cityItems [[c0, c1], [c2]],
        // which keeps province and city lists index-aligned for the picker.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> options2Items_01 = new ArrayList<>();

            ArrayList<CityBean> options2Items_02 = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCity_list().get(c);
                options2Items_01.add(cityName);//添加城市
            }
            cityItems.add(options2Items_01);

        }

        // Both lists are swapped together in one task on the main thread, where the picker and its
        // callback read them.
        mHandler.post(() -> {
            options1Items = jsonBean;
            options2Items = cityItems;
        });

        // This message is queued on the same handler after the posted swap, so it is delivered
        // only once the lists are in place.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses a JSON array text into CityBean objects with Gson, one element at a time. Any
     * exception, such as invalid JSON or a non-object element, stops the loop, sends
     * MSG_LOAD_FAILED and returns the entries collected so far.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage and posted tasks run on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Only the main thread reads or writes the thread field here, so this null
                    // check alone guards against a second parse thread.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
            }

        }
    };



    /**
     * Builds a new two-level picker on each call from the current lists; both lists are still
     * empty if parsing has not finished.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The size checks turn an empty list into "" instead of throwing. Example: province
            // text "X" with city "Y" sets the region to "XY".
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        +
                        (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "");

                tvAddress.setText(tx);
                // The region view has no watcher, so the same four-field check is repeated here
                // after its text is set.
                if (!TextUtils.isEmpty(etReceiver.getText()) && !TextUtils.isEmpty(etPhone.getText()) &&
                        !TextUtils.isEmpty(etDetailAddress.getText()) && !TextUtils.isEmpty(tvAddress.getText())) {
                    tvAddressSubmit.setEnabled(true);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_ffffff));
                } else {
                    tvAddressSubmit.setEnabled(false);
                    tvAddressSubmit.setTextColor(mContext.getResources().getColor(R.color.gfan_color_11CECE));
                }
                // Stored so that the next showPickerView preselects these positions.
                index1 = options1;
                index2 = option2;
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLabels(null, "市", null)
                .isRestoreItem(false)
                .setSubmitColor(Color.parseColor("#00b4b4"))//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .build();


        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        // Preselects the last picked province and city, which are both 0 on the first open.
        pvOptions.setSelectOptions(index1, index2);
        pvOptions.show();

    }


    /**
     * These four list callbacks are empty bodies that the view interface requires; this screen
     * loads no list.
     */
    @Override
    public void onLoadSuccess(BaseResponse<List<LikeAndCollectionBean>> data) {

    }

    @Override
    public void onLoadError(String s) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<LikeAndCollectionBean>> data) {

    }

    @Override
    public void onRefreshError(String s) {

    }
}
