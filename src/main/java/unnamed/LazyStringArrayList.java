/*
 * Keeps a list of strings whose raw elements may be String, ByteString3 or byte[], decoding them
 * to String in UTF-8 on read. get caches the decoded String back into the slot when the bytes are
 * valid UTF-8, while remove and set only convert the value they return. Each mutator calls
 * ensureIsMutable first, and add, addAll, clear, put and remove bump modCount afterwards.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractStringList implements ItemList, RandomAccess {
    public final List list;

    static {
        new LazyStringArrayList();
    }

    /**
     * Empty instance flagged not mutable via super(false) and backed by the shared empty list.
     */
    public LazyStringArrayList() {
        super(false);
        this.list = Collections.EMPTY_LIST;
    }

    public LazyStringArrayList(int i) {
        this(new ArrayList(i));
    }

    /**
     * Stores the given ArrayList itself, not a copy, and flags the list mutable.
     */
    public LazyStringArrayList(ArrayList arrayList) {
        super(true);
        this.list = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Another ItemList contributes its toList elements rather than going through its own get.
        if (collection instanceof ItemList) {
            collection = ((ItemList) collection).toList();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        List list = this.list;
        // Capacity must cover the current size: with 3 elements and i = 10 the result is a mutable
        // list of those 3 raw elements; a smaller i calls Logger4.fail and returns null.
        if (i >= list.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(list);
            return new LazyStringArrayList(arrayList);
        }
        Logger4.fail();
        return null;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final List toList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void put(ByteString3 byteString3) {
        // Stores the ByteString3 as is; decoding waits until get reads it.
        ensureIsMutable();
        this.list.add(byteString3);
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        Object obj;
        List list = this.list;
        Object obj2 = list.get(i);
        if (obj2 instanceof String) {
            obj = (String) obj2;
        } else if (obj2 instanceof ByteString3) {
            ByteString3 byteString3 = (ByteString3) obj2;
            Charset charset = Charsets.UTF_8;
            // An empty ByteString3 yields the empty string without decoding.
            String v = byteString3.size() == 0 ? "" : byteString3.toString(charset);
            // Caching only valid UTF-8 keeps the original bytes for invalid input, which is then
            // decoded again on each get.
            if (byteString3.isValidUtf8()) {
                list.set(i, v);
            }
            obj = v;
        } else {
            byte[] bArr = (byte[]) obj2;
            String str = new String(bArr, Charsets.UTF_8);
            if (Utf8Checker.INSTANCE.isValidUtf8(bArr, 0, bArr.length)) {
                list.set(i, str);
            }
            obj = str;
        }

        return obj;
    }

    @Override
    public final ItemList copy() {
        // A mutable list is wrapped in an UnmodifiableStringList; an immutable one is returned
        // itself.
        return this.isMutable ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public final Object fetch(int i) {
        // Returns the raw element with no conversion or caching.
        return this.list.get(i);
    }

    @Override
    public final Object remove(int i) {
        String obj;
        ensureIsMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        if (remove instanceof String) {
            obj = (String) remove;
        } else if (remove instanceof ByteString3) {
            ByteString3 byteString3 = (ByteString3) remove;
            Charset charset = Charsets.UTF_8;
            obj = byteString3.size() == 0 ? "" : byteString3.toString(charset);
        } else {
            byte[] bArr = (byte[]) remove;
            obj = new String(bArr, Charsets.UTF_8);
        }
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        String obj2;
        // Only String values can be stored; the cast throws ClassCastException for anything else.
        String str = (String) obj;
        ensureIsMutable();
        Object obj3 = this.list.set(i, str);
        if (obj3 instanceof String) {
            obj2 = (String) obj3;
        } else if (obj3 instanceof ByteString3) {
            ByteString3 byteString3 = (ByteString3) obj3;
            Charset charset = Charsets.UTF_8;
            obj2 = byteString3.size() == 0 ? "" : byteString3.toString(charset);
        } else {
            byte[] bArr = (byte[]) obj3;
            obj2 = new String(bArr, Charsets.UTF_8);
        }
        return obj2;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.list.size(), collection);
    }
}
