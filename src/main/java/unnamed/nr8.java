/*
 * Immutable set built on an open-addressed hash table whose size is a power of two, kept at most
 * 70% full. The factory methods route through createFromArray. It removes duplicates in place,
 * returns an empty set or a single-element set for sizes 0 and 1, and rebuilds itself smaller when
 * duplicates leave the table oversized. copyOf returns a set that is already of this type, not
 * sorted and not a partial view without copying it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class nr8 extends dr8 implements Set {
    public static final int EMPTY_SIZE = 0;

    /**
     * Transient cache for asImmutableList; it is null after deserialization and is rebuilt on
     * first use.
     */
    public transient hr8 cachedList;

    public static nr8 of(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object... objArr) {
        // The six fixed arguments come first, then the varargs, so the first occurrence of a
        // duplicate is the one kept.
        int length = objArr.length + 6;
        Object[] objArr2 = new Object[length];
        objArr2[0] = obj;
        objArr2[1] = obj2;
        objArr2[2] = obj3;
        objArr2[3] = obj4;
        objArr2[4] = obj5;
        objArr2[5] = obj6;
        System.arraycopy(objArr, 0, objArr2, 6, objArr.length);
        return createFromArray(objArr2, length);
    }

    public static int chooseTableSize(int i) {
        // Example: i=6 starts from highestOneBit(5)=4 and doubles to 8; since 8*0.7=5.6<6, it
        // doubles again to 16, which is returned. Inputs below 2 are raised to 2.
        int iMax = Math.max(i, 2);
        // The bound is 0.7 of 2^30; larger sizes get a 2^30 table, and sizes of 2^30 or more fail
        // the check.
        if (iMax < 751619276) {
            int iHighestOneBit = Integer.highestOneBit(iMax - 1);
            do {
                iHighestOneBit += iHighestOneBit;
            } while (iHighestOneBit * 0.7d < iMax);
            return iHighestOneBit;
        }
        Assertions.check("collection too large", iMax < 1073741824);
        return 1073741824;
    }

    public static nr8 copyOf(Set set) {
        if ((set instanceof nr8) && !(set instanceof SortedSet)) {
            nr8 immutableSet = (nr8) set;
            if (!immutableSet.isPartialView()) {
                return immutableSet;
            }
        }
        // toArray returns a new array, so createFromArray may rewrite it in place.
        Object[] array = set.toArray();
        return createFromArray(array, array.length);
    }

    public static nr8 fromArray(Object[] objArr) {
        switch (objArr.length) {
            case 0:
                return HashedSet.EMPTY;
            case 1:
                return new SingleSet(objArr[0]);
            default:
                // The array is cloned because createFromArray compacts the array it is given and
                // nulls out its tail.
                return createFromArray((Object[]) objArr.clone(), objArr.length);
        }
    }

    public static SetBuilder builderWithExpectedSize(int i) {
        ck9.checkNonNegative(i, "expectedSize");
        SetBuilder setBuilder = new SetBuilder(i);
        // Presizes the builder's table with the same sizing rule that createFromArray uses.
        setBuilder.hashTable = new Object[chooseTableSize(i)];
        return setBuilder;
    }

    public static nr8 createFromArray(Object[] objArr, int i) {
        Object obj;
        switch (i) {
            case 0:
                return HashedSet.EMPTY;
            case 1:
                obj = objArr[0];
                Objects.requireNonNull(obj);
                return new SingleSet(obj);
            default:
                int iChooseTableSize = chooseTableSize(i);
                Object[] objArr2 = new Object[iChooseTableSize];
                int i2 = iChooseTableSize - 1;
                int i3 = 0;
                int i4 = 0;
                int i5 = 0;
                // Example: [a, b, a] with n=3 gets an 8-slot table. a and b are stored, the second
                // a finds an equal entry and is skipped, and the result is i4=2 with the array as
                // [a, b, null].
                while (i3 < i) {
                    Object obj2 = objArr[i3];
                    ElementChecks.checkElementNotNull(i3, obj2);
                    int iHashCode = obj2.hashCode();
                    int iSmear = ByteArrayCodec.smear(iHashCode);
                    // Open addressing: probe until a free slot or an equal element is found.
                    while (true) {
                        int index = iSmear & i2;
                        Object obj3 = objArr2[index];
                        if (obj3 == null) {
                            // Unique elements are packed to the front of the input array in
                            // first-seen order, while i5 sums their hash codes.
                            objArr[i4] = obj2;
                            objArr2[index] = obj2;
                            i5 += iHashCode;
                            i4++;
                        } else if (!obj3.equals(obj2)) {
                            iSmear++;
                            continue;
                        }
                        i3++;
                        break;
                    }
                }
                Arrays.fill(objArr, i4, i, (Object) null);
                if (i4 == 1) {
                    Object obj4 = objArr[0];
                    Objects.requireNonNull(obj4);
                    return new SingleSet(obj4);
                }
                // If the deduplicated count needs less than half of this table, the set is rebuilt
                // from the packed prefix.
                if (chooseTableSize(i4) < iChooseTableSize / 2) {
                    return createFromArray(objArr, i4);
                }
                int length = objArr.length;
                Object[] elements;
                // The array is trimmed only when fewer than three quarters of it are used;
                // otherwise it is kept with its null tail.
                if (i4 < (length >> 1) + (length >> 2)) {
                    elements = Arrays.copyOf(objArr, i4);
                } else {
                    elements = objArr;
                }
                return new HashedSet(i5, i2, i4, elements, objArr2);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two HashedSets with different hash codes cannot be equal, so the element-by-element
        // comparison is skipped.
        if ((obj instanceof nr8) && (this instanceof HashedSet) && ((nr8) obj) instanceof HashedSet && hashCode() != obj.hashCode()) {
            return false;
        }
        return SetHelpers.equalsByElements(this, obj);
    }

    @Override // java.util.Set
    public int hashCode() {
        return SetHelpers.hashOf(this);
    }

    @Override // unnamed.dr8
    public hr8 asImmutableList() {
        hr8 list = this.cachedList;
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list;
    }

    public hr8 createAsList() {
        Object[] objArrArray = toArray(dr8.EMPTY_ARRAY);
        ListFactory listFactory = hr8.FACTORY;
        int length = objArrArray.length;
        return hr8.wrapArray(objArrArray, length);
    }
}
