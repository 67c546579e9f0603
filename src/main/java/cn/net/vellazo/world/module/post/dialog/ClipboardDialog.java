/*
 * Shows a top-anchored dialog, 85% of screen width, for entering a link URL and description, and
 * can offer clipboard text in a ClipboardPop popup under the URL field. Tapping the URL field
 * shows the popup when the clipboard has data. Choosing an entry fills the field only if it starts
 * with "http"; otherwise a toast reports the error. The popup is created on first use and closed
 * again when the soft keyboard hides. Cancel and confirm both simply dismiss, and fields and click
 * methods are wired by ClipboardDialog_ViewBinding.
 */
package cn.net.vellazo.world.module.post.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialogFragment;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.module.post.pop.ClipboardPop;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import java.text.DecimalFormat;

public class ClipboardDialog extends BaseDialogFragment {

    EditText linkUrlEt;
    EditText linkDescEt;

    interface OnclickListener {
        void onClick(SpanModel model);
    }


    private OnclickListener mOnclickListener;


    @Override
    protected int getLayoutId() {
        return R.layout.post_edit_link_dialog;
    }

    @Override
    protected void initView() {
        super.initView();
        // The keyboard listener is attached to the hosting activity, so mContext must be an
        // Activity here or the cast throws ClassCastException.
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // clipboardPop stays null until the URL field is first tapped, so it is checked
                // before closing.
                if (clipboardPop != null) {
                    Utils.closeDialog(clipboardPop);
                }

            }
        });
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getViewWidth() {
        // The result is 85% of the screen width in pixels, rounded to a whole number; a 1080px
        // screen gives 1080 * 0.85 = 918. DecimalFormat rounds half-even by default, so a .5
        // fraction goes to the even neighbour.
        DecimalFormat df = new DecimalFormat("#");//此处将其转换为 整数
        return Integer.parseInt(String.valueOf(df.format(ScreenTools.getWidthInPx(mContext) * 0.85)));
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    void showPop() {
        showCliPop();
    }

    void cancel() {
        dismiss();
    }

    void sure() {
        dismiss();
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        mOnclickListener = onclickListener;
    }

    /* 剪切板 */
    private ClipboardPop clipboardPop;

    private void showCliPop() {
        if (clipboardPop == null) {
            clipboardPop = new ClipboardPop(mContext);
        }
        // The popup opens only when there is clipboard data and it is not already visible, shifted
        // left by 10% of the screen width and up by 20px from the URL field.
        if (clipboardPop.hasData() && !clipboardPop.isShowing()) {
            clipboardPop.showAsDropDown(linkUrlEt, -(int) (ScreenTools.getWidthInPx(mContext) * .1), -20);
        }
        // The item listener is set again on every call, even when the popup did not open; a chosen
        // entry that does not start with "http" leaves both the field and the popup unchanged.
        clipboardPop.setOnClickListener(new ClipboardPop.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                if (content.startsWith("http"))
                {
                    linkUrlEt.setText(content);
                    Utils.closeDialog(clipboardPop);
                }else{
                    ToastUtil.showToast(mContext, R.string.toast_link_url_error);
                }
            }
        });
    }
}
