// Replaces com.youth.banner.BannerConfig (youth5201314 banner, not served): the indicator style and place
// values that Banner.setBannerStyle / setIndicatorGravity take (callers also pass them as plain numbers).
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = 7;
}
