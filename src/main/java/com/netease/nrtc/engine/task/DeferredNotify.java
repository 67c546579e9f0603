/*
 * Holds a task and a token, and reports them later through the task's callback, together with the
 * current network type, when run on some executor.
 */
package com.netease.nrtc.engine.task;

final class DeferredNotify implements Runnable {
    private final Task owner;
    private final int  token;

    @Override
    public final void run() {
        Task task = this.owner;
        int token = this.token;
        // The guard is checked when the runnable runs, not when it is created. If the state has
        // moved off 3 or the callback has been cleared by then, nothing is reported and lastToken
        // is left as it was.
        if (task.state.get() == 3 && task.callback != null) {
            task.lastToken = token;
            task.callback.onResult(task.channelId, token,
                    Task.convertNetworkType(com.netease.nrtc.utility.net.NetworkUtil.getNetworkType(EngineContext.appContext)),
                    task.mode, task.userId, task.audioInfo, task.videoInfo, task.elapsed, task.extras);
        }
    }

    DeferredNotify(Task task, int token) {
        this.owner = task;
        this.token = token;
    }
}
