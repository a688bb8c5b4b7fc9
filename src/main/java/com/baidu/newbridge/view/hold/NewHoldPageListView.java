/*
 * Stacks a filter and sort condition bar over a hovering paged list, and shows a floating page
 * badge while the list scrolls. init looks up the condition view, the list and the badge from the
 * inflated layout. Most public methods pass straight through to ConditionView or to the
 * PageListView inside HoverPageListView. setPageAdapter wraps the caller's adapter so that a
 * request for page 1 turns on scroll-to-top on success, and a later scroll event turns it off
 * again. While scrolling, the index of the last visible main row becomes a page number, which goes
 * to OnScrollPageListener and into the badge; when scrolling stops, the badge fades out.
 */
package com.baidu.newbridge.view.hold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.hover.AdapterData;
import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.HoverBindView;
import com.baidu.crm.customui.hover.HoverPageListView;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.hover.OnTitleDrawListener;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.OnMaxSizeListener;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionSortView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionAdvanceModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;
import java.util.Map;

public class NewHoldPageListView extends BaseView {
    /**
     * Created on the first hidePageView call and reused after that; showPageView cancels it so a
     * fade still running cannot hide a badge that has just been shown again.
     */
    public AlphaAnimation alphaAnimation;
    public TextView currentPageTv;
    public ImageView labelIv;
    public ConditionView mConditionView;
    public OnScrollPageListener mOnScrollPageListener;
    public HoverPageListView mPageListView;
    public CardView pageLayout;
    public TextView totalPageTv;
    /**
     * Controls the page badge: when false, each scroll update hides the badge and hidePageView
     * does nothing. A change takes effect at the next scroll callback.
     */
    public boolean showPage = false;
    /**
     * Shown as-is as the total in the badge; nothing here derives it from the loaded data, so
     * callers must keep it current through setTotalPage.
     */
    public String totalPage = "10";
    /**
     * Kept here and also forwarded to the condition view when setFromSearch runs after init.
     */
    public boolean isFromSearch = false;

    public NewHoldPageListView(Context context) {
        super(context);
    }

