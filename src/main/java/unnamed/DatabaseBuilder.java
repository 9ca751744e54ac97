/*
 * Holds the settings for building a WorkDatabase definition: a context and name, callbacks,
 * converters, executors, migration flags and registered migrations. The constructor sets the
 * defaults: automatic journal mode, destructive migration and downgrade both allowed, and
 * autoCloseTimeout fixed at -1. addMigrations records each migration's versions and registers it
 * with the MigrationRegistry.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/** A builder for a database definition. */
public final class DatabaseBuilder {

    public final Context context;
    public final String name;

    public OpenHelperFactory openHelperFactory;
    public final ArrayList callbacks;
    public final ArrayList typeConverters;
    public final JournalMode journalMode;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public boolean requireMigration;
    public boolean allowDestructiveMigration;
    public final boolean allowDowngrade;
    public final long autoCloseTimeout = -1L;
    public final DatabaseType databaseClass;
    public final MigrationRegistry migrationContainer;
    public boolean multiInstanceInvalidation;
    public boolean allowMainThreadQueries;
    public final LinkedHashSet startVersions;
    public final LinkedHashSet endVersions;
    public final ArrayList queryCallbacks;

    public DatabaseBuilder(Context context, String name) {
        this.migrationContainer = new MigrationRegistry();
        this.callbacks = new ArrayList();
        this.typeConverters = new ArrayList();
        this.journalMode = JournalMode.AUTOMATIC;
        this.startVersions = new LinkedHashSet();
        this.endVersions = new LinkedHashSet();
        this.queryCallbacks = new ArrayList();
        this.allowDestructiveMigration = true;
        this.allowDowngrade = true;
        // The database class is always WorkDatabase, whatever the constructor arguments are.
        this.databaseClass = ClassReflection.forClass(WorkDatabase.class);
        this.context = context;
        this.name = name;
    }

    public final void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            // Both the start and the end version of each migration go into endVersions. Because it
            // is a LinkedHashSet, repeats are kept once, in first-seen order. For example,
            // migrations 1→2 and 2→3 leave {1, 2, 3}.
            this.endVersions.add(migration.startVersion);
            this.endVersions.add(migration.endVersion);
        }
        // Registration iterates a copy of the varargs array, so the caller's array is only read.
        Migration[] newMigrations = (Migration[])Arrays.copyOf(migrations, migrations.length);
        for (Migration migration : newMigrations) {
            this.migrationContainer.addMigration(migration);
        }
    }
}
