/*
 * Records float values per string name once enabled, and notifies registered ValueListener
 * instances about values reported for the container name. The state starts disabled with an empty
 * listener set and an empty value map. setEnabled must be called with true before putValue stores
 * anything.
 */
package com.baidu.newbridge;

import androidx.collection.ArraySet;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NodeStyleState {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * False after construction, so putValue drops every value until setEnabled(true).
     */
    public boolean enabled;
    /**
     * An ArraySet, so a listener added twice is notified once per value.
     */
    public Set<ValueListener> listeners;
    /**
     * Maps each name to the ValueHolder that collects its values, created lazily on first use.
     */
    public Map<String, ValueHolder> values;

    public interface ValueListener {
        void onValueChanged(float f);
    }

    public NodeStyleState() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.enabled = false;
        this.listeners = new ArraySet();
        this.values = new HashMap();
        new DescendingPairComparator(this);
    }

    public void putValue(String str, float f) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLF(1048576, this, str, f) == null) {
            // A disabled state neither creates holders nor notifies listeners.
            if (!this.enabled) {
                return;
            }
            // The first value for a name creates and stores its holder, and later values reuse it.
            // A null name is accepted by the HashMap, but the equals check below then throws
            // NullPointerException.
            ValueHolder valueHolder = this.values.get(str);
            if (valueHolder == null) {
                valueHolder = new ValueHolder();
                this.values.put(str, valueHolder);
            }
            valueHolder.add(f);
            // Only the container's values are forwarded to the listeners.
            if (str.equals("__container")) {
                for (ValueListener valueListener : this.listeners) {
                    valueListener.onValueChanged(f);
                }
            }
        }
    }

    public void setEnabled(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048577, this, z) == null) {
            this.enabled = z;
        }
    }
}
