/*
 * Holds three lists for the top of a recommendation page, notices, threads and user tasks, plus an
 * integer type. Only the notice list and the type can be set here; threads and tasks are
 * read-only. Each thread entry wraps a single PostBean.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class HomeNewRecommendTopBean {
    private List<NoticeListBean> notice_list;
    private List<ThreadListBean> thread_list;
    private List<UserTaskListBean> user_task_list;
    private int type;

    public List<NoticeListBean> getNotice_list() {
        return notice_list;
    }

    /**
     * Replaces the list reference, so the caller's list and this object share their entries
     * afterwards.
     */
    public void setNotice_list(List<NoticeListBean> notice_list) {
        this.notice_list = notice_list;
    }

    public List<ThreadListBean> getThread_list() {
        return thread_list;
    }

    public List<UserTaskListBean> getUser_task_list() {
        return user_task_list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class NoticeListBean {
        private String avatar;
        private String message;

        public String getAvatar() {
            return avatar;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class ThreadListBean {
        private PostBean threadDetailDto;

        public PostBean getThreadDetailDto() {
            return threadDetailDto;
        }
    }

    public static class UserTaskListBean {
        private String name;
        private String message;
        private String btn;
        /**
         * btn_color is kept as a raw string, so any parsing into a colour happens outside this
         * class.
         */
        private String btn_color;
        private String icon_url;
        /**
         * num is an int and is 0 when absent.
         */
        private int num;

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public String getBtn() {
            return btn;
        }

        public String getBtn_color() {
            return btn_color;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public int getNum() {
            return num;
        }
    }
}
