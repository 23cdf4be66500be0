package com.dorvovan.common;

import java.io.File;

/**
 * File helpers used when the EMV parameter folder moves.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Moves every file and sub-folder of srcDir into destDir (created if absent), then removes
     * srcDir. Returns false if anything could not be moved.
     */
    public static boolean moveDir(String srcDir, String destDir) {
        File src = new File(srcDir);
        File dest = new File(destDir);
        if (!src.isDirectory()) {
            return false;
        }
        // A missing destination is created with its parents.
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        boolean ok = true;
        File[] files = src.listFiles();
        if (files != null) {
            for (File file : files) {
                File target = new File(dest, file.getName());
                if (file.isDirectory()) {
                    // Continues after a failure so that as much as possible is moved.
                    ok &= moveDir(file.getPath(), target.getPath());
                } else {
                    if (target.exists()) {
                        // Deleted first because renameTo does not replace an existing file on
                        // every platform.
                        target.delete();
                    }
                    ok &= file.renameTo(target);
                }
            }
        }
        // delete only succeeds on an empty folder, so anything left behind makes the result false.
        return src.delete() && ok;
    }
}
