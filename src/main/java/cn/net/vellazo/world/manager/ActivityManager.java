/*
 * Keeps a process-wide stack of live activities, pushed by addActivity and popped by
 * removeActivity, and answers queries on it by position, by class or as the top entry. Lookups
 * return null rather than throwing when the stack is empty or an index is out of range.
 */
package cn.net.vellazo.world.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈：Application 的生命周期回调在创建时入栈、销毁时出栈，栈顶为当前页面
 */
public class ActivityManager {

    /**
     * The volatile field and the double null check in getInstance mean only one instance is
     * created when threads race, and no thread sees a half-built one.
     */
    private static volatile ActivityManager sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 栈顶页面，栈空时为 null
     */
    public Activity getCurrentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    public int getStackSize() {
        return mActivityStack.size();
    }

    /**
     * 从栈底数第 index 个（0 开始），越界为 null
     */
    public Activity getStackActivity(int index) {
        return index >= 0 && index < mActivityStack.size() ? mActivityStack.get(index) : null;
    }

    /**
     * 从栈顶数第 index 个（1 为栈顶），越界为 null
     */
    public Activity getStackActivityDesc(int index) {
        // Converts a top-based count to a bottom-based index. With three entries, index 1 maps to
        // 2 (the top) and index 3 maps to 0, while index 0 maps to 3 and yields null.
        return getStackActivity(mActivityStack.size() - index);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            // Exact class match, so an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy so that removals from the stack while finishing cannot break the loop;
        // entries leave the stack only through removeActivity, not here.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
