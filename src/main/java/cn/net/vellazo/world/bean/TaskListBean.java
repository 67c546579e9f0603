/*
 * Groups a list of TaskBean entries under a type name; getTaskUserVos returns the stored list
 * itself, not a copy.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class TaskListBean {
    private String taskTypeName;
    private List<TaskBean> taskUserVos;

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public List<TaskBean> getTaskUserVos() {
        return taskUserVos;
    }
}
