/*
 * Mutable record extending Voucher with counts, text fields, a rank, a link and a flag.
 */
package unnamed;

public final class ConfigRecord extends Voucher {
   public int count;
   public String title;
   public String subtitle;
   public String description;
   public int rank;
   public String link;
   public boolean enabled;
}
