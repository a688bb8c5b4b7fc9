/*
 * Builds, in code, a download dialog for an ad: a white rounded panel holding a close button, the
 * app icon and name, version and publisher lines, a row of function, privacy and permission links,
 * and a download button. The Builder carries style values and the ad info, and create() passes
 * both to the constructor, which runs the add steps in a fixed order. initContentView must run
 * first, because it creates contentView and sets dialogSize, the pixel length that most sizes and
 * margins are taken from as fractions. Views are placed with RelativeLayout rules keyed on the
 * VIEW_ID constants, and getters expose the clickable views so callers can attach handlers.
 */
package com.baidu.swan.game.ad.view;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.apps.view.SwanAppRoundedImageView;
import com.baidu.swan.apps.R;
import com.baidu.swan.game.ad.entity.AdElementInfo;
import com.baidu.swan.game.ad.utils.CommonUtils;

/**
 * 下载弹框
 */

@SuppressLint("ViewConstructor")
public class DownloadDialogView extends RelativeLayout {

    // 底部弹出
    public static final int DIALOG_TYPE_BOTTOM_POPUP = 0;
    // dialog高度
    public int dialogSize;

    /*------------------------------------- 元素ID start -------------------------------------*/
    // 下载按钮
    public static final int VIEW_ID_APP_DOWNLOAD_BTN = 1006;
    // 产品图标
    public static final int VIEW_ID_APP_ICON = 1001;
    // 产品名称
    public static final int VIEW_ID_APP_NAME = 1002;
    // 产品版本
    public static final int VIEW_ID_APP_VERSION = 1003;
    // 产品公司
    public static final int VIEW_ID_APP_PUBLISHER = 1004;
    // 隐私 权限
    public static final int VIEW_ID_APP_PERMISSION_PRIVACY = 1005;
    /*------------------------------------- 元素ID end -------------------------------------*/

    /*------------------------------------- 默认样式 start -------------------------------------*/
    // 背景色 白色
    public static final int BACKGROUND_COLOR_DEFAULT = Color.WHITE;
    // 圆角半径 dp
    public static final int CORNER_RADIUS_DEFAULT = 23;
    /*------------------------------------- 默认样式 end -------------------------------------*/

    public RelativeLayout contentView;
    public ImageView closeButton;
    public DownloadActButton downloadButton;

    // 隐私
    public TextView appPrivacy;
    // 权限
    public TextView appPermission;

    /**
     * The function link label is created even when adInfo is null, but it gets text and joins the
     * link row only when the ad has a function URL.
     */
    public TextView appFunction;

    /**
     * These three are set once in the constructor. adInfo may be null; in that case the icon is
     * gone, the name is invisible and the description column stays empty.
     */
    public Builder builder;
    public Activity activity;
    public AdElementInfo adInfo;

    public AnimatorSet mAnimatorSet;

    /**
     * Each getter returns a view built in the constructor so callers can attach handlers. If a
     * step threw during construction, its view and the views of every later step stay null.
     */
    public View getAppFunctionView() {
        return appFunction;
    }

    public View getAppPermissionView() {
        return appPermission;
    }

    public View getAppPrivacyView() {
        return appPrivacy;
    }

    public View getCloseButton() {
        return closeButton;
    }

    public View getDownloadButton() {
        return downloadButton;
    }

    /**
     * Text sizes are in sp, because TextView.setTextSize(int) uses sp, and colors are ARGB ints.
     * Every field is public, so callers can change the defaults before calling create().
     */
    public static class Builder {
        public int type;

        public int appNameTextSize;

        public Typeface appNameTypeface;

        public int appNameTextColor;


        public int priInfoTextSize;

        public Typeface priInfoTypeface;

        public int priInfoTextColor;

        public int btnWidth;

        public int btnHeight;

        public int appInfoTextSize;

        public Typeface appInfoTypeface;

        public int appInfoTextColor;

        public int btnTextSize;

        public Typeface btnTypeface;

        public int btnTextColor;

        public int btnBgColor;

        public float btnBgAlpha;

        public float btnCornerRadius;

        public AdElementInfo adInstanceInfo;
        public Builder(AdElementInfo adInstanceInfo) {
            type = DIALOG_TYPE_BOTTOM_POPUP;
            // Negative sizes are LayoutParams constants, with -1 as MATCH_PARENT and -2 as
            // WRAP_CONTENT, and getDownloadButtonParams passes them through unchanged. Values of
            // zero or more are read as dp.
            btnWidth = -1;
            btnHeight = -2;
            btnTextSize = 18;
            btnTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            btnTextColor = Color.parseColor("#FFFFFF");
            btnBgColor = Color.parseColor("#3789FD");
            // This is a fraction from 0 to 1; addDownloadButton scales it to the 0..255 range, so
            // 1.0 becomes 255.
            btnBgAlpha = 1.0f;
            btnCornerRadius = 1.0f / 2;
            appNameTextSize = 20;
            appNameTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            appNameTextColor = Color.parseColor("#1F1F1F");
            appInfoTextSize = 14;
            appInfoTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            appInfoTextColor = Color.parseColor("#999999");
            priInfoTextSize = 14;
            priInfoTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            priInfoTextColor = Color.parseColor("#999999");
            this.adInstanceInfo = adInstanceInfo;
        }

