/*
 * Shows a three-row risk summary card with rows for self risk, associated risk and change
 * reminders; each row has a title, a capped count and one content text. setDefaultData fills every
 * row with a zero count and a "暂无…" text. setData(list) replaces the rows from the first three
 * list items and gives each row a click listener bound to its item. A row click runs through
 * layoutClick and a login check, and after a positive result the type field decides which risk
 * manager opens the item's page. Most methods first pass their call to $ic and run their own body
 * only when that returns null.
 */
package com.baidu.newbridge.search.risk;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.RiskItemClickListener2;
import com.baidu.newbridge.RiskItemClickListener3;
import com.baidu.newbridge.RiskLoginCallback;
import com.baidu.newbridge.UnionRiskClickListener;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.utils.RiskCheckManger;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 风险扫描视图
 */
public final class RiskScanView extends BaseView {

    /**
     * Static hook shared by all instances. While it is null, the methods that check it always run
     * their own body; when it is set, any non-null result it returns is used in place of that
     * body.
     */
    public static Interceptable $ic = null;

    public transient FieldHolder $fh;
    /**
     * Maps view ids to views already found, so the many lookups in setData search the view tree
     * once per id. _$_findCachedViewById fills it and _$_clearFindViewByIdCache empties it.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * Chooses where a row click leads after login. Exactly "1" goes to RiskCheckManger; any other
     * value, null included, goes to BossRiskCheckManger. It is read at click time, so setType may
     * run before or after setData.
     */
    public String type;

    /**
     * Every constructor creates the view cache; init, which the base constructor calls first,
     * finds it made on demand.
     */
    public RiskScanView(Context context) {
        super(context);
        this._$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Layout resource for this view. It must contain the self, union and change row layouts and
     * the title, num and content text views for each row, because every lookup in this class
     * assumes they exist.
     */
    @Override
    public int getLayoutId(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, context);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        return R.layout.view_risk_scan;
    }

