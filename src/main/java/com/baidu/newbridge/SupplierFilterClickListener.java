/*
 * OK-button callback for a filter view. It passes both selection lists, both display texts and
 * both int values unchanged to SupplierDetailActivity.applyFilterConditions for the activity
 * captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.supplier.activity.detail.SupplierDetailActivity;
import com.baidu.newbridge.view.filter.item.FilterView;

import java.util.List;

public final class SupplierFilterClickListener implements FilterView.OkClickListener {
   public final SupplierDetailActivity activity;

   public SupplierFilterClickListener(SupplierDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onOkClick(List firstList, List secondList, String firstText, String secondText, int firstValue, int secondValue) {
      SupplierDetailActivity.applyFilterConditions(this.activity, firstList, secondList, firstText, secondText, firstValue, secondValue);
   }
}
