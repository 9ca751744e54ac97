/*
 * Immutable holder that groups a primary state, a transition and a secondary state in fixed
 * fields.
 */
package unnamed;

public final class StateTriple {
   public final PrimaryState first;
   public final StateTransition second;
   public final SecondaryState third;

   public StateTriple(PrimaryState first, StateTransition second, SecondaryState third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
