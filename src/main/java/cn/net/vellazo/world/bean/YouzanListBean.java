/*
 * Read-only tree with three sections: a banner list, a product list wrapped in an items object,
 * and recommended products, each reached only through getters. No class here assigns its fields,
 * so every reference stays null and every int stays 0 until something fills them reflectively.
 * Callers should null-check each list before use.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class YouzanListBean {
    private List<BannerListBean> bannerList;
    /**
     * Unlike the two list sections beside it, this section is an object that wraps its list, so
     * callers go through getProductList().getItems() and must null-check both steps.
     */
    private ProductListBean productList;
    private List<RecommendProductBean> recommendProduct;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public ProductListBean getProductList() {
        return productList;
    }

    public List<RecommendProductBean> getRecommendProduct() {
        return recommendProduct;
    }

    public static class BannerListBean {
        private String icon;
        private String redirectUrl;

        public String getIcon() {
            return icon;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }

    public static class ProductListBean {
        private List<ProductListBean.ItemsBean> items;

        public List<ProductListBean.ItemsBean> getItems() {
            return items;
        }

        /**
         * One product card. Its fields keep their names as they stand, and jewel and price are
         * ints, so they read 0 when a value was never set.
         */
        public static class ItemsBean {
            private String detail_url;
            private String image;
            private int jewel;
            private String origin;
            private int price;
            private String title;

            public String getDetail_url() {
                return detail_url;
            }

            public String getImage() {
                return image;
            }

            public int getJewel() {
                return jewel;
            }

            public String getOrigin() {
                return origin;
            }

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * One recommended entry. productType is an int, so it reads 0 rather than null when unset, and
     * callers cannot tell a missing type from type 0.
     */
    public static class RecommendProductBean {
        private String icon;
        private String name;
        private String productDesp;
        private int productType;
        private String redirectUrl;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getProductDesp() {
            return productDesp;
        }

        public int getProductType() {
            return productType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
