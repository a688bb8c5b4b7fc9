/*
 * Binds daily monitoring reports to list rows and opens a report's detail page when the row's
 * detail text is tapped. getViewLayoutId gives the row layout, and createViewHolder caches five
 * child views in a ViewHolder. adapterView fills those views from the MonitorItemModel at that
 * position and attaches a click listener that calls openDailyDetail. openDailyDetail builds a
 * BARouter route carrying the report date, starts it and records a click event. As in every method
 * here, the static Titan Interceptable $ic may answer a call first, and the built-in body runs
 * only when $ic is unset or its call returns null.
 */
package com.baidu.newbridge.main.mine.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.main.mine.message.activity.MessageNotificationActivity;
import com.baidu.newbridge.main.mine.message.expand.ExpandableTextView;
import com.baidu.newbridge.main.mine.message.model.MonitorItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public final class MonitorAdapter extends BridgeBaseAdapter<MonitorItemModel> {
    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The base adapter receives the context and list before the interceptor can take over the rest
     * of construction.
     */
    public MonitorAdapter(Context context, List<MonitorItemModel> data) {
        super(context, data);
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context, data};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When flag bit 1 is set, the interceptor runs the constructor body itself on thisArg,
            // and the constructor returns.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Static so the lambda in adapterView can call it with the bound model, the adapter and the
     * clicked view. It builds a route to the monitor module's dailyDetail page, passing
     * INTENT_PUSH as false and the model's report date, and starts it with the adapter's context.
     * It then logs a click named details through UBCTrackUtils.
     */
    public static final void openDailyDetail(MonitorItemModel monitorItemModel, MonitorAdapter adapter, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65538, null, monitorItemModel, adapter, view) == null) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            BARouterModel bARouterModel = new BARouterModel("monitor");
            bARouterModel.setPage("dailyDetail");
            bARouterModel.addParams("INTENT_PUSH", Boolean.FALSE);
            bARouterModel.addParams("reportDate", monitorItemModel.getReportDate());
            BARouter.start(adapter.mContext, bARouterModel);
            UBCTrackUtils.traceClick(adapter.mContext, "details");
        }
    }

    /**
     * Fills the row for position i. This adapter checks neither holder nor view for null, and a
     * holder of the wrong type leaves the row untouched.
     */
    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        String objName;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{obj, Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)}) == null) {
            try {
                ViewHolder viewHolder = null;
                if (obj instanceof ViewHolder) {
                    viewHolder = (ViewHolder) obj;
                }
                if (viewHolder != null) {
                    // The summary view is hidden at the start of every bind, so a recycled row
                    // shows no earlier summary unless this row qualifies below.
                    viewHolder.getContentTv().setVisibility(View.GONE);
                    // Same rule as the feedback list: row 0 with the tip flag on gets the
                    // bottom-card background and no divider, while every other row gets the normal
                    // card and a visible line.
                    if (i == 0 && MessageNotificationActivity.Companion.getTipShow()) {
                        viewHolder.getLayout().setBackgroundResource(R.drawable.bg_boss_detail_card_bottom_disable);
                        viewHolder.getLine().setVisibility(View.GONE);
                    } else {
                        viewHolder.getLayout().setBackgroundResource(R.drawable.bg_boss_detail_card_disable);
                        viewHolder.getLine().setVisibility(View.VISIBLE);
                    }
                    Object item = getItem(i);
                    MonitorItemModel model = item instanceof MonitorItemModel ? (MonitorItemModel) item : null;
                    if (model != null) {
                        viewHolder.getTimeTv().setText(model.getReportDate());
                        viewHolder.getContentTv().setLimitLines(3);
                        // The summary shows only when there is a name and both counts are at least
                        // 1, so objNum 0 or newsCnt 0 hides it. For example, objName "X", objNum 3
                        // and newsCnt 5 give "X 等 3 个企业新增 5 条动态信息".
                        if (TextUtils.isEmpty(model.getObjName()) || model.getObjNum() <= 0 || model.getNewsCnt() <= 0) {
                            viewHolder.getContentTv().setVisibility(View.GONE);
                        } else {
                            viewHolder.getContentTv().setVisibility(View.VISIBLE);
                            ExpandableTextView contentTv = viewHolder.getContentTv();
                            objName = model.getObjName();
                            // isEmpty above has already ruled out null, so this check passes here.
                            // setBeforeLength receives the name's character count, for example 4
                            // for a four-character name, which is the length of the text the
                            // sentence begins with.
                            Intrinsics.checkNotNull(objName);
                            contentTv.setBeforeLength(objName.length());
                            // The whole model is bound here, not a separate status field as in the
                            // feedback rows.
                            viewHolder.getContentTv().bind(model);
                            viewHolder.getContentTv().setContent(model.getObjName() + " 等 " + model.getObjNum() + " 个企业新增 " + model.getNewsCnt() + " 条动态信息");
                        }
                        // The listener is replaced on every bind, so a tap opens the report of the
                        // model bound here and not the one a recycled view showed before. It is
                        // attached even when the summary is hidden.
                        viewHolder.getDetailTv().setOnClickListener(v -> openDailyDetail(model, this, v));
                    }
                }
            } catch (Exception e) {
                // Binding errors are only printed, leaving the row as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the holder that adapterView expects as obj, caching the row's five child views.
     */
    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(i), view, viewGroup, Integer.valueOf(i2)})) != null) {
            return invokeCommon.objValue;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        return new ViewHolder(view);
    }

    /**
     * Returns R.layout.item_monitor unless the interceptor supplies a value; the built-in body
     * ignores both arguments.
     */
    @Override
    public int getViewLayoutId(int i, int i2) {
        InterceptResult invokeII;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeII = interceptable.invokeII(1048578, this, i, i2)) == null) ? R.layout.item_monitor : invokeII.intValue;
    }

    /**
     * This is an inner class holding a reference to its adapter, which is passed as
     * MonitorAdapter.this in the interceptor's init arguments.
     */
    public final class ViewHolder {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ExpandableTextView contentTv;
        public TextView detailTv;
        public ConstraintLayout layout;
        public View line;
        public TextView timeTv;

        public ViewHolder(View view) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {MonitorAdapter.this, view};
                newInitContext.initArgs = objArr;
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // Each lookup is null-checked and cast, so a layout lacking any of the five ids, or
            // using the wrong view type, fails at creation time.
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.timeTv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.timeTv)");
            this.timeTv = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.detailTv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.detailTv)");
            this.detailTv = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.contentTv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.contentTv)");
            this.contentTv = (ExpandableTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.layout);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.layout)");
            this.layout = (ConstraintLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.line);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.line)");
            this.line = findViewById5;
        }

        /**
         * Like every getter here, it returns the interceptor's objValue when one is given, and
         * otherwise the field set in the constructor.
         */
        public final ExpandableTextView getContentTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
                return (ExpandableTextView) invokeV.objValue;
            }
            return this.contentTv;
        }

        public final TextView getDetailTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.detailTv;
        }

        public final ConstraintLayout getLayout() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
                return (ConstraintLayout) invokeV.objValue;
            }
            return this.layout;
        }

        public final View getLine() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
                return (View) invokeV.objValue;
            }
            return this.line;
        }

        public final TextView getTimeTv() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeV = interceptable.invokeV(1048580, this)) != null) {
                return (TextView) invokeV.objValue;
            }
            return this.timeTv;
        }
    }
}
