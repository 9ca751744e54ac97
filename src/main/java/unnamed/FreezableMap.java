/*
 * Insertion-ordered map that can be frozen: each mutating method checks the mutable flag first and
 * calls Logger4.fail when it is false. put and putAll dereference every key and value before
 * storing, so nulls are rejected. Equality and hashing compare byte array values by content, so
 * two maps holding equal byte arrays under the same key are equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
	/**
	 * Shared empty instance, frozen right after creation, so any mutating call on it reaches
	 * Logger4.fail.
	 */
	public static final FreezableMap EMPTY_INSTANCE;
	public boolean mutable;

	static {
		FreezableMap map = new FreezableMap();
		EMPTY_INSTANCE = map;
		map.mutable = false;
	}

	public FreezableMap() {
		this.mutable = true;
	}

	/**
	 * Leaves mutable at its default false, so copies start frozen unless the caller sets the flag,
	 * as mutableCopy does.
	 */
	public FreezableMap(Map map) {
		super(map);
	}

	public static int hashObject(Object value) {
		if (value instanceof byte[]) {
			byte[] bytes = (byte[]) value;
			int hash = fb9.b(bytes.length, bytes, 0, bytes.length);
			// A content hash of zero is mapped to 1, so a byte array never hashes to zero.
			return hash == 0 ? 1 : hash;
		} else if (!(value instanceof za9)) {
			return value.hashCode();
		} else {
			Logger4.fail();
			return 0;
		}
	}

	public final FreezableMap mutableCopy() {
		if (!this.isEmpty()) {
			FreezableMap copy = new FreezableMap(this);
			copy.mutable = true;
			return copy;
		} else {
			return new FreezableMap();
		}
	}

	public final void ensureMutable() {
		if (!this.mutable) {
			Logger4.fail();
		}
	}

	@Override
	public final void clear() {
		this.ensureMutable();
		super.clear();
	}

	@Override
	public final Set entrySet() {
		// An empty map returns the shared empty set rather than the live entry view.
		return this.isEmpty() ? Collections.EMPTY_SET : super.entrySet();
	}

	@Override
	public final boolean equals(Object object) {
		if (object instanceof Map) {
			Map map = (Map) object;
			if (this != map) {
				if (this.size() != map.size()) {
					return false;
				}

				for (Map.Entry entry : (Set<Map.Entry>) this.entrySet()) {
					if (!map.containsKey(entry.getKey())) {
						return false;
					}
					Object value = entry.getValue();
					Object other = map.get(entry.getKey());
					if ((!(value instanceof byte[]) || !(other instanceof byte[])) ? !value.equals(other) : !Arrays.equals((byte[]) value, (byte[]) other)) {
						return false;
					}
				}
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		Iterator iterator = this.entrySet().iterator();
		int n = 0;
		while (true) {
			if (!iterator.hasNext()) {
				return n;
			}

			Map.Entry entry = (Map.Entry) iterator.next();
			n += hashObject(entry.getKey()) ^ hashObject(entry.getValue());
		}
	}

	@Override
	public final Object put(Object key, Object value) {
		this.ensureMutable();
		key.getClass();
		value.getClass();
		return super.put(key, value);
	}

	@Override
	public final void putAll(Map map) {
		this.ensureMutable();
		for (Object key : map.keySet()) {
			key.getClass();
			map.get(key).getClass();
		}

		super.putAll(map);
	}

	@Override
	public final Object remove(Object key) {
		this.ensureMutable();
		return super.remove(key);
	}
}
