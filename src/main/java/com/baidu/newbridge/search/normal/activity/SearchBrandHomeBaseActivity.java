/*
 * Provides a shared screen template for brand-style search home pages: it binds seven text views,
 * a hot-word icon and a HotWordView from one fixed layout, styles the hot-word chips, and routes
 * taps to overridable hooks. Subclasses fill the screen through the setters, which write into
 * fields captured in initActivity, so they must be called only after that binding. Search-hint
 * taps go to searchClick, and hot-word taps are cast to BrandHotWordModel before reaching the
 * abstract onItemClickListener.
 */
package com.baidu.newbridge.search.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtils;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.normal.view.HotWordView;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class SearchBrandHomeBaseActivity extends LoadingBaseActivity {

    /**
     * Inner padding of each hot-word chip, converted from 7 dp horizontally and 3 dp vertically to
     * pixels when the activity is constructed, then passed to setTextPadding in initActivity.
     */
    public int paddingHorizontal = ScreenUtils.dp2px(7);
    public int paddingVertical = ScreenUtils.dp2px(3);

    public TextView bigTitleView, describeView, searchHintView, titleOneView, contentOneView, titleTwoView, contentTwoView;
    public HotWordView hotWordView;
    public ImageView hotWordIconView;

    public SearchBrandHomeBaseActivity() {
        ScreenUtils.dp2px(10.0F);
    }

    @Override
    public int getLayoutResId() {
        return 2131493030;
    }

    @Override
    public void initActivity() {
        bigTitleView = (TextView) findViewById(R.id.big_title);
        describeView = (TextView) findViewById(R.id.describe);
        searchHintView = (TextView) findViewById(R.id.search_hint);
        titleOneView = (TextView) findViewById(R.id.title_one);
        contentOneView = (TextView) findViewById(R.id.content_one);
        titleTwoView = (TextView) findViewById(R.id.title_two);
        contentTwoView = (TextView) findViewById(R.id.content_two);
        hotWordIconView = (ImageView) findViewById(R.id.hot_word_icon);
        hotWordView = (HotWordView) findViewById(R.id.hotword_view);
        // Each tap on the search hint first runs the searchClick hook, then reports the click to
        // the Sensors Data auto-tracker.
        searchHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                searchClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        hotWordView.setOnAutoTextItemClickListener(new OnAutoTextItemClickListener() {
            @Override
            public void onClick(HotWordViewModel item) {
                // The cast assumes every item passed to setHotWordData is a BrandHotWordModel; any
                // other HotWordViewModel subtype would throw ClassCastException here.
                onItemClickListener((BrandHotWordModel) item);
            }
        });
        // Normal and selected chips share one background, so selection is shown only through the
        // white text colour set next.
        hotWordView.setTextBgRes(2131231896);
        hotWordView.setTextSelectBgRes(2131231896);
        hotWordView.setTextSelectColor(getResources().getColor(R.color.white));
        hotWordView.setTextSize(12);
        hotWordView.setTextColor(getResources().getColor(2131099827));
        hotWordView.setTextPadding(paddingHorizontal, paddingVertical);
        // The widget's own title row and delete control are hidden; the heading image is supplied
        // separately through setHotWordTitle.
        hotWordView.setTitleTextVisibility(View.GONE);
        hotWordView.showDelete(false);
    }

    public abstract void onItemClickListener(BrandHotWordModel item);

    @Override
    public void initData() {

    }

    /**
     * Empty by default; subclasses override it to react to taps on the search hint.
     */
    public void searchClick(View view) {

    }

    public void setBigTitle(String text) {
        bigTitleView.setText(text);
    }

    public void setDescribe(String text) {
        describeView.setText(text);
    }

    public void setSearchHint(String text) {
        searchHintView.setText(text);
    }

    public void setTitleOne(String text) {
        titleOneView.setText(text);
    }

    public void setContentOne(String text) {
        contentOneView.setText(text);
    }

    public void setTitleTwo(String text) {
        titleTwoView.setText(text);
    }

    public void setContentTwo(String text) {
        contentTwoView.setText(text);
    }

    public void setHotWordData(List<? extends HotWordViewModel> hots) {
        // A null or empty list returns early, so the view keeps whatever words it already shows
        // instead of being cleared.
        if (ListUtil.isEmpty(hots)) {
            return;
        }
        hotWordView.setData(hots);
    }

    public void setHotWordTitle(int resId) {
        // The drawable is applied as the icon's background, not as its image source.
        hotWordIconView.setBackground(getResources().getDrawable(resId));
    }

}
