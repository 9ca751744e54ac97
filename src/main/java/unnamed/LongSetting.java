/*
 * Supplies the typed hooks ConfigSetting uses for a long value: its default, parsing from text,
 * casting and storage.
 */
package unnamed;

/**
 * Represents a setting of type long.
 */
public final class LongSetting extends ConfigSetting {
	public final long defaultValue;

	public volatile long value;

	public LongSetting(String key, ConnectivityManagerRef settings, long defaultValue) {
		super(key, settings);
		this.defaultValue = defaultValue;
	}

	@Override
	public final Object getDefaultValue() {
		return defaultValue;
	}

	@Override
	public final Object parse(String settingValue) {
		// Throws NumberFormatException for text that is not a decimal long.
		return Long.parseLong(settingValue);
	}

	@Override
	public final Object cast(Object value) {
		return (Long) value;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final void setValue(Object value) {
		// Unboxing a null value throws NullPointerException; the field is volatile so other
		// threads see each write.
		this.value = (Long) value;
	}

}