    /**
     * The self row starts out selected, and all rows show zero-count placeholders until
     * setData(list) supplies items.
     */
    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, context) == null) {
            ((ConstraintLayout) _$_findCachedViewById(R.id.self_risk_layout)).setSelected(true);
            setDefaultData();
        }
    }

    /**
     * Resets all three rows to their title, count 0 and matching "暂无…" text. It runs at init and
     * on an empty list; it does not touch click listeners, so listeners set by an earlier
     * setData(list) stay attached.
     */
    private final void setDefaultData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65548, this) == null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.self_risk_title_tv);
            // checkNotNullExpressionValue throws right away if the layout lacks this id, rather
            // than failing later inside setData.
            Intrinsics.checkNotNullExpressionValue(textView, "self_risk_title_tv");
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.self_risk_num_tv);
            Intrinsics.checkNotNullExpressionValue(textView2, "self_risk_num_tv");
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.self_risk_content_tv);
            Intrinsics.checkNotNullExpressionValue(textView3, "self_risk_content_tv");
            setData("自身风险", 0, "暂无自身风险", textView, textView2, textView3);
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.union_risk_title_tv);
            Intrinsics.checkNotNullExpressionValue(textView4, "union_risk_title_tv");
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.union_risk_num_tv);
            Intrinsics.checkNotNullExpressionValue(textView5, "union_risk_num_tv");
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.union_risk_content_tv);
            Intrinsics.checkNotNullExpressionValue(textView6, "union_risk_content_tv");
            setData("关联风险", 0, "暂无关联风险", textView4, textView5, textView6);
            TextView textView7 = (TextView) _$_findCachedViewById(R.id.change_risk_title_tv);
            Intrinsics.checkNotNullExpressionValue(textView7, "change_risk_title_tv");
            TextView textView8 = (TextView) _$_findCachedViewById(R.id.change_risk_num_tv);
            Intrinsics.checkNotNullExpressionValue(textView8, "change_risk_num_tv");
            TextView textView9 = (TextView) _$_findCachedViewById(R.id.change_risk_content_tv);
            Intrinsics.checkNotNullExpressionValue(textView9, "change_risk_content_tv");
            setData("变更提醒", 0, "暂无变更提醒", textView7, textView8, textView9);
        }
    }

    /**
     * Fills the rows from list items 0, 1 and 2, in the order self, associated, change. Indexes 1
     * and 2 are read without a size check, so a non-empty list must hold at least three items. The
     * count text shows each item's total, while the content text comes from getContent using the
     * show item's title and num.
     */
    public final void setData(List<RiskModel.RiskItemModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, list) == null) {
            Intrinsics.checkNotNullParameter(list, "list");
            // A null list is rejected by the check above; an empty one falls back to the
            // placeholders instead of reading any items.
            if (!ListUtil.isEmpty(list)) {
                RiskModel.RiskItemModel riskItemModel = list.get(0);
                int total = riskItemModel.getTotal();
                RiskModel.RiskItemDetailModel showItem = riskItemModel.getShowItem();
                // Without a show item, the title passed on is null and the num falls back to 0.
                String title = showItem != null ? showItem.getTitle() : null;
                RiskModel.RiskItemDetailModel showItem2 = riskItemModel.getShowItem();
                String content = getContent("自身风险", total, title, showItem2 != null ? showItem2.getNum() : 0);
                int total2 = riskItemModel.getTotal();
                TextView textView = (TextView) _$_findCachedViewById(R.id.self_risk_title_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "self_risk_title_tv");
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.self_risk_num_tv);
                Intrinsics.checkNotNullExpressionValue(textView2, "self_risk_num_tv");
                TextView textView3 = (TextView) _$_findCachedViewById(R.id.self_risk_content_tv);
                Intrinsics.checkNotNullExpressionValue(textView3, "self_risk_content_tv");
                // The row listener set next captures this item, so each later setData call rebinds
                // the row to the new item.
                setData("自身风险", total2, content, textView, textView2, textView3);
                ((ConstraintLayout) _$_findCachedViewById(R.id.self_risk_layout)).setOnClickListener(new RiskItemClickListener2(this, riskItemModel));

                // Item 1 feeds the associated-risk row; total3 and total4 both hold the same
                // total.
                RiskModel.RiskItemModel riskItemModel2 = list.get(1);
                int total3 = riskItemModel2.getTotal();
                int total4 = riskItemModel2.getTotal();
                RiskModel.RiskItemDetailModel showItem3 = riskItemModel2.getShowItem();
                String title2 = showItem3 != null ? showItem3.getTitle() : null;
                RiskModel.RiskItemDetailModel showItem4 = riskItemModel2.getShowItem();
                String content2 = getContent("关联风险", total4, title2, showItem4 != null ? showItem4.getNum() : 0);
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.union_risk_title_tv);
                Intrinsics.checkNotNullExpressionValue(textView4, "union_risk_title_tv");
                TextView textView5 = (TextView) _$_findCachedViewById(R.id.union_risk_num_tv);
                Intrinsics.checkNotNullExpressionValue(textView5, "union_risk_num_tv");
                TextView textView6 = (TextView) _$_findCachedViewById(R.id.union_risk_content_tv);
                Intrinsics.checkNotNullExpressionValue(textView6, "union_risk_content_tv");
                setData("关联风险", total3, content2, textView4, textView5, textView6);
                ((ConstraintLayout) _$_findCachedViewById(R.id.union_risk_layout)).setOnClickListener(new UnionRiskClickListener(this, riskItemModel2));

                // Item 2 feeds the change-reminder row, built the same way as the other two.
                RiskModel.RiskItemModel riskItemModel3 = list.get(2);
                int total5 = riskItemModel3.getTotal();
                int total6 = riskItemModel3.getTotal();
                RiskModel.RiskItemDetailModel showItem5 = riskItemModel3.getShowItem();
                String title3 = showItem5 != null ? showItem5.getTitle() : null;
                RiskModel.RiskItemDetailModel showItem6 = riskItemModel3.getShowItem();
                String content3 = getContent("变更提醒", total6, title3, showItem6 != null ? showItem6.getNum() : 0);
                TextView textView7 = (TextView) _$_findCachedViewById(R.id.change_risk_title_tv);
                Intrinsics.checkNotNullExpressionValue(textView7, "change_risk_title_tv");
                TextView textView8 = (TextView) _$_findCachedViewById(R.id.change_risk_num_tv);
                Intrinsics.checkNotNullExpressionValue(textView8, "change_risk_num_tv");
                TextView textView9 = (TextView) _$_findCachedViewById(R.id.change_risk_content_tv);
                Intrinsics.checkNotNullExpressionValue(textView9, "change_risk_content_tv");
                setData("变更提醒", total5, content3, textView7, textView8, textView9);
                ((ConstraintLayout) _$_findCachedViewById(R.id.change_risk_layout)).setOnClickListener(new RiskItemClickListener3(this, riskItemModel3));
            } else {
                setDefaultData();
            }
        }
    }

    /**
     * Self-row click target; it hands the captured item to layoutClick, and the clicked View plays
     * no part.
     */
    public static final void setData$lambda_0(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65545, null, riskScanView, riskItemModel, view) == null) {
            Intrinsics.checkNotNullParameter(riskScanView, "this$0");
            Intrinsics.checkNotNullParameter(riskItemModel, "$selfModel");
            riskScanView.layoutClick(riskItemModel);
        }
    }

    /**
     * Associated-row click target; same path as the self row, with the union item.
     */
    public static final void setData$lambda_1(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65546, null, riskScanView, riskItemModel, view) == null) {
            Intrinsics.checkNotNullParameter(riskScanView, "this$0");
            Intrinsics.checkNotNullParameter(riskItemModel, "$unionModel");
            riskScanView.layoutClick(riskItemModel);
        }
    }

    /**
     * Change-row click target; same path, with the change item.
     */
    public static final void setData$lambda_2(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65547, null, riskScanView, riskItemModel, view) == null) {
            Intrinsics.checkNotNullParameter(riskScanView, "this$0");
            Intrinsics.checkNotNullParameter(riskItemModel, "$changeModel");
            riskScanView.layoutClick(riskItemModel);
        }
    }

    /**
     * Navigation waits for LoginCheck; RiskLoginCallback carries this view and the item, and
     * onLoginChecked is the entry point that leads back to layoutClick$lambda_3 with the result.
     */
    private final void layoutClick(RiskModel.RiskItemModel riskItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, this, riskItemModel) == null) {
            LoginCheck.check(new RiskLoginCallback(this, riskItemModel));
        }
    }

    /**
     * Handles the login result for one item. When z is false nothing opens.
     */
    public static final void layoutClick$lambda_3(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(65544, null, riskScanView, riskItemModel, z) == null) {
            Intrinsics.checkNotNullParameter(riskScanView, "this$0");
            Intrinsics.checkNotNullParameter(riskItemModel, "$item");
            if (z) {
                // Intrinsics.areEqual accepts null, so an unset type takes the boss branch. Both
                // branches set the same ubc type and pass the item's pid, url and the number 5101.
                // They differ only in the manager class and the PayType value.
                if (Intrinsics.areEqual("1", riskScanView.type)) {
                    RiskCheckManger riskCheckManger = new RiskCheckManger();
                    riskCheckManger.setUbcType("risk");
                    riskCheckManger.openRiskH5(riskScanView.getContext(), riskItemModel.getPid(), riskItemModel.getUrl(), 5101, PayType.RISK_SCAN_COMPANY);
                    // Returning here keeps the boss branch from also running for type "1".
                    return;
                }
                BossRiskCheckManger bossRiskCheckManger = new BossRiskCheckManger();
                bossRiskCheckManger.setUbcType("risk");
                bossRiskCheckManger.openBossRisk(riskScanView.getContext(), riskItemModel.getPid(), riskItemModel.getUrl(), 5101, PayType.RISK_SCAN_PERSON);
            }
        }
    }

    /**
     * Only stores the value; rows already shown are not redrawn, since type matters only at click
     * time.
     */
    public final void setType(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, str) == null) {
            this.type = str;
        }
    }

    /**
     * An intercepted result is cast to String.
     */
    public final String getType() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.type : (String) invokeV.objValue;
    }

    /**
     * Builds a row's content text. i is the row total and decides the empty case; str is the row
     * title and is used only in that case; str2 and i2 are the show item's title and num. Example:
     * ("自身风险", 0, any, 5) gives "暂无自身风险".
     */
    public final String getContent(String str, int i, String str2, int i2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(1048578, this, new Object[]{str, Integer.valueOf(i), str2, Integer.valueOf(i2)});
            if (invokeCommon != null) {
                return (String) invokeCommon.objValue;
            }
        }
        Intrinsics.checkNotNullParameter(str, "title");
        if (i == 0) {
            return "暂无" + str;
        }
        // Long titles are cut to 12 characters
        if (!TextUtils.isEmpty(str2)) {
            // Example: a 15-character title "ABCDEFGHIJKLMNO" becomes "ABCDEFGHIJKL..."; a title
            // of exactly 12 characters is kept whole.
            if (str2.length() > 12) {
                str2 = str2.substring(0, 12) + "...";
            }
        }
        // The num in brackets is capped: with the cut title above, num 12000 gives
        // "ABCDEFGHIJKL...(9999+)" and num 42 gives "ABCDEFGHIJKL...(42)".
        return str2 + "(" + (i2 > 9999 ? "9999+" : String.valueOf(i2)) + ")";
    }

    /**
     * Writes one row: the title as given, the count capped for display, and the content text as
     * given. The content view's gravity is switched by whether the count is zero.
     */
    public final void setData(String str, int i, String str2, TextView textView, TextView textView2, TextView textView3) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048582, this, new Object[]{str, Integer.valueOf(i), str2, textView, textView2, textView3}) == null) {
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "content");
            Intrinsics.checkNotNullParameter(textView, "titleTv");
            Intrinsics.checkNotNullParameter(textView2, "countTv");
            Intrinsics.checkNotNullParameter(textView3, "contentTv");
            textView.setText(str);
            // 10000 shows as "9999+", while 9999 shows as "9999".
            textView2.setText(i > 9999 ? "9999+" : String.valueOf(i));
            // A count of exactly zero uses one gravity value and every other count uses the other,
            // so placeholder text is placed differently from real content.
            if (i == 0) {
                textView3.setGravity(16);
            } else {
                textView3.setGravity(3);
            }
            textView3.setText(str2);
        }
    }

    public RiskScanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this._$_findViewCache = new LinkedHashMap<>();
    }

    public RiskScanView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this._$_findViewCache = new LinkedHashMap<>();
    }

    // Entry points used by the click and login listeners
    public static void onSelfRiskClick(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, View view) {
        // Forwards to the self-row click target.
        setData$lambda_0(riskScanView, riskItemModel, view);
    }

    public static void onChangeRiskClick(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, View view) {
        // Forwards to the change-row click target.
        setData$lambda_2(riskScanView, riskItemModel, view);
    }

    public static void onLoginChecked(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, boolean z) {
        // Forwards the login result to the handler that opens the risk page.
        layoutClick$lambda_3(riskScanView, riskItemModel, z);
    }

    public static void onUnionRiskClick(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel, View view) {
        // Forwards to the associated-row click target.
        setData$lambda_1(riskScanView, riskItemModel, view);
    }

    /**
     * After this, the next _$_findCachedViewById call for any id searches the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns a child view by id, calling findViewById only on a cache miss.
     */
    public View _$_findCachedViewById(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeI = interceptable.invokeI(1048577, this, i)) != null) {
            return (View) invokeI.objValue;
        }
        // This null check is what makes lookups work during init. Each constructor then assigns a
        // new map, so views cached during init are searched for once more on later calls.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new LinkedHashMap<>();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // An id not found returns null without caching, so a later call searches again. Callers in
        // this class do not expect null.
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        // Entries are keyed by the boxed id and stay until the cache is cleared.
        map.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
