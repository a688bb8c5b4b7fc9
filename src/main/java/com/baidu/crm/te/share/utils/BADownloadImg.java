/*
 * Downloads an image URL on a new background thread, decodes it into a Bitmap and reports the
 * result to the listener on the main thread. cancel() may be called from another thread. It sets a
 * flag and disconnects the shared connection, which makes a blocked read throw and so ends in
 * onFail. Each download call starts its own thread but reuses the urlConnection field. The
 * listener should therefore be set before calling download.
 */
package com.baidu.crm.te.share.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.crm.te.share.listener.OnImgDownloadListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BADownloadImg {

    public OnImgDownloadListener onImgDownloadListener;
    /**
     * Volatile because cancel() writes these fields on the caller's thread while the worker thread
     * reads them.
     */
    public volatile boolean isCancel;
    public volatile HttpURLConnection urlConnection;

    public void download(final String imgUrl) {
        // A null or empty URL fails without starting a thread, yet the callback is still posted,
        // so it is asynchronous in every case.
        if (TextUtils.isEmpty(imgUrl)) {
            onFail();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(imgUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // Published to the field so that cancel() can disconnect while the transfer is
                    // in progress.
                    urlConnection = connection;
                    // Both timeouts are 1000 * 15 = 15000 ms.
                    urlConnection.setConnectTimeout(1000 * 15);
                    urlConnection.setReadTimeout(1000 * 15);
                    urlConnection.setAllowUserInteraction(true);
                    inputStream = urlConnection.getInputStream();
                    // decodeStream returns null for data that is not a decodable image; that null
                    // is passed on through onSuccess.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    urlConnection.disconnect();
                    // Checked after decoding, so a cancel that lands while decoding still produces
                    // onFail rather than a success.
                    if (!isCancel) {
                        onSuccess(bitmap);
                    } else {
                        onFail();
                    }
                } catch (Exception e) {
                    //手动取消
                    if (connection != null) {
                        try {
                            // Uses the local reference because cancel() may already have set the
                            // field to null.
                            connection.disconnect();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    onFail();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }


    public void cancel() {
        // The flag is set before disconnecting, so the worker sees the cancel when the disconnect
        // makes its read fail.
        isCancel = true;
        if (urlConnection != null) {
            try {
                urlConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            urlConnection = null;
        }
    }

    final void onFail() {
        // Posting to the main looper runs the listener on the UI thread even though this is called
        // from the worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onImgDownloadListener != null) {
                    onImgDownloadListener.onFail();
                }
            }
        });
    }

    final void onSuccess(final Bitmap bitmap) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onImgDownloadListener != null) {
                    onImgDownloadListener.onSuccess(bitmap);
                }
            }
        });
    }

    /**
     * Getter method for property <tt>onImgDownloadListener</tt>.
     *
     * @return property value of onImgDownloadListener
     */
    public OnImgDownloadListener getOnImgDownloadListener() {
        return onImgDownloadListener;
    }

    /**
     * Setter method for property <tt>onImgDownloadListener</tt>.
     *
     * @param onImgDownloadListener value to be assigned to property onImgDownloadListener
     */
    public void setOnImgDownloadListener(OnImgDownloadListener onImgDownloadListener) {
        this.onImgDownloadListener = onImgDownloadListener;
    }
}
