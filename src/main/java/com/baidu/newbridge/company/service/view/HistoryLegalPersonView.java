/*
 * Shows a company's past legal representatives as a timeline section titled 历史法人 (historical legal
 * representative). Each LegalItem becomes a row with an avatar, the person's name and a holder
 * count, under a start-to-end date label. Tapping a row opens that person's detail page through
 * onPersonClick. As in the business-scope view, the constructor turns the base class's toggle off.
 */
package com.baidu.newbridge.company.service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.service.registered.model.LegalItem;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public final class HistoryLegalPersonView extends BaseTimelineView<LegalItem> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Static, so the row's click lambda passes in the owning view; the method uses that view's
     * context and the item's person id to open the detail page through
     * ModuleHandler.openBossDetail.
     */
    public static final void onPersonClick(HistoryLegalPersonView historyLegalPersonView, LegalItem legalItem, View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(65540, null, historyLegalPersonView, legalItem, view) != null) {
            return;
        }
        ModuleHandler.openBossDetail(historyLegalPersonView.getContext(), legalItem.getPersonID());
    }

    @Override
    public String getDateText(LegalItem legalItem) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048580, this, legalItem)) != null) {
            return (String) invokeL.objValue;
        }
        return legalItem.getStartDate() + " 至 " + legalItem.getEndDate();
    }

    @Override
    public String getTitleText() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "历史法人";
    }

    @Override
    public View createItemContentView(int i, LegalItem legalItem) {
        InterceptResult invokeIL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeIL = interceptable.invokeIL(1048578, this, i, legalItem)) != null) {
            return (View) invokeIL.objValue;
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_history_legal_epresentative, this, false);
        // Each row gets its own listener bound to its own item, so a tap opens the person shown in
        // that row.
        inflate.setOnClickListener(v -> onPersonClick(this, legalItem, v));
        TextView textView = (TextView) inflate.findViewById(R.id.tvName);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvCompanyCount);
        TextHeadImage textHeadImage = (TextHeadImage) inflate.findViewById(R.id.ivAvatar);
        // The corner radius is 4dp converted to pixels for this context; the border set below on
        // the head image uses a 0.261dp width in the _ededf0 colour.
        textHeadImage.setCorner(ScreenUtil.dip2px(getContext(), 4.0f));
        textHeadImage.showHeadImgOrFirstText(legalItem.getPersonLogo(), legalItem.getPersonLogoWord());
        textHeadImage.getHeadImg().setBorder(R.color._ededf0, SmartUtil.dp2px(0.261f));
        SizeUtils.changeWH(textHeadImage);
        TextView textView3 = textView;
        String personName = legalItem.getPersonName();
        // A null name becomes empty text.
        if (personName == null) {
            personName = "";
        }
        textView3.setText(personName);
        // A null holder total shows "0"; otherwise the number is printed as is, so a total of 3
        // shows "3".
        textView2.setText(legalItem.getAsHolderTotal() == null ? "0" : String.valueOf(legalItem.getAsHolderTotal()));
        return inflate;
    }

    public HistoryLegalPersonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setEnableToggle(false);
    }

    public HistoryLegalPersonView(Context context) {
        this(context, null);
    }
}