    public NewHoldPageListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NewHoldPageListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_hold_page_list_new;
    }

    @Override
    public void init(Context context) {
        // The condition view is set up first, so labelIv exists before the title draw listener
        // registered in initPageListView can move it; the badge views found last are only read
        // from scroll callbacks.
        setOnTouchListener(Entrance.getListener());
        initConditionView();
        initPageListView();
        initPageView();
    }

    public ConditionView getConditionView() {
        return this.mConditionView;
    }

    /**
     * Returns whatever selection the condition view currently holds. Like most condition-related
     * methods here it has no null check, so it must not be called before init.
     */
    public Map<String, List<ConditionItemModel.ConditionSubItemModel>> getConditionViewSelectCondition() {
        return this.mConditionView.getClick();
    }

    public void setConditionViewOnResume() {
        this.mConditionView.onResume();
    }

    public ConditionSortView getSortView() {
        return this.mConditionView.getSortView();
    }

    /**
     * Unlike setCustomEmptyView and the show methods, this checks the list for null, so it is
     * harmless before init.
     */
    public void setOnErrorClickListener(View.OnClickListener onClickListener) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().setOnErrorClickListener(onClickListener);
        }
    }

    public void setCustomEmptyView(View view) {
        this.mPageListView.getPageListView().setCustomEmptyView(view);
    }

    public void setConditionViewVisibility(int visibility) {
        this.mConditionView.setVisibility(visibility);
    }

    public void setConditionViewData(Map<String, ConditionItemModel> map, ConditionAdvanceModel conditionAdvanceModel) {
        this.mConditionView.setData(map, conditionAdvanceModel);
    }

    public void setConditionViewData(Map<String, ConditionItemModel> map) {
        this.mConditionView.setData(map);
    }

    public void setLoadingImg(int loadingImg) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().setLoadingImg(loadingImg);
        }
    }

    public void setShowPage(boolean showPage) {
        this.showPage = showPage;
    }

    public void setConditionTabClickListener(ConditionView.ConditionTabClickListener conditionTabClickListener) {
        this.mConditionView.setConditionTabClickListener(conditionTabClickListener);
    }

    public void setConditionTabType(int type) {
        this.mConditionView.getTabView().setType(type);
    }

    public void setFromSearch(boolean fromSearch) {
        this.isFromSearch = fromSearch;
        ConditionView conditionView = this.mConditionView;
        if (conditionView != null) {
            conditionView.setFromSearch(fromSearch);
        }
    }

    /**
     * All four overloads end in ConditionView.addConditionView: the three-argument forms pass
     * false for the flag, and the String forms wrap the key in a new ConditionKey.
     */
    public void addConditionSubView(ConditionKey conditionKey, String str, BaseConditionView baseConditionView) {
        addConditionSubView(conditionKey, str, baseConditionView, false);
    }

    public void addConditionSubView(ConditionKey conditionKey, String str, BaseConditionView baseConditionView, boolean z) {
        this.mConditionView.addConditionView(conditionKey, str, baseConditionView, z);
    }

    public void addConditionSubView(String str, String str2, BaseConditionView baseConditionView) {
        addConditionSubView(str, str2, baseConditionView, false);
    }

    public void addConditionSubView(String str, String str2, BaseConditionView baseConditionView, boolean z) {
        addConditionSubView(new ConditionKey(str), str2, baseConditionView, z);
    }

    public void setConditionViewTabMaxWidth(int maxWidth) {
        this.mConditionView.setTabMaxWidth(maxWidth);
    }

    public void setTabBgRes(int tabBgRes) {
        this.mConditionView.setTabBgRes(tabBgRes);
    }

    public void setConditionTabArrowType(int arrowType) {
        this.mConditionView.getTabView().setArrowType(arrowType);
    }

    /**
     * When z is true, the condition view is wrapped in a HoverBindView and set as a 36dp dynamic
     * head, so the condition bar can hover with the list instead of scrolling away.
     */
    public void setPageAdapter(final IHoverPageListAdapter iHoverPageListAdapter, boolean z) {
        if (z) {
            HoverBindView hoverBindView = new HoverBindView(getContext());
            hoverBindView.setBindView(this.mConditionView);
            this.mPageListView.setDynamicHead(hoverBindView, ScreenUtil.dip2px(36.0f));
        }
        // The wrapper forwards each call unchanged; it exists only to add the scroll-to-top
        // handling for the first page.
        this.mPageListView.setPageAdapter(new IHoverPageListAdapter() {
            @Override
            public void requestPageData(int i, OnPageDataListener onPageDataListener) {
                iHoverPageListAdapter.requestPageData(i, onPageDataListener);
                // The flag is set after the caller's request has been forwarded, and only for page
                // 1; the three-argument onScrolling below clears it once its third value goes
                // above 1.
                if (i == 1) {
                    NewHoldPageListView.this.mPageListView.getPageListView().setScrollTopOnSuccess(true);
                }
            }

            @Override
            public AdapterViewModel createPageAdapter(List list) {
                return iHoverPageListAdapter.createPageAdapter(list);
            }

            @Override
            public List<AdapterViewModel> createOtherAdapter() {
                return iHoverPageListAdapter.createOtherAdapter();
            }
        }, true);
    }

    public void setOnConditionSelectListener(OnConditionSelectListener onConditionSelectListener) {
        this.mConditionView.setOnConditionSelectListener(onConditionSelectListener);
    }

    public void showSuccessView() {
        this.mPageListView.getPageListView().showSuccessView();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
     */
    public void showLabel(boolean show) {
        this.labelIv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showBottomLoadingView() {
        this.mPageListView.getPageListView().showLoadingView();
    }

    public void showEmptyView() {
        this.mPageListView.getPageListView().showEmptyView();
    }

    public void hidePageLoadingView() {
        this.mPageListView.getPageListView().hidePageLoadingView();
    }

    public void addPageLoadingCustomAttr(String str, String str2) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().addPageLoadingCustomAttr(str, str2);
        }
    }

    public void setOnMaxSizeListener(OnMaxSizeListener onMaxSizeListener) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().setOnMaxSizeListener(onMaxSizeListener);
        }
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setNextPage(boolean nextPage) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().setNextPage(nextPage);
        }
    }

    public void setLoadAll(boolean loadAll) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().setLoadAll(loadAll);
        }
    }

    public void loadNextPage() {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().loadNextPage();
        }
    }

    public void addFootView(View view) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.addFootLayout(view);
        }
    }

    /**
     * Null views are ignored here, whereas the other add and remove methods check the list for
     * null instead of the view.
     */
    public void addHeadView(View view) {
        if (view != null) {
            this.mPageListView.addHeadLayout(view);
        }
    }

    public void removeFootView(View view) {
        HoverPageListView hoverPageListView = this.mPageListView;
        if (hoverPageListView != null) {
            hoverPageListView.getPageListView().removeFootView(view);
        }
    }

    public void showTabOrder(OnSortSelectListener onSortSelectListener) {
        this.mConditionView.showOrder(onSortSelectListener);
    }

    /**
     * 重新请求数据
     */
    public void start() {
        mPageListView.start();
    }

    /**
     * 清空筛选和排序的选中状态（新的搜索由调用方发起）
     */
    public void resetSearch() {
        if (mConditionView != null) {
            mConditionView.resetConditionView();
            mConditionView.resetSortView();
        }
    }

    /**
     * Gives direct access to the inner list for anything not wrapped here; it dereferences
     * mPageListView, so it is only valid after init.
     */
    public PageListView getPageListView() {
        return this.mPageListView.getPageListView();
    }

    public void setOnScrollPageListener(OnScrollPageListener onScrollPageListener) {
        this.mOnScrollPageListener = onScrollPageListener;
    }

    private void initPageView() {
        this.pageLayout = (CardView) findViewById(com.baidu.xin.aiqicha.R.id.page_layout);
        this.currentPageTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.current_page_tv);
        this.totalPageTv = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.total_page_tv);
    }

    /**
     * i is the 1-based page computed from scrolling. For i = 3 with totalPage "10", the badge
     * reads 3 and 10.
     */
    private void showPageView(int i) {
        if (this.showPage) {
            try {
                AlphaAnimation alphaAnimation = this.alphaAnimation;
                if (alphaAnimation != null) {
                    // Stops a fade in progress so it cannot reach onAnimationEnd and set the badge
                    // to GONE just after it has been shown. Any failure is logged, and the badge
                    // is still shown.
                    alphaAnimation.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.pageLayout.setVisibility(View.VISIBLE);
            this.currentPageTv.setText(String.valueOf(i));
            this.totalPageTv.setText(this.totalPage);
            return;
        }
        this.pageLayout.setVisibility(View.GONE);
    }

    /**
     * Fades the badge from full opacity to transparent over 500 ms with an accelerating curve. An
     * alpha animation does not change the view's real visibility, so the end listener sets GONE
     * itself.
     */
    private void hidePageView() {
        try {
            if (this.showPage) {
                if (this.alphaAnimation == null) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    this.alphaAnimation = alphaAnimation;
                    alphaAnimation.setDuration(500L);
                    this.alphaAnimation.setInterpolator(new AccelerateInterpolator());
                    this.alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            NewHoldPageListView.this.pageLayout.setVisibility(View.GONE);
                        }
                    });
                }
                // The same animation object is restarted at each scroll stop, so only one listener
                // is ever attached.
                this.pageLayout.startAnimation(this.alphaAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPageListView() {
        HoverPageListView hoverPageListView = (HoverPageListView) findViewById(com.baidu.xin.aiqicha.R.id.hold_page_list_view);
        this.mPageListView = hoverPageListView;
        hoverPageListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onStop() {
                super.onStop();
                NewHoldPageListView.this.hidePageView();
            }

            @Override
            public void onScrolling(int i, int i2) {
                // Only the last visible child matters, because the badge reports the page reached
                // at the bottom of the screen. With no children the index is -1, and getChildAt
                // then returns null.
                ListView listView = NewHoldPageListView.this.mPageListView.getPageListView().getListView();
                if (listView != null) {
                    View view = null;
                    try {
                        view = listView.getChildAt(listView.getChildCount() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (view != null) {
                        Object tag = view.getTag(com.baidu.xin.aiqicha.R.id.tag_list_data);
                        // Only rows tagged with AdapterData whose isMain is true count toward the
                        // page; rows without that tag, or with isMain false, leave the badge
                        // unchanged.
                        if (tag instanceof AdapterData) {
                            AdapterData adapterData = (AdapterData) tag;
                            if (adapterData.isMain()) {
                                // Page number of the last visible item, ten items per page
                                int i3 = Math.max(adapterData.getIndex(), 0) / 10 + 1;
                                if (NewHoldPageListView.this.mOnScrollPageListener != null) {
                                    NewHoldPageListView.this.mOnScrollPageListener.onScrollPageListener(i3);
                                }
                                NewHoldPageListView.this.showPageView(i3);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolling(int i, int i2, int i3) {
                // Once the third value is above 1, later successful loads no longer jump the list
                // to the top; only a new page-1 request turns that back on.
                if (i3 > 1) {
                    NewHoldPageListView.this.mPageListView.getPageListView().setScrollTopOnSuccess(false);
                }
            }
        });
        // The reported value becomes the label's top margin. The params object is changed in
        // place, so requestLayout is needed for the new margin to be applied.
        this.mPageListView.setOnTitleDrawListener(new OnTitleDrawListener() {
            @Override
            public void onDraw(int i) {
                if (NewHoldPageListView.this.labelIv != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) NewHoldPageListView.this.labelIv.getLayoutParams();
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = i;
                    }
                    NewHoldPageListView.this.labelIv.requestLayout();
                }
            }
        });
    }

    private void initConditionView() {
        this.labelIv = (ImageView) findViewById(R.id.label_iv);
        this.mConditionView = (ConditionView) findViewById(com.baidu.xin.aiqicha.R.id.hold_condition_view);
        // Hidden at start; callers make it visible through setConditionViewVisibility once they
        // have condition data.
        this.mConditionView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.labelIv.getLayoutParams();
        // The screen width minus two 14.79dp insets is split into four equal columns. The label's
        // left margin is half a column plus one inset, which puts its left edge at the middle of
        // the first column. Example: width 1080px with the inset at 44px gives (1080 - 88) / 4 =
        // 248, so the margin is 124 + 44 = 168.
        int displayWidth = (ScreenUtil.getDisplayWidth(getContext()) - (ScreenUtil.dip2px(14.79f) * 2)) / 4;
        if (layoutParams != null) {
            layoutParams.leftMargin = (displayWidth / 2) + ScreenUtil.dip2px(14.79f);
            this.labelIv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called on every qualifying scroll update with the same 1-based page number that the badge
     * shows, whether or not the badge is enabled.
     */
    public interface OnScrollPageListener {
        void onScrollPageListener(int i);
    }
}
