/*
 * Holds a concern feed in two parts. The thread section has a title, a list of author entries each
 * carrying their posts, and a flat post list. The user section has a title, a flag and a list of
 * user entries. The concerned flags on author and user entries can change after loading, and the
 * thread section title can be replaced. User entries implement IViewItem and report whatever type
 * was last set, so one list can hold entries with different view types.
 */
package cn.net.vellazo.world.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HomeConcernBean {
    private ThreadBean thread;
    private UserBean user;

    public ThreadBean getThread() {
        return thread;
    }

    public UserBean getUser() {
        return user;
    }

    public static class ThreadBean {
        private String title;
        /**
         * data groups posts under each author entry, while threadList holds posts without an
         * author wrapper.
         */
        private List<ThreadBean.DataBean> data;
        private List<PostBean> threadList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ThreadBean.DataBean> getData() {
            return data;
        }

        public List<PostBean> getThreadList() {
            return threadList;
        }

        public static class DataBean {
            private int id;
            private String username;
            private String label;
            private String portrait;
            private List<PostBean> thread;
            private boolean concerned;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getLabel() {
                return label;
            }

            public String getPortrait() {
                return portrait;
            }

            public List<PostBean> getThread() {
                return thread;
            }

            public boolean isConcerned() {
                return concerned;
            }

            /**
             * Changes only this entry's flag. A DataBeanX for the same user in the user section is
             * a separate object and is not updated.
             */
            public void setConcerned(boolean concerned) {
                this.concerned = concerned;
            }
        }
    }

    public static class UserBean {
        private List<UserBean.DataBeanX> data;
        private String title;
        /**
         * hasNoFollow is read-only here, and no code in the class derives it from the data list
         * being empty.
         */
        private boolean hasNoFollow;

        public List<UserBean.DataBeanX> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHasNoFollow() {
            return hasNoFollow;
        }

        public static class DataBeanX implements IViewItem {
            private String username;
            private String label;
            private String portrait;
            private int id;
            private boolean concerned;
            private int type;

            public String getUsername() {
                return username;
            }

            public String getLabel() {
                return label;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getId() {
                return id;
            }

            public boolean isConcerned() {
                return concerned;
            }

            public void setConcerned(boolean concerned) {
                this.concerned = concerned;
            }

            /**
             * Sets the value that getIViewItemType returns; until this is called, the type is 0.
             */
            public void setType(int type) {
                this.type = type;
            }

            @Override
            public int getIViewItemType() {
                return type;
            }
        }
    }
}
