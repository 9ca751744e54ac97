/*
 * Message type with a version, an optional settings block and a byte payload. dynamicMethod
 * answers runtime requests by mapping each code through ProtoMethodMap.ORDINAL_MAP. The result is
 * a new instance, a builder, schema info, the shared default instance or a lazily cached parser.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage2
{
	private int bitField0;
	private int version;
	private SettingsBlock settings;
	private ByteStringValue payload;

	private static final ProtoSettings defaultInstance;

	static
	{
		defaultInstance = new ProtoSettings();
		// The default instance is registered as soon as the class loads, before any parse or
		// builder call.
		GeneratedMessage2.registerDefaultInstance(ProtoSettings.class, defaultInstance);
	}

	private static volatile MessageParser parserCache;

	public static MessageParser parser()
	{
		return (MessageParser) defaultInstance.dynamicMethod(7);
	}

	public static ProtoSettings parseFrom(ByteStringValue byteString, ExtensionLookup extensionRegistryLite) throws ProtoParseException
	{
		return (ProtoSettings) GeneratedMessage2.parsePartialFrom(defaultInstance, byteString, extensionRegistryLite);
	}

	public static void setPayload(ProtoSettings protoSettings, PayloadValue value)
	{
		value.getClass();
		// getClass rejects null with NullPointerException; payload presence is not tracked in
		// bitField0.
		protoSettings.payload = value;
	}

	public static void setSettings(ProtoSettings protoSettings, SettingsBlock block)
	{
		protoSettings.settings = block;
		// Bit 0 of bitField0 records that settings were set.
		protoSettings.bitField0 |= 1;
	}

	public static SettingsBuilder newBuilder()
	{
		return (SettingsBuilder) defaultInstance.createBuilder();
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke)
	{
		Object object;
		// The incoming code is shifted down by one and translated before the switch; an unmapped
		// result reaches throw null, which raises NullPointerException.
		switch (ProtoMethodMap.ORDINAL_MAP[methodToInvoke - 1])
		{
			case 1:
				return new ProtoSettings();

			case 2:
				return new SettingsBuilder(defaultInstance);

			case 3:
				return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", "", "", ""});

			case 4:
				return defaultInstance;

			case 5:
				object = parserCache;

				// Lazily create the parser with double-checked locking
				if (object == null)
				{
					synchronized (ProtoSettings.class)
					{
						object = parserCache;

						if (object == null)
						{
							object = new LazyParser();
							parserCache = (MessageParser) object;
						}
					}
				}

				return object;

			case 6:
				return (byte) 1;
		}

		throw null;
	}

	public final int getVersion()
	{
		return version;
	}

	public final SettingsBlock getSettings()
	{
		SettingsBlock openFlowSetting;
		if (settings == null)
		{
			// Never returns null: an unset block reads as SettingsBlock's default instance.
			openFlowSetting = SettingsBlock.getDefaultInstance();
		}
		else
		{
			openFlowSetting = settings;
		}

		return openFlowSetting;
	}

	public final ByteStringValue getPayload()
	{
		return payload;
	}

	{
		// New instances, including the default, start with the empty payload instead of null.
		payload = ByteStringValue.EMPTY;
	}
}
