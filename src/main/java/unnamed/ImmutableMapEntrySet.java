/*
 * Presents the entries of an ImmutableArrayMap as a list without copying. Keys and values sit
 * interleaved in keysAndValues, so entry 2 reads slots 4 and 5.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableMapEntrySet extends ImmutableList
{

	public ImmutableMapEntrySet(ImmutableArrayMap map)
	{
		backingMap = map;
	}

	public final Object get(int idx)
	{
		ImmutableArrayMap map = backingMap;
		Checks.checkElementIndex(idx, map.size);
		Object[] objects = map.keysAndValues;
		// A null key or value in either slot throws NullPointerException instead of yielding an
		// entry.
		java.util.Objects.requireNonNull(objects[idx + idx]);
		java.util.Objects.requireNonNull(objects[idx + idx + 1]);
		return new AbstractMap.SimpleImmutableEntry(objects[idx + idx], objects[idx + idx + 1]);
	}

	public final boolean isPartialView()
	{
		return true;
	}

	public final int size()
	{
		return backingMap.size;
	}

	public final ImmutableArrayMap backingMap;
}
