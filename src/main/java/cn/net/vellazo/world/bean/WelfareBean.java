/*
 * Aggregates several nested records under a type name and a redirect url: DetailsBean items,
 * DuibaProductVoListBean products, one GetJewelBean summary with its rankings list, and a list of
 * task groups. Each task group holds TaskUserVosBean entries, the only records here with setters,
 * for finishThreadCount, status and statusValue. Every getter returns its stored object or list as
 * is, so lists are shared with callers and null when never filled.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class WelfareBean {
    private List<DetailsBean> details;
    private List<DuibaProductVoListBean> duibaProductVoList;
    private GetJewelBean getJewel;
    private String redirectUrl;
    /**
     * Within WelfareBean the simple name TaskListBean means the nested WelfareBean.TaskListBean
     * declared below, which shadows the top-level TaskListBean in the same package; the two are
     * unrelated types.
     */
    private List<TaskListBean> taskList;
    private String typeName;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public List<DuibaProductVoListBean> getDuibaProductVoList() {
        return duibaProductVoList;
    }

    public GetJewelBean getGetJewel() {
        return getJewel;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * redirectUrl here belongs to each item and is separate from WelfareBean's own redirectUrl;
     * jewel is an int while price is a String.
     */
    public static class DetailsBean {
        private String image;
        private int jewel;
        private String price;
        private String redirectUrl;
        private String title;

        public String getImage() {
            return image;
        }

        public int getJewel() {
            return jewel;
        }

        public String getPrice() {
            return price;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * credits is a String, not a number, so a caller totaling or comparing credits must parse it
     * first.
     */
    public static class DuibaProductVoListBean {
        private String credits;
        private String smallImage;
        private String title;
        private String url;

        public String getCredits() {
            return credits;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Mixes types: todayJewel is an int while jewelRanking, money and totalIncome are Strings;
     * each RankingsBean holds only a portrait String, so list order is the only ranking
     * information the list carries.
     */
    public static class GetJewelBean {
        private String jewelRanking;
        private String jewelString;
        private String money;
        private String rankingsUrl;
        private int todayJewel;
        private String totalIncome;
        private List<RankingsBean> rankings;

        public String getJewelRanking() {
            return jewelRanking;
        }

        public String getJewelString() {
            return jewelString;
        }

        public String getMoney() {
            return money;
        }

        public String getRankingsUrl() {
            return rankingsUrl;
        }

        public int getTodayJewel() {
            return todayJewel;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public List<RankingsBean> getRankings() {
            return rankings;
        }

        public static class RankingsBean {
            private String portrait;

            public String getPortrait() {
                return portrait;
            }
        }
    }

    /**
     * Holds only the task list, with no type name of its own, unlike the top-level TaskListBean
     * which also stores taskTypeName.
     */
    public static class TaskListBean {
        private List<TaskUserVosBean> taskUserVos;

        public List<TaskUserVosBean> getTaskUserVos() {
            return taskUserVos;
        }

        public static class TaskUserVosBean {
            private String desp;
            /**
             * Only finishThreadCount has a setter, and it stores any int given with no check
             * against threadCount; with threadCount 3, setFinishThreadCount(5) keeps 5.
             */
            private int finishThreadCount;
            private String icon;
            private int id;
            /**
             * jumpType is an int whose values this class does not interpret.
             */
            private int jumpType;
            private String name;
            private int notGainUserCount;
            private String redirectUrl;
            private int rewards;
            /**
             * status and statusValue are set independently; changing one through its setter leaves
             * the other as it was, so a caller updating a task's state sets both.
             */
            private int status;
            private String statusValue;
            private String taskCode;
            private int taskType;
            private int threadCount;

            public String getDesp() {
                return desp;
            }

            public int getFinishThreadCount() {
                return finishThreadCount;
            }

            public void setFinishThreadCount(int finishThreadCount) {
                this.finishThreadCount = finishThreadCount;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getName() {
                return name;
            }

            public int getNotGainUserCount() {
                return notGainUserCount;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public int getRewards() {
                return rewards;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusValue() {
                return statusValue;
            }

            public void setStatusValue(String statusValue) {
                this.statusValue = statusValue;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getThreadCount() {
                return threadCount;
            }
        }
    }
}
