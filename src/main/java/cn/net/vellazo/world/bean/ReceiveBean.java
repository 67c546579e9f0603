/*
 * Holds three string values behind plain getters and setters; no field is checked or converted,
 * and each stays null until set.
 */
package cn.net.vellazo.world.bean;

public class ReceiveBean {

    private String cp_num;
    private String name;
    private String task_log_num;

    public String getCp_num() {
        return cp_num;
    }

    public void setCp_num(String cp_num) {
        this.cp_num = cp_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTask_log_num() {
        return task_log_num;
    }

    public void setTask_log_num(String task_log_num) {
        this.task_log_num = task_log_num;
    }
}
