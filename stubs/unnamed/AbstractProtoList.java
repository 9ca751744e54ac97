// Stand-in for a piece of protobuf's runtime: the base of its lists, with their mutable flag.
package unnamed;

public abstract class AbstractProtoList {
    public boolean mutable;
    public boolean isMutable;
}
