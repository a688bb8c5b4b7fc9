/*
 * Builds and holds the view tree for a full-screen portrait video ad with its landing page. The
 * constructor stores the context, ad info and UI manager, then creates a black root layout, adds
 * the scrollable web page container, and, when the ad has a video URL, adds the foreground image,
 * the video holder with its player, a close icon, the user info strip and a guide tip. The init
 * helpers share state through fields: display height and aspect are computed before any child is
 * sized, and each helper skips work when its field is already set. destroyShortVideo tears the
 * video parts down and clears those fields so initUI can build them again. In each method, a
 * static Interceptable in $ic that returns a non-null result replaces the method body.
 */
package com.baidu.swan.game.ad.maxview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.R;
import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.entity.AdPortraitVideoInfo;
import com.baidu.swan.game.ad.interfaces.IAdView;
import com.baidu.swan.game.ad.ioc.interfaces.IAdVideoPlayer;
import com.baidu.swan.game.ad.utils.CommonUtils;
import com.baidu.swan.game.ad.view.RewardVideoView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.drawee.view.SimpleDraweeView;

public class AdMaxViewUI {
    /**
     * Static hook checked at the top of every method; while it is null, each method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SimpleDraweeView mAdForegroundImg;
    public AdPortraitVideoInfo mAdInfo;
    public AdVideoUserInfoContainer mAdVideoDetailUserInfoContainer;
    public Context mContext;
    public AdImageVIew mCloseIcon;
    /**
     * Frame that the UI manager fills with the landing page; it sits inside mWebViewContainer, and
     * its top margin and height are set later.
     */
    public FrameLayout mConvertView;
    public IAdView mGameAdUIManager;
    public int mGuideTipTime;
    public int mGuideTipType;
    public RelativeLayout mForegroundView;
    public AdVideoImmersiveTipsView mGuideView;
    /**
     * Root layout holding every other view, with opaque black as its background.
     */
    public RelativeLayout mMaxView;
    public IAdVideoPlayer mPlayer;
    /**
     * Display height divided by display width, so a 2340 by 1080 screen gives about 2.17.
     */
    public float mScreenHW;
    /**
     * Full-screen-height frame holding the video background, player and user info. It becomes
     * visible only after initUI places it.
     */
    public VideoViewHolder mVideoHolder;
    public double mVideoRatio;
    /**
     * Set to the full display height in initView and used as the height of the video and
     * foreground views and as the landing page's top offset.
     */
    public int mVideoHeight;
    public FrameLayout mVideoRealHolder;
    public RewardVideoView mVideoView;
    /**
     * Measured height of mWebViewContainer, captured once by the pre-draw listener.
     */
    public int mWebViewHeight;
    public WebViewContainer mWebViewContainer;

