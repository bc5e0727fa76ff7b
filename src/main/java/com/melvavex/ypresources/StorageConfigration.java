/*
 * Returns a new StorageInitParam per call, with only the app directory set, to "yupai".
 */
package com.melvavex.ypresources;

import com.melvavex.core.beans.StorageInitParam;

public class StorageConfigration {
    public static StorageInitParam getStorageInitParam() {
        StorageInitParam storageInitParam = new StorageInitParam();
        storageInitParam.setAppDir("yupai");
        return storageInitParam;
    }
}
