/*
 * Deserialization target for the force ranking response, holding three parts: network-wide totals
 * (WholeBean), one page of ranked users (RankListBean) and the current user's own standing
 * (MineBean). Each part is a separate nested object and may be absent independently of the others.
 * Only getters exist, so the values come solely from the parsed JSON, whose keys the snake_case
 * field names match.
 */
package cn.net.vellazo.world.module.wallet.yuanli.bean;

import java.util.List;

/**
 * 原力排行（getRanklist）：全网统计、排行榜一页和自己的排名。
 */
public class WalletYuanLiRankingBean {
    private WholeBean whole;
    private RankListBean rankList;
    private MineBean mine;

    public WholeBean getWhole() {
        return whole;
    }

    public RankListBean getRankList() {
        return rankList;
    }

    public MineBean getMine() {
        return mine;
    }

    /**
     * Network-wide totals; most values are kept as the server's text, so numeric formatting or
     * comparison is up to the caller.
     */
    public static class WholeBean {
        private String all_gc;//G币总量
        private String cp_sum;//全网原力
        /**
         * The one total typed int, so a missing key reads as 0 rather than null.
         */
        private int point_sum;//参与人数
        private String gc_sum;//今日产出G币
        private String gc_half_time;//减半时间

        public String getAll_gc() {
            return all_gc;
        }

        public String getCp_sum() {
            return cp_sum;
        }

        public int getPoint_sum() {
            return point_sum;
        }

        public String getGc_sum() {
            return gc_sum;
        }

        public String getGc_half_time() {
            return gc_half_time;
        }
    }

    public static class RankListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One ranked user; the list order as received is the ranking order, since no rank field is
         * held per entry.
         */
        public static class DataBean {
            private int uid;
            private String name;
            private String avatar;
            private String cp_sum;
            /**
             * Typed String here but int in MineBean.DetailBean, so the VIP flag has to be read
             * differently in the two places.
             */
            private String is_vip;

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCp_sum() {
                return cp_sum;
            }

            public String getIs_vip() {
                return is_vip;
            }
        }
    }

    public static class MineBean {
        /**
         * Position kept as text, so a non-numeric value from the server passes through unchanged.
         */
        private String seq;//当前排名
        private DetailBean detail;

        public String getSeq() {
            return seq;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String avatar;
            private String cp_sum;
            /**
             * int here, defaulting to 0 when the key is missing, unlike the String flag in the
             * ranking list.
             */
            private int is_vip;

            public String getAvatar() {
                return avatar;
            }

            public String getCp_sum() {
                return cp_sum;
            }

            public int getIs_vip() {
                return is_vip;
            }
        }
    }
}
