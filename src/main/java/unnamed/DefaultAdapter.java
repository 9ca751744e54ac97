/*
 * Final subclass of ProcessingException2 that adds no members of its own.
 */
package unnamed;

public final class DefaultAdapter extends ProcessingException2 {}
