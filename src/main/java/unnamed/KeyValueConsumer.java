/*
 * Captures a key and a value; when applied to a target, which must be a ug, it passes both to that
 * target's k method.
 */
package unnamed;

public final class KeyValueConsumer implements wp7 {
   public final String key;
   public final String value;

   public KeyValueConsumer(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public void zza_2(Object target) {
      ((ug)target).k(this.key, this.value);
   }
}
