/*
 * Stand-in for Firebase Storage's reference (com.google.firebase.storage.StorageReference), which no
 * registry serves here and whose servers this machine cannot reach: an object path inside a local folder
 * that plays the bucket.
 */
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final File bucket;
    private final String path;

    public StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public InputStream getStream() throws IOException {
        return new FileInputStream(new File(bucket, path));
    }

    @Override
    public String toString() {
        return "storage:" + path;
    }
}
