/*
 * A promotional popup dialog that shows a remotely loaded image, an optional "don't remind again"
 * toggle and a close button. showDialog configures the dialog, asks createView to build the
 * content, attaches it, notifies the show listener and then shows the dialog. createView sizes the
 * image from the screen width and the configured aspect ratio, then resizes it again once Fresco
 * reports the real image size, and plays GIFs a single time. The toggle state lives in
 * isTipChecked. It is flipped by taps on the tip row and reported to the click listener when the
 * dialog is closed.
 */
package com.baidu.crm.marketdialog.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.marketdialog.OnMarketDialogClickListener;
import com.baidu.crm.marketdialog.OnMarketDialogShowListener;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.splash.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 促销弹窗
 */
public class MarketDialog extends CustomAlertDialog {
    public static final int IMG_PRODUCT = 1;
    public static final int IMG_MARKET = 2;

    /**
     * -1 means no custom drawable, so both the initial icon and every toggle fall back to the
     * sdk_dialog_tip_default drawables.
     */
    public int resIdChecked = -1;
    public int resIdUnchecked = -1;

    /**
     * Horizontal margin in dp that is subtracted from the screen width when sizing the image, and
     * that is also passed to setSpace before the view is attached.
     */
    public int space = 70;

    /**
     * Read when the tip row is first drawn, flipped on each tap and passed to onClickDialogClose;
     * it is not reset between showDialog calls on the same instance.
     */
    public boolean isTipChecked = false;


    public MarketDialog(Context context) {
        super(context);
    }

    public MarketDialog(Context context, int theme) {
        super(context, theme);
    }

    public MarketDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * The tap handler reads these fields at click time, so later changes still affect toggles, but
     * the first icon is picked only when createView runs.
     */
    public void setTipResource(int resIdChecked, int resIdUnchecked) {
        this.resIdChecked = resIdChecked;
        this.resIdUnchecked = resIdUnchecked;
    }

