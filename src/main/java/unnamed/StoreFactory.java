/*
 * Produces storage for a given name when invoked. Code 0 returns the file of a preferences
 * DataStore from a DataStoreName, and any other code returns SharedPreferences for a String name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class StoreFactory extends ArityLambda implements ValueProducer {
    public final int type;
    public final Context context;
    public final Object input;

    public StoreFactory(Context context, Object input, int type) {
        super(0);
        this.type = type;
        this.context = context;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.input;
        Context context2 = this.context;
        switch (i) {
            case 0:
                // For a name settings, the result is datastore/settings.preferences_pb under the
                // application context's files directory.
                String concat = ((DataStoreName) obj).name.concat(".preferences_pb");
                
                return new File(context2.getApplicationContext().getFilesDir(), "datastore/".concat(concat));
            default:
                // Mode 0 keeps the preferences private to the app; the getClass() call throws
                // NullPointerException if null came back.
                SharedPreferences sharedPreferences = context2.getSharedPreferences((String) obj, 0);
                sharedPreferences.getClass();
                return sharedPreferences;
        }
    }
}
