package cn.net.vellazo.world.common;

/**
 * 按模块分组的路由地址
 */
public class RouterFragmentPath {

    /**
     * 详情
     */
    public static class Detail {
        /**
         * 图集详情（module/detail/PictureActivity）
         */
        public static final String PAGER_Picture = ARouterConstants.GFAN_NEW_PICTURE;
    }
}
