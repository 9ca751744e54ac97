// Stands in for a Firestore entry ordered by its version, under its renamed name.
package unnamed;

public class KeyedEntry {
    public VersionStamp key;
}
