/*
 * Key that wraps a KeyValue. Equality delegates to the value, while hashing uses only its
 * contents.
 */
package unnamed;

public final class StoreKey {

   public final KeyValue value;

   static {
      new StoreKeyBuilder().parts.build();
      String label = TimeMath.LABEL;
      Integer.toString(0, 36);
   }

   public StoreKey(KeyValue value) {
      this.value = value;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof StoreKey)) {
         return false;
      } else {
         StoreKey other = (StoreKey)o;
         return this.value.equals(other.value);
      }
   }

   public int hashCode() {
      // Hashing reads value.contents, so a null value fails here just as it does in equals.
      return this.value.contents.hashCode();
   }
}
