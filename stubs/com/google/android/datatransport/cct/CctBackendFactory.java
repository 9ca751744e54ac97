// Stand-in for the data transport's Clearcut backend factory: no backend, so no event leaves the app.
package com.google.android.datatransport.cct;

import unnamed.BackendContext;
import unnamed.TransportBackend;

public class CctBackendFactory {
    public TransportBackend create(BackendContext context) {
        return null;
    }
}
