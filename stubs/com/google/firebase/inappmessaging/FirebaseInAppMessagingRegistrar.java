// Stand-in for In-App Messaging's component registrar: no in-app messages are fetched, so it makes no component.
package com.google.firebase.inappmessaging;

import unnamed.go6;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, go6 container) {
        return null;
    }
}
