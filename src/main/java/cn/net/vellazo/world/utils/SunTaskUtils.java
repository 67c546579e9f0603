/*
 * Repeats a task on a java.util.Timer background thread, not the UI thread. Each start wraps the
 * task in a fresh TimerTask, so the caller's task can be started again after stop. start while
 * running does nothing, and stop cancels the timer and clears it for the next start.
 */
package cn.net.vellazo.world.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务：start 后每隔 period 毫秒执行一次（首次在一个周期之后），stop 取消
 */
public class SunTaskUtils {

    private final long period;
    private final TimerTask task;
    private Timer timer;

    public SunTaskUtils(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, period, period);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
