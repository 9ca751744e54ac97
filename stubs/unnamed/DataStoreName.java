// Stand-in for AndroidX DataStore's named preferences delegate, under its renamed name.
package unnamed;

public final class DataStoreName {
    public final String name;

    public DataStoreName(String name) {
        this.name = name;
    }
}
