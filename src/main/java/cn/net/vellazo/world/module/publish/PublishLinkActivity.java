/*
 * Screen where the user enters a web link and returns it to the calling activity as a result. A
 * text watcher enables the navigation bar's right-hand add button only while the input contains a
 * URL match. Pressing that button finishes with RESULT_OK and puts the trimmed text in the extra
 * "url". Each time the screen starts, it reads the clipboard; if the clipboard holds a URL that
 * differs from the last one shown, it offers that URL as a tappable suggestion that fills the
 * input. The views are assigned by the companion binding class, which also sends the suggestion
 * and root layout clicks to onViewClicked.
 */
package cn.net.vellazo.world.module.publish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

public class PublishLinkActivity extends GfanBaseActivity {


    /**
     * Package-private rather than private so the binding class in this package can assign them;
     * they are null until binding runs and again after unbind.
     */
    EditText mPublishLinkInputEt;
    TextView mPublishLinkCopyTv;
    ImageButton mPublishLinkCopyCloseTv;
    LinearLayout mPublishLinkCopyLl;
    ImageView mPublishLinkCopyUpIv;

    /**
     * Clipboard text read by the latest onStart, which onViewClicked copies into the input; null
     * when the clipboard was empty or unreadable.
     */
    private String copyUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_link;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setTitle("添加链接");
        mNavView.getRightTv().setVisibility(View.VISIBLE);
        mNavView.getRightTv().setText("添加");
        mNavView.getRightTv().setTextColor(getResources().getColorStateList(R.color.publish_send_text_color_selector));
        // Starts disabled; only the text watcher below enables it, once the input contains a URL.
        mNavView.getRightTv().setEnabled(false);
        mNavView.setListener(new NavView.Listener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Returns early when JacenUtils.isFastClick reports true, so a rapid repeat tap
                // does not set the result and finish a second time.
                if (JacenUtils.isFastClick()) {
                    return;
                }

                // The whole trimmed input is returned, not only the part that matched as a URL;
                // the button is enabled only when a match exists, so the text is non-empty here.
                String url = mPublishLinkInputEt.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("url", url);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        mPublishLinkInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the clipboard suggestion, including the setText done when the
                // suggestion is tapped, so the suggestion never stays visible once the input has
                // changed.
                mPublishLinkCopyLl.setVisibility(View.GONE);
                mPublishLinkCopyUpIv.setVisibility(View.GONE);

                // Empty input, or text with no URL match, keeps the add button disabled; it is
                // enabled only while a match is present.
                if (TextUtils.isEmpty(editable)) {
                    mNavView.getRightTv().setEnabled(false);
                } else {
                    if (isHasUrl(editable.toString())) {
                        mNavView.getRightTv().setEnabled(true);
                    } else {
                        mNavView.getRightTv().setEnabled(false);
                    }
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every start rather than once at creation, so a link copied in another app
        // while this screen was in the background is offered on return.
        checkCopyUrl();

    }

    private void checkCopyUrl() {
        // TextUtils.isEmpty treats null and "" alike, so an empty or unreadable clipboard hides
        // the suggestion.
        copyUrl = getCopyContent();
        if (TextUtils.isEmpty(copyUrl)) {
            mPublishLinkCopyLl.setVisibility(View.GONE);
            mPublishLinkCopyUpIv.setVisibility(View.GONE);
        } else {

            if (isHasUrl(copyUrl)) {
                mPublishLinkCopyLl.setVisibility(View.VISIBLE);
                mPublishLinkCopyUpIv.setVisibility(View.VISIBLE);
                mPublishLinkCopyTv.setText("最近复制的链接：\n" + copyUrl);
                // The last shown URL is saved under "copyUrl", so the same clipboard URL is
                // offered only once. Copying U and opening the screen shows U and saves it;
                // opening again with U still copied finds them equal and hides the suggestion;
                // copying a new URL V then shows V and saves V.
                String savedCopyUrl = Cfsp.getInstance().getString("copyUrl");
                if (TextUtils.equals(copyUrl, savedCopyUrl)) {
                    mPublishLinkCopyLl.setVisibility(View.GONE);
                    mPublishLinkCopyUpIv.setVisibility(View.GONE);
                } else {
                    Cfsp.getInstance().putString("copyUrl", copyUrl);
                }
            } else {
                mPublishLinkCopyLl.setVisibility(View.GONE);
                mPublishLinkCopyUpIv.setVisibility(View.GONE);
            }


        }

    }

    private boolean isHasUrl(String text) {
        // find() looks for a match anywhere in the text, so a URL inside surrounding words still
        // counts.
        return RegexPatterns.WEB_URL.matcher(text).find();
    }

    @Override
    protected void initLeftBack() {
        if (mNavView != null) {
            mNavView.getLeftIV().setImageResource(R.drawable.publish_icon_close);
            mNavView.getLeftIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Receives clicks forwarded by the binding class; the suggestion's close button and the root
     * layout both only dismiss the suggestion.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPublishLinkCopyCloseTV: //关闭复制内容
            case R.id.rootLL:
                mPublishLinkCopyLl.setVisibility(View.GONE);
                mPublishLinkCopyUpIv.setVisibility(View.GONE);
                break;
            case R.id.mPublishLinkCopyLL://复制的内容
                // Setting the text fires the text watcher, which enables the add button when
                // copyUrl contains a URL.
                mPublishLinkInputEt.setText(copyUrl);
                mPublishLinkCopyLl.setVisibility(View.GONE);
                mPublishLinkCopyUpIv.setVisibility(View.GONE);
                break;
        }
    }

    //获取剪贴板内容
    private String getCopyContent() {
        String content = null;
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData clipData = cm.getPrimaryClip();
                // Only the first clip item is read.
                if (clipData != null && clipData.getItemCount() != 0) {
                    // For an item without text, getText() returns null and toString() throws; the
                    // catch below absorbs it, so content stays null.
                    content = clipData.getItemAt(0).getText().toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }
}
