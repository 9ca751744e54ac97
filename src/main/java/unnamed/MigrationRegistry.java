/*
 * Collects entries into one insertion-ordered map. Migrations are grouped by start version into
 * TreeMaps keyed by end version, and named service providers are stored directly under their
 * names. build wraps that same map in a ProviderMap.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class MigrationRegistry {
    public final LinkedHashMap providers;

    public MigrationRegistry() {
        this.providers = new LinkedHashMap<>();
    }

    // Migrations are grouped by start version, then keyed by end version
    public void addMigration(Migration migration) {
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        LinkedHashMap providers = this.providers;
        // startVersion is boxed to an Integer key, so these groups share the map with the
        // string-keyed providers.
        Object targets = providers.get(startVersion);
        if (targets == null) {
            targets = new TreeMap<>();
            providers.put(startVersion, targets);
        }
        TreeMap byEndVersion = (TreeMap) targets;
        // A later migration with the same start and end replaces the earlier one after a warning;
        // e.g. adding two 3 to 4 migrations keeps the second.
        if (byEndVersion.containsKey(endVersion)) {
            Log.w("ROOM", "Overriding migration " + byEndVersion.get(endVersion) + " with " + migration);
        }
        byEndVersion.put(endVersion, migration);
    }

    public void putProvider(String name, ServiceProvider provider) {
        providers.put(name, provider);
    }

    public void addProvider(String name, ServiceProvider provider) {
        putProvider(name, provider);
    }

    public ProviderMap build() {
        return new ProviderMap(providers);
    }

    public MigrationRegistry(int capacity) {
        this.providers = ByteArrayUtils.linkedMapWithCapacity(capacity);
    }
}
