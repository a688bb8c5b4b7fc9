/*
 * Tracks which task last claimed each path and finds the tasks whose paths overlap new ones by
 * string prefix. Tasks register their paths when added and drop them when done, so later tasks can
 * see which earlier ones touch the same files.
 */
package com.baidu.swan.apps.filemanage;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FileSystemPathMap {

    public HashMap<String, FileSystemTask> mPathMap;

    public FileSystemPathMap() {
        mPathMap = new HashMap<>();
    }

    public void addToPathMap(FileSystemTask task, String... paths) {
        if (paths == null || paths.length == 0) {
            return;
        }

        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                // A later task for the same path replaces the earlier entry.
                mPathMap.put(path, task);
            }
        }
    }

    public void removeFromPathMap(FileSystemTask task, String... paths) {
        if (paths == null || paths.length == 0) {
            return;
        }

        for (String path : paths) {
            // Removed only while the path still maps to this exact task, so a newer task's entry
            // is kept.
            if (!TextUtils.isEmpty(path) && mPathMap.get(path) == task) {
                mPathMap.remove(path);
            }
        }
    }


    /**
     * Returns null rather than an empty list when nothing overlaps, and may hold the same task
     * more than once.
     */
    public ArrayList<FileSystemTask> getPathDependencyTasks(String... paths) {
        ArrayList<FileSystemTask> result = null;

        if (paths == null || paths.length == 0) {
            return result;
        }

        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                for (String existPath : mPathMap.keySet()) {
                    // A plain string prefix in either direction, so "/a" matches "/a/b" and also
                    // "/ab".
                    if (existPath.startsWith(path) || path.startsWith(existPath)) {
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        result.add(mPathMap.get(existPath));
                    }
                }
            }
        }

        return result;
    }

    public void clearMap() {
        mPathMap.clear();
    }
}
