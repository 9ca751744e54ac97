/*
 * Presents a list in reverse order as a live view: every read and write maps its index onto the
 * delegate list. Element indexes map to size-1-i and insertion positions map to size-i.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList<T extends Object> extends AbstractList<T> {
    public final List<T> delegate;

    public ReversedList(List<T> list) {
        // A null list throws NullPointerException here.
        list.getClass();
        this.delegate = list;
    }

    public final int toReversedIndex(int i) {
        int size = this.delegate.size();
        Preconditions2.checkPositionIndex(i, size);
        // With size 5, position 0 maps to 5, so add(0, x) appends to the delegate and x becomes
        // reversed index 0.
        return size - i;
    }

    public final void add(int i, T t) {
        this.delegate.add(toReversedIndex(i), t);
    }

    public final void clear() {
        this.delegate.clear();
    }

    public final T get(int i) {
        List<T> list = this.delegate;
        int size = list.size();
        Preconditions2.checkElementIndex(i, size);
        return list.get(size - 1 - i);
    }

    @Override
    public final Iterator<T> iterator() {
        // AbstractList routes this to listIterator(0), which starts the delegate iterator at its
        // end.
        return listIterator();
    }

    public final ListIterator<T> listIterator(int i) {
        return new ReversedListIterator(this, this.delegate.listIterator(toReversedIndex(i)));
    }

    public final T remove(int i) {
        List<T> list = this.delegate;
        int size = list.size();
        Preconditions2.checkElementIndex(i, size);
        return list.remove(size - 1 - i);
    }

    public final void removeRange(int i, int i2) {
        subList(i, i2).clear();
    }

    public final T set(int i, T t) {
        List<T> list = this.delegate;
        int size = list.size();
        Preconditions2.checkElementIndex(i, size);
        return list.set(size - 1 - i, t);
    }

    public final int size() {
        return this.delegate.size();
    }

    public final List<T> subList(int i, int i2) {
        List<T> list = this.delegate;
        Preconditions2.checkPositionIndexes(i, i2, list.size());
        // Bounds swap: with size 5, subList(1, 3) takes delegate subList(2, 4), reversed.
        return ListUtil.reverse(list.subList(toReversedIndex(i2), toReversedIndex(i)));
    }
}
