/*
 * Holds a `PrimaryElement` and a `SecondaryElement` in final fields. The constructor takes first,
 * then second.
 */
package unnamed;

public final class TypedPair {
   public final SecondaryElement second;
   public final PrimaryElement first;

   public TypedPair(PrimaryElement first, SecondaryElement second) {
      this.second = second;
      this.first = first;
   }
}
