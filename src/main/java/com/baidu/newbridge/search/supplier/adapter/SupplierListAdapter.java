/*
 * Binds supplier search results into list rows and, depending on the result total and the row
 * position, shows a call-to-action strip that opens a bottom dialog. Each row's views live in a
 * ViewHolder built from the item_supplier layout, and adapterView fills the company view and
 * decides which strip is visible. The top strip's click runs showPublicDialog, and the bottom
 * strip forwards its click to the top strip, so both lead to the same dialog. searchContent and
 * total are set from outside and read later, when rows are bound and when the dialog shows. The
 * methods first offer the call to the static Interceptable $ic, and when it is set and returns a
 * non-null result, the method's own body is skipped.
 */
package com.baidu.newbridge.search.supplier.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.ImageScaleTypes;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.view.CompanyInfoView;
import com.baidu.newbridge.search.supplier.view.IntentionPublicView;
import com.baidu.newbridge.search.supplier.view.SupplierPublicView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class SupplierListAdapter extends BridgeBaseAdapter<SupplierCompanyInfoModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Text added as a tag to the dialog's form in showView; null is passed through unchanged.
     */
    public String searchContent;
    /**
     * Result count that drives strip visibility in adapterView; while it is null, no strip is
     * shown on any row.
     */
    public Integer total;

    /**
     * Caches the four child views of one item_supplier row so binding does not repeat
     * findViewById.
     */
    public static final class ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public CompanyInfoView companyInfoView;
        public View line2;
        public SupplierPublicView publicViewBot;
        public SupplierPublicView publicViewTop;

        public ViewHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{view};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                // When the hook sets bit 1 of the flag, its own init body runs instead, and the
                // lookups below are skipped.
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // Each lookup below throws if the id is absent from the inflated row, so a layout
            // without these ids fails at holder creation rather than at binding.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.company_info_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.company_info_view)");
            this.companyInfoView = (CompanyInfoView) findViewById;
            View findViewById2 = view.findViewById(R.id.public_view_top);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.public_view_top)");
            this.publicViewTop = (SupplierPublicView) findViewById2;
            View findViewById3 = view.findViewById(R.id.public_view_bot);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.public_view_bot)");
            this.publicViewBot = (SupplierPublicView) findViewById3;
            // This id comes from another library's R class, not the app's own R used for the other
            // three lookups.
            View findViewById4 = view.findViewById(com.baidu.crm.te.scan.R.id.line2);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.line2)");
            this.line2 = findViewById4;
        }

        /**
         * Returns the cached field unless the hook supplies a replacement value; the other three
         * getters follow the same rule.
         */
        public final CompanyInfoView getCompanyInfoView() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.companyInfoView : (CompanyInfoView) invokeV.objValue;
        }

        public final View getLine2() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.line2 : (View) invokeV.objValue;
        }

        public final SupplierPublicView getPublicViewBot() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.publicViewBot : (SupplierPublicView) invokeV.objValue;
        }

        public final SupplierPublicView getPublicViewTop() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.publicViewTop : (SupplierPublicView) invokeV.objValue;
        }
    }

    /**
     * Delegates to the private constructor so the hook check can run before super(), which Java
     * requires to be the first statement.
     */
    public SupplierListAdapter(Context context, List<SupplierCompanyInfoModel> list) {
        this(interceptInit(context, list), context, list);
    }

    // Titan hook: an active patch may replace the constructor arguments and run its own init body.
    @SuppressWarnings("unchecked")
    private SupplierListAdapter(InitContext initContext, Context context, List<SupplierCompanyInfoModel> list) {
        // A non-null InitContext means the hook accepted the call, so its callArgs replace the
        // caller's context and list.
        super(initContext != null ? (Context) initContext.callArgs[0] : context,
                initContext != null ? (List<SupplierCompanyInfoModel>) initContext.callArgs[1] : list);
        if (initContext != null) {
            initContext.thisArg = this;
            $ic.invokeInitBody(65536, initContext);
        }
    }

    /**
     * Returns the InitContext only when the hook is present and sets bit 1 of its flag; otherwise
     * null, and the plain arguments are used.
     */
    private static InitContext interceptInit(Context context, List<SupplierCompanyInfoModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        newInitContext.initArgs = new Object[]{context, list};
        interceptable.invokeUnInit(65536, newInitContext);
        return (newInitContext.flag & 1) != 0 ? newInitContext : null;
    }

    /**
     * Static target of the bottom strip's click lambda; clicking the top strip programmatically
     * reuses that strip's listener, so both strips open the same dialog.
     */
    public static final void performPublicTopClick(ViewHolder holder, View view) {
        Interceptable interceptable = $ic;
        // Returns early when the hook handled the call or when the holder is null.
        if (!(interceptable == null || interceptable.invokeLL(65539, null, holder, view) == null) || holder == null) {
            return;
        }
        // The SupplierPublicView getter result is assigned to a FrameLayout, which compiles only
        // because SupplierPublicView is a FrameLayout subclass.
        FrameLayout publicViewTop = holder.getPublicViewTop();
        if (publicViewTop != null) {
            publicViewTop.performClick();
        }
    }

    /**
     * Builds the bottom dialog each time a strip is tapped; it is created here but shown only from
     * the listener's showView callback.
     */
    final void showPublicDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65541, this) == null) {
            LayoutInflater from = LayoutInflater.from(this.mContext);
            View view = from.inflate(R.layout.dialog_online_connect, (ViewGroup) null);
            View findViewById = view.findViewById(R.id.intent_public_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.intent_public_view)");
            final IntentionPublicView intentionPublicView = (IntentionPublicView) findViewById;
            // Starts the form's data request with a fixed source key; the dialog appears once the
            // form calls showView back.
            intentionPublicView.requestData(true, null, "supplier_searchlot_sheet_mobile", 0);
            CornerImageView cornerImageView = (CornerImageView) view.findViewById(R.id.whiteLine);
            cornerImageView.setImgScaleType(ImageScaleTypes.ScaleType.DEFAULT);
            // Rounds a single corner by 17dp converted to pixels; the other three radii stay 0.
            cornerImageView.setCorner(0.0f, ScreenUtil.dip2px(17.0f), 0.0f, 0.0f);
            cornerImageView.loadResPic(R.drawable.bg_online_connect_kefu_white_line);
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.setContentView(view);
            // A transparent dialog background lets the rounded header image show its own shape.
            dialogConfig.setTransBg(true);
            final Dialog createBottomDialog = DialogUtils.createBottomDialog(this.mContext, dialogConfig);
            View findViewById2 = view.findViewById(R.id.close_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.close_iv)");
            ((ImageView) findViewById2).setOnClickListener(v -> dismissDialog(createBottomDialog, v));
            intentionPublicView.setPublicListener(new IntentionPublicView.PublicListener() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                @Override
                public void publicFailed(int i2, String str) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeIL(1048576, this, i2, str) == null) {
                    }
                }

                @Override
                public void publicSuccess(int i2) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeI(1048577, this, i2) == null) {
                        // Shows a centered success toast, then closes the sheet.
                        ToastUtil.showToastCenter("发布成功，请耐心等待供应商回复");
                        createBottomDialog.dismiss();
                    }
                }

                @Override
                public void showView() {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeV(1048578, this) == null) {
                        // Adds the current search text as a tag before showing the dialog, so the
                        // form opens with it already added.
                        IntentionPublicView intentionPublicView2 = intentionPublicView;
                        intentionPublicView2.addNewTag(getSearchContent());
                        createBottomDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Static target for the close button's lambda.
     */
    public static final void dismissDialog(Dialog dialog, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65542, null, dialog, view) == null) {
            dialog.dismiss();
        }
    }

    @Override
    public void adapterView(Object viewHolder, int i, View view, ViewGroup viewGroup, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{viewHolder, Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)}) == null) {
            // A holder of another type becomes null, and every step below then skips its view
            // calls.
            ViewHolder viewHolder2 = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
            Object item = getItem(i);
            // The item is passed on even if it is not a SupplierCompanyInfoModel, in which case
            // setData receives null.
            SupplierCompanyInfoModel supplierCompanyInfoModel = item instanceof SupplierCompanyInfoModel ? (SupplierCompanyInfoModel) item : null;
            // All three optional views start hidden so a recycled row keeps no state from its
            // previous position; the branches below then set the final visibility.
            View line2 = viewHolder2 != null ? viewHolder2.getLine2() : null;
            if (line2 != null) {
                line2.setVisibility(View.GONE);
            }
            FrameLayout publicViewTop = viewHolder2 != null ? viewHolder2.getPublicViewTop() : null;
            if (publicViewTop != null) {
                publicViewTop.setVisibility(View.GONE);
            }
            FrameLayout publicViewBot = viewHolder2 != null ? viewHolder2.getPublicViewBot() : null;
            if (publicViewBot != null) {
                publicViewBot.setVisibility(View.GONE);
            }
            if (viewHolder2 != null) {
                CompanyInfoView companyInfoView = viewHolder2.getCompanyInfoView();
                if (companyInfoView != null) {
                    // Binds the company data; the second argument is fixed to true and the third
                    // comes from isScreen().
                    companyInfoView.setData(supplierCompanyInfoModel, true, isScreen());
                }
            }
            if (viewHolder2 != null) {
                CompanyInfoView companyInfoView = viewHolder2.getCompanyInfoView();
                if (companyInfoView != null) {
                    // Hands the row position to the company view.
                    companyInfoView.setIndex(i);
                }
            }
            Integer num = this.total;
            if (num != null) {
                Intrinsics.checkNotNull(num);
                // With 10 or fewer results, only the last row shows a strip, the bottom one; e.g.
                // total 8 with 8 loaded items gives row 7 the bottom strip and hides all strips on
                // rows 0 to 6.
                if (num.intValue() <= 10) {
                    // Compares against the loaded list size, not total, so the strip follows
                    // whichever row is currently last.
                    if (i == this.mData.size() - 1) {
                        FrameLayout topView = viewHolder2 != null ? viewHolder2.getPublicViewTop() : null;
                        if (topView != null) {
                            topView.setVisibility(View.GONE);
                        }
                        FrameLayout botView = viewHolder2 != null ? viewHolder2.getPublicViewBot() : null;
                        if (botView != null) {
                            botView.setVisibility(View.VISIBLE);
                        }
                        View lineView = viewHolder2 != null ? viewHolder2.getLine2() : null;
                        if (lineView != null) {
                            lineView.setVisibility(View.GONE);
                        }
                    } else {
                        FrameLayout topView = viewHolder2 != null ? viewHolder2.getPublicViewTop() : null;
                        if (topView != null) {
                            topView.setVisibility(View.GONE);
                        }
                        FrameLayout botView = viewHolder2 != null ? viewHolder2.getPublicViewBot() : null;
                        if (botView != null) {
                            botView.setVisibility(View.GONE);
                        }
                        View lineView = viewHolder2 != null ? viewHolder2.getLine2() : null;
                        if (lineView != null) {
                            lineView.setVisibility(View.GONE);
                        }
                    }
                } else if (i == 10) {
                    FrameLayout topView = viewHolder2 != null ? viewHolder2.getPublicViewTop() : null;
                    if (topView != null) {
                        topView.setVisibility(View.VISIBLE);
                    }
                    View lineView = viewHolder2 != null ? viewHolder2.getLine2() : null;
                    if (lineView != null) {
                        lineView.setVisibility(View.VISIBLE);
                    }
                    FrameLayout botView = viewHolder2 != null ? viewHolder2.getPublicViewBot() : null;
                    if (botView != null) {
                        botView.setVisibility(View.GONE);
                    }
                } else {
                    FrameLayout topView = viewHolder2 != null ? viewHolder2.getPublicViewTop() : null;
                    if (topView != null) {
                        topView.setVisibility(View.GONE);
                    }
                    FrameLayout botView = viewHolder2 != null ? viewHolder2.getPublicViewBot() : null;
                    if (botView != null) {
                        botView.setVisibility(View.GONE);
                    }
                    View lineView = viewHolder2 != null ? viewHolder2.getLine2() : null;
                    if (lineView != null) {
                        lineView.setVisibility(View.GONE);
                    }
                }
            } else {
                FrameLayout topView = viewHolder2 != null ? viewHolder2.getPublicViewTop() : null;
                if (topView != null) {
                    topView.setVisibility(View.GONE);
                }
                FrameLayout botView = viewHolder2 != null ? viewHolder2.getPublicViewBot() : null;
                if (botView != null) {
                    botView.setVisibility(View.GONE);
                }
                View lineView = viewHolder2 != null ? viewHolder2.getLine2() : null;
                if (lineView != null) {
                    lineView.setVisibility(View.GONE);
                }
            }
            // Listeners are reattached on every bind, replacing any left from the row's previous
            // position.
            if (viewHolder2 != null) {
                FrameLayout topView = viewHolder2.getPublicViewTop();
                if (topView != null) {
                    topView.setOnClickListener(new View.OnClickListener() {
                        public static Interceptable $ic;
                        public transient FieldHolder $fh;

                        @Override
                        public void onClick(View view2) {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 == null || interceptable2.invokeL(1048576, this, view2) == null) {
                                showPublicDialog();
                            }
                        }
                    });
                }
            }
            if (viewHolder2 != null) {
                FrameLayout botView = viewHolder2.getPublicViewBot();
                if (botView != null) {
                    // The bottom strip forwards its click to the top strip of the same holder.
                    botView.setOnClickListener(v -> performPublicTopClick(viewHolder2, v));
                }
            }
        }
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)})) == null) ? new ViewHolder(view) : invokeCommon.objValue;
    }

    /**
     * Read in the dialog's showView callback, so the value current when the form loads is used.
     */
    public final String getSearchContent() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.searchContent : (String) invokeV.objValue;
    }

    public final Integer getTotal() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) ? this.total : (Integer) invokeV.objValue;
    }

    public final void setSearchContent(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, str) == null) {
            this.searchContent = str;
        }
    }

    /**
     * Takes effect for rows bound afterwards; rows already on screen keep their strip state until
     * they are rebound.
     */
    public final void setTotal(Integer num) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, num) == null) {
            this.total = num;
        }
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeII = interceptable.invokeII(1048580, this, i, i2)) == null) ? R.layout.item_supplier : invokeII.intValue;
    }
}
