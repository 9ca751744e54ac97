// Stand-in for a piece of protobuf's runtime.
package unnamed;

public interface MessageInfoFactory {
    MessageInfo2 messageInfoFor(Class type);
    boolean isSupported(Class type);
}
