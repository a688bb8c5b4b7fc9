/*
 * Abstract base for hot-word landing pages that binds a header, a search button and a HotWordView
 * from one layout. initView wires button taps to the overridable searchClick and hot-word taps to
 * the abstract onHotWordClick. Subclasses push words into the view through showHotWords, usually
 * after loading them in their own initData. initData and searchClick are empty hooks, so a
 * subclass that does not override them loads nothing and does nothing on search.
 */
package com.baidu.newbridge.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.model.AutoTextItem;
import com.baidu.newbridge.search.model.brand.BrandHotWordModel;
import com.baidu.newbridge.search.view.HotWordView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 热词搜索页面的基类
 */
public abstract class SearchBrandHomeBaseActivity extends LoadingBaseActivity {

    private TextView bigTitleView;
    private TextView describeView;
    private TextView searchButton;
    private TextView titleOneView;
    private TextView contentOneView;
    private TextView titleTwoView;
    private TextView contentTwoView;
    private ImageView hotWordTitleImage;
    private HotWordView hotWordView;
    /**
     * Spacings are converted from dp to pixels once, when the activity is constructed; 7dp
     * horizontal and 3dp vertical are later handed to the hot word view.
     */
    private int horizontalSpacing = ScreenUtil.dip2px(7.0F);
    private int verticalSpacing = ScreenUtil.dip2px(3.0F);
    private int itemMargin = ScreenUtil.dip2px(10.0F);

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_brand_home_base;
    }

    @Override
    public void initView(){
        bigTitleView = findViewById(R.id.search_brand_big_title_tv);
        describeView = findViewById(R.id.search_brand_describe_tv);
        searchButton = findViewById(R.id.search_brand_search_tv);
        titleOneView = findViewById(R.id.search_brand_title_one_tv);
        contentOneView = findViewById(R.id.search_brand_content_one_tv);
        titleTwoView = findViewById(R.id.search_brand_title_two_tv);
        contentTwoView = findViewById(R.id.search_brand_content_two_tv);
        hotWordTitleImage = findViewById(R.id.search_brand_hot_word_title_iv);
        hotWordView = findViewById(R.id.search_brand_hot_word_layout);

        // Taps are routed through searchClick so a subclass can override it; the base version does
        // nothing.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchClick(view);
            }
        });

        hotWordView.setOnAutoTextItemClickListener(new AutoTextItemClickListener() {
            @Override
            public void onItemClick(AutoTextItem item) {
                // The cast requires every item passed to showHotWords to be a BrandHotWordModel,
                // even though showHotWords accepts any AutoTextItem subtype.
                onHotWordClick((BrandHotWordModel) item);
            }
        });
        // Styles the words as white 12-size text on the brand item background and hides the title
        // text and delete control, so the view shows only tappable words.
        hotWordView.setTextBgRes(R.drawable.brand_hot_word_item_bg);
        hotWordView.setTextSize(12);
        hotWordView.setTextColor(getResources().getColor(R.color._ffffff));
        hotWordView.setSpacing(horizontalSpacing, verticalSpacing);
        hotWordView.setTitleTextVisibility(View.GONE);
        hotWordView.setDeleteVisible(false);
    }

    @Override
    public void initData() {

    }

    /**
     * 搜索按钮点击事件
     */
    protected void searchClick(View view) {

    }

    /**
     * 展示热词搜索结果
     */
    protected void showHotWords(List<? extends AutoTextItem> itemModels) {
        // An empty list returns early and leaves whatever words the view already shows, rather
        // than clearing it.
        if (ListUtil.isEmpty(itemModels)) {
            return;
        }
        hotWordView.setData(itemModels);
    }

    /**
     * 热词点击
     */

    public abstract void onHotWordClick(BrandHotWordModel item);


}
