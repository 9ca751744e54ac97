// Stand-in for Storage's component registrar: storage is reached through its own entry point, so it makes no component.
package com.google.firebase.storage;

import unnamed.go6;

public class StorageRegistrar {
    public static Object a(StorageRegistrar registrar, go6 container) {
        return null;
    }
}
