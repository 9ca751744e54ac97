/*
 * Resolver that always returns the shared empty result, whatever the request; every instance is
 * equal to every other and has the same hash code.
 */
package unnamed;

public final class EmptyResolver extends ResolverBase {
   @Override
   public final ResolveResult resolve(ResolveRequest request) {
      return ResolveResult.EMPTY;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof EmptyResolver;
   }

   @Override
   public final int hashCode() {
      return EmptyResolver.class.hashCode();
   }
}
