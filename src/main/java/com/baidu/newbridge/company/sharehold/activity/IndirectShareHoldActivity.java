/*
 * Screen that lists a company's indirect shareholdings through a paged list. initActivity sets up
 * the title bar and reads the "pid" and "companyName" string parameters. It then creates the
 * presenter and hands it those values. initData then asks the presenter to load into the page list
 * view, so initActivity has to run first, or initData does nothing. The title-right click lazily
 * builds and shows a company-service dialog. getScreenView supplies the list and bottom views for
 * screenshots once a page has loaded. Every method first asks the static interceptor $ic and uses
 * its non-null result instead of the body.
 */
package com.baidu.newbridge.company.sharehold.activity;

import android.view.View;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.company.sharehold.presenter.IndirectShareHoldPresenter;
import com.baidu.newbridge.company.utils.TitleBarUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IndirectShareHoldActivity extends LoadingBaseActivity implements IScreenShot {
    /**
     * Keys of the string parameters; initActivity reads them with the same literal strings rather
     * than these constants.
     */
    public static final String KEY_PID = "pid";
    public static final String KEY_RNT_NAME = "companyName";
    public static Interceptable $ic;
    public static final Companion Companion;
    public transient FieldHolder $fh;
    public Map<Integer, View> _$_findViewCache;
    /**
     * Created on the first title-right click and reused on later clicks; setComServiceDialog can
     * replace it.
     */
    public ComServiceDialog comServiceDialog;
    public String entName;
    public String pid;
    public IndirectShareHoldPresenter presenter;

    /**
     * Holder reached through the static Companion field; it has no members of its own beyond the
     * interceptor hooks.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                int flag = initContext.flag;
                if ((flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        boolean intercepted = false;
        // The class-init interceptor may supply an instance interceptor, which is stored in $ic
        // and used by every method below. When flag bit 1 is set, the post-init call is made and
        // Companion stays null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-775371579,
                    "Lcom/baidu/newbridge/company/sharehold/activity/IndirectShareHoldActivity;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-775371579,
                            "Lcom/baidu/newbridge/company/sharehold/activity/IndirectShareHoldActivity;");
                    intercepted = true;
                }
            }
        }
        // The rest of the class initialization is skipped when the interceptor has taken it over
        Companion = intercepted ? null : new Companion(null);
    }

    public IndirectShareHoldActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            // When the interceptor sets flag bit 1 it runs the constructor body itself, and this
            // constructor returns before the view cache is created.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        this._$_findViewCache = new LinkedHashMap();
    }

    /**
     * Each accessor returns the interceptor's object value when that value is non-null, and
     * otherwise returns the field.
     */
    public final ComServiceDialog getComServiceDialog() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (ComServiceDialog) invokeV.objValue;
        }
        return this.comServiceDialog;
    }

    public final String getEntName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.entName;
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
            return invokeV.intValue;
        }
        return R.layout.activity_indirect_sharehold;
    }

    public final String getPid() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (String) invokeV.objValue;
        }
        return this.pid;
    }

    public final IndirectShareHoldPresenter getPresenter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (IndirectShareHoldPresenter) invokeV.objValue;
        }
        return this.presenter;
    }

    @Override
    public List<View> getScreenView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (List) invokeV.objValue;
        }
        // Until the list reports a successful page load, no views are offered for a screenshot,
        // and null is returned.
        if (!((PageListView) _$_findCachedViewById(R.id.page_list_view)).isPageLoadSuccess()) {
            return null;
        }
        // The screenshot views are the page list followed by the bottom view. Each non-null check
        // throws if either id is missing from the layout.
        ArrayList arrayList = new ArrayList();
        PageListView pageListView = (PageListView) _$_findCachedViewById(R.id.page_list_view);
        Intrinsics.checkNotNullExpressionValue(pageListView, "page_list_view");
        arrayList.add(pageListView);
        View view = _$_findCachedViewById(R.id.bottom_view);
        Intrinsics.checkNotNullExpressionValue(view, "bottom_view");
        arrayList.add(view);
        return arrayList;
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "indirect_share_hold";
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Binds the title to a notice dialog that shows a fixed explanation text, so tapping
            // the title explains the term.
            TitleBarUtils.configNoticeDialog(this.context, getTitleCtv(), "间接持股企业", "企业通过一定的投资路径，间接持有另一企业的股份。");
            // The service icon is added only when the company-service manager has entries; the
            // click handler itself does not recheck this.
            if (!CompanyServiceManger.getInstance().isEmpty()) {
                setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22, 20);
            }
            // The presenter is created before the parameters are read, and both values are then
            // pushed into it. Without a pid or company name parameter, null is passed along.
            this.presenter = new IndirectShareHoldPresenter(this);
            this.pid = getStringParam("pid");
            this.entName = getStringParam("companyName");
            IndirectShareHoldPresenter indirectShareHoldPresenter = this.presenter;
            if (indirectShareHoldPresenter != null) {
                indirectShareHoldPresenter.setPid(this.pid);
            }
            IndirectShareHoldPresenter indirectShareHoldPresenter2 = this.presenter;
            if (indirectShareHoldPresenter2 != null) {
                indirectShareHoldPresenter2.setEntName(this.entName);
            }
            ((PageListView) _$_findCachedViewById(R.id.page_list_view)).setShowEmpty(false);
        }
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048586, this) == null) {
            // If initActivity has not created a presenter, no request is started and the list
            // stays as it is.
            IndirectShareHoldPresenter indirectShareHoldPresenter = this.presenter;
            if (indirectShareHoldPresenter != null) {
                PageListView pageListView = (PageListView) _$_findCachedViewById(R.id.page_list_view);
                Intrinsics.checkNotNullExpressionValue(pageListView, "page_list_view");
                indirectShareHoldPresenter.startRequest(pageListView);
                return;
            }
            return;
        }
    }

    @Override
    public void onTitleRightTvClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            super.onTitleRightTvClick();
            // The dialog is built once with the fixed "entIndirectHolds" key and then shown
            // anchored to the title bar.
            if (this.comServiceDialog == null) {
                this.comServiceDialog = new ComServiceDialog(this, "entIndirectHolds");
            }
            ComServiceDialog comServiceDialog = this.comServiceDialog;
            if (comServiceDialog != null) {
                comServiceDialog.show(this.mTitleBar);
            }
        }
    }

    public final void setComServiceDialog(ComServiceDialog comServiceDialog) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048588, this, comServiceDialog) == null) {
            this.comServiceDialog = comServiceDialog;
        }
    }

    public final void setEntName(String entName) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, entName) == null) {
            this.entName = entName;
        }
    }

    public final void setPid(String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, pid) == null) {
            this.pid = pid;
        }
    }

    public final void setPresenter(IndirectShareHoldPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048591, this, presenter) == null) {
            this.presenter = presenter;
        }
    }

    /**
     * Empties the id-to-view cache, so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, id)) != null) {
            return (View) invokeI.objValue;
        }
        // Returns the cached view for the id. Otherwise it searches the layout and caches only a
        // view that is found, and null results are never stored.
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
