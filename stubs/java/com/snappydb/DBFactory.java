// Stand-in for SnappyDB: the registry's SnappyDB is an Android native library that cannot load on
// the JVM. This file-backed replacement keeps only what the app calls.
package com.snappydb;

import android.content.Context;

import java.io.File;

/**
 * Opens the app's key-value store, a folder under the app's files folder.
 */
public class DBFactory {
    private static final String DEFAULT_DBNAME = "snappydb";

    public static DB open(Context ctx) throws SnappydbException {
        File dir = new File(ctx.getFilesDir(), DEFAULT_DBNAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("cannot create " + dir, null);
        }
        return new DB(dir);
    }
}
