/*
 * Adds the SortedMap methods to WrappedMap, reading through sortedMap(), which casts the inherited
 * delegate. firstKey, lastKey and comparator return the delegate's answers. headMap, subMap and
 * tailMap wrap the delegate's range view in a new WrappedSortedMap with the same owner, so range
 * views stay wrapped. keySet builds a WrappedSortedSet once and reuses it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class WrappedSortedMap extends WrappedMap implements SortedMap {

   public SortedSet keySetCache;
   /**
    * The owner is kept here, as well as passed to the superclass, so range views and the key set
    * are built with the same owner.
    */
   public final WrappedCollection owner;

   public WrappedSortedMap(WrappedCollection owner, SortedMap map) {
      super(owner, map);
      this.owner = owner;
   }

   public SortedSet createKeySet() {
      return new WrappedSortedSet(this.owner, this.sortedMap());
   }

   @Override
   public final Comparator comparator() {
      return this.sortedMap().comparator();
   }

   /** Returns the cached key set, creating it on first use. */
   public SortedSet getKeySet() {
      SortedSet keySet = this.keySetCache;
      if(keySet == null) {
         keySet = this.createKeySet();
         this.keySetCache = keySet;
      }

      return keySet;
   }

   public SortedMap sortedMap() {
      // This relies on the delegate being the SortedMap given to the constructor.
      return (SortedMap)this.delegate;
   }

   @Override
   public final Object firstKey() {
      Object key = this.sortedMap().firstKey();
      return key;
   }

   @Override
   public SortedMap headMap(Object toKey) {
      SortedMap map = this.sortedMap().headMap(toKey);
      WrappedCollection owner = this.owner;
      return new WrappedSortedMap(owner, map);
   }

   @Override
   public Set keySet() {
      return this.getKeySet();
   }

   @Override
   public final Object lastKey() {
      Object key = this.sortedMap().lastKey();
      return key;
   }

   @Override
   public SortedMap subMap(Object fromKey, Object toKey) {
      SortedMap map = this.sortedMap().subMap(fromKey, toKey);
      WrappedCollection owner = this.owner;
      return new WrappedSortedMap(owner, map);
   }

   @Override
   public SortedMap tailMap(Object fromKey) {
      SortedMap map = this.sortedMap().tailMap(fromKey);
      WrappedCollection owner = this.owner;
      return new WrappedSortedMap(owner, map);
   }
}
