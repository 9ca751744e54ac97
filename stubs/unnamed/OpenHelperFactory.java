// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.Factory.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public interface OpenHelperFactory {
    SQLiteOpenHelper create(Context context, String name);
}
