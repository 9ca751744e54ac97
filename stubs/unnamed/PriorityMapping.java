// Stands in for the transport runtime's mapping of an event priority to its stored number.
package unnamed;

public final class PriorityMapping {
    public static int toValue(Object priority) {
        return priority instanceof Enum ? ((Enum) priority).ordinal() : 0;
    }
}
