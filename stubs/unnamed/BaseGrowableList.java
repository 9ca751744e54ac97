// Stand-in for a piece of protobuf's runtime: a list field that can be frozen.
package unnamed;

public abstract class BaseGrowableList extends java.util.AbstractList implements GrowableList {
    public boolean mutable = true;
}
