/*
 * Click handler for a director row: a tap is passed to the static
 * CompanyDirectorAdapter.onItemClick with the adapter and the DirectorsDataItem captured at
 * construction, so the handler knows which director was tapped.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.adapter.CompanyDirectorAdapter;
import com.baidu.newbridge.company.model.CompanySummaryModel;

public final class DirectorClickListener3 implements View.OnClickListener {

   public final CompanyDirectorAdapter adapter;
   public final CompanySummaryModel.DirectorsDataItem director;

   public DirectorClickListener3(CompanyDirectorAdapter adapter, CompanySummaryModel.DirectorsDataItem director) {
      this.adapter = adapter;
      this.director = director;
   }

   @Override
   public final void onClick(View view) {
      CompanyDirectorAdapter.onItemClick(this.adapter, this.director, view);
   }
}
