// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class EncoderContext {
    public void addLong(FieldDescriptor fieldDescriptor, Object value) {
    }

    public void add(FieldDescriptor fieldDescriptor, Object value) {
    }
}
