package cn.net.vellazo.world.eventbus;

/**
 * @Describe 底部TAB 刷新
 */
public class MainRefreshEB {
    public boolean isRefreshVisible;
    /**
     * Receivers pick the tab by this index, so it must stay within 0 to 4.
     */
    public int tabIndex; // 0:Home; 1:商城; 2:圈子; 3:消息; 4:我的;

    public MainRefreshEB(boolean isRefreshVisible, int tabIndex) {
        this.isRefreshVisible = isRefreshVisible;
        this.tabIndex = tabIndex;
    }
}
