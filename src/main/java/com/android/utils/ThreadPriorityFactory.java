/*
 * Creates threads that set their own Android scheduling priority when they start, either as a
 * ThreadFactory for executors or through static helpers. The priority is applied inside run
 * because Process.setThreadPriority changes the calling thread. Returned threads are not started.
 */
package com.android.utils;

import com.unity3d.player.StringFog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPriorityFactory implements ThreadFactory {

    /**
     * 默认优先级
     */
    public static final int THREAD_PRIORITY_DEFAULT = android.os.Process.THREAD_PRIORITY_BACKGROUND;


    /**
     * Passed to setThreadPriority unchanged. Unlike the static helper, the factory does no range
     * check.
     */
    private int mPriority;
    /**
     * Numbers threads from 0, so names end in -0, -1 and so on. It is atomic so concurrent calls
     * never share a number.
     */
    private final AtomicInteger mNumber = new AtomicInteger();
    private final String mName;

    public ThreadPriorityFactory(String name) {
        mName = name;
        mPriority = THREAD_PRIORITY_DEFAULT;
    }

    public ThreadPriorityFactory(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, StringFog.decrypt(new byte[]{}, new byte[]{}) + mName + "-" + mNumber.getAndIncrement()) {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(mPriority);
                super.run();
            }
        };
    }

    public static Thread newThread(String name, Runnable target) {
        return newThread(name, THREAD_PRIORITY_DEFAULT, target);
    }

    /**
     * Clamps the priority into the range from FOREGROUND (-2) to LOWEST (19), where lower numbers
     * mean higher priority. For example, 25 becomes 19, -8 becomes -2 and 10 stays 10.
     */
    public static Thread newThread(String name, final int priority, Runnable target) {
        return new Thread(target, StringFog.decrypt(new byte[]{}, new byte[]{}) + name) {
            @Override
            public void run() {
                int configPriority;
                if (priority > android.os.Process.THREAD_PRIORITY_LOWEST) {
                    configPriority = android.os.Process.THREAD_PRIORITY_LOWEST;
                } else if (priority < android.os.Process.THREAD_PRIORITY_FOREGROUND) {
                    configPriority = android.os.Process.THREAD_PRIORITY_FOREGROUND;
                } else {
                    configPriority = priority;
                }
                android.os.Process.setThreadPriority(configPriority);
                super.run();
            }
        };
    }
}
