// Stand-in for SnappyDB: the registry's SnappyDB is an Android native library that cannot load on
// the JVM. This file-backed replacement keeps only what the app calls.
package com.snappydb;

/**
 * Thrown when the key-value store cannot read or write a value.
 */
public class SnappydbException extends Exception {

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
