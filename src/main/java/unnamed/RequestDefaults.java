/*
 * Holds one shared ObjectMapperFactory, created with argument 21 when the class loads.
 */
package unnamed;

public abstract class RequestDefaults {
    public static final ObjectMapperFactory codec = new ObjectMapperFactory(21);
}
