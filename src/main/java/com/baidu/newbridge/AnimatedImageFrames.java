/*
 * Wraps a fixed array of AnimatedFrame objects behind the AnimatedImage interface, so frame count,
 * durations, geometry and pixel buffers all come from that array. The constructor caches each
 * frame's duration once in frameDurations, index-aligned with frames. The getters read those
 * fields, and the image's width and height are taken from the first frame. Each method first lets
 * the Interceptable in $ic answer and falls back to the built-in value when it returns null.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public class AnimatedImageFrames implements AnimatedImage {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Per-frame durations in milliseconds, with the same length and order as frames; filled once
     * in the constructor.
     */
    public int[] frameDurations;
    public AnimatedFrame[] frames;
    public int loopCount;
    /**
     * Value reported by getSizeInBytes, stored as given from the constructor's size argument.
     */
    public int sizeInBytes;

    /**
     * animatedFrames must be non-null, since its length sizes frameDurations, and each element
     * must be non-null for getDurationMs.
     */
    public AnimatedImageFrames(AnimatedFrame[] animatedFrames, int size, int ignored, int loops) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[4];
            newInitContext.initArgs = objArr;
            objArr[0] = animatedFrames;
            objArr[1] = Integer.valueOf(size);
            objArr[2] = Integer.valueOf(ignored);
            objArr[3] = Integer.valueOf(loops);
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.frames = animatedFrames;
        this.sizeInBytes = size;
        this.loopCount = loops;
        this.frameDurations = new int[animatedFrames.length];
        int index = 0;
        // Copies durations in index order, so three frames of 100, 50 and 100 ms give
        // frameDurations {100, 50, 100}. The loop exits by return once index reaches the array
        // length.
        while (true) {
            AnimatedFrame[] currentFrames = this.frames;
            if (index < currentFrames.length) {
                this.frameDurations[index] = currentFrames[index].getDurationMs();
                index++;
            } else {
                return;
            }
        }
    }

    @Override
    public AnimatedDrawableFrameInfo getFrameInfo(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048576, this, i)) != null) {
            return (AnimatedDrawableFrameInfo) invokeI.objValue;
        }
        // i must be a valid frame index or the array access throws. The blend mode is fixed to
        // BLEND_WITH_PREVIOUS, while offsets, size and disposal method come from the frame itself.
        AnimatedFrame frame = this.frames[i];
        return new AnimatedDrawableFrameInfo(i, frame.getXOffset(), frame.getYOffset(), frame.getWidth(), frame.getHeight(), AnimatedDrawableFrameInfo.BlendOperation.BLEND_WITH_PREVIOUS, this.frames[i].getDisposalMethod());
    }

    @Override
    public Bitmap.Config getBitmapConfig() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            // Unless the Interceptable supplies one, no bitmap config is specified and null is
            // returned.
            return null;
        }
        return (Bitmap.Config) invokeV.objValue;
    }

    @Override
    public FrameBuffer getFrame(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // The stored frame object itself is returned as the FrameBuffer.
        return (interceptable == null || (invokeI = interceptable.invokeI(1048579, this, i)) == null) ? this.frames[i] : (FrameBuffer) invokeI.objValue;
    }

    @Override
    public int[] getFrameDurations() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the cached array itself, so a caller that writes into it changes what later
        // calls see.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.frameDurations : (int[]) invokeV.objValue;
    }

    @Override
    public int getFrameCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.frames.length : invokeV.intValue;
    }

    @Override
    public int getHeight() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Height comes from frame 0 only, so an empty frames array makes this throw
        // ArrayIndexOutOfBoundsException.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.frames[0].getHeight() : invokeV.intValue;
    }

    @Override
    public int getLoopCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? this.loopCount : invokeV.intValue;
    }

    @Override
    public int getSizeInBytes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) ? this.sizeInBytes : invokeV.intValue;
    }

    @Override
    public int getWidth() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Like getHeight, this reads only frame 0 and needs at least one frame.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? this.frames[0].getWidth() : invokeV.intValue;
    }

    @Override
    public boolean isAnimated() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Reports true by default whatever the frame count, including a single frame.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? true : invokeV.booleanValue;
    }
}
