// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TagChecks {
    public static void validate(TaggedObject taggedObject) {
    }
}
