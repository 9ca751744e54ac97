// Stand-in for AndroidX SQLite's SQLiteConnection.
package unnamed;

public interface LookupResult {
}
