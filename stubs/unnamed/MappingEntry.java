// Stands in for Bouncy Castle's X9ECParametersHolder, under its renamed name.
package unnamed;

public abstract class MappingEntry {
    public abstract Mapping build();
}
