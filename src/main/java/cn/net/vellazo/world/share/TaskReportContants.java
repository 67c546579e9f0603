/*
 * Holds the string values for the share and reading task-report types.
 */
package cn.net.vellazo.world.share;

public class TaskReportContants {
    //分享
    public static final String SHARE = "share";
    //阅读
    public static final String READ = "reading";
}
