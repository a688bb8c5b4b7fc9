/*
 * Shows a person's investment paths as a vertical list: for each path item, a numbered title with
 * its share, then a boxed TextView holding the person's name followed, hop by hop, by a percentage
 * image and a tappable company name. setData rebuilds every child from the model and is called
 * again whenever a path is expanded or collapsed; the open flag stored on each path item carries
 * that state across rebuilds. maxItemCount caps the listed paths and adds a link to the full path
 * page, and maxLines drives the collapsing done by the pre-draw listener, which reaches private
 * members through the static bridges.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.CloseSpanClickListener;
import com.baidu.newbridge.OpenSpanClickListener;
import com.baidu.newbridge.ViewAllClickListener;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class BossStockPathView extends BaseLinearView {
    public static final String TAG = "BossStockPathView";
    public String bossId;
    public String startColor;
    /**
     * A colour resource id, resolved through getResources().getColor where it is used, unlike
     * titleTextColor, which holds a parsed colour value.
     */
    public int clickTextColor;
    public int titleTextColor;
    /**
     * Integer.MAX_VALUE means path text is never cut; init resets it to the same value.
     */
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Zero means no limit on how many paths are listed.
     */
    public int maxItemCount;

    public BossStockPathView(@NonNull Context context) {
        super(context);
    }

    public BossStockPathView(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossStockPathView(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No layout resource is named; every child of this view is created in code by setData and its
     * helpers.
     */
    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // 15dp of left and right padding; vertical spacing comes from each child's top margin
        // instead.
        setPadding(ScreenUtil.dip2px(getContext(), 15.0f), 0, ScreenUtil.dip2px(getContext(), 15.0f), 0);
        maxLines = Integer.MAX_VALUE;
        titleTextColor = Color.parseColor("#1F1F1F");
        clickTextColor = com.baidu.crm.splash.R.color.customer_theme_color;
    }

    /**
     * Rebuilds the whole list from scratch, so calling it again with the same model yields the
     * same children rather than duplicates. A null model, or one with no path items, hides the
     * view.
     */
    public void setData(String name, final PersonHoldModel data) {
        removeAllViews();
        if (data == null || ListUtil.isEmpty(data.getPathData())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        boolean isMore = false;
        for (int i = 0; i < data.getPathData().size(); i++) {
            // Example: maxItemCount 2 with five paths renders items 0 and 1, then at i = 2 the
            // check 2 <= 2 stops the loop and sets isMore; with exactly two paths the loop ends on
            // its own and no view-all link is added.
            if (maxItemCount != 0 && maxItemCount <= i) {
                isMore = true;
                break;
            }
            PersonHoldModel.PersonPathData pathData = data.getPathData().get(i);
            createTitle(i, pathData);
            createPath(name, pathData, data);
        }
        if (maxItemCount != 0 && isMore) {
            createMax(data);
        }
    }

    private void createTitle(int position, PersonHoldModel.PersonPathData pathData) {
        final TextView tvTitle = new TextView(getContext());
        tvTitle.setTextSize(12);
        tvTitle.setTextColor(titleTextColor);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 12.0f);
        tvTitle.setLayoutParams(layoutParams);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // position is zero-based, so the first path is titled with the number 1.
        stringBuilder.append("投资路径");
        stringBuilder.append(String.valueOf(position + 1));
        SpannableString pathPercent = SpanStringUtils.getString(
                NumberUtils.cutZero(pathData.getPathpercent()) + "%", "#FFFF802C");
        // The bracketed share is added only when the span built for it is non-empty.
        if (!TextUtils.isEmpty(pathPercent)) {
            stringBuilder.append("（占比约");
            stringBuilder.append(pathPercent);
            stringBuilder.append("）");
        }
        tvTitle.setText(stringBuilder);
        // addViewInLayout does not request a layout by itself; the removeAllViews call at the
        // start of setData already did, and every child is added in that same pass.
        addViewInLayout(tvTitle, getChildCount(), layoutParams);
    }

    private void createPath(String name, PersonHoldModel.PersonPathData pathData, PersonHoldModel data) {
        final TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int pathMargin = ScreenUtil.dip2px(getContext(), 8.0f);
        int vPadding = ScreenUtil.dip2px(getContext(), 14.0f);
        layoutParams.topMargin = pathMargin;
        textView.setLineSpacing(ScreenUtil.dip2px(getContext(), 15.0f), 1.0f);
        textView.setPadding(pathMargin, vPadding, pathMargin, vPadding);
        textView.setBackgroundResource(R.drawable.bg_boss_invest_path);
        textView.setLayoutParams(layoutParams);
        // This builder is set on the TextView and also handed to the pre-draw listener, which may
        // later append the collapse icon to it.
        final SpannableStringBuilder stringBuilder = getSpanner(name, pathData);
        // The listener is registered before setText, but it runs only at the next pre-draw, by
        // which time the text below has been set and laid out.
        measureLines(name, textView, stringBuilder, pathData, data);
        textView.setText(stringBuilder);
        textView.setGravity(Gravity.BOTTOM);
        // Without LinkMovementMethod, the ClickableSpans on company names and icons would not
        // receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addViewInLayout(textView, getChildCount(), layoutParams);
    }

    private void measureLines(final String personName, final TextView textView,
                              final SpannableStringBuilder stringBuilder,
                              final PersonHoldModel.PersonPathData data, final PersonHoldModel holdModel) {
        final ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        final String name = personName;
        // Each path TextView gets its own listener, which removes itself after its first run, so
        // every rebuild through setData registers a fresh one.
        viewTreeObserver.addOnPreDrawListener(
                new BossStockPathView$1(this, textView, data, stringBuilder, name, holdModel));
    }

    private SpannableString getOpenString(final String name,
                                          final PersonHoldModel.PersonPathData data,
                                          final TextView textView,
                                          final SpannableStringBuilder stringBuilder, final PersonHoldModel holdModel) {
        // The expand icon is a 12dp clickable image span; its listener gets this view, the path
        // item, the name and the whole model.
        return SpanStringUtils.getClickImgSpan(getContext(), R.drawable.icon_open_text_blue,
                ScreenUtil.dip2px(12.0f), 0, new OpenSpanClickListener(this, data, name, holdModel));
    }

    private SpannableString getCloseString(final String name,
                                           final PersonHoldModel.PersonPathData data,
                                           final TextView textView,
                                           final SpannableStringBuilder stringBuilder, final PersonHoldModel holdModel) {
        // Built the same way as the open icon, but with the collapse drawable and a
        // CloseSpanClickListener; it is appended after the full text when an item is open.
        return SpanStringUtils.getClickImgSpan(getContext(), R.drawable.icon_close_text_blue,
                ScreenUtil.dip2px(12.0f), 0, new CloseSpanClickListener(this, data, name, holdModel));
    }

    private SpannableStringBuilder getSpanner(String personName,
                                              PersonHoldModel.PersonPathData data) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(personName)) {
            // When startColor is unset, the name keeps the TextView's default colour.
            if (TextUtils.isEmpty(startColor)) {
                stringBuilder.append(personName);
            } else {
                SpannableString start = SpanStringUtils.getString(personName, startColor);
                stringBuilder.append(start);
            }
        }
        // Each hop adds its percentage image and then its company name, so a name with two hops
        // reads name, image, company, image, company. A hop with no company name still gets its
        // image.
        for (PersonHoldModel.PersonPathList pathList : data.getPathList()) {
            SpannableString img = getImg(pathList.getPercent());
            stringBuilder.append(img);
            SpannableString clickStr = getClickStr(pathList);
            if (!TextUtils.isEmpty(clickStr)) {
                stringBuilder.append(clickStr);
            }
        }
        return stringBuilder;
    }

    public SpannableString getClickStr(final PersonHoldModel.PersonPathList pathList) {
        // Returns null for an empty company name, which getSpanner then skips.
        if (TextUtils.isEmpty(pathList.getInvestComp())) {
            return null;
        }
        SpannableString spannableString = new SpannableString(pathList.getInvestComp());
        // The span covers the whole company name, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
        // beside it from joining the link.
        spannableString.setSpan(new BossStockPathView$2(this, pathList), 0, pathList.getInvestComp().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public SpannableString getImg(float percent) {
        // The single placeholder character is fully covered by the image span, so only the
        // drawable for this hop's percent shows.
        SpannableString spannableString = new SpannableString("A");
        final StockPathDrawable drawable = new StockPathDrawable(getContext(), percent);
        spannableString.setSpan(new StockPathImgSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void createMax(final PersonHoldModel holdModel) {
        final TextView tvMax = new TextView(getContext());
        tvMax.setTextSize(12);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 12.0f);
        tvMax.setLayoutParams(layoutParams);
        // Bounds are set explicitly because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws each drawable at its current bounds: a 9dp link icon on the left and a
        // 4.2 by 7dp arrow on the right.
        Drawable holdLink = getResources().getDrawable(R.drawable.icon_boss_hold_link).mutate();
        holdLink.setBounds(0, 0, ScreenUtil.dip2px(9.0f), ScreenUtil.dip2px(9.0f));
        Drawable arrow = getResources().getDrawable(R.drawable.icon_arrow_right_blue).mutate();
        arrow.setBounds(0, 0, ScreenUtil.dip2px(4.2f), ScreenUtil.dip2px(7.0f));
        tvMax.setCompoundDrawablePadding(ScreenUtil.dip2px(5.0f));
        tvMax.setCompoundDrawables(holdLink, null, arrow, null);
        tvMax.setPadding(ScreenUtil.dip2px(9.0f), ScreenUtil.dip2px(4.0f), ScreenUtil.dip2px(9.0f),
                ScreenUtil.dip2px(4.0f));
        tvMax.setText("查看全部投资路径");
        tvMax.setTextColor(getResources().getColor(clickTextColor));
        tvMax.setBackgroundResource(R.drawable.bg_boos_holder_link);
        addViewInLayout(tvMax, getChildCount(), layoutParams);
        // The listener holds the whole model, not just the paths shown.
        tvMax.setOnClickListener(new ViewAllClickListener(this, holdModel));
    }

    private void expandPathItem(PersonHoldModel.PersonPathData data,
                                String name,
                                final PersonHoldModel holdModel, View view) {
        // The open flag lives on the model item rather than on any view, so it survives the full
        // rebuild that setData does next; the new pre-draw listener reads it to choose the icon.
        data.setOpen(true);
        setData(name, holdModel);
    }

    private void collapsePathItem(PersonHoldModel.PersonPathData data,
                                  String name,
                                  final PersonHoldModel holdModel, View view) {
        // Clearing the flag and rebuilding lets the new pre-draw listener cut the text again and
        // show the expand icon, provided it still exceeds maxLines.
        data.setOpen(false);
        setData(name, holdModel);
    }

    private void openFullPathPage(PersonHoldModel holdModel, View view) {
        // Routes to the path page of the person module with the whole model under the key data, so
        // that page receives every path, not only the first maxItemCount.
        BARouterModel barRouterModel = new BARouterModel("person");
        barRouterModel.setPage("path");
        barRouterModel.addParams("data", holdModel);
        BARouter.start(getContext(), barRouterModel);
    }

    public String getStartColor() {
        return startColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public void setClickTextColor(int clickTextColor) {
        this.clickTextColor = clickTextColor;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    /**
     * Like the other setters, this affects only views built by later setData calls.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
    }

    // Static bridges used by the click listeners and the helper classes of this view.
    public static void invokeOpenFullPathPage(BossStockPathView view, PersonHoldModel holdModel, View clickedView) {
        view.openFullPathPage(holdModel, clickedView);
    }

    public static void invokeExpandPathItem(BossStockPathView view, PersonHoldModel.PersonPathData data, String name,
                                            PersonHoldModel holdModel, View clickedView) {
        view.expandPathItem(data, name, holdModel, clickedView);
    }

    public static void invokeCollapsePathItem(BossStockPathView view, PersonHoldModel.PersonPathData data, String name,
                                              PersonHoldModel holdModel, View clickedView) {
        view.collapsePathItem(data, name, holdModel, clickedView);
    }

    public static int accessClickTextColor(BossStockPathView view) {
        return view.clickTextColor;
    }

    public static int accessMaxLines(BossStockPathView view) {
        return view.maxLines;
    }

    public static SpannableString accessCloseString(BossStockPathView view, String name,
                                                    PersonHoldModel.PersonPathData data, TextView textView,
                                                    SpannableStringBuilder stringBuilder, PersonHoldModel holdModel) {
        return view.getCloseString(name, data, textView, stringBuilder, holdModel);
    }

    public static SpannableString accessOpenString(BossStockPathView view, String name,
                                                   PersonHoldModel.PersonPathData data, TextView textView,
                                                   SpannableStringBuilder stringBuilder, PersonHoldModel holdModel) {
        return view.getOpenString(name, data, textView, stringBuilder, holdModel);
    }
}
