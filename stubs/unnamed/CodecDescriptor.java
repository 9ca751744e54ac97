// Stands in for media3's codec description, under another of its names.
package unnamed;

public class CodecDescriptor {
    public CodecDescriptor(Object... args) {
    }

    public String name;
}
