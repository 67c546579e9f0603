/*
 * Holds three sections of home content, banner, advertisement and thread, each as a nested class
 * wrapping one list. Banner and advertisement entries carry only an image string and a jump url
 * string, while thread entries are PostBean objects. Every field is read-only here, so a section
 * absent from the filled data stays null.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class HomeChildContentBean {
    private BannerBean banner;
    private AdvertisementBean advertisement;
    private ThreadBean thread;

    public BannerBean getBanner() {
        return banner;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public ThreadBean getThread() {
        return thread;
    }

    /**
     * These nested classes share names with those in GfanCarefullyChosenBean but are distinct
     * types with fewer fields. Imports or qualified names must name the enclosing class to pick
     * the right one.
     */
    public static class AdvertisementBean {
        private List<AdvertisementListBean> advertisementList;

        public List<AdvertisementListBean> getAdvertisementList() {
            return advertisementList;
        }

        public static class AdvertisementListBean {
            private String jumpUrl;
            private String image;

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getImage() {
                return image;
            }
        }
    }

    public static class BannerBean {
        private List<BannerBean.BannerListBean> bannerList;

        public List<BannerBean.BannerListBean> getBannerList() {
            return bannerList;
        }

        public static class BannerListBean {
            private String image;
            private String jumpUrl;

            public String getImage() {
                return image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }

    public static class ThreadBean {
        private List<PostBean> data;

        public List<PostBean> getData() {
            return data;
        }
    }
}
