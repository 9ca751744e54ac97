// Stands in for a bundled library's name-value entry, under its renamed name.
package unnamed;

public final class NamedEntry {
    public final String name;
    public final EntryValue value;

    public NamedEntry(String name, EntryValue value) {
        this.name = name;
        this.value = value;
    }
}
