/*
 * Callback that receives the new theme as an int when the home recommend theme changes.
 */
package cn.net.vellazo.world.module.home.recommend;

public interface OnHomeRecommendThemeChangeListener {

    /**
     * 主题切换
     * @param theme
     */
    void onHomeRecommendThemeChange(int theme );
}
