/*
 * Holds a count and one nested record of title, message and button-name texts, a url and a boolean
 * newRw; newRw is the only value with a setter, so it is the only one a caller can change.
 */
package cn.net.vellazo.world.bean;

public class TaskListPopBean {
    private DataBean data;
    private int num;

    /**
     * Returns null if the nested record was never set, in which case chaining getData().getTitle()
     * throws NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public static class DataBean {
        private String btn_name;
        private String message;
        private boolean newRw;
        private String title;
        private String url;

        public String getBtn_name() {
            return btn_name;
        }

        public String getMessage() {
            return message;
        }

        public boolean isNewRw() {
            return newRw;
        }

        public void setNewRw(boolean newRw) {
            this.newRw = newRw;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
