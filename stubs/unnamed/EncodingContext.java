// Stand-in for a piece of a bundled library.
package unnamed;

public class EncodingContext {
    public void add(FieldDescriptor fieldDescriptor, NetworkType networkType) {
    }

    public void add(FieldDescriptor fieldDescriptor, MobileSubtype mobileSubtype) {
    }
}
