/*
 * Groups the parts of a shop tab page: a list of banner items, channel entries, a top banner, two
 * fixed banners and a plain list of banner strings. Only bannerList has a setter, so it can be
 * filled apart from the other parts.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class MainShopTaobaoKeTabBean {
    private List<ShopBean> banner;
    private List<ShopTaobaokeTwoBannerBean> channels;
    /**
     * top_banner and the two fixed banners are single objects, not lists, and each stays null
     * unless set.
     */
    private TopBannerBean top_banner;
    private FixedBannerBean fixed_banner;
    private FixedBanner2Bean fixed_banner2;
    /**
     * bannerList is kept apart from banner, and setting one does not change the other.
     */
    private List<String> bannerList;

    public List<ShopBean> getBanner() {
        return banner;
    }

    public List<ShopTaobaokeTwoBannerBean> getChannels() {
        return channels;
    }

    public TopBannerBean getTop_banner() {
        return top_banner;
    }

    public FixedBannerBean getFixed_banner() {
        return fixed_banner;
    }

    public FixedBanner2Bean getFixed_banner2() {
        return fixed_banner2;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public static class CategoryBean {
        private String cover;
        private String favorites_title;
        private String favorites_id;

        public String getCover() {
            return cover;
        }

        public String getFavorites_title() {
            return favorites_title;
        }

        public String getFavorites_id() {
            return favorites_id;
        }
    }

    /**
     * FixedBanner2Bean, FixedBannerBean and TopBannerBean have the same cover and url fields but
     * are distinct types. An object of one type cannot be passed where another is expected.
     */
    public static class FixedBanner2Bean {
        private String cover;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class FixedBannerBean {
        private String cover;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TopBannerBean {
        private String cover;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
