/*
 * Holds one Provider in a final field set at construction.
 */
package unnamed;

public final class ProviderHolder
{
	public final Provider delegate;

	public ProviderHolder(Provider provider)
	{
		delegate = provider;
	}
}
