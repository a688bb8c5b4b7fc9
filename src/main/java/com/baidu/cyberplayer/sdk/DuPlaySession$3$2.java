/*
 * Background task that turns a raw snapshot pixel buffer into a rotated ARGB bitmap and gives it
 * to every snapshot listener registered on the session. It then empties the listener list, so each
 * registration is served by one snapshot. DuPlaySession$3.onSnapShotComplete builds it and submits
 * it to CyberTaskExecutor, which keeps the bitmap work off the callback that delivered the buffer.
 */
package com.baidu.cyberplayer.sdk;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.nio.Buffer;

public class DuPlaySession$3$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DuPlaySession$3 this$1;
    public Buffer val$buffer;
    public int val$h;
    public int val$w;

    public DuPlaySession$3$2(DuPlaySession$3 this$1, Buffer buffer, int i, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{this$1, buffer, i, i2};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i3 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$1 = this$1;
        this.val$buffer = buffer;
        this.val$w = i;
        this.val$h = i2;
    }

    public void run() {
        Interceptable interceptable = $ic;
        // A null buffer skips the whole body, so no listener is called and the list is not
        // cleared; the pending listeners stay registered.
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && this.val$buffer != null) {
            Bitmap bitmap = Bitmap.createBitmap(this.val$w, this.val$h, Bitmap.Config.ARGB_8888);
            // The buffer must hold at least w*h*4 bytes of ARGB_8888 rows from its current
            // position, e.g. a 4 by 2 snapshot needs 32 bytes, or Android throws.
            bitmap.copyPixelsFromBuffer(this.val$buffer);
            Bitmap rotateBmp = Utils.rotateBitmap(bitmap);
            CyberLog.d("DuPlaySession", "onTakeSnapShot rotate bmp finished");
            // Holding the list's monitor across delivery and clear means other code locking the
            // same list cannot add a listener between the last callback and the clear.
            synchronized (this.this$1.this$0.mOnSnapShotCompleteListenerList) {
                for (int i = 0; i < this.this$1.this$0.mOnSnapShotCompleteListenerList.size(); i++) {
                    ((IPlaySession.OnSnapShotCompleteListener) this.this$1.this$0.mOnSnapShotCompleteListenerList.get(i)).onSnapShotComplete(rotateBmp);
                }
                this.this$1.this$0.mOnSnapShotCompleteListenerList.clear();
            }
        }
    }
}
