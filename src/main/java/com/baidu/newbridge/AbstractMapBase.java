/*
 * Abstract base for map types that also carry ByteIteratorMarker; its static initializer builds
 * one Placeholder through the marker constructor, which chains to the no-argument one.
 */
package com.baidu.newbridge;

import java.util.Map;

public abstract class AbstractMapBase<K, V> implements Map<K, V>, ByteIteratorMarker {
    static {
        new Placeholder(null);
    }

    public static final String formatEntry(AbstractMapBase map, Map.Entry entry) {
        throw null;
    }

    public static final class Placeholder {
        public Placeholder() {
        }

        public Placeholder(ConstructorMarker marker) {
            this();
        }
    }
}
