// Stands in for a Tink primitive mapper interface, under another of its names.
package unnamed;

public interface ArrayMapper {
    Object apply(Object input);
}
