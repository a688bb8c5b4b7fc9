/*
 * Shows a tabbed list of expert lecture videos. initActivity sets up a full-screen title bar and a
 * collapsing header, then initData requests the video list, and onDataSuccess builds one
 * ExpertVideoRecommendFragment plus one ExpertVideoFragment per category. Each fragment is
 * registered in a SelectTabView strip and in a BATabAdapter that swaps fragments into
 * fragment_layout, and listeners from setListener keep the two in step. As the AppBarLayout
 * collapses, the custom title bar's alpha follows the offset. Views are found through a
 * per-activity id cache, and most methods first offer the call to the Titan interceptor in $ic,
 * running their own body only when it is absent or returns null.
 */
package com.baidu.newbridge.expert.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.toast.ToastUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.ExpertRoomListOffsetChangedListener;
import com.baidu.newbridge.ExpertRoomListTabSelectListener;
import com.baidu.newbridge.ExpertRoomRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.RoomListRefresher;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.expert.fragment.ExpertVideoBaseFragment;
import com.baidu.newbridge.expert.fragment.ExpertVideoFragment;
import com.baidu.newbridge.expert.fragment.ExpertVideoRecommendFragment;
import com.baidu.newbridge.expert.model.ExpertRoomAQCListModel;
import com.baidu.newbridge.expert.model.ExpertRoomItemModel;
import com.baidu.newbridge.expert.model.ExpertRoomListModel;
import com.baidu.newbridge.expert.request.ExpertRoomRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExpertRoomListActivity extends LoadingBaseActivity {
    /**
     * Interceptor shared by all instances; set only by the static initializer when the class-init
     * hook supplies one.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Maps view ids to views already found so repeated _$_findCachedViewById calls skip
     * findViewById; created in the constructor.
     */
    public Map<Integer, View> _$_findViewCache;
    public Drawable drawableLeft;
    /**
     * Tab tag to fragment, in insertion order; rebuilt on each successful load, with the
     * recommended tab first.
     */
    public Map<String, ExpertVideoBaseFragment> fragmentMap = new LinkedHashMap<>();
    /**
     * Created in initView, so every later use checks it for null rather than assuming it exists.
     */
    public BATabAdapter tabAdapter;
    public static final Companion Companion;
    public static final String TAG = "ExpertRoomListActivity";
    /**
     * Tag and label of the first, always-present tab; the tab strip and the adapter both use this
     * same string as the key.
     */
    public static final String SELECTED_TAG = "精选";

    static {
        // Becomes true when the hook's result has flag bit 1 set, which also triggers the
        // post-init callback.
        boolean intercepted = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-697420326,
                    "Lcom/baidu/newbridge/expert/activity/ExpertRoomListActivity;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-697420326,
                            "Lcom/baidu/newbridge/expert/activity/ExpertRoomListActivity;");
                    intercepted = true;
                }
            }
        }
        // when the static initializer is intercepted the companion is left unset
        Companion = intercepted ? null : new Companion(null);
    }

    /**
     * When an interceptor reports flag bit 1, the hooked init body replaces this constructor's own
     * body, so the view cache is not created here.
     */
    public ExpertRoomListActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this._$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Only the alpha argument is applied; f ranges from 0 for an expanded header to 1 once the
     * header has collapsed to its minimum height.
     */
    private final void changeTitleBarStyle(float f, int i) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeCommon(65538, this, new Object[]{Float.valueOf(f), Integer.valueOf(i)}) == null)) {
            return;
        }
        ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setAlpha(f);
    }

    /**
     * Must run before initView, since initView's header height is computed from the title bar
     * height set here; initActivity keeps that order.
     */
    private final void initTitle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            setTitleText("爱企查专家讲堂");
            // The content draws under the status bar (translucentStateBar returns true), so the
            // bar is padded down by the status-bar height and made that much taller. For example,
            // with a 44px-design dimension of 88px and a 60px status bar, the bar becomes 148px
            // tall.
            setContentFullScreen();
            int statusBarH = getStatusBarH();
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setPadding(0, statusBarH, 0, 0);
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.iOS44px) + statusBarH;
            this.drawableLeft = getResources().getDrawable(R.drawable.icon_arrow_left_white);
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setLeftDrawable(this.drawableLeft);
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setTitleLineGone();
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setTitleText("爱企查专家讲堂");
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setAlpha(1.0f);
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setVisibility(View.VISIBLE);
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setDelegate(new BGATitleBar.Delegate() {
                public transient FieldHolder $fh;

                // Left button acts as back; the other three button callbacks do nothing beyond the
                // interceptor check.
                @Override
                public void onClickLeftCtv() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048576, this) == null) {
                        ExpertRoomListActivity.this.onBackPressed();
                    }
                }

                @Override
                public void onClickRightCtv() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048577, this) == null) {
                    }
                }

                @Override
                public void onClickRightSecondaryCtv() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048578, this) == null) {
                    }
                }

                @Override
                public void onClickTitleCtv() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048579, this) == null) {
                    }
                }
            });
            ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires the collapsing header: the tab strip auto-sizes its items, the adapter will place
     * fragments into fragment_layout, and each AppBarLayout offset change goes to
     * ExpertRoomListOffsetChangedListener.
     */
    private final void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            // Two-slot screen-position buffer (x, y) handed to RoomListRefresher, which is posted
            // so it runs after the tab strip has been laid out.
            final int[] iArr = new int[2];
            ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).setAutoWidth(true);
            ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).post(new RoomListRefresher(this, iArr));
            this.tabAdapter = new BATabAdapter(getSupportFragmentManager(), R.id.fragment_layout);
            ((AppBarLayout) _$_findCachedViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new ExpertRoomListOffsetChangedListener(this));
            final LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.header);
            linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public transient FieldHolder $fh;

                @Override
                public void onGlobalLayout() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048576, this) == null) {
                        // The listener removes itself first, so the minimum height is set once, on
                        // the first layout pass, when the measured sizes are known.
                        linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The header may collapse no further than the title bar plus the tab row,
                        // so the tabs stay visible under the title bar. This minimum height also
                        // sets the collapse range used by changeTitleBarOnOffset.
                        linearLayout.setMinimumHeight(((BGATitleBar) ExpertRoomListActivity.this._$_findCachedViewById(R.id.title_bar)).getLayoutParams().height + ((HorizontalScrollView) ExpertRoomListActivity.this._$_findCachedViewById(R.id.selected_layout)).getMeasuredHeight());
                    }
                }
            });
        }
    }

    /**
     * Writes the tab strip's on-screen x and y into iArr[0] and iArr[1].
     */
    public static final void captureTabLocation(ExpertRoomListActivity expertRoomListActivity, int[] iArr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, null, expertRoomListActivity, iArr) == null) {
            Intrinsics.checkNotNullParameter(expertRoomListActivity, "this$0");
            Intrinsics.checkNotNullParameter(iArr, "$location");
            ((SelectTabView) expertRoomListActivity._$_findCachedViewById(R.id.select_tab_view)).getLocationOnScreen(iArr);
        }
    }

    public static final void changeTitleBarOnOffset(ExpertRoomListActivity expertRoomListActivity, AppBarLayout appBarLayout, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65543, null, expertRoomListActivity, appBarLayout, i) == null) {
            Intrinsics.checkNotNullParameter(expertRoomListActivity, "this$0");
            // Alpha is |offset| divided by the scrollable range, measured height minus minimum
            // height. With a 600px header, a 200px minimum and an offset of -200, the range is 400
            // and the alpha is 0.5; at -400 it reaches 1.0. The division is in float, so a zero
            // range does not throw.
            expertRoomListActivity.changeTitleBarStyle(Math.abs(i / ((float) ((LinearLayout) expertRoomListActivity._$_findCachedViewById(R.id.header)).getMeasuredHeight() - ((LinearLayout) expertRoomListActivity._$_findCachedViewById(R.id.header)).getMinimumHeight())), i);
        }
    }

    /**
     * Posts the tab index to ExpertRoomRunnable on the UI thread, so the scroll happens there even
     * when a listener calls this from elsewhere.
     */
    private final void scrollCenter(Integer num) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65547, this, num) == null) {
            runOnUiThread(new ExpertRoomRunnable(num, this));
        }
    }

    /**
     * A null index, for example when no adapter exists yet, leaves the strip unscrolled.
     */
    public static final void scrollSelectedTabToCenter(Integer num, ExpertRoomListActivity expertRoomListActivity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65548, null, num, expertRoomListActivity) == null) {
            Intrinsics.checkNotNullParameter(expertRoomListActivity, "this$0");
            if (num == null) {
                return;
            }
            View childAt = ((SelectTabView) expertRoomListActivity._$_findCachedViewById(R.id.select_tab_view)).getChildAt(num.intValue());
            Intrinsics.checkNotNullExpressionValue(childAt, "select_tab_view.getChildAt(index)");
            final int[] iArr = new int[2];
            childAt.getLocationOnScreen(iArr);
            // The scroll target is the tab's offset from the first tab, less the gap that centers
            // it. With the tab at x=500, the first tab at x=20, a 1000px-wide scroll view and a
            // 100px tab, the target is 480 - (500 - 50) = 30. smoothScrollTo clamps the result to
            // the scrollable range.
            final int[] iArr2 = new int[2];
            ((SelectTabView) expertRoomListActivity._$_findCachedViewById(R.id.select_tab_view)).getChildAt(0).getLocationOnScreen(iArr2);
            ((HorizontalScrollView) expertRoomListActivity._$_findCachedViewById(R.id.selected_layout)).smoothScrollTo((iArr[0] - iArr2[0]) - ((((HorizontalScrollView) expertRoomListActivity._$_findCachedViewById(R.id.selected_layout)).getMeasuredWidth() / 2) - (childAt.getWidth() / 2)), 0);
        }
    }

    /**
     * Links both directions: a tap on the tab strip goes through ExpertRoomListTabSelectListener,
     * and an adapter tab change reselects the matching strip item. Called from onDataSuccess only
     * after the tabs exist.
     */
    private final void setListener() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65549, this) == null) {
            ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).setOnTabSelectListener(new ExpertRoomListTabSelectListener(this));
            BATabAdapter bATabAdapter = this.tabAdapter;
            if (bATabAdapter != null) {
                bATabAdapter.setOnTabChangeListener(new OnBATabChangeListener() {
                    public transient FieldHolder $fh;

                    @Override
                    public void onChange(String str) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, str) == null) {
                            // Empty or null tags are ignored, so the strip keeps its current
                            // selection.
                            if (!TextUtils.isEmpty(str)) {
                                ((SelectTabView) ExpertRoomListActivity.this._$_findCachedViewById(R.id.select_tab_view)).selectItem(str);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Switches the adapter to the tag, then centers whichever tab the adapter reports as current.
     * If the tag is unknown to the adapter, that may still be the previous tab.
     */
    public static final void selectTabFromListener(ExpertRoomListActivity expertRoomListActivity, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65550, null, expertRoomListActivity, str) == null) {
            Intrinsics.checkNotNullParameter(expertRoomListActivity, "this$0");
            BATabAdapter bATabAdapter = expertRoomListActivity.tabAdapter;
            if (bATabAdapter != null) {
                bATabAdapter.changeTab(str);
            }
            BATabAdapter bATabAdapter2 = expertRoomListActivity.tabAdapter;
            expertRoomListActivity.scrollCenter(bATabAdapter2 == null ? null : Integer.valueOf(bATabAdapter2.getCurrentTab()));
        }
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view or finds and caches it. A missing id returns null and is not cached,
     * so it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (View) invokeI.objValue;
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view2 = map.get(Integer.valueOf(i));
        if (view2 == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view2 = findViewById;
            } else {
                view2 = null;
            }
        }
        return view2;
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Layout inflated by the base activity; it must contain every id this class looks up.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? R.layout.activity_export_room_list : invokeV.intValue;
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Page name reported to the base activity's analytics hook.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? "expert_lecture" : (String) invokeV.objValue;
    }

    @Override
    public boolean translucentStateBar() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // True makes the content extend under the status bar, which initTitle's padding depends
        // on.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? true : invokeV.booleanValue;
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            initTitle();
            initView();
        }
    }

    /**
     * Shows the loading view, then fetches the list. Failures go through onFailed, and a null
     * model is treated as a failure with code -1.
     */
    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            showPageLoadingView();
            new ExpertRoomRequest(this).getVideoList(new NetworkRequestCallBack<ExpertRoomListModel>() {
                public transient FieldHolder $fh;

                @Override
                public void onFail(int i, String str) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i, str) == null) {
                        // The base callback runs first, then the page state is updated.
                        super.onFail(i, str);
                        ExpertRoomListActivity.this.onFailed(i, str);
                    }
                }

                @Override
                public void onSuccess(ExpertRoomListModel expertRoomListModel) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048577, this, expertRoomListModel) == null) {
                        // A null model shows a toast and is reported as code -1, which onFailed
                        // turns into the empty view rather than the error view.
                        if (expertRoomListModel == null) {
                            ToastUtil.showToastCenter("暂无数据");
                            onFail(-1, "暂无数据");
                            return;
                        }
                        ExpertRoomListActivity.this.onDataSuccess(expertRoomListModel);
                    }
                }
            });
        }
    }

    /**
     * Builds the tabs from the response: the recommended tab first from getSelected, then one tab
     * per item of getAll, in list order. If either list is null, no tabs are built, but the
     * loading view is still hidden and the title bar still shown.
     */
    public final void onDataSuccess(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, obj) == null) {
            Intrinsics.checkNotNullParameter(obj, "t");
            if (obj instanceof ExpertRoomListModel) {
                ExpertRoomListModel expertRoomListModel = (ExpertRoomListModel) obj;
                List<ExpertRoomItemModel> selected = expertRoomListModel.getSelected();
                List<ExpertRoomItemModel> all = expertRoomListModel.getAll();
                if (selected != null && all != null) {
                    // Clearing lets a repeated load start from an empty fragment map.
                    this.fragmentMap.clear();
                    ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).addData(SELECTED_TAG, SELECTED_TAG);
                    ExpertVideoRecommendFragment expertVideoRecommendFragment = new ExpertVideoRecommendFragment();
                    ExpertRoomAQCListModel expertRoomAQCListModel = new ExpertRoomAQCListModel();
                    expertRoomAQCListModel.setList(expertRoomListModel.getSelected());
                    expertVideoRecommendFragment.setListModel(expertRoomAQCListModel);
                    BATabAdapter bATabAdapter = this.tabAdapter;
                    if (bATabAdapter != null) {
                        bATabAdapter.addTabModule(SELECTED_TAG, expertVideoRecommendFragment);
                    }
                    this.fragmentMap.put(SELECTED_TAG, expertVideoRecommendFragment);
                    // Each item's tab string is both its strip label and its adapter key. If two
                    // items share a tab, the later fragment replaces the earlier one in
                    // fragmentMap.
                    for (ExpertRoomItemModel expertRoomItemModel : all) {
                        ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).addData(expertRoomItemModel.getTab(), expertRoomItemModel.getTab());
                        ExpertVideoFragment expertVideoFragment = new ExpertVideoFragment();
                        expertVideoFragment.setItemModel(expertRoomItemModel);
                        BATabAdapter bATabAdapter2 = this.tabAdapter;
                        if (bATabAdapter2 != null) {
                            bATabAdapter2.addTabModule(expertRoomItemModel.getTab(), expertVideoFragment);
                        }
                        Map<String, ExpertVideoBaseFragment> map = this.fragmentMap;
                        String tab = expertRoomItemModel.getTab();
                        // Throws if an item's tab is null, after the strip and the adapter have
                        // already received that item.
                        Intrinsics.checkNotNullExpressionValue(tab, "item.tab");
                        map.put(tab, expertVideoFragment);
                    }
                    ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).setSize(14, 14, 35, 3, 39, 10);
                    ((SelectTabView) _$_findCachedViewById(R.id.select_tab_view)).selectItem(SELECTED_TAG);
                    // The adapter is attached only after every tab module is added, and
                    // setListener follows so both listeners see a complete tab set.
                    setAdapter(this.tabAdapter, false);
                    setListener();
                }
                // The custom title bar, left invisible by initTitle, is shown only after the
                // loading view is hidden.
                setPageLoadingViewGone();
                setTitleBarGone();
                ((BGATitleBar) _$_findCachedViewById(R.id.title_bar)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Code -1 means no data and shows the empty view; any other code shows the error view with the
     * message.
     */
    public final void onFailed(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048583, this, i, str) == null) {
            if (i == -1) {
                showPageEmptyView(str);
            } else {
                showPageErrorView(str);
            }
        }
    }

    /**
     * Switches fragments only; unlike selectTabFromListener it neither reselects the strip item
     * nor scrolls it to center.
     */
    public final void selectedFragment(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, str) == null) {
            Intrinsics.checkNotNullParameter(str, "tag");
            BATabAdapter bATabAdapter = this.tabAdapter;
            if (bATabAdapter != null) {
                bATabAdapter.changeTab(str);
            }
        }
    }

    /**
     * Holds no members besides interceptor support; it is created in the static initializer unless
     * that initializer is intercepted.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        /**
         * The marker argument is ignored; this constructor only lets the outer class call the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
