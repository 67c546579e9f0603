/*
 * Runs a single Listener callback once on a background thread after start(). The listener has to
 * be added before start(); if none is set when run() executes, the thread ends without doing
 * anything.
 */
package cn.net.vellazo.world.module.webview;

public class CustomThread extends Thread {
    private Listener listener;

    @Override
    public void run() {
        // No Runnable is given to this thread, so Thread.run here does nothing and the listener is
        // the only work.
        super.run();
        if (null != listener)
            listener.run();
    }

    public void cancel() {
        // interrupt() only sets the flag or wakes a blocking call; the listener's code has to
        // check for it in order to stop.
        interrupt();
    }

    public void addListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void run();
    }
}
