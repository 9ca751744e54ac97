/*
 * Singleton supplier whose get returns the yb6 value created once in its constructor and kept in a
 * holder.
 */
package unnamed;

public final class LazyHolder2 implements kx4 {
   public static final LazyHolder2 INSTANCE;
   public final nx4 holder;

   static {
      INSTANCE = new LazyHolder2();
   }

   public LazyHolder2() {
      yb6 value = new yb6();
      this.holder = new nx4(value);
   }

   @Override
   public final Object get() {
      return (yb6)this.holder.a;
   }
}
