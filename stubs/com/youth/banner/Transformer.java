// Replaces com.youth.banner.Transformer (youth5201314 banner, not served): the page turn animations for
// Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    /** The plain slide: pages keep the places the pager scrolls them to. */
    public static final ViewPager.PageTransformer Default = (page, position) -> {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    };
}
