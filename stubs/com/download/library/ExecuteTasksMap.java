// Stand-in for Downloader (com.download.library, not served): only the members this app calls.
// Downloads with OkHttp on a background thread; callbacks arrive on the main thread.
package com.download.library;

import java.util.concurrent.ConcurrentHashMap;

/** The tasks running now, by URL. */
public class ExecuteTasksMap {
    public final ConcurrentHashMap<String, ExecuteTask> mTasks = new ConcurrentHashMap<>();

    public static class ExecuteTaskHolder {
        public static final ExecuteTasksMap INSTANCE = new ExecuteTasksMap();
    }
}
