/*
 * Manages a floating image that slides in from and out past the screen's right edge. start filters
 * the model, downAndShow gets the image from Fresco's disk cache or a downloader, and showPopView
 * makes the view visible and wires its click. A handler message runs pushInPopView, which slides
 * the view partly off-screen; a tap while pushed in calls pullOutPopView and, unless default
 * pull-out is set, re-arms a 3-second push-in. The docked and hidden x positions are computed on
 * the first push-in and cached, and mPopViewState records which side the view is on.
 */
package com.baidu.crm.marketdialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.baidu.crm.marketdialog.model.B2bLevitatedSphere;
import com.baidu.crm.marketdialog.utils.MarketClickUtils;
import com.baidu.crm.marketdialog.utils.MarketScreenUtils;
import com.baidu.crm.marketdialog.utils.VersionUtils;
import com.baidu.crm.splash.utils.OnSplashResLoadListener;
import com.baidu.crm.splash.utils.SplashImgDownloader;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.drawee.view.SimpleDraweeView;

public class AppMarketPopViewManger {

    public Context mContext;

    public SimpleDraweeView mPopView;
    public View mPopViewLayout;
    public OnMarketPopViewListener onMarketPopViewListener;

    /**
     * Bound to the looper of the thread running the constructor; any message it receives, whatever
     * its what value, pushes the view in. Messages are posted with what = STATE_PULL_OUT, the code
     * that removeMessages and hasMessages use to cancel a pending push-in.
     */
    public Handler mHandler;

    /**
     * 0 means not yet computed; getPopViewOx fills it in.
     */
    public float mPopViewOX; //停靠位置的 x坐标
    /**
     * mPopViewOX plus the right margin in pixels plus mHidePre of the layout width, so that
     * fraction of the view ends up past the edge.
     */
    public float mPopViewFX; //隐藏位置 x坐标

    //------------------- Default config
    public float mHidePre = 0.5f; //隐藏比例
    /**
     * In dp, converted with dip2px where used.
     */
    public int mPopViewRightMargin; //默认右边距
    /**
     * When true, no push-in is scheduled after showing or after a tap; tryPushInPopView still
     * schedules one.
     */
    public boolean mDefaultPullOut;


    public static final int STATE_PULL_OUT = 0;
    public static final int STATE_PUSH_IN = 1;
    /**
     * Set before each slide starts, so repeated push-in or pull-out calls during a slide are
     * ignored.
     */
    public int mPopViewState;

    public AppMarketPopViewManger(Context context, SimpleDraweeView imageView) {
        initPartial(context, imageView);
    }

    public AppMarketPopViewManger(Context context, SimpleDraweeView imageView, View mPopViewLayout) {
        initPartial(context, imageView, mPopViewLayout);
    }

    private void initPartial(Context context, SimpleDraweeView imageView){
        initPartial(context, imageView, null);
    }

