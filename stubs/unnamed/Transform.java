// Stand-in for Google's data transport Transformer (an event payload to its bytes), under its renamed name.
package unnamed;

public interface Transform {
    Object apply(Object value);
}
