/*
 * Builds and drives the home page header: a tab strip that picks the search type, a search box, a
 * scan button and an SVIP corner image that is shown from cache and then refreshed from the
 * network. On scroll, onViewScroll moves the search view between its header placeholder and an
 * outside pinned container, shrinking its height while pinned. showAnim slides the header out, and
 * showRestartAnim grows an overlay proxy from a position in PositionData into the real search box
 * before revealing it. Measurements cached by ensureCache, placeholderView and the R.id.tag_view
 * tag are shared across scrolls, and init must run first because it assigns every view field.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.home.model.HomeSVIPTipModel;
import com.baidu.newbridge.main.home.model.HomeSkinModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.main.home.view.base.BaseHomeView;
import com.baidu.newbridge.main.mine.model.VipModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.model.PositionData;
import com.baidu.newbridge.search.normal.preload.AlphaTranslateAnimation;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.zxing.manger.ScanManger;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class HomeNewHeadTopView extends BaseHomeView<HomeSkinModel> {
    public static final String TEXT_COMPANY = "查企业";
    public static final String TEXT_BOSS = "查老板";
    public static final String TEXT_DETABEAT = "查关系";
    /**
     * Converted from 35dp to pixels once, at class load. onViewScroll uses it as the smallest
     * height of the pinned search view and as the divisor of its dure ratio.
     */
    public static int HOLD_SEARCH_HEIGHT = ScreenUtil.dip2px(35);//保持高度，不断缩小

    public View searchViewLayout;
    public View headLayout;
    public TextView animSearchEdit;
    public View animView;

    public ImageView scan;
    /**
     * Becomes true once ensureCache reads a positive search height. After that, bookHeight,
     * searchHeight and originParams are never read again.
     */
    public boolean cached;
    /**
     * Layout params the search view had inside its header placeholder, reused by
     * reparentBackToHeader so the view gets its header size back.
     */
    public LinearLayout.LayoutParams originParams;
    public HeadNewHotWordView headHotWordView;
    public HomeNewHeadSearchView homeHeadSearchView;
    public HeadNewTabView headTabView;
    /**
     * Full laid-out height of the search view; the pinned height is capped at this value.
     */
    public int searchHeight;
    /**
     * Top padding of the pinned container, compared with screen Y values as the pin line.
     */
    public int bookHeight;
    /**
     * Header parent the search view was taken from. It stays null until the first reparentToParent
     * call.
     */
    public AddLinearLayout placeholderView;
    public AImageView sVipImage;


    public HomeNewHeadTopView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHeadTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewHeadTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns false while the search view has not been laid out (height 0), so scrolling is
     * ignored until then. setNormalHeight is called on every attempt, including with 0, until
     * caching succeeds.
     */
    private boolean ensureCache(AddLinearLayout layout) {
        if (cached) {
            return true;
        }
        bookHeight = layout.getPaddingTop();
        searchHeight = homeHeadSearchView.getHeight();
        homeHeadSearchView.setNormalHeight(searchHeight);
        if (searchHeight <= 0) {
            return false;
        }
        originParams = (LinearLayout.LayoutParams) homeHeadSearchView.getLayoutParams();
        cached = true;
        return true;
    }

    @Override
    public CompanyTask getCompanyTask() {
        return headHotWordView.getCompanyTask();
    }

    @Override
    public void init(Context context) {
        // Order matters: initSkin changes the scan icon, so initScan must run before it.
        headHotWordView = findViewById(R.id.hot_word);
        initSearch();
        initTabView();
        initScan();
        initSvip();
        initSkin();
    }

    /**
     * 重启动画
     */
    public void showRestartAnim(PositionData positionData) {
        // A null position returns before anything is hidden, so the header stays as it is.
        if (positionData == null) {
            return;
        }
        int[] position = new int[2];
        // The final screen left becomes minLeft, and the search layout's top within its parent
        // becomes finallyTop, the end values for searchRestartAnim.
        searchViewLayout.getLocationOnScreen(position);
        positionData.minLeft = position[0];
        positionData.finallyTop = searchViewLayout.getTop();
        // The real search view and the header are hidden while the animView proxy stands in for
        // them.
        homeHeadSearchView.setVisibility(View.INVISIBLE);
        headLayout.setVisibility(View.INVISIBLE);
        // Turns a screen Y into this layout's coordinates. For example, top 500 with
        // searchViewLayout at parent top 120 and screen Y 200 gives 500 + 120 - 200 = 420.
        positionData.top = positionData.top + searchViewLayout.getTop() - position[1];
        ConstraintLayout.LayoutParams animProxLayParam = (ConstraintLayout.LayoutParams) animView.getLayoutParams();
        animProxLayParam.leftMargin = positionData.left;
        animProxLayParam.width = positionData.width;
        animProxLayParam.height = positionData.height;
        animProxLayParam.topMargin = positionData.top;
        animSearchEdit.setText(positionData.hintText);

        View cameraIv1 = findViewById(R.id.camera_iv_1);
        ConstraintLayout.LayoutParams cameraIv1ConstraintLayout = (ConstraintLayout.LayoutParams) cameraIv1.getLayoutParams();
        // The camera icon starts with no right margin; searchRestartAnim recomputes the margin on
        // every frame.
        cameraIv1ConstraintLayout.rightMargin = 0;
        animView.setVisibility(View.VISIBLE);
        // Posted so the proxy's new size and margins are laid out before the animations read
        // measured sizes.
        animView.post(() -> {
            searchRestartAnim(positionData);
            headRestartAnim();
        });
    }

    private void headRestartAnim() {
        // 滑动
        int[] location = new int[2];
        headLayout.getLocationOnScreen(location);
        // A start offset of minus (screen Y + height) puts the header's bottom edge at the top of
        // the screen. For example, Y 80 and height 200 start it at -280 and slide it down to 0.
        int y = (location[1] + headLayout.getMeasuredHeight()) * -1;
        AlphaTranslateAnimation animation = new AlphaTranslateAnimation(0, 0, y, 0);
        animation.setDuration(300);
        animation.setAlphaOri(false);
        animation.setView(headLayout);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The header was made INVISIBLE in showRestartAnim, so it is shown as soon as it
                // starts sliding in.
                headLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets alpha and clears the animation so the header stays fully opaque at its
                // laid-out place.
                headLayout.setAlpha(1);
                headLayout.clearAnimation();
            }
        });
        headLayout.startAnimation(animation);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_new_head_search_layout;
    }

    private void initScan() {
        scan = findViewById(R.id.scan);
        scan.setOnClickListener(v -> {
            // A logged-out user goes through login first, and the scanner opens only if login
            // returns RESULT_OK. The click is traced at once in both cases.
            if (AccountUtils.getInstance().isLoginVaild()) {
                openScan();
            } else {
                // 登录成功（RESULT_OK）后再打开扫描
                ModuleHandler.login(getContext(), null, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        openScan();
                    }
                });
            }
            UBCTrackUtils.traceClick(getContext(), "home", "scan");
        });
    }

    private void openScan() {
        ScanManger.start(getContext(), null);
    }

    private void initSearch() {
        homeHeadSearchView = findViewById(2131300479);
        searchViewLayout = findViewById(R.id.search_view_layout);
        headLayout = findViewById(R.id.search_head_layout);

        animSearchEdit = findViewById(R.id.anim_search_edit);
        animView = findViewById(R.id.animView);
        // The listener only records tracking. person maps to 查老板, relation to 查关系, and any other
        // tab, including null, to 查企业.
        homeHeadSearchView.setOnSearchClickListener(v -> {
            String selectTab = headTabView.getSelectTab();
            Map<String, Object> map = new HashMap<>();
            if ("person".equals(selectTab)) {
                map.put("name", TEXT_BOSS);
            } else if ("relation".equals(selectTab)) {
                map.put("name", TEXT_DETABEAT);
            } else {
                map.put("name", TEXT_COMPANY);
            }
            UBCTrackUtils.traceClick(getContext(), "home", "searchbox", map);
        });
    }

    private void initSkin() {
        // The new-year flag swaps the logo and the scan icon, so scan must already be assigned.
        if (MainActivity.isNewYearAction) {
            ImageView headLogo = findViewById(R.id.head_logo);
            headLogo.setImageResource(R.drawable.icon_widget_logo1);
            scan.setImageResource(R.drawable.icon_home_scan_new1);
        }
    }

    private void initSvip() {
        sVipImage = findViewById(R.id.s_vip_layout);
        sVipImage.setImgScaleType(ImageScaleTypes.ScaleType.SVIP_ICON);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sVipImage.getLayoutParams();
        // The top margin is the status bar height plus 10dp, so the icon sits below the status
        // bar.
        params.topMargin = ViewUtils.getStatusBarHeight(getContext()) + ScreenUtil.dip2px(10);
        // A cached model is shown right away, and the request below replaces it if it returns
        // usable data. The instanceof check also rejects null.
        Object data = DataManger.getInstance().get(HomeSVIPTipModel.class);
        if (data instanceof HomeSVIPTipModel) {
            setSvipImage((HomeSVIPTipModel) data);
        }
        requestSVIPData();
    }

    private void initTabView() {
        headTabView = findViewById(R.id.tab_view);
        headTabView.addData("company", HomeNewHeadTopView.TEXT_COMPANY);
        headTabView.addData("person", HomeNewHeadTopView.TEXT_BOSS);
        headTabView.addData("relation", HomeNewHeadTopView.TEXT_DETABEAT);
        // The listener is attached after this call, so the first selection is not passed to
        // onTabChanged through it.
        headTabView.selectItem("company");
        if (MainActivity.isNewYearAction) {
            headTabView.setStyle(R.color.select_text_color_home_head_tab, R.drawable.bg_home_head_tab_line);
        }
        headTabView.setOnTabSelectListener(tab -> onTabChanged(tab));
    }

    private void onTabChanged(String tab) {
        Map<String, Object> map = new HashMap();
        if ("person".equals(tab)) {
            map.put("type", "查老板tab");
        } else if ("relation".equals(tab)) {
            map.put("type", "查关系tab");
        } else {
            map.put("type", "查企业tab");
        }
        // The search view gets the raw tab key (company, person or relation), and traceUbc records
        // the choice.
        homeHeadSearchView.setSearchType(tab);
        traceUbc(tab);
    }

    private void traceUbc(String tab) {
        // Same three-way mapping as the search click: anything that is neither person nor relation
        // is traced as 查企业.
        Map<String, Object> map = new HashMap();
        if ("person".equals(tab)) {
            map.put("name", TEXT_BOSS);
        } else if ("relation".equals(tab)) {
            map.put("name", TEXT_DETABEAT);
        } else {
            map.put("name", TEXT_COMPANY);
        }
        UBCTrackUtils.traceClick(getContext(), "home", "searc_tab", map);
    }

    public void onResume() {
        // The null checks cover lifecycle calls that arrive before init has assigned the search
        // view.
        if (homeHeadSearchView != null) {
            homeHeadSearchView.onResume();
        }
    }

    public void onStop() {
        if (homeHeadSearchView != null) {
            homeHeadSearchView.onStop();
        }
    }

    public void onDestroy() {
        if (homeHeadSearchView != null) {
            homeHeadSearchView.onDestroy();
        }
    }

    public void onViewScroll(AddLinearLayout parentView) {
        if (homeHeadSearchView == null || parentView == null) {
            return;
        }
        // Nothing moves until the search view has a measured height.
        if (!ensureCache(parentView)) {
            return;
        }
        int topMost = bookHeight;
        // A Boolean true tag means the search view is currently inside parentView (pinned). A
        // missing or non-Boolean tag counts as not pinned.
        boolean isParent = homeHeadSearchView.getTag(R.id.tag_view) instanceof Boolean && (Boolean) homeHeadSearchView.getTag(R.id.tag_view);
        if (isParent) {
            if (placeholderView == null) {
                return;
            }
            int[] location = new int[2];
            placeholderView.getLocationOnScreen(location);
            int top = location[1];
            // Once the empty header placeholder scrolls back below the pin line, the view returns
            // to the header and the container is hidden.
            if (top > topMost) {
                reparentBackToHeader();
                parentView.setVisibility(GONE);
            } else {
                location = new int[2];
                homeHeadSearchView.getLocationOnScreen(location);
                int myTop = location[1];
                // The height shrinks as the placeholder rises above the pinned view and is then
                // clamped. For example, with searchHeight 150, myTop 100, placeholder top 60 and a
                // floor of 105 px (35dp at 3x), 150 - 100 + 60 = 110 stays 110.
                int height = searchHeight - myTop + top;
                height = Math.min(Math.max(height, HOLD_SEARCH_HEIGHT), searchHeight);

                // The ratio is 1 at the smallest height and reaches searchHeight /
                // HOLD_SEARCH_HEIGHT at full height, e.g. 110 / 105 ≈ 1.05.
                float dure = ((float) height) / HOLD_SEARCH_HEIGHT;

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) homeHeadSearchView.getLayoutParams();
                // Layout and the dure value are updated only when the height actually changes, so
                // unchanged scroll events cause no relayout.
                if (lp.height != height) {
                    lp.height = height;
                    homeHeadSearchView.setLayoutParams(lp);
                    homeHeadSearchView.setDure(dure);
                }
            }
        } else {
            int[] location = new int[2];
            homeHeadSearchView.getLocationOnScreen(location);
            int myTop = location[1];
            // While in the header, the view is pinned as soon as its screen top reaches or passes
            // the pin line.
            if (myTop <= topMost) {
                reparentToParent(parentView);
            }
        }
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(HomeSkinModel data) {
    }

    @Override
    public BridgeRequest requestData() {
        return null;
    }

    private void reparentToParent(AddLinearLayout parentView) {
        // The container is shown and the old parent is remembered before the view is detached,
        // because a view can have only one parent. The cast assumes the header parent is an
        // AddLinearLayout.
        parentView.setVisibility(VISIBLE);
        placeholderView = (AddLinearLayout) homeHeadSearchView.getParent();
        ((ViewGroup) homeHeadSearchView.getParent()).removeView(homeHeadSearchView);
        // The pinned copy starts at full width and full cached height. onViewScroll shrinks it
        // later.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, searchHeight);
        parentView.addView(homeHeadSearchView, lp);
        // The tag is set last so the next scroll sees the pinned state.
        homeHeadSearchView.setTag(R.id.tag_view, true);
    }

    private void reparentBackToHeader() {
        ((ViewGroup) homeHeadSearchView.getParent()).removeView(homeHeadSearchView);
        // originParams restores the header size, whatever height the view had while pinned.
        placeholderView.addView(homeHeadSearchView, originParams);
        homeHeadSearchView.setTag(R.id.tag_view, false);
    }

    public void showAnim() {
        int[] position = new int[2];
        headLayout.getLocationOnScreen(position);
        // Moves the header up by the screen Y of its bottom edge so it leaves the top of the
        // screen, e.g. Y 80 and height 200 end at -280.
        int y = (position[1] + headLayout.getMeasuredHeight()) * -1;
        AlphaTranslateAnimation animation = new AlphaTranslateAnimation(0, 0, 0, y);
        animation.setDuration(300);
        animation.setAlphaOri(true);
        animation.setView(headLayout);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                headLayout.setAlpha(1);
                headLayout.clearAnimation();
                // The search view is shown again only when the slide-out ends.
                homeHeadSearchView.setVisibility(View.VISIBLE);
            }
        });
        headLayout.startAnimation(animation);
        // Hidden right after the slide starts, so the search view disappears while the header
        // moves away.
        homeHeadSearchView.setVisibility(View.INVISIBLE);
    }

    public void refreshVipData(VipModel vipData) {
        // Fetches the SVIP corner data again.
        requestSVIPData();
    }

    private void requestSVIPData() {
        HomeRequest homeRequest = new HomeRequest(null);
        homeRequest.requestSVIPTip(new NetworkRequestCallBack<HomeSVIPTipModel>() {
            @Override
            public void onSuccess(HomeSVIPTipModel model) {
                // A reply without top-right corner data is ignored, so the image already shown
                // stays.
                if (model == null || model.getTopRightCorner() == null) {
                    return;
                }
                // A valid model is cached in DataManger so the next initSvip can show it before
                // any network reply.
                DataManger.getInstance().save(model);
                setSvipImage(model);
            }
        });
    }

    private void setSvipImage(HomeSVIPTipModel model) {
        // The image URI is set on every call, even when the click target is unchanged.
        sVipImage.setImageURI(model.getTopRightCorner().getTitleImg());
        String tag = model.getTopRightCorner().getTitleImg() + model.getTopRightCorner().getJumpUrl();
        // The tag is image URL + jump URL. When the same data arrives twice, e.g. from the cache
        // and then the network, the second call keeps the existing click listener.
        if (sVipImage.getTag() != null && StringUtil.isEquals(tag, sVipImage.getTag().toString())) {
            return;
        }
        sVipImage.setTag(tag);
        sVipImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = model.getTopRightCorner().getJumpUrl();
                ClickUtils.openH5AutoB2BUrl(getContext(), url, "爱企查");
                UBCTrackUtils.traceClick(getContext(), "home", "top_searchbox");
            }
        });
    }

    private void searchRestartAnim(PositionData pos) {
        // End values come from the live search view; start values come from PositionData.
        int endSearchEditMaxLeft = homeHeadSearchView.getTextLeft();
        int endSearchEditStorkColor = MainActivity.isNewYearAction ?
                getResources().getColor(R.color._FF3043) : getResources().getColor(R.color._1C5BFF);
        int displayWidth = ScreenUtil.getDisplayWidth(getContext());
        ImageView cameraIv1 = findViewById(R.id.camera_iv_1);
        ConstraintLayout.LayoutParams start = (ConstraintLayout.LayoutParams) animView.getLayoutParams();

        // mutate() gives this drawable its own state, so changing its stroke per frame does not
        // affect other users of the same resource.
        GradientDrawable drawable = (GradientDrawable) (
                MainActivity.isNewYearAction ?
                        getResources().getDrawable(R.drawable.bg_search_edit_blue_circle3)
                        : getResources().getDrawable(R.drawable.bg_search_edit_blue_circle2)
        ).mutate();

        animView.setBackground(drawable);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // aiSearchRight1 == 0 marks end values not yet computed. They are filled on the
                // first frame, when the real camera icon has a screen position, and the end value
                // is its distance from the right edge of the screen.
                if (pos.aiSearchRight1 == 0) {
                    int[] location = new int[2];
                    homeHeadSearchView.getCameraIv().getLocationOnScreen(location);

                    pos.aiSearchRight1 = pos.aiImageRight;
                    pos.aiSearchRight2 = displayWidth - location[0] - cameraIv1.getMeasuredWidth();
                }
                // The stroke grows in steps of 2, 3 and 4 px over each third of the animation.
                if (interpolatedTime < 0.33F) {
                    drawable.setStroke(2, endSearchEditStorkColor);
                } else if (interpolatedTime < 0.66) {
                    drawable.setStroke(3, endSearchEditStorkColor);
                } else {
                    drawable.setStroke(4, endSearchEditStorkColor);
                }
                // Each value is start + t × (end - start). For example, top 420, finallyTop 120
                // and t 0.5 give 270.
                start.topMargin = (int) (pos.top + interpolatedTime * (pos.finallyTop - pos.top));
                start.width = (int) (pos.width + interpolatedTime * (homeHeadSearchView.getMeasuredWidth() - pos.width));
                start.height = (int) (pos.height + interpolatedTime * (homeHeadSearchView.getMeasuredHeight() - pos.height));
                start.leftMargin = (int) (pos.left + interpolatedTime * (pos.minLeft - pos.left));
                int maxLeft = (int) (pos.textLeft + interpolatedTime * (endSearchEditMaxLeft - pos.textLeft));
                animSearchEdit.setPadding(maxLeft, 0, 0, 0);

                int currAiSearchRight = (int) (pos.aiSearchRight1 + interpolatedTime * (pos.aiSearchRight2 - pos.aiSearchRight1));
                // The camera's right margin is the target distance from the screen edge minus the
                // gap right of the proxy, with negatives clamped to 0. For example, display 1080,
                // width 900 and left 60 leave a gap of 120, so a target of 150 gives 30.
                int cameraIv1RightMargin = currAiSearchRight - (displayWidth - start.width - start.leftMargin);
                ConstraintLayout.LayoutParams cameraIv1ConstraintLayout = (ConstraintLayout.LayoutParams) cameraIv1.getLayoutParams();
                cameraIv1ConstraintLayout.rightMargin = Math.max(cameraIv1RightMargin, 0);

                // The params are changed in place, so a layout pass must be requested for them to
                // take effect.
                animView.requestLayout();
                animView.invalidate();
            }
        };
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end, the real search view is shown and resumed, and the proxy is removed
                // from layout.
                homeHeadSearchView.setVisibility(VISIBLE);
                homeHeadSearchView.onResume();
                animView.setVisibility(View.GONE);
            }
        });

        // Runs on this view only to get per-frame callbacks. applyTransformation leaves t
        // unchanged, so this view itself is not moved.
        this.startAnimation(animation);

        reShowBtnAnim1(findViewById(R.id.animSearchBtn), pos);

        ImageView animImage = findViewById(R.id.animImage);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) animImage.getLayoutParams();
        // Starts the image fully off the left edge, offset by its left margin plus its width, and
        // slides it to its place.
        int x = (layoutParams.leftMargin + layoutParams.width) * -1;
        AlphaTranslateAnimation translateAnimation = new AlphaTranslateAnimation(x, 0, 0, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animImage.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation.setView(animImage);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        animImage.startAnimation(translateAnimation);
    }

    private void reShowBtnAnim1(View searchBtn, PositionData pos) {
        int btnWidth = pos.searchBtnWidth;
        int endBtnWidth = homeHeadSearchView.getSearchBtn().getMeasuredWidth();

        // The right margin grows from 4.35dp to 5.22dp, both converted to pixels here.
        int btnRight = ScreenUtil.dip2px(4.35F);
        int endBtnRight = ScreenUtil.dip2px(5.22f);

        int btnHeight = pos.searchBtnHeight;
        int endBtnHeight = homeHeadSearchView.getSearchBtn().getMeasuredHeight();

        ConstraintLayout.MarginLayoutParams layoutParams = (ConstraintLayout.MarginLayoutParams) searchBtn.getLayoutParams();
        // The button starts at the size recorded in PositionData and grows to the measured size of
        // the real search button.
        layoutParams.height = btnHeight;
        layoutParams.width = btnWidth;

        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = btnRight;
        layoutParams.bottomMargin = 0;

        searchBtn.setPadding(0, 0, 0, 0);
        searchBtn.setVisibility(View.VISIBLE);
        int drawableId = MainActivity.isNewYearAction ?
                R.drawable.bg_home_new_search_btn1_6 : R.drawable.bg_home_new_search_btn_6;
        searchBtn.setBackground((GradientDrawable) getResources().getDrawable(drawableId));

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                layoutParams.rightMargin = (int) (btnRight + interpolatedTime * (endBtnRight - btnRight));
                layoutParams.height = (int) (btnHeight + interpolatedTime * (endBtnHeight - btnHeight));
                layoutParams.width = (int) (btnWidth + interpolatedTime * (endBtnWidth - btnWidth));
            }
        };
        // Keeps the end state after the 300 ms run, matching the length of the proxy animation.
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        searchBtn.startAnimation(animation);
    }

}
