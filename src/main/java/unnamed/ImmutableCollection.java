/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and
 * subclasses supply iteration, containment and size. toArray and asImmutableList copy elements
 * through copyIntoArray, which walks unmodifiableIterator, unless a subclass exposes a backing
 * array through getInternalArray.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable
{
	public static final Object[] EMPTY_ARRAY = {};

	public final boolean add(Object object)
	{
		throw new UnsupportedOperationException();
	}

	public final boolean addAll(Collection collection)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returning null sends toArray to the iterator copy; a subclass returning an array must also
	 * override getInternalOffset and getInternalLength, whose defaults throw.
	 */
	public Object[] getInternalArray()
    {
        return null;
    }

	public final void clear()
	{
		throw new UnsupportedOperationException();
	}


    public int getInternalOffset()
    {
        throw new UnsupportedOperationException();
    }

    public int getInternalLength()
    {
        throw new UnsupportedOperationException();
    }

    public abstract UnmodifiableIterator unmodifiableIterator();


    public abstract boolean contains(Object obj);


    public abstract boolean isPartialView();

	public ImmutableList asImmutableList()
	{
		// Every empty collection maps to the shared empty list instead of a new copy.
		if(isEmpty())
		{
			ImmutableListItr emptyItr = ImmutableList.EMPTY_ITR;
			return ImmutableObjectArray.EMPTY;
		}
		Object[] contents = toArray(ImmutableCollection.EMPTY_ARRAY);
		ImmutableListItr emptyItr = ImmutableList.EMPTY_ITR;
		return ImmutableList.asImmutableList(contents, contents.length);
	}

	public int copyIntoArray(Object[] destination, int idx)
	{
		Object object;
		// Writes elements in iteration order starting at idx and returns the index after the last
		// one written, so calls can be chained.
		for (UnmodifiableIterator it = unmodifiableIterator(); it.hasNext(); destination[idx++] = object)
			object = it.next();

		return idx;
	}

	public final boolean remove(Object object)
	{
		throw new UnsupportedOperationException();
	}

	public final boolean removeAll(Collection collection)
	{
		throw new UnsupportedOperationException();
	}

	public final boolean retainAll(Collection collection)
	{
		throw new UnsupportedOperationException();
	}

	public final Spliterator spliterator()
	{
		return Spliterators.spliterator(this, 1296);
	}

	public final Object[] toArray(Object[] array)
	{
		// getClass() rejects a null array with NullPointerException before size is read.
		array.getClass();
		int size = size();
		int arrayLength = array.length;
		if(arrayLength < size)
		{
			Object[] arrayCopy = getInternalArray();
			if(arrayCopy != null)
			{
				return Arrays.copyOfRange(arrayCopy, getInternalOffset(), getInternalLength(), array.getClass());
			} else
			{
				// A too-small array is replaced by a new array of the same runtime type with
				// exactly size slots.
				if(arrayLength != 0)
					array = Arrays.copyOf(array, 0);
				array = Arrays.copyOf(array, size);
			}
		} else
		if(arrayLength > size)
			array[size] = null;
		copyIntoArray(array, 0);
		return array;
	}

	public final Object[] toArray()
	{
		return toArray(ImmutableCollection.EMPTY_ARRAY);
	}

}
