/*
 * Wraps a closeable reference to an AnimatedImage as a closeable image, and reads its size, width
 * and height through that reference while it is held. The reference field is the only shared
 * state. Every reader of it takes this object's lock and treats null as closed, returning zero
 * sizes or a null image. close clears the field under the lock and disposes the old reference
 * outside it, so a second close does nothing. Each method first offers its call to the interceptor
 * in $ic, and a non-null result from it replaces the method body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Closing is one-way: once closeableRef is null, nothing here sets it again.
 */
public class CloseableStaticImage extends com.facebook.imagepipeline.image.a_2 {
    /**
     * Checked at the top of every constructor and method here; while it is null, each runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Null means closed. Every read and write outside the constructor happens while holding this
     * object's monitor.
     */
    public CloseableReference closeableRef;
    /**
     * Returned as is by d() and written only in the constructor; the one-argument constructor sets
     * it to true.
     */
    public boolean immediate;

    public CloseableStaticImage(CloseableReference closeableReference) {
        // The interceptor check below runs only after this delegated constructor has finished, so
        // both fields are already set by then.
        this(closeableReference, true);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = closeableReference;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 of flag is set, the interceptor runs the constructor body through
            // invokeInitBody with this as receiver, and nothing further runs here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public CloseableStaticImage(CloseableReference closeableReference, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = closeableReference;
            initArgs[1] = z;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // The reference is stored as given; a null argument makes the image report closed, zero
        // size and a null image from the start.
        this.closeableRef = closeableReference;
        this.immediate = z;
    }

    // Size in bytes of the held image, 0 once closed.
    @Override
    public int c() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        int i;
        synchronized (this) {
            // Reading under the lock stops close from clearing the field between the null check
            // and getImage().
            i = this.closeableRef == null ? 0 : this.closeableRef.getImage().getSizeInBytes();
        }
        return i;
    }

    @Override
    public void close() {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it has handled close, and the body below is
        // skipped.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            CloseableReference closeableReference;
            synchronized (this) {
                closeableReference = this.closeableRef;
                // The check and the swap to null share one locked block, so only one caller can
                // take the non-null reference; any later or concurrent close returns here.
                if (closeableReference == null) {
                    return;
                }
                this.closeableRef = null;
            }
            // dispose runs after the lock is released, so this image's monitor is not held while
            // the reference is disposed.
            closeableReference.dispose();
        }
    }

    @Override
    public boolean d() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Read without the lock because the field is written only during construction.
        return this.immediate;
    }

    @Override
    public int getHeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        int i;
        synchronized (this) {
            i = this.closeableRef == null ? 0 : this.closeableRef.getImage().getHeight();
        }
        return i;
    }

    @Override
    public int getWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        int i;
        synchronized (this) {
            i = this.closeableRef == null ? 0 : this.closeableRef.getImage().getWidth();
        }
        return i;
    }

    public AnimatedImage getImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return (AnimatedImage) result.objValue;
            }
        }
        AnimatedImage animatedImage;
        synchronized (this) {
            // The returned image is not tied to the lock, so a caller can still hold it after a
            // later close has disposed the reference.
            animatedImage = this.closeableRef == null ? null : this.closeableRef.getImage();
        }
        return animatedImage;
    }

    public CloseableReference getCloseableReference() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return (CloseableReference) result.objValue;
            }
        }
        CloseableReference closeableReference;
        synchronized (this) {
            // Hands out the live reference itself; a later close still disposes it, because close
            // does not check who else holds it.
            closeableReference = this.closeableRef;
        }
        return closeableReference;
    }

    @Override
    public boolean isClosed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean z;
        synchronized (this) {
            // Closed means only that the reference is null, which includes a null passed to the
            // constructor.
            z = this.closeableRef == null;
        }
        return z;
    }
}