        public DownloadDialogView create(Activity activity) {
            return new DownloadDialogView(activity, this);
        }
    }

    public DownloadDialogView(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
        this.adInfo = builder.adInstanceInfo;

        // Order matters: initContentView creates contentView and sets dialogSize, and every later
        // step reads both. A failure is only printed, so the dialog can end up partly built with
        // later fields still null.
        try {
            initContentView();
            addCloseButton();
            addAppIcon();
            addDownloadButton();
            addAppDesc();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 展示应用描述信息，包括版本、公司、增强信息
     */
    private void addAppDesc() {
        // A vertical column holding the version, publisher and link row. All three share params,
        // and weight 1 with WRAP_CONTENT height splits the column's leftover height equally among
        // them.
        LinearLayout divLayout = new LinearLayout(activity);
        divLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;

        TextView appVersion = new TextView(activity);
        appVersion.setTextSize(builder.appInfoTextSize);
        appVersion.setTextColor(builder.appInfoTextColor);
        appVersion.setTypeface(builder.appInfoTypeface);
        appVersion.setGravity(Gravity.CENTER);

        TextView appPublisher = new TextView(activity);
        appPublisher.setTextSize(builder.appInfoTextSize);
        appPublisher.setTextColor(builder.appInfoTextColor);
        appPublisher.setTypeface(builder.appInfoTypeface);
        appPublisher.setGravity(Gravity.CENTER);

        // The three link labels are created before the adInfo check, so the getters return views
        // even when no ad info was given.
        appPrivacy = new TextView(activity);
        appPrivacy.setTextSize(builder.priInfoTextSize);
        appPrivacy.setTextColor(builder.priInfoTextColor);
        appPrivacy.setTypeface(builder.priInfoTypeface);
        appPrivacy.setGravity(Gravity.CENTER);

        appPermission = new TextView(activity);
        appPermission.setTextSize(builder.priInfoTextSize);
        appPermission.setTextColor(builder.priInfoTextColor);
        appPermission.setTypeface(builder.priInfoTypeface);
        appPermission.setGravity(Gravity.CENTER);

        appFunction = new TextView(activity);
        appFunction.setTextSize(builder.priInfoTextSize);
        appFunction.setTextColor(builder.priInfoTextColor);
        appFunction.setTypeface(builder.priInfoTypeface);
        appFunction.setGravity(Gravity.CENTER);
        // With null adInfo nothing goes into the column, yet the empty column is still placed
        // below.
        if (adInfo != null) {
            String version = adInfo.getVersion();
            if (!TextUtils.isEmpty(version)) {
                // Example: version "2.3.1" is shown as "版本 2.3.1", while a value that already
                // contains 版本 is shown as it is, so the prefix is never doubled.
                String versionDesc = "版本 " + version;
                if (version.contains("版本")) {
                    versionDesc = version;
                }
                appVersion.setText(versionDesc);
            } else {
                // INVISIBLE rather than GONE keeps this row's weighted share of the column, so the
                // other rows stay where they are.
                appVersion.setVisibility(View.INVISIBLE);
            }

            String appPublisherStr = adInfo.getPublisher();
            if (!TextUtils.isEmpty(appPublisherStr)) {
                appPublisher.setText(appPublisherStr);
            } else {
                appPublisher.setVisibility(View.INVISIBLE);
            }

            appVersion.setId(VIEW_ID_APP_VERSION);
            divLayout.addView(appVersion, params);

            appPublisher.setId(VIEW_ID_APP_PUBLISHER);
            divLayout.addView(appPublisher, params);

            LinearLayout priIconLayout = new LinearLayout(activity);
            // Each link joins the row only when its URL is non-empty, in the order function,
            // privacy, permission. The 5.5 dp margin on each side puts 11 dp between neighbours.
            if (!TextUtils.isEmpty(adInfo.getFunctionUrl())) {
                appFunction.setText("功能");
                LinearLayout.LayoutParams priIconParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                priIconParams.leftMargin = CommonUtils.dp2px(5.5f);
                priIconParams.rightMargin = CommonUtils.dp2px(5.5f);
                priIconLayout.addView(appFunction, priIconParams);
            } else {
                appFunction.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(adInfo.getPrivacyUrl())) {
                appPrivacy.setText("隐私");
                LinearLayout.LayoutParams priIconParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                priIconParams.leftMargin = CommonUtils.dp2px(5.5f);
                priIconParams.rightMargin = CommonUtils.dp2px(5.5f);
                priIconLayout.addView(appPrivacy, priIconParams);
            } else {
                appPrivacy.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(adInfo.getPermissionUrl())) {
                appPermission.setText("权限");
                LinearLayout.LayoutParams priIconParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                priIconParams.leftMargin = CommonUtils.dp2px(5.5f);
                priIconParams.rightMargin = CommonUtils.dp2px(5.5f);
                priIconLayout.addView(appPermission, priIconParams);
            } else {
                appPermission.setVisibility(View.INVISIBLE);
            }
            priIconLayout.setId(VIEW_ID_APP_PERMISSION_PRIVACY);
            priIconLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            divLayout.addView(priIconLayout, params);
        }

        // A height of 0 with BELOW the name and ABOVE the download button lets RelativeLayout size
        // the column to the gap between them. A top margin of 3% of dialogSize comes off that gap,
        // for example 32 px when dialogSize is 1080.
        RelativeLayout.LayoutParams divLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                0);
        divLayoutParams.addRule(RelativeLayout.BELOW, VIEW_ID_APP_NAME);
        divLayoutParams.addRule(RelativeLayout.ABOVE, VIEW_ID_APP_DOWNLOAD_BTN);
        divLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        divLayoutParams.setMargins(0, (int) ((double) dialogSize * 0.03), 0, 0);
        contentView.addView(divLayout, divLayoutParams);
    }

    /**
     * 构建展示产品图标的component
     */
    private void addAppIcon() {
        int cornerRadius = CommonUtils.dp2px(15f);
        SwanAppRoundedImageView appIconView = new SwanAppRoundedImageView(activity);
        appIconView.setCornerRadius(cornerRadius);
        // Without an icon URL the icon is GONE, and the name below it is enlarged and pushed down
        // into the freed space.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getIconUrl())) {
            CommonUtils.setImageUrl(adInfo.getIconUrl(), appIconView);
        } else {
            appIconView.setVisibility(View.GONE);
        }
        appIconView.setId(VIEW_ID_APP_ICON);
        // The icon side is 20% of dialogSize for the bottom popup and 24% for any other type,
        // which is 216 px or 259 px when dialogSize is 1080.
        int appIconSize = (int) ((double) dialogSize * 0.2);
        if (builder.type != DIALOG_TYPE_BOTTOM_POPUP) {
            appIconSize = (int) ((double) dialogSize * 0.24);
        }
        RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(appIconSize, appIconSize);
        appIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        appIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top gap is 7.2% of dialogSize, or 9% for other types: 77 px or 97 px when dialogSize
        // is 1080.
        int topPaddingSpace = (int) ((double) dialogSize * 0.072);
        if (builder.type != DIALOG_TYPE_BOTTOM_POPUP) {
            topPaddingSpace = (int) ((double) dialogSize * 0.09);
        }
        appIconParams.setMargins(0, topPaddingSpace, 0, 0);
        contentView.addView(appIconView, appIconParams);

        TextView appNameView = new TextView(activity);
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getAppName())) {
            appNameView.setText(adInfo.getAppName());
        } else {
            appNameView.setVisibility(View.INVISIBLE);
        }
        appNameView.setId(VIEW_ID_APP_NAME);
        int appNameSize = builder.appNameTextSize;
        // With the icon GONE the name is 2 sp larger, 22 sp with the default of 20. Its top margin
        // also grows from 4% to 20% of dialogSize.
        if (appIconView.getVisibility() == View.GONE) {
            appNameSize = builder.appNameTextSize + 2;
        }
        appNameView.setTextSize(appNameSize);
        appNameView.setTextColor(builder.appNameTextColor);
        appNameView.setTypeface(builder.appNameTypeface);

        RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appNameParams.addRule(RelativeLayout.BELOW, VIEW_ID_APP_ICON);
        appNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appNameParams.topMargin = (int) ((double) dialogSize * 0.04);
        if (appIconView.getVisibility() == View.GONE) {
            appNameParams.topMargin = (int) ((double) dialogSize * 0.2);
        }
        contentView.addView(appNameView, appNameParams);
    }

    /**
     * Set Close Button
     */
    private void addCloseButton() {
        // A 20 dp square pinned 15 dp from the top and right edges of the panel. It is only made
        // clickable here, and click handling is left to callers through getCloseButton.
        closeButton = new ImageView(getContext());
        closeButton.setClickable(true);
        closeButton.setImageResource(R.drawable.ad_download_dialog_close_btn);
        closeButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(CommonUtils.dp2px(20f),
                CommonUtils.dp2px(20f));
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnParams.setMargins(0, CommonUtils.dp2px(15f), CommonUtils.dp2px(15f), 0);
        contentView.addView(closeButton, closeBtnParams);
    }

    /**
     * Set Download Button
     */
    private void addDownloadButton() {
        // The alpha fraction is scaled to 0..255 and truncated, so 1.0 gives 255 and 0.5 gives
        // 127.
        downloadButton = (new DownloadActButton.Builder())
                .setBtnBackgroundColor(builder.btnBgColor)
                .setBtnBackgroundAlpha((int) (255 * builder.btnBgAlpha))
                .setBtnTextMsg("立即下载")
                .setBtnTextSizeSp(builder.btnTextSize)
                .setBtnTextColor(builder.btnTextColor)
                .create(activity);
        downloadButton.setSingleLine();

        downloadButton.setId(VIEW_ID_APP_DOWNLOAD_BTN);
        downloadButton.setTypeface(builder.btnTypeface);
        // This adds 4% of dialogSize above and below the button's existing padding, 43 px each
        // when dialogSize is 1080. A WRAP_CONTENT button therefore grows taller with the dialog.
        downloadButton.setPadding(downloadButton.getPaddingLeft(),
                downloadButton.getPaddingTop() + (int) ((float) dialogSize * 0.04f),
                downloadButton.getPaddingRight(),
                downloadButton.getPaddingBottom() + (int) ((float) dialogSize * 0.04f));
        RelativeLayout.LayoutParams btnParams = getDownloadButtonParams(activity.getResources().getConfiguration().orientation);
        contentView.addView(downloadButton, btnParams);
    }

    /**
     * Negative width or height values are kept as layout constants, and zero or more are converted
     * from dp. With the defaults the button spans the full width less its side margins and wraps
     * its height.
     */
    private LayoutParams getDownloadButtonParams(int orientation) {
        int newWidth = builder.btnWidth;
        if (builder.btnWidth >= 0) {
            newWidth = CommonUtils.dp2px(builder.btnWidth);
        }
        int newHeight = builder.btnHeight;
        if (builder.btnHeight >= 0) {
            newHeight = CommonUtils.dp2px(builder.btnHeight);
        }
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(newWidth, newHeight);

        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The margins are 6.6% of dialogSize at the sides, 3% above and 9% below: 71, 32, 71 and
        // 97 px when dialogSize is 1080.
        btnParams.setMargins((int) ((double) dialogSize * 0.066),
                (int) ((double) dialogSize * 0.03),
                (int) ((double) dialogSize * 0.066),
                (int) ((double) dialogSize * 0.09));
        return btnParams;
    }

    /**
     * 初始化弹框样式
     */
    private void initContentView() {
        contentView = new RelativeLayout(activity);
        contentView.setBackgroundColor(0x00000000);
        int cornerRadiusTop = CommonUtils.dp2px(CORNER_RADIUS_DEFAULT);
        int cornerRadiusBottom = cornerRadiusTop;
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(BACKGROUND_COLOR_DEFAULT);

        RelativeLayout.LayoutParams contentLayoutParams;
        // dialogSize comes from the shorter screen side, so the proportions hold in either
        // orientation.
        int minDisplaySize = Math.min(CommonUtils.getDisplayWidth(activity),
                CommonUtils.getDisplayHeight(activity));
        // Bottom popup: the panel is full width and 90% of the shorter side tall, aligned to the
        // bottom with square bottom corners. For example, on a 1080x2340 display dialogSize is
        // 1080 and the panel is 972 px tall.
        if (builder.type == DIALOG_TYPE_BOTTOM_POPUP) {
            cornerRadiusBottom = 0;
            dialogSize = minDisplaySize;
            contentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) ((double) dialogSize * 0.9));
            contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // Other types get a centered square that is 80% of the shorter side, 864 px on the
            // same display, with all four corners rounded.
            dialogSize = (int) ((double) minDisplaySize * 0.8);
            contentLayoutParams = new RelativeLayout.LayoutParams(dialogSize, dialogSize);
            contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. The first four values therefore round the top corners and the last four
        // round the bottom corners.
        float[] radius = new float[]{cornerRadiusTop, cornerRadiusTop, cornerRadiusTop,
                cornerRadiusTop, cornerRadiusBottom, cornerRadiusBottom,
                cornerRadiusBottom, cornerRadiusBottom};
        gd.setCornerRadii(radius);
        contentView.setBackgroundDrawable(gd);

        // contentView is this layout's only direct child, and every add step puts its views inside
        // contentView.
        addView(contentView, contentLayoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
