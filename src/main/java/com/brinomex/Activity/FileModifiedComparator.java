/*
 * Orders files newest first by last-modified time. Below KitKat every pair compares equal, so a
 * stable sort keeps the given order.
 */
package com.brinomex.Activity;

import android.os.Build;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
    final CreationActivity activity;

    FileModifiedComparator(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File file1, File file2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Long.compare(file2.lastModified(), file1.lastModified());
        }
        return 0;
    }
}
