/*
 * Groups six feed sections: banner, advertisement, attention, recommend, interest and look. Each
 * section is a nested static class wrapping a list of entries. Attention and recommend hold
 * PostBean items directly, while look wraps each PostBean in a LookListBean. BannerBean alone has
 * setters, for two string lists kept beside its banner entries; nothing in the class fills them
 * from bannerList, so they hold only what callers pass in.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class GfanCarefullyChosenBean {
    /**
     * Each section field is null until set from outside, and its getter returns it unchecked.
     * Callers therefore test the section for null before reading its list.
     */
    private BannerBean banner;
    private AdvertisementBean advertisement;
    private AttentionBean attention;
    private RecommendBean recommend;
    private InterestBean interest;
    private LookBean look;

    public BannerBean getBanner() {
        return banner;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public AttentionBean getAttention() {
        return attention;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public InterestBean getInterest() {
        return interest;
    }

    public LookBean getLook() {
        return look;
    }

    public static class AdvertisementBean {
        private List<AdvertisementListBean> advertisementList;

        public List<AdvertisementListBean> getAdvertisementList() {
            return advertisementList;
        }

        public static class AdvertisementListBean {
            private String id;
            private String title;
            private String jumpUrl;
            private String image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getImage() {
                return image;
            }
        }
    }

    public static class AttentionBean {
        private List<PostBean> attentionList;

        public List<PostBean> getAttentionList() {
            return attentionList;
        }
    }

    /**
     * Pairs the raw banner entries with separate image and title string lists. The setters replace
     * the list references rather than copying them, so later edits to a passed list show through
     * getImageList.
     */
    public static class BannerBean {
        private List<BannerBean.BannerListBean> bannerList;
        private List<String> imageList;
        private List<String> titleList;

        public List<BannerBean.BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setTitleList(List<String> titleList) {
            this.titleList = titleList;
        }

        public static class BannerListBean {
            private String title;
            private String image;
            private String jumpUrl;
            private int id;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public int getId() {
                return id;
            }
        }
    }

    /**
     * Declares no fields, so the interest section carries no data beyond whether the object is
     * present.
     */
    public static class InterestBean {
    }

    public static class LookBean {
        private List<LookListBean> lookList;

        public List<LookListBean> getLookList() {
            return lookList;
        }

        /**
         * Wraps a single PostBean per look item, one level deeper than the attention and recommend
         * lists.
         */
        public static class LookListBean {
            private PostBean threadDetailDto;

            public PostBean getThreadDetailDto() {
                return threadDetailDto;
            }
        }
    }

    /**
     * Pairs the recommended posts with a module name string.
     */
    public static class RecommendBean {
        private List<PostBean> recommendList;
        private String moduleName;

        public List<PostBean> getRecommendList() {
            return recommendList;
        }

        public String getModuleName() {
            return moduleName;
        }
    }
}
