/*
 * Forwards seek requests to the owner's p target: a(position) passes the position to l, and b()
 * passes -2 instead.
 */
package unnamed;

public final class SeekControlAdapter implements ek5 {
   public final vp3 owner;

   public SeekControlAdapter(vp3 owner) {
      this.owner = owner;
   }

   @Override
   public final void a(long position) {
      xj5 target = this.owner.p;
      target.l(position);
   }

   @Override
   public final void b() {
      xj5 target = this.owner.p;
      target.l(-2L);
   }
}
