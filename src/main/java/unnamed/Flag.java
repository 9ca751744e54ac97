/*
 * Twelve shared Flag instances with no state. Flag overrides neither equals nor hashCode, so the
 * instances differ only by reference identity, and the public default constructor still allows
 * more to be made.
 */
package unnamed;

/** Distinct shared marker instances. */
public final class Flag implements Flagged {

  public static final Flag FIRST = new Flag();
  public static final Flag SECOND = new Flag();
  public static final Flag THIRD = new Flag();
  public static final Flag FOURTH = new Flag();
  public static final Flag FIFTH = new Flag();
  public static final Flag SIXTH = new Flag();
  public static final Flag SEVENTH = new Flag();
  public static final Flag EIGHTH = new Flag();
  public static final Flag NINTH = new Flag();
  public static final Flag TENTH = new Flag();
  public static final Flag ELEVENTH = new Flag();
  public static final Flag TWELFTH = new Flag();
}
