/*
 * Voucher subtype that only adds public mutable fields.
 */
package unnamed;

public final class DataRecord extends Voucher {
  public String body;
  public String title;
  public boolean enabled;
  public int count;
  public String url;
  public String label;
  public int versionCode;

}
