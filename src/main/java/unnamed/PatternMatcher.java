/*
 * Walks a graph of PatternNode entries and collects the nodes a step can reach into a
 * ProxyRegistry used as a sparse set. Each recorded node (kinds 6 and 8 to 11) carries its own
 * copy of the capture slots. VoucherSelection objects are recycled through pool: match takes from
 * it, and release and releaseAll give back to it.
 */
package unnamed;

import java.util.Arrays;

public final class PatternMatcher
{
	public final PatternConfig config;
	public int captureLimit;
	public boolean ignoreCase;
	public final PatternOwner owner;
	public VoucherSelection[] pool;
	public int poolSize;
	public final ProxyRegistry primaryStack;
	public final ProxyRegistry secondaryStack;
	public int[] slots;

	public PatternMatcher(PatternOwner patternHandle)
	{
		pool = new VoucherSelection[10];
		config = patternHandle.config;
		owner = patternHandle;
		primaryStack = new ProxyRegistry(config.stackCapacity);
		secondaryStack = new ProxyRegistry(config.stackCapacity);
		int capturesLength = config.slotCount;
		// At least two slots are kept, e.g. slotCount 0 still gives int[2].
		if(capturesLength < 2)
		{
			capturesLength = 2;
		}
		slots = new int[capturesLength];
	}

	public final VoucherSelection match(ProxyRegistry stack, int ptr, int curInput, int[] captures, int flags, VoucherSelection appendMatch)
	{
		int[] mapping;
		VoucherSelection[] matches;
		int[] nodePtrs;

		while (ptr != 0)
		{
			mapping = (int[]) stack.positions;
			matches = (VoucherSelection[]) stack.matches;
			nodePtrs = (int[]) stack.nodeIds;
			// positions maps a node to its index and nodeIds maps back; a node is in the set only
			// when both agree below size, so setting size to 0 empties it without clearing the
			// arrays.
			int pos = mapping[ptr];
			int matchNum = stack.size;

			// Node already visited in this step
			if (pos < matchNum && nodePtrs[pos] == ptr)
			{
				return appendMatch;
			}

			stack.size = matchNum + 1;
			mapping[ptr] = matchNum;
			matches[matchNum] = null;
			nodePtrs[matchNum] = ptr;
			PatternNode n = ((PatternNode[]) config.nodes)[ptr];

			switch (n.kind)
			{
				case 1:
				case 2:
					// Kinds 1 and 2 follow left by recursion, then continue with right in this
					// loop.
					appendMatch = match(stack, n.left, curInput, captures, flags, appendMatch);
					ptr = n.right;
					break;

				case 3:
					int slot = n.right;

					// Slots at or beyond captureLimit are skipped; otherwise the slot is set for
					// the recursive walk and restored after it, leaving the caller's array
					// unchanged.
					if (slot < captureLimit)
					{
						int oldValue = captures[slot];
						captures[slot] = curInput;
						match(stack, n.left, curInput, captures, flags, null);
						captures[n.right] = oldValue;

						return appendMatch;
					}

					ptr = n.left;

					break;

				case 4:
					// Every bit in n.right must be set in flags, e.g. right 0b101 with flags 0b100
					// stops here.
					if ((n.right & ~flags) != 0)
					{
						return appendMatch;
					}

					ptr = n.left;
					break;

				case 5:
					return appendMatch;

				case 6:
				case 8:
				case 9:
				case 10:
				case 11:
					if (appendMatch == null)
					{
						if (poolSize > 0)
						{
							appendMatch = pool[--poolSize];
						}
						else
						{
							appendMatch = new VoucherSelection();
							appendMatch.quantities = new int[slots.length];
						}

						appendMatch.voucher = n;
					}
					else
					{
						appendMatch.voucher = n;
					}

					// captureLimit must not exceed slots.length, the size of each quantities
					// array.
					if (captureLimit > 0)
					{
						int[] slotValues = appendMatch.quantities;

						if (slotValues != captures)
						{
							System.arraycopy(captures, 0, slotValues, 0, captureLimit);
						}
					}

					matches[matchNum] = appendMatch;

					// Returning null tells the caller that appendMatch was used, so the next
					// recorded node takes a fresh element.
					return null;

				case 7:
					ptr = n.left;
					break;
				default:
					Logger3.e("unhandled");
					return null;
			}
		}

		return appendMatch;
	}

	public final void releaseAll(int startIndex, ProxyRegistry registry)
	{
		int k = registry.size - startIndex;
		int k2 = poolSize + k;

		VoucherSelection[] pool = this.pool;
		if(pool.length < k2)
		{
			// Grows to the larger of double the length and the need, e.g. length 10, poolSize 8
			// and five new entries give max(20, 13) = 20.
			pool = this.pool = Arrays.copyOf(pool, Math.max(pool.length * 2, k2));
		}

		for(int i = startIndex; i < registry.size; ++i)
		{
			VoucherSelection e = ((VoucherSelection[]) registry.matches)[i];

			if(e != null)
			{
				pool[poolSize] = e;
				++poolSize;
			}
		}

		// size is reset to 0 even for entries before startIndex, which are not pooled.
		registry.size = 0;
	}

	public final void release(VoucherSelection el)
	{
		if(pool.length <= poolSize)
		{
			pool = Arrays.copyOf(pool, pool.length * 2);
		}

		pool[poolSize] = el;
		++poolSize;
	}
}
