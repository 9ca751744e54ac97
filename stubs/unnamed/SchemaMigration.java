// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SchemaMigration {
    public int startVersion;
    public int endVersion;
}