    private void initPartial(Context context, SimpleDraweeView imageView, View viewLayout){
        this.mContext = context;
        this.mPopView = imageView;
        this.mPopViewLayout = viewLayout;

        // Only the outer layout is hidden when given, since getPopView treats it as the view that
        // moves.
        if (mPopViewLayout != null) {
            mPopViewLayout.setVisibility(View.GONE);
        } else if(mPopView != null) {
            mPopView.setVisibility(View.GONE);
        }

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pushInPopView();
            }
        };
    }


    public void setOnMarketPopViewListener(OnMarketPopViewListener onMarketPopViewListener) {
        this.onMarketPopViewListener = onMarketPopViewListener;
    }

    /**
     * Call before the first push-in: both values feed positions that are computed once and cached.
     */
    public void setPopViewParam(int rightMargin, float hidePercent){
        this.mPopViewRightMargin = rightMargin;
        this.mHidePre = hidePercent;
    }


    public void start(final B2bLevitatedSphere levitatedSphere){
        if (levitatedSphere == null || mPopView == null){
            return;
        }

        //版本
        if (VersionUtils.compareVersion(mContext, levitatedSphere.getVersion()) > 0){
            // A positive compareVersion result for the model's version ends here without showing
            // anything.
            return;
        }

        //展示位置
        if (levitatedSphere.getB2bLevitatedSphereShowOn() != 1){
            // Only a show-on value of 1 proceeds; any other value leaves the view hidden.
            return;
        }

        downAndShow(levitatedSphere);
    }

    /**
     * 下载并显示
     */
    private void downAndShow(final B2bLevitatedSphere levitatedSphere){
        SimpleCacheKey urlRule = new SimpleCacheKey(levitatedSphere.getB2bLevitatedSphereImg());
        // The image URL is the cache key, so an image already in Fresco's main disk cache is shown
        // without downloading.
        if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(urlRule)){
            showPopView(levitatedSphere);
        }else {
            boolean isGif = levitatedSphere.getB2bLevitatedSphereImgType() == 1;
            boolean useBuffer = levitatedSphere.isUseJavaOnlyFresco();
            // 下载悬浮球图片
            SplashImgDownloader downloader = new SplashImgDownloader();
            // The third argument is true only for a type-1 image with isUseJavaOnlyFresco set;
            // only success is handled, so the view appears just when loading succeeds.
            downloader.loadImg(mContext, levitatedSphere.getB2bLevitatedSphereImg(), (isGif && useBuffer), new OnSplashResLoadListener() {
                @Override
                public void onLoadSuccess(Object result) {
                    showPopView(levitatedSphere);
                }
            });
        }
    }

    final void showPopView(final B2bLevitatedSphere levitatedSphere){
        mPopViewState = STATE_PULL_OUT;
        if (mPopView != null) {
            mPopView.setImageURI(levitatedSphere.getB2bLevitatedSphereImg());
            mPopView.setVisibility(View.VISIBLE);
        }

        if (mPopViewLayout != null){
            mPopViewLayout.setVisibility(View.VISIBLE);
        }

        // With default pull-out off, an immediate message pushes the view in right after it
        // appears.
        if (!isDefaultPullOut()){
            mHandler.sendEmptyMessage(STATE_PULL_OUT);
        }

        if (onMarketPopViewListener != null) {
            onMarketPopViewListener.onShow(levitatedSphere);
        }

        new MarketClickUtils().setClick(mPopView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the pulled-out view is reported to the listener; a tap on the pushed-in
                // view only brings it out.
                if (mPopViewState == STATE_PULL_OUT){
                    if (onMarketPopViewListener != null) {
                        onMarketPopViewListener.onClick(levitatedSphere);
                    }
                }else {
                    pullOutPopView();

                    if (!isDefaultPullOut()){
                        mHandler.sendEmptyMessageDelayed(STATE_PULL_OUT, 3000);
                    }
                }
            }
        });

    }

    final void pushInPopView(){
        if (getPopView() == null){
            return;
        }

        if (getPopView().getVisibility() != View.VISIBLE){
            return;
        }

        // Computed once, after layout. Example: OX 900, margin converting to 30 px, width 150,
        // mHidePre 0.5 gives FX = 900 + 30 + 75 = 1005.
        if (mPopViewOX == 0){
            mPopViewOX = getPopViewOx();
            mPopViewFX = mPopViewOX + (MarketScreenUtils.dip2px(mContext, mPopViewRightMargin) + getPopView().getLayoutParams().width * mHidePre);
        }

        if (mPopViewState == STATE_PUSH_IN){
            return;
        }

        // Drops any pending delayed push-in so it cannot fire again after this one.
        mHandler.removeMessages(STATE_PULL_OUT);
        mPopViewState = STATE_PUSH_IN;
        doPullAnima(mPopViewFX);
    }



    /**
     * 弹出到停靠位置
     */
    public void pullOutPopView(){

        if (getPopView() == null){
            return;
        }

        if (getPopView().getVisibility() != View.VISIBLE){
            return;
        }


        if (mPopViewState == STATE_PULL_OUT){
            return;
        }

        // OX is only set by a push-in, so pulling out before any push-in does nothing.
        if (mPopViewOX == 0){
            return;
        }

        mPopViewState = STATE_PULL_OUT;
        doPullAnima(mPopViewOX);
    }

    private void doPullAnima(float offset){
        if (getPopView() == null){
            return;
        }

        // Cancelling a running slide lets the new one start from the view's current x.
        if (getPopView().getAnimation() != null){
            getPopView().getAnimation().cancel();
        }

        // An x of 0 is taken as not yet placed, so the docked position is used as the start.
        final float popViewOx = getPopView().getX() == 0 ? getPopViewOx() : getPopView().getX();
        final float dx = offset - popViewOx;

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // setX moves the view itself on each frame, so its real position follows the
                // animation, not just its drawing.
                getPopView().setX(popViewOx + dx * interpolatedTime);
            }
        };
        //time
        float percent = Math.abs(dx) / (mPopViewFX - mPopViewOX);
        int duration = (int) (percent * 300);
        animation.setDuration(duration);

        getPopView().setAnimation(animation);
        getPopView().startAnimation(animation);
    }

    /**
     * 延迟弹入
     */
    public void tryPushInPopView(int delay){
        // Only a pulled-out view is scheduled; a pending push-in is replaced, so repeated calls
        // restart the delay.
        if (mPopViewState == STATE_PULL_OUT){
            if (mHandler.hasMessages(STATE_PULL_OUT)){
                mHandler.removeMessages(STATE_PULL_OUT);
            }

            mHandler.sendEmptyMessageDelayed(STATE_PULL_OUT, delay);
        }
    }

    public void setDefaultPullOut(boolean pullOut){
        mDefaultPullOut = pullOut;
    }

    final boolean isDefaultPullOut(){
        return mDefaultPullOut;
    }

    final View getPopView() {
        // The outer layout, when given, is what moves and is checked for visibility.
        return mPopViewLayout == null ? mPopView : mPopViewLayout;
    }


    private float getPopViewOx() {
        if (getPopView() == null){
            return 0;
        }

        // Cached after the first nonzero result.
        if (mPopViewOX == 0) {
            mPopViewOX = getPopView().getX();
            //如果x没有值的话，就使用右边距离
            if (mPopViewOX == 0){
                // Fallback from the right margin: display 1080 px, layout width 150, margin
                // converting to 30 px gives 1080 - 180 = 900.
                int width = getPopView().getLayoutParams().width + MarketScreenUtils.dip2px(mContext, mPopViewRightMargin);
                mPopViewOX = MarketScreenUtils.getDisplayWidth(mContext) - width;
            }
        }
        return mPopViewOX;
    }

}
