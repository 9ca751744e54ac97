// Stand-in for a Firestore lambda built as new MigrationCheck(result, case): case 1 marks result[0] TRUE when the data_migrations rows name BUILD_OVERLAYS.
package unnamed;

import android.database.Cursor;

public class MigrationCheck {
    public final Boolean[] result;
    public final int kind;

    public MigrationCheck(Boolean[] result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    /** Reads one row of the query. */
    public void accept(Cursor row) {
        if ("BUILD_OVERLAYS".equals(row.getString(0))) result[0] = Boolean.TRUE;
    }
}
