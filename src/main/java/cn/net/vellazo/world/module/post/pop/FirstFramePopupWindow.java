/*
 * A full-screen image popup, with an optional image bean supplying the picture and its target. The
 * bean can be set before or after initView: it is stored, and initAd loads it as soon as the image
 * view exists. Tapping the image either opens the bean's URL through the router or, when there is
 * no usable image, opens the task center; in both cases the popup then closes.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.bean.FirstFrameBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class FirstFramePopupWindow extends BasePopWindow {
    private ImageView iv;
    /**
     * Stays null until setFirstFrameBean is called; null selects the built-in image.
     */
    private FirstFrameBean firstFrameBean;
    public FirstFramePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pw_first_frame;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setFirstFrameBean(FirstFrameBean firstFrameBean) {
        this.firstFrameBean = firstFrameBean;
        // Before initView the image view does not exist yet, so the bean is only stored here and
        // initView loads it later.
        if (null != iv) {
            initAd(firstFrameBean);
        }

    }

    @Override
    protected void initView(View upView) {
        setClippingEnabled(false);
        iv = upView.findViewById(R.id.iv);
        initAd(firstFrameBean);
        upView.findViewById(R.id.parents).setOnClickListener(v -> {
            dismiss();
        });
        upView.findViewById(R.id.iv).setOnClickListener(v -> {
            // The same test as initAd, so the route matches the picture shown: a bean whose image
            // is empty opens the task center even when it has a URL.
            if (null != firstFrameBean && !TextUtils.isEmpty(firstFrameBean.getImage())) {
                RouterUtils.getInstance().intentPage(firstFrameBean.getUrl());
            } else {
                RouterUtils.getInstance().launchTaskCenter(0);
            }
            dismiss();
        });

        setAnimationStyle(R.style.pop_animation);
    }


    private void initAd(FirstFrameBean firstFrameBean) {
        // A null bean or an empty image URL falls back to a bundled drawable, so the popup never
        // shows an empty image.
        if (null == firstFrameBean || TextUtils.isEmpty(firstFrameBean.getImage())) {
            GlideUtils.loadAssetsToImageView(mContext, iv, R.drawable.icon_first_frame);
        } else {
            GlideUtils.loadImage(mContext, firstFrameBean.getImage(), iv);
        }
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

}
