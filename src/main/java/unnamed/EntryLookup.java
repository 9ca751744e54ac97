/*
 * Declares a lookup that maps a string key to a LookupResult.
 */
package unnamed;

public interface EntryLookup {
    LookupResult findEntry(String str);
}
