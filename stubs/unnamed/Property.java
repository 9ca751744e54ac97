// Stands in for the Play services measurement's named feature property, under a renamed name.
package unnamed;

public final class Property {
    public final String name;
    public final long version;

    public Property(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
