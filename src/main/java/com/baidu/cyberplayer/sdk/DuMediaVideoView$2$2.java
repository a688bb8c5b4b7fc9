/*
 * Runnable that turns raw snapshot pixels into a rotated bitmap and gives it to every pending
 * snapshot listener of the video view. DuMediaVideoView$2.onSnapShotComplete runs it on
 * CyberTaskExecutor, keeping the bitmap work off the render callback's thread. Listeners are
 * one-shot: the list is emptied after each delivery.
 */
package com.baidu.cyberplayer.sdk;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.nio.Buffer;

public class DuMediaVideoView$2$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuMediaVideoView$2 surfaceListener;
    public Buffer buffer;
    public int width;
    public int height;

    public DuMediaVideoView$2$2(DuMediaVideoView$2 surfaceListener, Buffer buffer, int w, int h) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = surfaceListener;
            args[1] = buffer;
            args[2] = w;
            args[3] = h;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.surfaceListener = surfaceListener;
        this.buffer = buffer;
        this.width = w;
        this.height = h;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // With a null buffer nothing happens and the listeners stay registered for a later
            // snapshot.
            if (this.buffer != null) {
                // ARGB_8888 uses 4 bytes per pixel, so the buffer needs at least width*height*4
                // bytes remaining; for 720x1280 that is 3,686,400 bytes, and copyPixelsFromBuffer
                // throws if fewer remain.
                Bitmap bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                bmp.copyPixelsFromBuffer(this.buffer);
                Bitmap rotateBitmap = Utils.rotateBitmap(bmp);
                CyberLog.d("CyberVideoView", "onTakeSnapShot rotate bmp finished");
                // Listeners are called while the list's lock is held, so other code synchronizing
                // on this list waits until delivery and the clear are done; every listener
                // receives the same rotated Bitmap.
                synchronized (this.surfaceListener.videoView.mOnSnapShotCompleteListenerList) {
                    for (int i = 0; i < this.surfaceListener.videoView.mOnSnapShotCompleteListenerList.size(); i++) {
                        ((IVideoView.OnSnapShotCompleteListener) this.surfaceListener.videoView.mOnSnapShotCompleteListenerList
                                .get(i))
                                        .onSnapShotComplete(rotateBitmap);
                    }
                    this.surfaceListener.videoView.mOnSnapShotCompleteListenerList.clear();
                }
            }
        }
    }
}
