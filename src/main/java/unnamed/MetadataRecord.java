/*
 * Plain mutable record adding public text, flag and number fields to Voucher.
 */
package unnamed;

public final class MetadataRecord extends Voucher
{
	public boolean enabled;
	public int sortOrder;
	public String description;
	public String label;
	public String summary;
	public String link;
	public int versionCode;
}
