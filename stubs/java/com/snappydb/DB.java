// Stand-in for SnappyDB: the registry's SnappyDB is an Android native library that cannot load on
// the JVM. This file-backed replacement keeps only what the app calls.
package com.snappydb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * Key-value store: one file per key in the store's folder, holding the value written with Java
 * serialization. Every call reads or writes the file, so what one open() wrote a later open() reads.
 */
public class DB {
    private final File dir;

    DB(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        return new File(dir, key);
    }

    public boolean exists(String key) throws SnappydbException {
        return file(key).isFile();
    }

    public void put(String key, Object[] value) throws SnappydbException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new SnappydbException("cannot write key " + key, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Serializable> T[] getArray(String key, Class<T> className) throws SnappydbException {
        Object[] stored;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            stored = (Object[]) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SnappydbException("cannot read key " + key, e);
        }
        T[] result = (T[]) Array.newInstance(className, stored.length);
        for (int i = 0; i < stored.length; i++) {
            result[i] = className.cast(stored[i]);
        }
        return result;
    }

    /** Each call opens and closes its own file, so no handle is left to release. */
    public void close() throws SnappydbException {
    }
}
