/*
 * Exposes the values of a Kotlin MapBuilder as a live collection: size, lookups, iteration, clear
 * and removals all act on the backing map, so changes show through in both directions. add and
 * addAll always throw UnsupportedOperationException.
 */
package com.baidu.newbridge;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapValuesView<V> extends BaseCollection<V> {
   public MapBuilder<?, V> backingMap;
   
   public MapValuesView(MapBuilder<?, V> backing) {
      super();
      this.backingMap = backing;
   }
   
   @Override
   public int computeSize() {
      return this.backingMap.size();
   }
   
   @Override
   public boolean add(V value) {
      throw new UnsupportedOperationException();
   }
   
   @Override
   public boolean addAll(Collection<? extends V> elements) {
      throw new UnsupportedOperationException();
   }
   
   @Override
   public void clear() {
      this.backingMap.clear();
   }
   
   @Override
   public boolean contains(Object element) {
      return this.backingMap.containsValue(element);
   }
   
   @Override
   public boolean isEmpty() {
      return this.backingMap.isEmpty();
   }
   
   @Override
   public Iterator<V> iterator() {
      return this.backingMap.valuesIterator$kotlin_stdlib();
   }
   
   @Override
   public boolean remove(Object element) {
      // The unchecked cast accepts any object; the removal itself is done by the map, by value.
      return this.backingMap.removeValue$kotlin_stdlib((V) element);
   }
   
   @Override
   public boolean removeAll(Collection<? extends Object> elements) {
      // Mutability is checked on the map before the inherited bulk operation starts, so a
      // read-only map fails up front instead of partway through.
      this.backingMap.checkIsMutable$kotlin_stdlib();
      return super.removeAll(elements);
   }
   
   @Override
   public boolean retainAll(Collection<? extends Object> elements) {
      this.backingMap.checkIsMutable$kotlin_stdlib();
      return super.retainAll(elements);
   }
}