    /**
     * Inflates dialog_market_dialog and wires up image loading, the tip toggle, close and content
     * clicks; any exception thrown here, such as from a null image URL, propagates to showDialog,
     * which returns false.
     */
    private View createView(Context context, final MarketDialogConfigModel configModel, final OnMarketDialogClickListener onMarketDialogClickListener) {
        final View view;

        // For example, with a 1080 px display where dip2px gives 18 and 210 px, the width is 1080
        // - 36 - 210 = 834.
        int width = MarketScreenUtils.getDisplayWidth(context) - MarketScreenUtils.dip2px(context, 6) * 2 - MarketScreenUtils.dip2px(context, space);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_market_dialog, null);

        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.img_active);

        int realHeight;
        // With a configured 600x300 image, 834 * 300 / 600 = 417; multiplying before dividing
        // keeps integer precision. A zero dimension falls back to a square.
        if (configModel.getB2bPopupShowImgWidth() != 0 && configModel.getB2bPopupShowImgHeight() != 0) {
            realHeight = width * configModel.getB2bPopupShowImgHeight() / configModel.getB2bPopupShowImgWidth();
        } else {
            realHeight = (int) ((1.0f) * width);
        }

        imageView.getLayoutParams().width=width;
        imageView.getLayoutParams().height=realHeight;


        // Handles only the final image: it corrects the height to the decoded aspect ratio and
        // starts GIF playback, while the other callbacks are left empty.
        final ControllerListener<ImageInfo> listener = new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                if(imageInfo!= null){
                    // Width was fixed earlier, so only the height changes; the decoded size
                    // overrides the configured ratio, which served only as a placeholder.
                    int width=imageView.getLayoutParams().width;
                    float f = ((float) imageInfo.getHeight()) / (imageInfo.getWidth());
                    int realHeight=(int)(f*width);
                    imageView.getLayoutParams().height=realHeight;
                    imageView.requestLayout();
                }
                // This applies only to an animation that is not already running; it is reached for
                // GIFs because auto-play is disabled in that branch.
                if (anim != null && !anim.isRunning() && anim instanceof AnimatedDrawable2) {
                    final AnimatedDrawable2 animator = (AnimatedDrawable2) anim;

                    // play the animation only once
                    animator.setAnimationBackend(new AnimationBackendDelegate<AnimationBackend>(animator.getAnimationBackend()) {
                        @Override
                        public int getLoopCount() {
                            return 1;
                        }
                    });

                    animator.setAnimationListener(new AnimationListener() {
                        @Override
                        public void onAnimationStart(AnimatedDrawable2 animation) {

                        }

                        @Override
                        public void onAnimationStop(AnimatedDrawable2 animation) {
                            try {
                                // Drawable.setAutoMirrored exists from API 19, hence the KITKAT
                                // guard.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    animator.setAutoMirrored(false);
                                }
                                animator.stop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationFrame(AnimatedDrawable2 animation, int frameNumber) {
                        }

                        @Override
                        public void onAnimationRepeat(AnimatedDrawable2 animation) {
                        }

                        public void onAnimationReset(AnimatedDrawable2 animation) {
                        }
                    });

                    anim.start();
                }
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
            }

            @Override
            public void onRelease(String id) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
            }


        };
        
        
        // The check is case-sensitive, so ".GIF" takes the static branch, which does not disable
        // auto-play, and the animation is not limited by the listener's single-loop setup.
        if (configModel.getB2bPopupShowImgUrl().endsWith(".gif")) {
            ImageDecodeOptions imageRequestConfigBuilder = ImageDecodeOptions.newBuilder().build();
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(configModel.getB2bPopupShowImgUrl())).setImageDecodeOptions(imageRequestConfigBuilder).build();
            PipelineDraweeControllerBuilder controllder = Fresco.newDraweeControllerBuilder();
            controllder.setImageRequest(imageRequest);
            controllder.setAutoPlayAnimations(false);
            controllder.setControllerListener(listener);
            imageView.setController(controllder.build());
        } else {
            // setOldController lets Fresco reuse the view's existing controller instead of
            // allocating a new one.
            imageView.setController(Fresco.newDraweeControllerBuilder().setOldController(imageView.getController()).setControllerListener(listener).setUri(Uri.parse(configModel.getB2bPopupShowImgUrl())).build());
        }


        //不再提醒
        final LinearLayout tipsLayout = (LinearLayout) view.findViewById(R.id.layout_tips);
        final TextView tipsText = (TextView) view.findViewById(R.id.text_not_show_tips);
        final ImageView tipsImage = (ImageView) view.findViewById(R.id.img_not_show_tips);
        // The row is made visible only when tips are enabled and a description exists; otherwise
        // its visibility is whatever the layout declares.
        if (configModel.isShowTips() && !TextUtils.isEmpty(configModel.getTipsDesc())) {
            tipsLayout.setVisibility(View.VISIBLE);
            if (isTipChecked) {
                tipsImage.setImageResource(resIdChecked == -1 ? R.drawable.sdk_dialog_tip_default_checked : resIdChecked);
            } else if (resIdUnchecked == -1) {
                tipsImage.setImageResource(R.drawable.sdk_dialog_tip_default_unchecked);
            } else {
                tipsImage.setImageResource(resIdUnchecked);
            }
            tipsText.setText(configModel.getTipsDesc());
        }
        // The listener is attached even when the row is not made visible here.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTipChecked = !isTipChecked;
                if (isTipChecked) {
                    tipsImage.setImageResource(resIdChecked == -1 ? R.drawable.sdk_dialog_tip_default_checked : resIdChecked);
                } else {
                    tipsImage.setImageResource(resIdUnchecked == -1 ? R.drawable.sdk_dialog_tip_default_unchecked : resIdUnchecked);
                }
            }
        });

        //关闭
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener sees the dialog already closed along
                // with the final toggle state.
                MarketDialog.this.dismiss();
                if (onMarketDialogClickListener != null) {
                    onMarketDialogClickListener.onClickDialogClose(configModel, isTipChecked);
                }
            }
        });

        //点击事件
        view.findViewById(R.id.img_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener decides whether a content tap closes the dialog; with no listener
                // or a false return, the dialog stays open.
                if (onMarketDialogClickListener != null &&
                        onMarketDialogClickListener.onClickDialogContent(configModel)) {
                    MarketDialog.this.dismiss();
                }
            }
        });

        return view;
    }


    /**
     * 设置圆角
     */
    private void setCorner(SimpleDraweeView simpleDraweeView, float leftTop, float rightTop, float rightBottom, float rightLeft) {
        // Reuses existing rounding settings so other options on them are kept, creating new ones
        // only when none are set.
        RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setCornersRadii(leftTop, rightTop, rightBottom, rightLeft);
        simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
    }

    /**
     * 不再提醒是否勾选
     */
    public boolean isTipChecked() {
        return isTipChecked;
    }


    /**
     * Returns true only after show() is reached; any exception during setup or creation is printed
     * and yields false without showing anything.
     */
    public boolean showDialog(Context context, MarketDialogConfigModel configModel, OnMarketDialogClickListener onMarketDialogClickListener,
                              OnMarketDialogShowListener onMarketDialogShowListener) {
        try {
            setHintTitle();
            setCanceledOnTouchOutside(false);
            setBackground(getContext().getResources().getColor(R.color.transparent));

            final View view = createView(context, configModel, onMarketDialogClickListener);
            if (view == null) {
                return false;
            }

            setSpace(space);

            setView(view);

            // The show listener fires before show() is called, so it runs even if show() itself
            // then throws.
            if (onMarketDialogShowListener != null) {
                onMarketDialogShowListener.onShowDialog(configModel);
            }

            show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
