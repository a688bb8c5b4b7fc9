/*
 * Shows five ranking tabs, each backed by its own fragment, under a title bar that starts fully
 * transparent and fades in as the AppBarLayout scrolls. initActivity builds the screen in a fixed
 * order: title bar, fragments, tab strip, then the BATabAdapter. The adapter holds the fragments
 * under the same HomeBottomType tags as the strip, so each tag links one strip item to one
 * fragment. Picking a strip item switches the adapter and centers that item, and an adapter tab
 * change selects the matching strip item. For screenshots it returns the app bar plus the current
 * fragment's views. Nearly every method first offers its call to the static $ic hook and runs its
 * own body only when the hook is unset or returns null.
 */
package com.baidu.newbridge.main.recommend;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.main.recommend.fragment.RecommendCompanyFragment;
import com.baidu.newbridge.main.recommend.fragment.RecommendFinanceFragment;
import com.baidu.newbridge.main.recommend.fragment.RecommendPersonFragment;
import com.baidu.newbridge.main.recommend.fragment.RecommendRegisterFragment;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecommendListActivity extends LoadingBaseActivity implements IScreenShot {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    /**
     * Caches views by resource id for _$_findCachedViewById. The map is created only on the normal
     * constructor path.
     */
    public Map<Integer, View> _$_findViewCache;
    public RecommendRegisterFragment claimFragment;
    public RecommendCompanyFragment companyHotFragment;
    public RecommendFinanceFragment financeFragment;
    public RecommendPersonFragment recommendPersonFragment;
    public RecommendRegisterFragment resisterFragment;
    /**
     * Created in initAdapter. getScreenView, changeAdapterTab and the tab listener assert it is
     * non-null, so they depend on initActivity having run.
     */
    public BATabAdapter tabAdapter;

    /**
     * When the hook sets bit 1 of the flag, the hook runs the init body and returns early. That
     * path skips creating the view cache.
     */
    public RecommendListActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this._$_findViewCache = new LinkedHashMap<>();
    }

    // Fades the title bar background in as the header scrolls away; the title alpha takes the raw ratio.
    private final void changeTitleBarStyle(float f) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(65538, this, f) == null) {
            // The background alpha scale is 0 to 255. The ratio is capped at 1 only from above;
            // the caller already passes a non-negative value.
            float maxAlpha = (float) 255;
            float ratio;
            if (!(f > 1.0f)) {
                ratio = f;
            } else {
                ratio = 1.0f;
            }
            // The cast truncates the product. For example, f = 0.5 gives 127.5, which becomes 127,
            // and f = 3 is capped to 1, giving 255.
            int i = (int) (maxAlpha * ratio);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).getBackground().mutate().setAlpha(i);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).getTitleCtv().setAlpha(f);
        }
    }

    /**
     * Registers the five fragments under the same tags, in the same order, that initView adds to
     * the tab strip. initFragment must run first, or null fragments are registered.
     */
    private final void initAdapter() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            // Fragment transactions go through the support fragment manager into the contentLayout
            // container.
            this.tabAdapter = new BATabAdapter(getSupportFragmentManager(), R.id.contentLayout);
            BATabAdapter financeTabAdapter = this.tabAdapter;
            Intrinsics.checkNotNull(financeTabAdapter);
            financeTabAdapter.addTabModule(HomeBottomType.FINANCE.getTag(), this.financeFragment);
            BATabAdapter registerTabAdapter = this.tabAdapter;
            Intrinsics.checkNotNull(registerTabAdapter);
            registerTabAdapter.addTabModule(HomeBottomType.REGISTER.getTag(), this.resisterFragment);
            BATabAdapter claimTabAdapter = this.tabAdapter;
            Intrinsics.checkNotNull(claimTabAdapter);
            // claimFragment is a second, separate RecommendRegisterFragment, registered under the
            // CLIME tag.
            claimTabAdapter.addTabModule(HomeBottomType.CLIME.getTag(), this.claimFragment);
            BATabAdapter companyTabAdapter = this.tabAdapter;
            Intrinsics.checkNotNull(companyTabAdapter);
            companyTabAdapter.addTabModule(HomeBottomType.SEARCH_COMPANY.getTag(), this.companyHotFragment);
            BATabAdapter personTabAdapter = this.tabAdapter;
            Intrinsics.checkNotNull(personTabAdapter);
            personTabAdapter.addTabModule(HomeBottomType.SEARCH_PERSON.getTag(), this.recommendPersonFragment);
            BATabAdapter listenerTabAdapter = this.tabAdapter;
            Intrinsics.checkNotNull(listenerTabAdapter);
            // When the adapter changes tab, the strip item with the same tag is selected, which
            // keeps the two in step.
            listenerTabAdapter.setOnTabChangeListener(tab -> selectViewTab(this, tab));
            setAdapter(this.tabAdapter);
        }
    }

    /**
     * Creates one fragment per tab and stores them in the fields that initAdapter reads. Calling
     * it again replaces the instances.
     */
    private final void initFragment() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            this.financeFragment = new RecommendFinanceFragment();
            this.resisterFragment = new RecommendRegisterFragment();
            this.claimFragment = new RecommendRegisterFragment();
            this.recommendPersonFragment = new RecommendPersonFragment();
            this.companyHotFragment = new RecommendCompanyFragment();
        }
    }

    /**
     * Lays the title bar under a translucent status bar and starts it invisible. Both the title
     * text alpha and the background alpha are 0 until the AppBarLayout scrolls.
     */
    private final void initTitleBar() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, this) == null) {
            // The status bar height becomes top padding and is added to the bar's fixed height, so
            // the content sits below the status bar.
            int intValue = getStatusBarH();
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setPadding(0, intValue, 0, 0);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).getLayoutParams().height = intValue + getResources().getDimensionPixelSize(R.dimen.iOS44px);
            // The background drawable is mutated before its alpha is set, so the change does not
            // reach other drawables that share its state.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_left_white);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setLeftDrawable(drawable);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot_white), 22, 20);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setTitleLineGone();
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setTitleText("示例应用榜单");
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).getTitleCtv().setAlpha(0.0f);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setVisibility(View.VISIBLE);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).getBackground().mutate().setAlpha(0);
            ((BGATitleBar) _$_findCachedViewById(R.id.titleBar)).setDelegate(new TitleBarDelegate(this));
        }
    }

    /**
     * Fills the tab strip with the five tag and title pairs, then wires two listeners. Selecting a
     * strip item switches the adapter and centers the item, and AppBarLayout offset changes drive
     * the title bar fade.
     */
    private final void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).setAutoWidth(true);
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).addData(HomeBottomType.FINANCE.getTag(), HomeBottomType.FINANCE.getTitle());
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).addData(HomeBottomType.REGISTER.getTag(), HomeBottomType.REGISTER.getTitle());
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).addData(HomeBottomType.CLIME.getTag(), HomeBottomType.CLIME.getTitle());
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).addData(HomeBottomType.SEARCH_COMPANY.getTag(), HomeBottomType.SEARCH_COMPANY.getTitle());
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).addData(HomeBottomType.SEARCH_PERSON.getTag(), HomeBottomType.SEARCH_PERSON.getTitle());
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).setStyle(R.color.hot_list_select_tab, com.baidu.ufosdk.R.color.white);
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).setSize(14, 15, 35, 3, 39, 10);
            ((SelectTabView) _$_findCachedViewById(R.id.tabView)).setOnTabSelectListener(tab -> changeAdapterTab(this, tab));
            ((AppBarLayout) _$_findCachedViewById(R.id.appBarLayout)).addOnOffsetChangedListener(
                    (AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> updateTitleBarAlpha(this, appBarLayout, offset));
        }
    }

    // Scrolls the tab strip so the given tab ends up horizontally centered.
    private final void scrollCenter(String tab) {
        // If no strip item carries this tag, the not-null check throws.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65550, this, tab) == null) {
            View tabItemView = ((SelectTabView) _$_findCachedViewById(R.id.tabView)).findViewWithTag(tab);
            Intrinsics.checkNotNullExpressionValue(tabItemView, "tabView.findViewWithTag(tab)");
            // Holds the item's on-screen x and y; only the x value is used.
            int[] location = new int[2];
            tabItemView.getLocationOnScreen(location);
            // An x of 0 is taken to mean the item is not laid out yet, so the same call is posted
            // to run again later. The scroll below still runs now. The scroll distance moves the
            // item's left edge to half the screen width minus half the item width. For example, on
            // a 1080 px screen with a 200 px item at x = 900, the target is 540 - 100 = 440, so
            // the strip scrolls by 460.
            if (location[0] == 0) {
                ((SelectTabView) _$_findCachedViewById(R.id.tabView)).post(() -> scrollCenterAfterLayout(this, tab));
            }
            ((HorizontalScrollView) _$_findCachedViewById(R.id.horizontalView)).smoothScrollBy(location[0] - ((ScreenUtil.getDisplayWidth(this) / 2) - (tabItemView.getWidth() / 2)), 0);
        }
    }

    /**
     * Each getter returns the hook's result when the hook supplies one, and otherwise returns the
     * backing field, which stays null until initFragment runs.
     */
    public final RecommendRegisterFragment getClaimFragment() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null)) {
            return (RecommendRegisterFragment) invokeV.objValue;
        }
        return this.claimFragment;
    }

    public final RecommendCompanyFragment getCompanyHotFragment() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null)) {
            return (RecommendCompanyFragment) invokeV.objValue;
        }
        return this.companyHotFragment;
    }

    public final RecommendFinanceFragment getFinanceFragment() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null)) {
            return (RecommendFinanceFragment) invokeV.objValue;
        }
        return this.financeFragment;
    }

    /**
     * Supplies the content layout, which must contain titleBar, tabView, horizontalView,
     * appBarLayout, header and contentLayout.
     */
    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null)) {
            return invokeV.intValue;
        }
        return R.layout.activity_recommend_list;
    }

    public final RecommendPersonFragment getRecommendPersonFragment() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null)) {
            return (RecommendPersonFragment) invokeV.objValue;
        }
        return this.recommendPersonFragment;
    }

    public final RecommendRegisterFragment getResisterFragment() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null)) {
            return (RecommendRegisterFragment) invokeV.objValue;
        }
        return this.resisterFragment;
    }

    /**
     * The app bar always comes first. The current fragment's views follow only when it is one of
     * the four recommend fragment types; otherwise the list holds just the app bar.
     */
    @Override
    public List<View> getScreenView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null)) {
            return (List) invokeV.objValue;
        }
        ArrayList arrayList = new ArrayList();
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.appBarLayout);
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
        arrayList.add(appBarLayout);
        // Throws if initActivity has not created the adapter yet.
        BATabAdapter adapter = this.tabAdapter;
        Intrinsics.checkNotNull(adapter);
        BABaseFragment currentFragment = adapter.getCurrentFragment();
        if (currentFragment instanceof RecommendFinanceFragment) {
            arrayList.addAll(((RecommendFinanceFragment) currentFragment).getScreenView());
        }
        // Both the register and claim tabs use RecommendRegisterFragment, so either one matches
        // here.
        if (currentFragment instanceof RecommendRegisterFragment) {
            arrayList.addAll(((RecommendRegisterFragment) currentFragment).getScreenView());
        }
        if (currentFragment instanceof RecommendCompanyFragment) {
            arrayList.addAll(((RecommendCompanyFragment) currentFragment).getScreenView());
        }
        if (currentFragment instanceof RecommendPersonFragment) {
            arrayList.addAll(((RecommendPersonFragment) currentFragment).getScreenView());
        }
        return arrayList;
    }

    /**
     * The order matters: initAdapter reads the fragments that initFragment creates, and the tab
     * listeners it sets expect the strip that initView has already filled.
     */
    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Hides the base title bar so this activity's own titleBar view is the only one used.
            setTitleBarGone();
            initTitleBar();
            initFragment();
            initView();
            initAdapter();
        }
    }

    /**
     * Does nothing unless the hook handles the call.
     */
    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048586, this);
        }
    }

    /**
     * Each setter replaces its field only. A fragment already registered with the adapter stays
     * registered.
     */
    public final void setClaimFragment(RecommendRegisterFragment recommendRegisterFragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, recommendRegisterFragment) == null) {
            this.claimFragment = recommendRegisterFragment;
        }
    }

    public final void setCompanyHotFragment(RecommendCompanyFragment recommendCompanyFragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048588, this, recommendCompanyFragment) == null) {
            this.companyHotFragment = recommendCompanyFragment;
        }
    }

    public final void setFinanceFragment(RecommendFinanceFragment recommendFinanceFragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, recommendFinanceFragment) == null) {
            this.financeFragment = recommendFinanceFragment;
        }
    }

    public final void setRecommendPersonFragment(RecommendPersonFragment recommendPersonFragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, recommendPersonFragment) == null) {
            this.recommendPersonFragment = recommendPersonFragment;
        }
    }

    public final void setResisterFragment(RecommendRegisterFragment recommendRegisterFragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, recommendRegisterFragment) == null) {
            this.resisterFragment = recommendRegisterFragment;
        }
    }

    /**
     * Returns true unless the hook supplies a value; the title bar padding in initTitleBar relies
     * on this translucent status bar.
     */
    @Override
    public boolean translucentStateBar() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048592, this)) == null) ? true : invokeV.booleanValue;
    }

    /**
     * Empties the view cache, so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view or looks it up and caches it. A lookup that finds nothing is not
     * cached, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (View) invokeI.objValue;
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null || (view = findViewById(i)) == null) {
            return view;
        }
        map.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Target of the adapter's tab change listener. It selects the strip item with the same tag
     * when the strip exists.
     */
    public static final void selectViewTab(RecommendListActivity recommendListActivity, String str) {
        if (((SelectTabView) recommendListActivity._$_findCachedViewById(R.id.tabView)) != null) {
            ((SelectTabView) recommendListActivity._$_findCachedViewById(R.id.tabView)).selectItem(str);
        }
    }

    /**
     * The ratio is the absolute value of the offset divided by (title bar height + 39 dp + 3 dp -
     * header measured height). For example, with a 200 px bar, 117 + 9 px from the dp values and
     * an 826 px header, the divisor is -500. An offset of -250 then gives 0.5, and the background
     * alpha becomes 127. A zero divisor yields infinity, which caps to 255, or NaN when the offset
     * is also 0, which casts to alpha 0.
     */
    public static final void updateTitleBarAlpha(RecommendListActivity recommendListActivity, AppBarLayout appBarLayout, int i) {
        recommendListActivity.changeTitleBarStyle(Math.abs(((float) i) / (((float) ((((BGATitleBar) recommendListActivity._$_findCachedViewById(R.id.titleBar)).getHeight() + ScreenUtil.dip2px(39.0f)) + ScreenUtil.dip2px(3.0f))) - ((float) ((RelativeLayout) recommendListActivity._$_findCachedViewById(R.id.header)).getMeasuredHeight()))));
    }

    /**
     * Runs the posted retry from scrollCenter. It repeats the same not-laid-out check, so it may
     * post again.
     */
    public static final void scrollCenterAfterLayout(RecommendListActivity recommendListActivity, String str) {
        recommendListActivity.scrollCenter(str);
    }

    /**
     * Target of the strip's select listener. It switches the adapter's content first, then scrolls
     * the strip so the chosen item is centered.
     */
    public static final void changeAdapterTab(RecommendListActivity recommendListActivity, String str) {
        BATabAdapter adapter = recommendListActivity.tabAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.changeTab(str);
        Intrinsics.checkNotNullExpressionValue(str, "it");
        recommendListActivity.scrollCenter(str);
    }

    /**
     * Handles title bar clicks for the activity it was built with. Only the left and right buttons
     * do anything on their own.
     */
    public static final class TitleBarDelegate implements BGATitleBar.Delegate {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public RecommendListActivity activity;

        /**
         * As in the activity constructor, a hook that sets bit 1 takes over initialization and
         * leaves activity unassigned.
         */
        public TitleBarDelegate(RecommendListActivity activity) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{activity};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.activity = activity;
        }

        /**
         * The left button acts like the system back button.
         */
        @Override
        public void onClickLeftCtv() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                this.activity.onBackPressed();
            }
        }

        /**
         * Passes the activity context, an empty string and the tag of the currently selected strip
         * item to ModuleHandler.openLongScreen.
         */
        @Override
        public void onClickRightCtv() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
                ModuleHandler.openLongScreen(this.activity.context, "", ((SelectTabView) this.activity._$_findCachedViewById(R.id.tabView)).getSelectTab());
            }
        }

        /**
         * The secondary right button and the title text do nothing unless the hook handles them.
         */
        @Override
        public void onClickRightSecondaryCtv() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                interceptable.invokeV(1048578, this);
            }
        }

        @Override
        public void onClickTitleCtv() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                interceptable.invokeV(1048579, this);
            }
        }
    }
}
