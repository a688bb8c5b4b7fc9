/*
 * Receives the rule image loaded by FrescoUtils and shrinks it to at most 720 px wide. It stores
 * the result in imgBitmap, then posts to the main looper to set it on the captured ImageView.
 */
package com.baidu.newbridge.comment.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.baidu.crm.customui.imageview.LoadBitmapListener;
import com.baidu.crm.utils.BitmapUtils;

public class CommentRuleView$2 implements LoadBitmapListener {
    public Bitmap imgBitmap;
    public final CommentRuleView this$0;
    public final ImageView val$imageView;

    public CommentRuleView$2(CommentRuleView commentRuleView, ImageView imageView) {
        this.this$0 = commentRuleView;
        this.val$imageView = imageView;
    }

    private void applyBitmap(ImageView imageView) {
        imageView.setImageBitmap(this.imgBitmap);
    }

    public static void updateImage(CommentRuleView$2 owner, ImageView imageView) {
        owner.applyBitmap(imageView);
    }

    @Override
    public void onLoad(Bitmap bitmap) {
        // Scale images wider than 720px down to 720px, keeping the aspect ratio
        if (bitmap != null && bitmap.getWidth() > 720) {
            int height = bitmap.getHeight();
            // Example: 1080x1920 gives 720 x (1920*720/1080) = 1280; integer division drops any
            // fraction.
            this.imgBitmap = BitmapUtils.resizeBitmap(bitmap, 720, (height * 720) / bitmap.getWidth());
        } else {
            // Null or narrow bitmaps pass through unchanged; a null one clears the image.
            this.imgBitmap = bitmap;
        }
        ImageView imageView = this.val$imageView;
        // The posted runnable reads imgBitmap when it runs on the main thread, where the view is
        // touched.
        new Handler(Looper.getMainLooper()).post(() -> applyBitmap(imageView));
    }
}
