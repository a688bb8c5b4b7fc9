/*
 * Resolves the bitmap for share data in priority order: an in-memory bitmap, then a resource id,
 * then a URL download shown with a modal progress dialog. Only the URL path is asynchronous; the
 * other paths call the listener synchronously on the caller's thread. Cancelling the dialog
 * cancels the download, which then reports onFail and dismisses the dialog.
 */
package com.baidu.crm.te.share.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.listener.OnImgDownloadListener;

public class BADownloadImgManger {

    public void loadBitmap(Context context, BAShareData baShareData, OnImgDownloadListener listener) {
        if (baShareData == null) {
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        if (baShareData.getImgBitmap() != null) {
            if (listener != null) {
                listener.onSuccess(baShareData.getImgBitmap());
            }
            return;
        }
        // A resource id of 0 means none is set, so the URL is used; an empty URL makes
        // BADownloadImg report onFail.
        if (baShareData.getImgRes() != 0) {
            loadBitmapFromRes(context, baShareData, listener);
        } else {
            loadBitmapFromUrl(context, baShareData, listener);
        }
    }

    private void loadBitmapFromRes(Context context, BAShareData baShareData, OnImgDownloadListener listener) {
        // Decoding runs on the caller's thread, and a null result from decodeResource is still
        // delivered as a success.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), baShareData.getImgRes());
        if (listener != null) {
            listener.onSuccess(bitmap);
        }
    }

    private void loadBitmapFromUrl(Context context, BAShareData baShareData, final OnImgDownloadListener listener) {
        final BADownloadImg img = new BADownloadImg();
        // The dialog is created and its cancel listener is wired before the download starts, so
        // the user can abort at any time.
        final ProgressDialog dialog = showProgressDialog(context, img);
        img.setOnImgDownloadListener(new OnImgDownloadListener() {
            @Override
            public void onFail() {
                // The caller is notified before the dialog is dismissed, and a failing dismiss is
                // caught so it cannot disturb the callback.
                if (listener != null) {
                    listener.onFail();
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (listener != null) {
                    listener.onSuccess(bitmap);
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img.download(baShareData.getImgUrl());
    }

    private ProgressDialog showProgressDialog(Context context, final BADownloadImg img){
        // 3 is the dialog theme id
        ProgressDialog dialog = new ProgressDialog(context, 3);
        dialog.setMessage("正在加载中...");
        // Backing out of the dialog calls img.cancel(), which ends the download thread in onFail
        // and, through the listener above, dismisses the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (img != null) {
                    img.cancel();
                }
            }
        });
        // A failing show() is caught and the dialog is still returned, so the download proceeds
        // and the later dismiss calls stay guarded.
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        return dialog;
    }
}
