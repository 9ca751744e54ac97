// Stand-in for the data transport's Priority, under its renamed name.
package unnamed;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
