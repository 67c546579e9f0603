/*
 * Collects a link address and an optional description and returns them as a SpanModel. Tapping the
 * address field offers clipboard text through a ClipboardPop, confirm validates the address and
 * returns the model with RESULT_OK, and cancel just closes.
 */
package cn.net.vellazo.world.module.post.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.module.post.pop.ClipboardPop;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

public class ClipboardActivity extends GfanBaseActivity {


    @BindView(R.id.linkUrlEt)
    EditText linkUrlEt;
    @BindView(R.id.linkDescEt)
    EditText linkDescEt;

    private ClipboardPop clipboardPop;


    @Override
    protected int getLayoutId() {
        return R.layout.post_edit_link_dialog;

    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();

    }

    @OnClick(R.id.linkUrlEt)
    void showPop() {
        showCliPop();
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.linkCancelTv)
    void cancel() {
        finish();
    }


    /**
     * An empty address is rejected first, then one Strings.isUrl refuses, each with a toast; the
     * model's text is the description, or the address when no description is given.
     */
    @OnClick(R.id.linkSureTv)
    void sure() {
        String linkUrl = linkUrlEt.getText().toString();

        String linkDesc = linkDescEt.getText().toString();
        if (TextUtils.isEmpty(linkUrl)) {
            ToastUtil.showToast(mContext, R.string.toast_link_url_add);
            return;
        }
        if (!Strings.isUrl(linkUrl)) {
            ToastUtil.showToast(mContext, "链接无法识别，请检查...");
            return;

        }

        SpanModel spanModel = new SpanModel();
        spanModel.type = 4;
        if (TextUtils.isEmpty(linkDesc)) {
            spanModel.text = linkUrl;
        } else {
            spanModel.text = linkDesc;

        }
        spanModel.url = linkUrl;
        setResult(spanModel);
    }

    private void setResult(SpanModel spanModel) {
        Intent intent = new Intent();
        // The caller reads the model from the "INTENT_DATA" extra.
        intent.putExtra("INTENT_DATA", spanModel);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void showCliPop() {
        // The popup is created once and reused on later taps.
        if (clipboardPop == null) {
            clipboardPop = new ClipboardPop(mContext);
        }
        if (clipboardPop.hasData() && !clipboardPop.isShowing()) {
            double screenWidth = ScreenTools.getWidthInPx(mContext);
            // For example, a 1080 px wide screen gives (int)54.0 / 2 = 27, plus 30 dp (90 px at
            // density 3), so the popup opens 117 px to the left and 20 px up.
            int offset = (int) (screenWidth * 0.05) / 2 + ScreenTools.dip2px(mContext, 30.0F);

            clipboardPop.showAsDropDown(linkUrlEt, -offset, -20);
        }
        // This listener is replaced on every tap; text starting with "http" (https included) fills
        // the field and closes the popup, and anything else shows an error toast.
        clipboardPop.setOnClickListener(url -> {
            if (url.startsWith("http")) {
                linkUrlEt.setText(url);
                Utils.closeDialog(clipboardPop);
            } else {
                ToastUtil.showToast(mContext, R.string.toast_link_url_error);

            }
        });
    }

}
