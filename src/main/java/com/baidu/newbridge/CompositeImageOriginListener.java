/*
 * Fan-out ImageOriginListener that forwards each onImageLoaded call to every listener in its list,
 * in insertion order. The list is seeded from the constructor's varargs and changes through
 * addListener and removeListener. All three methods touch it while synchronized on this, so a
 * notification never overlaps a change made from another thread. A listener that throws an
 * Exception is logged and passed over, so the later listeners still get the event.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompositeImageOriginListener implements ImageOriginListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Guarded by this instance's monitor. It may hold null entries, which notification skips.
     */
    public List<ImageOriginListener> listeners;

    public CompositeImageOriginListener(ImageOriginListener... initialListeners) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = initialListeners;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Copies the varargs elements into a new ArrayList, so later writes to that array do not
        // change the registered listeners.
        this.listeners = new ArrayList(initialListeners.length);
        Collections.addAll(this.listeners, initialListeners);
    }

    @Override
    public void onImageLoaded(String str, int i, boolean z, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{str, Integer.valueOf(i), Boolean.valueOf(z), str2}) == null) {
            synchronized (this) {
                // With listeners [A, null, B], A and then B are called and the null slot is
                // skipped.
                int size = this.listeners.size();
                for (int index = 0; index < size; index++) {
                    ImageOriginListener listener = this.listeners.get(index);
                    if (listener != null) {
                        try {
                            listener.onImageLoaded(str, i, z, str2);
                        } catch (Exception e) {
                            Logger2.i("ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", e);
                        }
                    }
                }
            }
        }
    }

    public void addListener(ImageOriginListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, listener) == null) {
            synchronized (this) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(ImageOriginListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, listener) == null) {
            synchronized (this) {
                // Removes only the first entry equal to the argument, so a listener added twice
                // stays registered once.
                this.listeners.remove(listener);
            }
        }
    }
}
