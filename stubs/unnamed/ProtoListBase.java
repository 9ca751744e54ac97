// Stand-in for a piece of protobuf's runtime: the base of the repeated-field lists.
package unnamed;

public abstract class ProtoListBase extends java.util.AbstractList {
    // Whether the list may change.
    public boolean mutable;
}
