/*
 * A market popup that slides an image banner into a host container from the bottom and later
 * removes it. onShowView inflates the layout and starts an image load. Only the load callback,
 * showBitmap, adds the view to the container, pins it bottom-left when the container is a
 * ConstraintLayout, plays the enter animation and schedules an auto-hide. Every exit goes through
 * message 0 on the handler: the five-second timer, the close button or a tap on the image. The
 * handler's exit animation then detaches the view and calls onHide.
 */
package com.baidu.newbridge.main.market.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.marketdialog.dialog.DefaultMarketView;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.anim.AnimationUtils;
import com.baidu.xin.aiqicha.R;

public class MarketBottomView extends DefaultMarketView {
    // Any message plays the exit animation, then removes the view and hides the dialog
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            AnimationUtils.showAnim(MarketBottomView.this.view, com.baidu.crm.splash.R.anim.bottomdialog_out, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The view is hidden before it is detached from the container that
                    // getViewGroup() returns.
                    MarketBottomView.this.view.setVisibility(View.GONE);
                    ViewGroup viewGroup = MarketBottomView.this.getViewGroup();
                    if (viewGroup != null) {
                        viewGroup.removeView(MarketBottomView.this.view);
                    }
                    MarketBottomView.this.onHide();
                }
            });
        }
    };
    /**
     * Its onDialogClick is called when the image is tapped, before the banner starts hiding.
     */
    public MarketBaseDialog baseDialog;
    public View view;

    public MarketBottomView(MarketBaseDialog marketBaseDialog) {
        this.baseDialog = marketBaseDialog;
    }

    @Override
    public void onShowView(Context context, ViewGroup viewGroup, MarketDialogConfigModel marketDialogConfigModel) {
        // With no container there is nowhere to attach the banner, so the popup ends at once
        // through onHide.
        if (viewGroup == null) {
            onHide();
            return;
        }
        this.view = LayoutInflater.from(context).inflate(R.layout.market_bottom_view, null);
        ImageView imageView = (ImageView) this.view.findViewById(R.id.m_image);
        // The image stays hidden, and the view stays unattached, until the bitmap arrives; if the
        // load never calls back, nothing is shown and no auto-hide is scheduled.
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(this::handleDialogClick);
        FrescoUtils.loadBitmap(context, marketDialogConfigModel.getB2bPopupShowImgUrl(), bitmap -> showBitmap(imageView, viewGroup, bitmap));
        ((ImageView) this.view.findViewById(R.id.close)).setOnClickListener(this::handleCloseClick);
    }

    private void handleDialogClick(View view) {
        this.baseDialog.onDialogClick();
        // Dropping the pending delayed message stops the five-second timer from starting a second
        // exit animation after this one.
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessage(0);
    }

    private void showBitmap(ImageView imageView, ViewGroup viewGroup, Bitmap bitmap) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
        viewGroup.addView(this.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewGroup instanceof ConstraintLayout) {
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout constraintLayout = (ConstraintLayout) viewGroup;
            constraintSet.clone(constraintLayout);
            // In ConstraintSet, side 1 is LEFT, 4 is BOTTOM and 0 is PARENT_ID, so
            // bottom_dialog_view is pinned to the parent's left and bottom edges.
            constraintSet.connect(R.id.bottom_dialog_view, 1, 0, 1);
            constraintSet.connect(R.id.bottom_dialog_view, 4, 0, 4);
            constraintSet.applyTo(constraintLayout);
        }
        // Auto-hide after five seconds
        this.handler.sendEmptyMessageDelayed(0, 5000L);
        AnimationUtils.showAnim(this.view, com.baidu.crm.splash.R.anim.bottomdialog_in);
    }

    private void handleCloseClick(View view) {
        // Same cancel-then-send as an image tap, but baseDialog is not told of a click.
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessage(0);
    }
}
