/*
 * Shows a paged list whose section headers stick to the top while scrolling, with an optional
 * collapsing dynamic head above it. The caller's IHoverPageListAdapter supplies a main paged
 * adapter and optional fixed adapters. Their rows are flattened into one HoverItemModel list, with
 * each section led by a hover item carrying its header view, and fed to the inner PageListView
 * through DefaultHoverAdapter. Page 1 rebuilds every section, later pages append only main rows,
 * and a change in any sub-adapter rebuilds the whole list. Scroll offsets drive calcDynamic, which
 * shifts the dynamic view, and calcTitle, which moves header views between their list slots and
 * the topContent overlay.
 */
package com.baidu.crm.customui.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:支持顶部悬浮的分页控件
 */
@SuppressWarnings("unchecked")
public class HoverPageListView extends BaseView {

    /**
     * Starts GONE in init and is made visible after each page response, whether it succeeds or
     * fails.
     */
    public LinearLayout topLinearLayout;

    public AddFrameLayout topDynamic;

    /**
     * Overlay that holds header views while they are pinned; calcTitle moves headers in and out of
     * it, and start empties it.
     */
    public AddFrameLayout topContent;

    public PageListView pageListView;

    /**
     * Created by the page adapter factory in init; notifyDataSetChanged and calcTitle assume it
     * already exists.
     */
    public DefaultHoverAdapter defaultHoverAdapter;

    public AddLinearLayout listFooterLayout;

    /**
     * 自定义头部内容
     */
    public AddLinearLayout listHeaderLayout;

    /**
     * Main page data accumulated across pages. Main rows store an index into it, so it only grows,
     * except when page 1 is loaded again, which clears it first.
     */
    public List dataList;

    public AdapterViewModel mainAdapter;

    /**
     * Fixed sections laid out before the main section, in list order, each shown only while its
     * adapter has rows.
     */
    public List<AdapterViewModel> otherAdapterList;

    public OnListEventListener onListEventListener;

    public IHoverPageListAdapter adapter;

    public IPageModel firstPageModel;

    /**
     * View type count handed to DefaultHoverAdapter when it is created: the sum of the
     * sub-adapters' type counts plus one.
     */
    public int typeCount = 2;

    /**
     * 动态化部分
     */
    public View dynamicView;

    public OnTitleDrawListener onTitleDrawListener;

    public HoverPageListView(@NonNull Context context) {
        super(context);
    }

