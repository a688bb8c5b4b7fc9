package com.baidu.crm.splash;

import android.os.Looper;
import com.baidu.crm.splash.utils.OnSplashResLoadListener;
import com.baidu.crm.splash.utils.SplashImgDownloader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DbgTest extends SplashViewTest {
    @Test
    public void dbg() throws Exception {
        final String[] r = {null};
        new SplashImgDownloader().loadImg(org.robolectric.RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/splash/open.png", false, new OnSplashResLoadListener() {
            @Override public void onLoadSuccess(Object o) { r[0] = "ok " + o; }
            @Override public void onLoadFail() { r[0] = "fail"; }
        });
        for (int i = 0; i < 200 && r[0] == null; i++) { Thread.sleep(20); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
        com.facebook.datasource.DataSource<?> ds = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(com.facebook.imagepipeline.request.ImageRequest.fromUri("http://127.0.0.1:1/splash/open.png"), null);
        for (int i = 0; i < 200 && !ds.isFinished(); i++) { Thread.sleep(20); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
        if (ds.getFailureCause() != null) ds.getFailureCause().printStackTrace(System.out);
        System.out.println("DBG2 " + r[0] + " inDisk=" + com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(android.net.Uri.parse("http://127.0.0.1:1/splash/open.png")));
    }
}
