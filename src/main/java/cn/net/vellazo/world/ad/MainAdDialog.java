/*
 * A popup that shows one MainAdBean's cover image. initContent loads the first cover through
 * Glide. Only when the image is ready does it show the cover and the close button and make the
 * cover open the ad URL and dismiss. With no bean or no covers, nothing is loaded. The close
 * button dismisses the popup through a ButterKnife click binding, and no presenter is used.
 */
package cn.net.vellazo.world.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseAlphaDialog;
import cn.net.vellazo.world.bean.MainAdBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class MainAdDialog extends BaseAlphaDialog {

    private MainAdBean mAdBean;

    @BindView(R.id.iv_ad_cover)
    ImageView mIvAdCover;
    @BindView(R.id.iv_main_insert_ad_close)
    ImageView mIvClose;

    public MainAdDialog(Context context, MainAdBean adBean) {
        super(context);
        mAdBean = adBean;
    }

    @Override
    protected void initContent() {
        // Returns before any load, so the cover never gets a click listener when the bean or its
        // covers are missing.
        if(mAdBean == null) {
            return;
        }
        List<String> covers = mAdBean.getCovers();
        if(covers == null || covers.size() <= 0) {
            return;
        }
        String coverUrl = covers.get(0);
        // A SimpleTarget is used instead of loading straight into the ImageView, so the image,
        // close button and click handler all appear together once the image arrives.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The null checks cover a load that finishes after unbind has set these fields to
                // null.
                if (mIvAdCover != null) {
                    mIvAdCover.setImageDrawable(resource);
                    mIvAdCover.setVisibility(View.VISIBLE);
                    mIvAdCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the URL before dismissing, so the route starts while the
                            // dialog is still attached.
                            RouterUtils.getInstance().intentPage(mAdBean.getUrl());
                            dismiss();
                        }
                    });
                }
                if (mIvClose != null) {
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }
        };
        Glide.with(mContext)
                .load(coverUrl)
                .into(simpleTarget);
    }

    @OnClick({R.id.iv_main_insert_ad_close})
    public void clickClose() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_ad;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter is created, since the dialog only loads an image and handles clicks.
        return null;
    }
}
