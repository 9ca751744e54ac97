/*
 * Receives a background-state change through a(boolean) and passes it to the state listeners of
 * every registered app whose e flag is set. It does this while holding the shared lock k and
 * walking a snapshot of the app map.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements gs {
   public static final AtomicReference listeners = new AtomicReference();

   @Override
   public final void a(boolean background) {
      synchronized(FirebaseAppHolder.k) {
         // Iterates a copy of the registered apps rather than the live map values.
         Iterator apps = (new ArrayList(FirebaseAppHolder.l.values())).iterator();
         while(apps.hasNext()) {
            FirebaseAppHolder app = (FirebaseAppHolder)apps.next();
            if(app.e.get()) {
               Log.d("FirebaseApp", "Notifying background state change listeners.");
               Iterator stateListeners = ((CopyOnWriteArrayList)app.i).iterator();

               while(stateListeners.hasNext()) {
                  np1 listener = (np1)stateListeners.next();
                  FirebaseAppHolder owner = listener.a;
                  // Only a move to the foreground (background false) does any work: it calls b()
                  // on the object held in h of the listener's app. A move to the background does
                  // nothing.
                  if(!background) {
                     ((ox0)owner.h.get()).b();
                  }
               }
            }
         }
      }

   }
}
