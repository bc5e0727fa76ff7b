/*
 * Measures and empties the app's internal and external cache directories by walking their trees
 * recursively. A null or missing root counts as zero bytes or is skipped, so a device without
 * external storage needs no special handling.
 */
package com.melvavex.core.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存(内部与外部缓存目录)
 */
public class AppCacheUtils {

    /**
     * Total size in bytes of the files in the app's internal and external cache directories.
     */
    public long getCacheSize(Context context) {
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside the app's internal and external cache directories; the
     * directories themselves stay.
     */
    public void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory; its contents then count as zero.
        File[] files = file.listFiles();
        if (files != null) {
            for (File item : files) {
                size += getFolderSize(item);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File item : files) {
                // Children go first because File.delete fails on a non-empty directory. For a
                // plain file listFiles is null, which ends the recursion. Failed deletions are
                // ignored.
                deleteContents(item);
                item.delete();
            }
        }
    }
}