    public AdMaxViewUI(Context context, AdPortraitVideoInfo adInfo, IAdView adUI) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, adInfo, adUI};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int newInitCode = newInitContext.flag;
            if ((newInitCode & 1) != 0) {
                int i = newInitCode & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Defaults are set before initView so the init chain it starts reads defined values.
        this.mGuideTipTime = 5;
        this.mGuideTipType = 0;
        this.mVideoHeight = 0;
        this.mWebViewHeight = 0;
        this.mContext = context;
        this.mAdInfo = adInfo;
        this.mGameAdUIManager = adUI;
        // initView must run last, because it reads mContext and mAdInfo and calls into
        // mGameAdUIManager.
        initView();
    }

    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65554, this) == null) {
            // Clears a leftover empty video holder before the tree is rebuilt. On a fresh instance
            // mVideoHolder is still null, so this step is skipped.
            if (this.mVideoHolder != null && this.mVideoHolder.getChildCount() == 0) {
                destroyShortVideo();
            }
            this.mMaxView = new RelativeLayout(this.mContext);
            // -16777216 is opaque black as an ARGB int.
            this.mMaxView.setBackgroundColor(-16777216);
            // The web page wrapper is added first, so it starts at child index 0 of mMaxView,
            // which initVideoLPStatus relies on.
            this.mMaxView.addView(initWebViewContainer());
            this.mVideoHeight = CommonUtils.getDisplayHeight(this.mContext);
            // Uses float division so the ratio keeps its fraction; integer division would truncate
            // 2.17 to 2.
            this.mScreenHW = ((float) CommonUtils.getDisplayHeight(this.mContext)) / ((float) CommonUtils.getDisplayWidth(this.mContext));
            initUI();
        }
    }

    public LinearLayout initWebViewContainer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048587, this);
            if (invokeV != null) {
                return (LinearLayout) invokeV.objValue;
            }
        }
        LinearLayout linearV = new LinearLayout(this.mContext);
        // Orientation 1 is vertical; the wrapper holds only the web container, stretched by weight
        // 1.
        linearV.setOrientation(1);
        FrameLayout.LayoutParams hoLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.mWebViewContainer = new WebViewContainer(this.mContext);
        this.mWebViewContainer.setClipChildren(false);
        // Layer type 2 gives the container a hardware layer, and disabling child clipping lets
        // children draw outside its bounds.
        this.mWebViewContainer.setLayerType(2, null);
        this.mWebViewContainer.setHandleTopYMove(true);
        // Overrides the wrap-content height chosen above, so mConvertView fills the container's
        // height.
        hoLayoutParams.height = -1;
        ViewTreeObserver vto = this.mWebViewContainer.getViewTreeObserver();
        if (vto != null) {
            // Runs before the first draw, when the container has been measured. It copies that
            // height onto mConvertView and then unregisters itself so it runs only once.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public boolean onPreDraw() {
                    Interceptable interceptable = $ic;
                    if (interceptable != null) {
                        InterceptResult invokeV = interceptable.invokeV(1048576, this);
                        if (invokeV != null) {
                            return invokeV.booleanValue;
                        }
                    }
                    AdMaxViewUI.this.mWebViewHeight = AdMaxViewUI.this.mWebViewContainer.getMeasuredHeight();
                    if (AdMaxViewUI.this.mConvertView == null) {
                        ViewTreeObserver vto = AdMaxViewUI.this.mWebViewContainer.getViewTreeObserver();
                        // isAlive is checked because calling removeOnPreDrawListener on a dead
                        // observer throws.
                        if (vto != null && vto.isAlive()) {
                            vto.removeOnPreDrawListener(this);
                        }
                        // Returning true lets the current frame draw even though no layout was
                        // changed.
                        return true;
                    }
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) AdMaxViewUI.this.mConvertView.getLayoutParams();
                    flp.height = AdMaxViewUI.this.mWebViewHeight;
                    // Height and bottom margin are written together so the page exactly fills the
                    // measured container.
                    flp.bottomMargin = 0;
                    AdMaxViewUI.this.mConvertView.setLayoutParams(flp);
                    ViewTreeObserver vto2 = AdMaxViewUI.this.mWebViewContainer.getViewTreeObserver();
                    if (vto2 != null && vto2.isAlive()) {
                        vto2.removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });
        }
        this.mWebViewContainer.setMinFlingVelocity(400);
        this.mWebViewContainer.setUpYVelocityRatio(3.5f);
        this.mConvertView = new FrameLayout(this.mContext);
        this.mWebViewContainer.addView(this.mConvertView, hoLayoutParams);
        // Outline clipping exists only from API 21, so older devices show square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            this.mConvertView.setOutlineProvider(new ViewOutlineProvider() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void getOutline(View view, Outline outline) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeLL(1048576, this, view, outline) == null) {
                        // The outline is recomputed from the current measured size on every call,
                        // so the 18dp rounded corners follow later size changes.
                        outline.setRoundRect(new Rect(0, 0, AdMaxViewUI.this.mConvertView.getMeasuredWidth(), AdMaxViewUI.this.mConvertView.getMeasuredHeight()), (float) CommonUtils.dp2px(18.0f));
                    }
                }
            });
            this.mConvertView.setClipToOutline(true);
        }
        // The UI manager inserts the landing page into mConvertView; the listener and outline
        // above must already be attached to views that exist.
        this.mGameAdUIManager.addWebView(this.mContext, this.mConvertView, this.mAdInfo);
        LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        llLayoutParams.weight = 1.0f;
        linearV.setClipChildren(false);
        linearV.addView(this.mWebViewContainer, llLayoutParams);
        return linearV;
    }

    final void initUI() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65548, this) == null) {
            // Video parts are built only when the ad has a non-empty video URL; otherwise only the
            // web page and the 49dp adjustment below apply.
            if (!TextUtils.isEmpty(this.mAdInfo.getVurl())) {
                initForegroundView();
                initVideo();
                // Must follow initForegroundView and initVideo, because it moves mVideoHolder and
                // mForegroundView and gives up when the holder is missing.
                initVideoLPStatus();
                if (this.mVideoHolder != null) {
                    this.mVideoHolder.setVisibility(0);
                }
            }
            if (this.mWebViewContainer != null) {
                // The same 49dp value is used both as the container's minimum top margin and as
                // the bottom padding of mConvertView.
                int distanceFixDp = CommonUtils.dp2px(49.0f);
                this.mWebViewContainer.setMinTopMargin(distanceFixDp);
                if (this.mConvertView != null) {
                    this.mConvertView.setPadding(this.mConvertView.getPaddingLeft(), this.mConvertView.getPaddingTop(), this.mConvertView.getPaddingRight(), distanceFixDp);
                }
            }
        }
    }

    private void initForegroundView() {
        Interceptable interceptable = $ic;
        // The null check makes repeated initUI calls reuse the existing foreground view.
        if ((interceptable == null || interceptable.invokeV(65545, this) == null) && this.mForegroundView == null) {
            LayoutInflater mInflater = LayoutInflater.from(this.mContext);
            this.mForegroundView = (RelativeLayout) mInflater.inflate(R.layout.swan_ad_video_detail_forground_view, this.mMaxView, false);
            this.mAdForegroundImg = (SimpleDraweeView) this.mForegroundView.findViewById(R.id.ad_video_img);
            SimpleDraweeView defaultBackground = initBackgroundView();
            // The default background goes in at index 0, so it draws behind the inflated image.
            this.mForegroundView.addView(defaultBackground, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.mAdForegroundImg.getLayoutParams();
            if (params != null) {
                this.mVideoRatio = this.mAdInfo.getRatio();
                // Passes the reciprocal of the ad ratio, while initRealVideoHolder passes the
                // ratio itself; a ratio of 0.5625 gives about 1.78 here.
                AdVideoUtils.adjustLayoutParams(params, CommonUtils.getDisplayWidth(this.mContext), this.mVideoHeight, this.mScreenHW, 1.0d / this.mVideoRatio, true);
                this.mAdForegroundImg.setLayoutParams(params);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
            // Full display height, so the foreground covers the same area as the video holder.
            lp.height = this.mVideoHeight;
            this.mMaxView.addView(this.mForegroundView, lp);
        }
    }

    /**
     * Releases the video parts in order: user info, player, holder, close icon, guide view. Each
     * field is nulled so the matching init method rebuilds it on the next initUI. It can be called
     * again, since each step is skipped once its field is null.
     */
    public void destroyShortVideo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.mAdVideoDetailUserInfoContainer != null) {
                this.mAdVideoDetailUserInfoContainer.release();
                this.mAdVideoDetailUserInfoContainer = null;
            }
            if (this.mPlayer != null) {
                this.mPlayer.stop();
                this.mPlayer = null;
            }
            if (this.mVideoHolder != null) {
                // The holder is detached from its parent before its children are removed, so no
                // empty frame stays in the tree.
                ViewGroup parent = (ViewGroup) this.mVideoHolder.getParent();
                if (parent != null) {
                    parent.removeView(this.mVideoHolder);
                }
                this.mVideoHolder.removeAllViews();
                this.mVideoHolder = null;
            }
            if (this.mCloseIcon != null) {
                this.mCloseIcon.setVisibility(8);
                if (this.mMaxView != null) {
                    this.mMaxView.removeView(this.mCloseIcon);
                }
                this.mCloseIcon = null;
            }
            if (this.mGuideView != null) {
                this.mGuideView.release();
                this.mGuideView = null;
            }
        }
    }

    /**
     * Order matters: the holder must exist before its background and real holder are added, the
     * real holder before the player, and the player before the user info container, which requires
     * mPlayer.
     */
    private void initVideo() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65550, this) != null) {
            return;
        }
        initVideoHolder();
        if (this.mVideoHolder != null) {
            // A new background view is created here, separate from the one in the foreground view,
            // because a view can have only one parent.
            this.mVideoHolder.addView(initBackgroundView());
        }
        initRealVideoHolder();
        initVideoPlayer();
        initUserInfoContainer();
        initGuideTipsView();
    }

    private void initGuideTipsView() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65546, this) == null) && this.mGuideView == null && this.mWebViewContainer != null) {
            this.mGuideView = new AdVideoImmersiveTipsView(this.mContext);
            this.mWebViewContainer.addView(this.mGuideView);
            // The arrow animation is started with fixed arguments 5 and 0; this method reads
            // neither mGuideTipTime nor mGuideTipType.
            this.mGuideView.initGuideArrowAnim(5, 0);
        }
    }

    private void initRealVideoHolder() {
        Interceptable interceptable = $ic;
        // Requires mVideoHolder, so it does nothing when initVideoHolder has not run.
        if ((interceptable == null || interceptable.invokeV(65547, this) == null) && this.mVideoRealHolder == null && this.mVideoHolder != null) {
            this.mVideoRatio = this.mAdInfo.getRatio();
            this.mVideoRealHolder = new FrameLayout(this.mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            // adjustLayoutParams rewrites params from the display width, video height, screen
            // ratio and video ratio before the frame is added.
            AdVideoUtils.adjustLayoutParams(params, CommonUtils.getDisplayWidth(this.mContext), this.mVideoHeight, this.mScreenHW, this.mVideoRatio, true);
            this.mVideoHolder.addView(this.mVideoRealHolder, params);
        }
    }

    /**
     * Each call returns a new full-size image with the immersive background drawable,
     * center-cropped.
     */
    @NonNull
    private SimpleDraweeView initBackgroundView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65543, this);
            if (invokeV != null) {
                return (SimpleDraweeView) invokeV.objValue;
            }
        }
        SimpleDraweeView defaultImg = new SimpleDraweeView(this.mContext);
        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(-1, -1);
        defaultImg.setBackgroundResource(R.drawable.ad_immersive_video_bg);
        defaultImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        defaultImg.setLayoutParams(frameLP);
        return defaultImg;
    }

    private void initVideoHolder() {
        Interceptable interceptable = $ic;
        // Built once; a second initUI keeps the existing holder and its click listener.
        if ((interceptable == null || interceptable.invokeV(65551, this) == null) && this.mVideoHolder == null) {
            this.mVideoHolder = new VideoViewHolder(this.mContext);
            this.mVideoHolder.setOnClickListener(new View.OnClickListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void onClick(View v) {
                    Interceptable interceptable = $ic;
                    if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
                        // A click on a holder with no children triggers initUI to rebuild the
                        // video views.
                        boolean isEmpty = ((FrameLayout) v).getChildCount() == 0;
                        if (isEmpty) {
                            AdMaxViewUI.this.initUI();
                        }
                    }
                }
            });
            FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(-1, -1);
            frameLP.height = this.mVideoHeight;
            // Gravity 48 is top, pinning the holder to the top of the root.
            frameLP.gravity = 48;
            if (this.mMaxView != null) {
                this.mMaxView.addView(this.mVideoHolder, frameLP);
            }
            this.mVideoHolder.setBackgroundResource(R.drawable.ad_immersive_video_bg);
            this.mVideoHolder.setEnableSlideLeft(true);
            // Invisible rather than gone, so the holder is still laid out; initUI makes it visible
            // after positioning.
            this.mVideoHolder.setVisibility(4);
            initCloseIcon();
        }
    }

    /**
     * Moves view to position index within its current parent and does nothing when it has no
     * ViewGroup parent or is already there.
     */
    public static void bringViewToIndex(@NonNull View view, int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(65542, null, view, index) == null) {
            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent.indexOfChild(view) != index) {
                    parent.removeViewInLayout(view);
                    // Math.min clamps the target to the child count after removal; with three
                    // children left, a target of 5 becomes 3, the end of the list, which avoids an
                    // out-of-range add.
                    parent.addView(view, Math.min(index, parent.getChildCount()));
                }
            }
        }
    }

    private void initCloseIcon() {
        Interceptable interceptable = $ic;
        // Skipped when mMaxView is missing, so the close icon exists only together with a root
        // layout.
        if ((interceptable == null || interceptable.invokeV(65544, this) == null) && this.mMaxView != null && this.mCloseIcon == null) {
            this.mCloseIcon = new AdImageVIew(this.mContext);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 11 aligns the icon to the parent's right edge, 5dp in from it.
            rlp.addRule(11);
            rlp.setMarginEnd(CommonUtils.dp2px(5.0f));
            // The 39dp square with 10dp padding on each side leaves a 19dp area for the drawable,
            // while the whole 39dp remains tappable.
            rlp.height = CommonUtils.dp2px(39.0f);
            rlp.width = CommonUtils.dp2px(39.0f);
            int padding = CommonUtils.dp2px(10.0f);
            this.mCloseIcon.setPadding(padding, padding, padding, padding);
            this.mCloseIcon.setImageResource(R.drawable.ad_vertical_video_detail_close_btn);
            this.mCloseIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.mMaxView.addView(this.mCloseIcon, rlp);
        }
    }

    private void initVideoLPStatus() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65552, this) == null) && this.mVideoHolder != null && this.mWebViewContainer != null && this.mConvertView != null) {
            FrameLayout.LayoutParams convertParams = (FrameLayout.LayoutParams) this.mConvertView.getLayoutParams();
            // A top margin equal to the display height starts the landing page one full screen
            // down, below the video.
            convertParams.topMargin = this.mVideoHeight;
            // The same value is given as both the container's top margin and its top limit.
            this.mWebViewContainer.setTopMargin(convertParams.topMargin);
            this.mWebViewContainer.setTopLimit(convertParams.topMargin);
            this.mWebViewContainer.setStyle(3);
            this.mConvertView.setLayoutParams(convertParams);
            if (this.mWebViewContainer.getParent() instanceof View) {
                View webViewParentV = (View) this.mWebViewContainer.getParent();
                // The index is read once, before either move. With children [wrapper, foreground,
                // holder, closeIcon], vwIndex is 0. Moving the holder to 0 gives [holder, wrapper,
                // foreground, closeIcon], and moving the foreground to 0 gives [foreground,
                // holder, wrapper, closeIcon]. The landing page then draws over the video and the
                // close icon stays on top.
                int vwIndex = this.mMaxView.indexOfChild(webViewParentV);
                bringViewToIndex(this.mVideoHolder, Math.max(vwIndex, 0));
                bringViewToIndex(this.mForegroundView, Math.max(vwIndex, 0));
            }
        }
    }

    private void initVideoPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65553, this) != null) {
            return;
        }
        // Needs mVideoRealHolder, so no player is created when initRealVideoHolder was skipped.
        if (this.mPlayer == null && this.mVideoRealHolder != null) {
            this.mVideoView = new RewardVideoView(this.mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            this.mVideoView.setLayoutParams(params);
            this.mVideoView.setGravity(48);
            this.mVideoRealHolder.addView(this.mVideoView);
            // mPlayer comes from the new RewardVideoView; destroyShortVideo stops and clears it
            // but leaves mVideoView set.
            this.mPlayer = this.mVideoView.getPlayer();
            String videoPoster = this.mAdInfo.getVideoPoster();
            if (this.mAdForegroundImg != null) {
                // The poster is loaded only when its URL is non-empty; the foreground image is
                // made visible in either case.
                if (!TextUtils.isEmpty(videoPoster)) {
                    this.mAdForegroundImg.setImageURI(CommonUtils.getUri(videoPoster));
                }
                this.mAdForegroundImg.setVisibility(0);
            }
        }
    }

    private void initUserInfoContainer() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65549, this) == null) && this.mPlayer != null && this.mAdVideoDetailUserInfoContainer == null) {
            this.mAdVideoDetailUserInfoContainer = new AdVideoUserInfoContainer(this.mContext);
            // The container is attached to the holder only when setData accepts the ad info;
            // otherwise the field goes back to null.
            if (this.mAdVideoDetailUserInfoContainer.setData(this.mAdInfo)) {
                this.mAdVideoDetailUserInfoContainer.attachToContainer(this.mVideoHolder);
            } else {
                this.mAdVideoDetailUserInfoContainer = null;
            }
        }
    }

    /**
     * Returns null when no player existed, when setData rejected the ad info, or after
     * destroyShortVideo.
     */
    public AdVideoUserInfoContainer getAdVideoDetailUserInfoContainer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (AdVideoUserInfoContainer) invokeV.objValue;
            }
        }
        return this.mAdVideoDetailUserInfoContainer;
    }

    /**
     * Null when the ad has no video URL or after destroyShortVideo removed the icon.
     */
    public AdImageVIew getCloseIcon() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (AdImageVIew) invokeV.objValue;
            }
        }
        return this.mCloseIcon;
    }

    public FrameLayout getConvertView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (FrameLayout) invokeV.objValue;
            }
        }
        return this.mConvertView;
    }

    /**
     * Created only for ads with a video URL, and not cleared by destroyShortVideo.
     */
    public RelativeLayout getForegroundView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (RelativeLayout) invokeV.objValue;
            }
        }
        return this.mForegroundView;
    }

    /**
     * Created only when the video path runs and mWebViewContainer exists, and released and nulled
     * by destroyShortVideo.
     */
    public AdVideoImmersiveTipsView getGuideView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return (AdVideoImmersiveTipsView) invokeV.objValue;
            }
        }
        return this.mGuideView;
    }

    public RelativeLayout getMaxView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (RelativeLayout) invokeV.objValue;
            }
        }
        return this.mMaxView;
    }

    /**
     * Null when the ad has no video URL or after destroyShortVideo stopped the player.
     */
    public IAdVideoPlayer getPlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048583, this);
            if (invokeV != null) {
                return (IAdVideoPlayer) invokeV.objValue;
            }
        }
        return this.mPlayer;
    }

    /**
     * Null when the ad has no video URL or after destroyShortVideo detached the holder.
     */
    public VideoViewHolder getVideoHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048584, this);
            if (invokeV != null) {
                return (VideoViewHolder) invokeV.objValue;
            }
        }
        return this.mVideoHolder;
    }

    /**
     * Still returns the last created video view after destroyShortVideo, which does not clear this
     * field.
     */
    public RewardVideoView getVideoView() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048585, this);
            if (invokeV != null) {
                return (RewardVideoView) invokeV.objValue;
            }
        }
        return this.mVideoView;
    }

    /**
     * Set during construction by initWebViewContainer and not cleared by destroyShortVideo.
     */
    public WebViewContainer getWebViewContainer() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return (WebViewContainer) invokeV.objValue;
            }
        }
        return this.mWebViewContainer;
    }
}
