/*
 * Supplier whose result depends on kind: 0 yields a new ro6 on every call, and any other value
 * returns ep6.a(null).
 */
package unnamed;

import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
   public static final ObjectSupplier DEFAULT = new ObjectSupplier(0);
   public final int kind;

   public ObjectSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      return kind != 0?ep6.a(null):new ro6();
   }
}