    public HoverPageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HoverPageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        // Rebuilds the flattened list in place: fixed sections first, then the main header and one
        // row per dataList entry, indexed 0 to size - 1.
        List<HoverItemModel> data = defaultHoverAdapter.getData();
        data.clear();
        // Passing false leaves header views where they are, so a header currently pinned in
        // topContent stays pinned during the rebuild.
        createOtherAdapter(data, false);
        // With no main data, the main header is left out as well.
        if (!ListUtil.isEmpty(dataList)) {
            BridgeBaseAdapter adapter = mainAdapter.getAdapter();
            data.add(createHover(mainAdapter.getView(), adapter, false));
            for (int dataIndex = 0; dataIndex < dataList.size(); dataIndex++) {
                data.add(createItem(dataIndex, adapter, true));
            }
        }
        defaultHoverAdapter.notifyDataSetChanged();
    }

    /**
     * 装载悬浮头
     */
    private HoverItemModel createHover(View view, BridgeBaseAdapter adapter, boolean updateTypeCount) {
        // Clears the view's link to its list slot; calcTitle skips any header whose tag is null
        // until the tag is set again.
        view.setTag(R.id.hover_list, null);
        // Despite its name, the flag only controls detaching: when true, the view is pulled out of
        // its current parent, such as topContent, before it is handed to the list.
        if (view.getParent() != null && updateTypeCount) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        HoverItemModel itemModel = new HoverItemModel();
        AdapterData adapterData = new AdapterData();
        adapterData.setView(view);
        adapterData.setAdapter(adapter);
        // The header's height is measured here and stored with the hover item.
        adapterData.setHeight(ViewUtils.measureHeight(view));
        itemModel.setAdapterData(adapterData);
        itemModel.setHover(true);
        return itemModel;
    }

    /**
     * 装载列表项
     */
    private HoverItemModel createItem(int dataIndex, BridgeBaseAdapter adapter, boolean isMain) {
        HoverItemModel itemModel = new HoverItemModel();
        AdapterData adapterData = new AdapterData();
        // Non-hover rows hold only an index: for main rows it points into dataList, and for fixed
        // rows it points into the owning adapter's own rows.
        adapterData.setIndex(dataIndex);
        adapterData.setMain(isMain);
        adapterData.setAdapter(adapter);
        itemModel.setAdapterData(adapterData);
        return itemModel;
    }

    /**
     * 填充其他的数据
     */
    private int createOtherAdapter(List<HoverItemModel> hoverItemModelList, boolean updateTypeCount) {
        // Local count that shadows the field; the caller decides whether to use it.
        int typeCount = 0;
        if (otherAdapterList != null) {
            for (AdapterViewModel adapterViewModel : otherAdapterList) {
                View hoverView = adapterViewModel.getView();
                BridgeBaseAdapter adapter = adapterViewModel.getAdapter();
                // Adapters with no rows add neither a header nor a type count, so an empty section
                // disappears entirely.
                if (adapter != null && adapter.getCount() > 0) {
                    hoverItemModelList.add(createHover(hoverView, adapter, updateTypeCount));
                    for (int dataIndex = 0; dataIndex < adapter.getCount(); dataIndex++) {
                        hoverItemModelList.add(createItem(dataIndex, adapter, false));
                    }
                    // Example: fixed adapters with 3 and 0 rows and 2 view types each add 1 + 3
                    // items and return 2.
                    typeCount += adapter.getViewTypeCount();
                }
            }
        }
        return typeCount;
    }

    /**
     * 第一页数据要特殊处理
     */
    private HoverModel setFirstPageData() {
        // The first call builds the adapters once; later page-1 loads, such as a refresh, reuse
        // them and only clear dataList.
        if (dataList == null) {
            dataList = new ArrayList();
            // The main adapter is created over dataList, which is extended by addAll as pages
            // arrive.
            mainAdapter = adapter.createPageAdapter((List<?>) dataList);
            otherAdapterList = adapter.createOtherAdapter();
            // One shared listener makes a change in any sub-adapter rebuild the whole flattened
            // list.
            OnListAdapterListener onListAdapterListener = new OnListAdapterListener() {
                @Override
                public void onNotifyDataSetChanged(List<?> resultList) {
                    notifyDataSetChanged();
                }
            };
            mainAdapter.getAdapter().setOnListAdapterListener(onListAdapterListener);
            if (otherAdapterList != null) {
                for (AdapterViewModel adapterViewModel : otherAdapterList) {
                    adapterViewModel.getAdapter().setOnListAdapterListener(onListAdapterListener);
                }
            }
        } else {
            dataList.clear();
        }
        HoverModel hoverModel = new HoverModel();
        hoverModel.setIPageModel(firstPageModel);
        // Fixed sections go first, and their header views are detached from any old parent.
        int otherTypeCount = createOtherAdapter(hoverModel.getList(), true);
        List<?> pageDataList = firstPageModel.getPageDataList();
        if (mainAdapter != null) {
            BridgeBaseAdapter baseAdapter = mainAdapter.getAdapter();
            // An empty first page adds no main header, but the main adapter's type count is still
            // added below.
            if (!ListUtil.isEmpty(pageDataList)) {
                HoverItemModel adapterHover = createHover(mainAdapter.getView(), baseAdapter, true);
                hoverModel.getList().add(adapterHover);
                for (int dataIndex = 0; dataIndex < pageDataList.size(); dataIndex++) {
                    // Indices are computed before addAll, so on page 1 they start at 0 because
                    // dataList is empty at this point.
                    hoverModel.getList().add(createItem(dataList.size() + dataIndex, baseAdapter, true));
                }
                dataList.addAll(pageDataList);
            }
            otherTypeCount += baseAdapter.getViewTypeCount();
        }
        // Example: one non-empty fixed adapter with 2 view types and a main adapter with 1 give 2
        // + 1 + 1 = 4.
        typeCount = otherTypeCount + 1;
        return hoverModel;
    }

    /**
     * 底部加入一个View
     */
    public void addFootLayout(View view) {
        // The footer is only collected here; setPageAdapter attaches it to the list.
        addFootLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates the vertical footer container on first use; each view gets full width and the given
     * height.
     */
    public void addFootLayout(View view, int height) {
        if (listFooterLayout == null) {
            listFooterLayout = new AddLinearLayout(getContext());
            listFooterLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // addViewInLayout adds the child without requesting a new layout pass.
        listFooterLayout.addViewInLayout(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void addHeadLayout(View view) {
        addHeadLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void addHeadLayout(View view, int height) {
        // Appends after the existing header children; the very first header goes at index 0.
        if (listHeaderLayout != null) {
            addHeadLayout(view, height, listHeaderLayout.getChildCount());
        } else {
            addHeadLayout(view, height, 0);
        }
    }

    /**
     * Inserts at the given child index, creating the vertical header container on first use.
     */
    public void addHeadLayout(View view, int height, int index) {
        if (listHeaderLayout == null) {
            listHeaderLayout = new AddLinearLayout(getContext());
            listHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            // The header container wraps its children. Each height applies to the added child.
            listHeaderLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        listHeaderLayout.addViewInLayout(view, layoutParams, index);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.hover_list_view;
    }

    @Override
    public void init(Context context) {
        pageListView = findViewById(R.id.h_list_view);
        topLinearLayout = findViewById(R.id.top_linear_layout);
        topDynamic = findViewById(R.id.top_dynamics);
        topContent = findViewById(R.id.top_content);
        // The overlay container stays hidden until the first page response arrives.
        topLinearLayout.setVisibility(GONE);

        // Every event is forwarded to the caller's listener when one is set; only the
        // three-argument scroll callback also drives the dynamic head and the pinned headers.
        pageListView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onDown() {
                if (onListEventListener != null) {
                    onListEventListener.onDown();
                }
            }

            @Override
            public void onScroll() {
                if (onListEventListener != null) {
                    onListEventListener.onScroll();
                }
            }

            @Override
            public void onStop() {
                if (onListEventListener != null) {
                    onListEventListener.onStop();
                }
            }

            @Override
            public void onScrolling(int index) {
                if (onListEventListener != null) {
                    onListEventListener.onScrolling(index);
                }
            }

            @Override
            public void onScrolling(int firstVisibleItem, int visibleItemCount) {
                if (onListEventListener != null) {
                    onListEventListener.onScrolling(firstVisibleItem, visibleItemCount);
                }
            }

            /**
             * @param pageIndex 当前的寻呼
             * @param firstDataIndex 第一个位置的数据索引
             * @param offset 滚动偏移量
             */
            @Override
            public void onScrolling(int pageIndex, int firstDataIndex, int offset) {
                if (onListEventListener != null) {
                    onListEventListener.onScrolling(pageIndex, firstDataIndex, offset);
                }
                calcDynamic(offset);
                // A zero offset means no movement, so header positions are left alone.
                if (offset != 0) {
                    calcTitle();
                }
            }

            @Override
            public void onTouchEvent(MotionEvent event) {
                if (onListEventListener != null) {
                    onListEventListener.onTouchEvent(event);
                }
            }
        });

        pageListView.setPageListAdapter(new IPageListAdapter<HoverItemModel>() {

            @Override
            public BridgeBaseAdapter<HoverItemModel> createAdapter(List<HoverItemModel> list) {
                // The adapter receives the typeCount value current at creation time.
                defaultHoverAdapter = new DefaultHoverAdapter(getContext(), list);
                defaultHoverAdapter.setTypeCount(typeCount);
                return defaultHoverAdapter;
            }

            @Override
            public void requestPageData(int pageIndex, OnPageDataListener listener) {
                // With no page adapter set, the request is dropped and the listener is never
                // called.
                if (adapter != null) {
                    adapter.requestPageData(pageIndex, new OnPageDataListener() {
                        @Override
                        public void onSuccess(IPageModel pageModel) {
                            if (pageModel == null) {
                                // A null page model is reported as a failure for that page.
                                listener.onFail(pageIndex, "服务异常");
                                topLinearLayout.setVisibility(VISIBLE);
                                return;
                            }
                            // Page 1 resets dataList and rebuilds all sections; other pages rely
                            // on dataList and mainAdapter created by an earlier page-1 load.
                            if (pageIndex == 1) {
                                firstPageModel = pageModel;
                                listener.onSuccess(setFirstPageData());
                            } else {
                                HoverModel hoverModel = new HoverModel();
                                hoverModel.setIPageModel(pageModel);
                                List<?> pageDataList = pageModel.getPageDataList();
                                if (!ListUtil.isEmpty(pageDataList)) {
                                    for (int dataIndex = 0; dataIndex < pageDataList.size(); dataIndex++) {
                                        // Example: with 20 rows loaded and 10 new ones, the new
                                        // rows get indices 20 to 29, computed before addAll.
                                        int dataIndexValue = dataList.size() + dataIndex;
                                        hoverModel.getList().add(createItem(dataIndexValue, mainAdapter.getAdapter(), true));
                                    }
                                    dataList.addAll(pageDataList);
                                }
                                listener.onSuccess(hoverModel);
                            }
                            // The top container is shown after every response, whichever branch
                            // ran.
                            topLinearLayout.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onFail(int pageIndex, String... error) {
                            listener.onFail(pageIndex, error);
                            topLinearLayout.setVisibility(VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * 动态化联动
     */
    private void calcDynamic(int offset) {
        if (dynamicView != null && offset != 0) {
            // Casts to FrameLayout params, the type setDynamicHead gives the view.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dynamicView.getLayoutParams();
            int topMargin = lp.topMargin;
            // A positive offset moves the view up by the same amount, and the result is clamped
            // between -otherHeight and 0.
            topMargin -= offset;
            // The tag holds otherHeight as an Integer from setDynamicHead. Example: with
            // otherHeight 200, a margin of -50 and an offset of 300 give -350, clamped to -200; an
            // offset of -100 from -50 gives 50, clamped to 0.
            int dynamicMin = -1 * (int) dynamicView.getTag();
            if (topMargin < dynamicMin) {
                topMargin = dynamicMin;
            } else if (topMargin > 0) {
                topMargin = 0;
            }
            lp.topMargin = topMargin;
            if (dynamicView instanceof HoverBindView) {
                ((HoverBindView) dynamicView).onDrawTitle(topMargin);
            }
            dynamicView.requestLayout();
            if (onTitleDrawListener != null) {
                // Listeners receive the clamped margin, from -otherHeight when collapsed to 0 when
                // fully shown.
                onTitleDrawListener.onDraw(topMargin);
            }
        }
    }

    /**
     * 计算悬浮的位置
     */
    private void calcTitle() {
        // Does nothing before the main adapter exists or while the flattened list is empty.
        if (mainAdapter != null && defaultHoverAdapter.getCount() != 0) {
            int[] topContentLocation = new int[2];
            topContent.getLocationInWindow(topContentLocation);
            // Collects the non-empty sections' header views in the same order that
            // notifyDataSetChanged lays them out.
            List<View> viewList = new ArrayList<>();
            if (otherAdapterList != null) {
                for (AdapterViewModel adapterViewModel : otherAdapterList) {
                    if (adapterViewModel.getAdapter().getCount() > 0) {
                        viewList.add(adapterViewModel.getView());
                    }
                }
            }
            if (mainAdapter.getAdapter().getCount() > 0) {
                viewList.add(mainAdapter.getView());
            }
            for (int listIndex = 0; listIndex < viewList.size(); listIndex++) {
                View view = viewList.get(listIndex);
                int[] location = new int[2];
                // The tag links a header to the list container hosting its slot; a header without
                // it is skipped.
                Object tag = view.getTag(R.id.hover_list);
                if (tag != null) {
                    ViewGroup viewGroup = (ViewGroup) tag;
                    viewGroup.getLocationInWindow(location);

                    /**
                     * 浮动出现
                     */
                    if (location[1] <= 0) {
                        // Once the slot has scrolled to or above the window top, a header already
                        // in topContent is pinned at margin 0.
                        if (view.getParent() == topContent) {
                            /**
                             * 移动回去
                             */
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                            lp.topMargin = 0;
                            view.requestLayout();
                        }
                    } else {
                        /**
                         * 高度越界
                         */
                        int delValue = location[1] - topContentLocation[1];
                        // delValue is the slot's distance below the overlay top. Example: with the
                        // overlay at y 100, the slot at y 140 and a header height of 60, delValue
                        // is 40, so the header sits in the overlay 40 pixels down, lined up with
                        // its slot.
                        if (delValue <= view.getMeasuredHeight()) {
                            if (view.getParent() != topContent) {
                                if (view.getParent() != null) {
                                    ((ViewGroup) view.getParent()).removeView(view);
                                }
                                // The header leaves its list slot and moves into the overlay.
                                topContent.addViewInLayout(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                            /**
                             * 移动拖拽
                             */
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                            // A slot above the overlay top keeps the header at margin 0.
                            if (delValue <= 0) {
                                lp.topMargin = 0;
                            } else {
                                lp.topMargin = delValue;
                            }
                            view.requestLayout();
                        } else {
                            /**
                             * 移动至pagelistview
                             */
                            if (view.getParent() == topContent && viewGroup.getTag(R.id.hover_list) == view) {
                                // Returns the header to its slot only while the slot's own tag
                                // still names this header, so it is never put into a slot that now
                                // holds another one.
                                topContent.removeView(view);
                                viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置动态头部
     */
    public void setDynamicHead(View dynamicView, int otherHeight) {
        this.dynamicView = dynamicView;
        // The height is kept as the view's tag; calcDynamic and setPageAdapter read it back with
        // an int cast.
        dynamicView.setTag(otherHeight);
        // The view gets a fixed height of otherHeight inside topDynamic.
        topDynamic.addViewInLayout(dynamicView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, otherHeight));
    }

    public PageListView getPageListView() {
        return pageListView;
    }

    public void setOnListEventListener(OnListEventListener onListEventListener) {
        this.onListEventListener = onListEventListener;
    }

    public void setPageAdapter(IHoverPageListAdapter adapter) {
        setPageAdapter(adapter, false);
    }

    public void setPageAdapter(IHoverPageListAdapter adapter, boolean isRefreshCache) {
        this.adapter = adapter;
        // A blank spacer with the dynamic head's height goes first in the list header, reserving
        // that height at the top of the list.
        if (dynamicView != null) {
            int otherHeight = (int) dynamicView.getTag();
            addHeadLayout(new View(getContext()), otherHeight, 0);
        }
        // A header or footer container first created after this call is not attached by it.
        if (listHeaderLayout != null) {
            pageListView.addHeadView(listHeaderLayout);
        }
        if (listFooterLayout != null) {
            pageListView.addFootView(listFooterLayout);
        }
        if (isRefreshCache) {
            // Fresh adapters are built here only to read their view type counts; unlike on page 1,
            // fixed adapters count even when they have no rows.
            AdapterViewModel mainModel = adapter.createPageAdapter(null);
            List<AdapterViewModel> otherModel = adapter.createOtherAdapter();
            int typeCount = mainModel.getAdapter().getViewTypeCount();
            if (otherModel != null) {
                for (AdapterViewModel viewModel : otherModel) {
                    typeCount += viewModel.getAdapter().getViewTypeCount();
                }
            }
            // typeCount is updated before pageListView.setAdapter() is called.
            this.typeCount = typeCount + 1;
            pageListView.setAdapter();
        }
    }

    public void setOnTitleDrawListener(OnTitleDrawListener onTitleDrawListener) {
        this.onTitleDrawListener = onTitleDrawListener;
    }

    /**
     * 重新请求数据
     */
    public void start() {
        // Clears the list, scrolls back to the top and loads from page 1 again.
        pageListView.cleanData();
        pageListView.getListView().setSelection(0);
        pageListView.start();
        // Drops any pinned headers from the overlay.
        topContent.removeAllViews();
        // A large negative offset pushes the margin past 0, where it is clamped, so the dynamic
        // head is fully shown again.
        calcDynamic(-10000);
        // Detaches each header view from whatever list slot still holds it, so no header stays in
        // an old slot.
        if (otherAdapterList != null) {
            for (AdapterViewModel adapterViewModel : otherAdapterList) {
                ViewParent parent = adapterViewModel.getView().getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adapterViewModel.getView());
                }
            }
        }
        if (mainAdapter != null) {
            ViewParent parent = mainAdapter.getView().getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mainAdapter.getView());
            }
        }
    }
}
