// Stand-in for a Firebase lambda built as new PersistentStore(case, context, name); case 1 opens the named preferences.
package unnamed;

import android.content.Context;

public class PersistentStore implements ValueProvider {
    public final int kind;
    public final Context context;
    public final String name;

    public PersistentStore(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public Object get() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
