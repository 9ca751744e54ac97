package unnamed;

/**
 * Adds no members, so it behaves exactly as FileNames under its own type.
 */
public final class ConfigDefaults extends FileNames {
}
