/*
 * Shows a brand search home screen with a title bar, logo, search box and a marquee of hot words.
 * initActivity wires the views and creates the presenter, and initData asks the presenter for hot
 * words, which answers through onSuccess or onFailed. onSuccess packs the words into horizontal
 * rows by measured width, collects the rows in viewList and hands them to the marquee. Taps on the
 * search box or on a word open a search or result page through the router and log a click event.
 */
package com.baidu.newbridge.search.normal.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.normal.presenter.BrandPresenter;
import com.baidu.newbridge.search.normal.presenter.BrandView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.textview.AlphaMarqueeView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class SearchBrandHomeActivity extends LoadingBaseActivity implements BrandView<List<BrandHotWordModel>> {
    public AlphaMarqueeView marqueeView;
    public LinearLayout hotWordLayout;
    /**
     * Row layouts in creation order; onSuccess clears and refills it before passing it to the
     * marquee.
     */
    public List<View> viewList = new ArrayList<>();
    /**
     * Row currently being filled. createHotWordView replaces it, and it must be set before
     * addTextViewToLinerLayout runs.
     */
    public LinearLayout itemLayout;
    public int marginRight = ScreenUtil.dip2px(6.0f);
    public BrandPresenter brandPresenter;

    /**
     * Builds a one-line chip, then compares its width with the space left in the current row. Used
     * space is each child's measured width plus marginRight. For example, with a 300 px row,
     * marginRight 18 and chips of 100 and 80, used space is 216 and the room left is 300 - 216 -
     * 18 = 66, so a 70 px chip opens a new row.
     */
    private void addTextViewToLinerLayout(final String hotWord) {
        final TextView textView = new TextView(this);
        textView.setHeight(ScreenUtil.dip2px(26.1f));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxWidth(ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(90.0f));
        textView.setBackgroundResource(R.drawable.bg_risk_scan_hot_search);
        textView.setPadding(ScreenUtil.dip2px(10.0f), 0, ScreenUtil.dip2px(10.0f), 0);
        textView.setText(hotWord);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#000311"));
        textView.setOnClickListener(v -> onHotWordClick(this, hotWord, v));
        // Measuring with UNSPECIFIED gives a measured width before layout. The row sum below
        // depends on every earlier chip having been measured here.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int holdViewWidth = textView.getMeasuredWidth();
        int layoutChildWidth = 0;
        for (int i = 0; i < itemLayout.getChildCount(); i++) {
            final View childView = itemLayout.getChildAt(i);
            layoutChildWidth += childView.getMeasuredWidth() + marginRight;
        }
        int measureWidth = marqueeView.getWidth();
        // Before the first layout the marquee reports width 0. The fallback is the same display
        // width minus 90 dp used for the chip's max width.
        if (measureWidth == 0) {
            measureWidth = ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(90.0f);
        }
        // Start a new row when the word no longer fits into the current one
        if (itemLayout.getChildCount() > 0 && holdViewWidth > measureWidth - layoutChildWidth - marginRight) {
            // The new row becomes itemLayout, so the chip is added to it below. A row's first chip
            // is always added, and setMaxWidth limits how wide it can be.
            createHotWordView();
        }
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(marginRight);
        itemLayout.addView(textView, layoutParams);
    }


    private void changeLogoTopMargin(final BGATitleBar bgaTitleBar) {
        try {
            final ImageView logoIv = findViewById(R.id.logo_iv);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoIv.getLayoutParams();
            // The logo keeps a fixed 104.4 dp offset below the top of the screen, whatever the
            // title bar's height. A missing view or a layout params type other than LinearLayout
            // throws; the stack trace is printed and the margin stays unchanged.
            layoutParams.topMargin = ScreenUtil.dip2px(104.4f) - bgaTitleBar.getLayoutParams().height;
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts an empty full-width horizontal row, makes it the current row and appends it to
     * viewList.
     */
    private View createHotWordView() {
        itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(layoutParams);
        viewList.add(itemLayout);
        return itemLayout;
    }

    @Override
    public void initActivity() {
        setLightStatusBar(true);
        brandPresenter = new BrandPresenter(this);
        setTitleBarGone();
        final BGATitleBar bgaTitleBar = findViewById(R.id.title_bar);
        bgaTitleBar.setTitleLineGone();
        bgaTitleBar.addStatusBarHeight();
        marqueeView = (AlphaMarqueeView) findViewById(R.id.marquee_view);
        hotWordLayout = (LinearLayout) findViewById(R.id.hot_word_layout);
        // Runs after addStatusBarHeight, so the title bar height read for the logo margin includes
        // that change.
        changeLogoTopMargin(bgaTitleBar);
        bgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                SearchBrandHomeActivity.this.onBackPressed();
            }

            @Override
            public void onClickRightCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }

            @Override
            public void onClickTitleCtv() {
            }
        });
        findViewById(R.id.search_box).setOnClickListener(v -> onSearchBoxClick(this, v));
    }

    @Override
    public void initData() {
        // The result arrives later through onSuccess or onFailed.
        brandPresenter.getHotWord();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back click is logged after the default back handling, both for the title bar button
        // and for the system back key.
        UBCTrackUtils.traceClick(this, "back");
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public Context getBrandContext() {
        return this;
    }

    @Override
    public void onFailed(final String msg) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_brand_home;
    }

    @Override
    public String getUBCPageName() {
        return "find_trademark_home";
    }

    @Override
    public void onSuccess(final List<BrandHotWordModel> brandHotWordModels) {
        // A null or empty list hides the whole hot word section and leaves the marquee's current
        // views as they are.
        if (ListUtil.isEmpty(brandHotWordModels)) {
            hotWordLayout.setVisibility(View.GONE);
            return;
        }
        // Clearing first stops a repeated callback from appending duplicate rows. A fresh first
        // row is needed because addTextViewToLinerLayout writes into itemLayout.
        viewList.clear();
        createHotWordView();
        for (final HotWordViewModel hotWordItemModel : brandHotWordModels) {
            addTextViewToLinerLayout(hotWordItemModel.getContent());
        }
        // Every row, including a partly filled last one, goes to the marquee in creation order.
        marqueeView.setViews(viewList);
        hotWordLayout.setVisibility(View.VISIBLE);
    }

    public static void onSearchBoxClick(final SearchBrandHomeActivity activity, final View v) {
        final BARouterModel barModel = new BARouterModel("searchBrand");
        barModel.setPage("search");
        BARouter.start(activity, barModel);
        UBCTrackUtils.traceClick(activity, "searchbox");
    }

    /**
     * Opens the result list page with the tapped word as searchKey, then logs a "hot" click.
     */
    public static void onHotWordClick(final SearchBrandHomeActivity activity, final String word, final View v) {
        final BARouterModel barModel = new BARouterModel("searchBrand");
        barModel.setPage("resultList");
        barModel.addParams("searchKey", word);
        BARouter.start(activity, barModel);
        UBCTrackUtils.traceClick(activity, "hot");
    }
}
