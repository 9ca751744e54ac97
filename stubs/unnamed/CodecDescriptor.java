// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CodecDescriptor {
    public CodecDescriptor(Object... args) {
    }

    public Object name;
}
