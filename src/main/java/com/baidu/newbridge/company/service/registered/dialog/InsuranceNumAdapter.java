/*
 * Binds a list of yearly insured-count models to rows showing the year and the count. Only rows
 * that have a report URL show an arrow and open the report when tapped. Each row is inflated from
 * item_insurance_num, and its holder looks up the three views once so later binds reuse them.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.model.InsuranceNumModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class InsuranceNumAdapter extends RecyclerView.Adapter<InsuranceNumAdapter.InsuranceNumViewHolder> {

    public Context context;
    public List<? extends InsuranceNumModel> dataList;

    public InsuranceNumAdapter(Context context, List<? extends InsuranceNumModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so dataList is never read in that case.
        return ListUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(InsuranceNumViewHolder holder, int position) {
        InsuranceNumModel insuranceNumModel = dataList.get(position);
        // A null entry is skipped, so nothing is rebound for that position.
        if (insuranceNumModel == null) {
            return;
        }
        holder.yearTv.setText(insuranceNumModel.getYear());
        holder.numTv.setText(insuranceNumModel.getInsuranceNumString());

        String reportUrl = insuranceNumModel.getReportUrl();
        boolean hasReport = reportUrl != null && reportUrl.length() > 0;
        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without reports
        // stay the same width.
        holder.arrowIv.setVisibility(hasReport ? View.VISIBLE : View.INVISIBLE);
        // The listener is set again on every bind, so a recycled row never keeps the previous
        // item's URL. A tap on a row without a report does nothing.
        holder.itemView.setOnClickListener(view -> openReport(hasReport, reportUrl, view));
    }

    private void openReport(boolean hasReport, String reportUrl, View view) {
        if (hasReport) {
            // Unlike CanBaoNumDialog, the URL is opened as given, without a "/m" prefix.
            ClickUtils.openH5AutoB2BUrl(context, reportUrl, "企业年报");
        }
    }

    @NonNull
    @Override
    public InsuranceNumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
        // parent still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_insurance_num, parent, false);
        return new InsuranceNumViewHolder(itemView);
    }

    public static class InsuranceNumViewHolder extends RecyclerView.ViewHolder {

        public TextView yearTv;
        public TextView numTv;
        public ImageView arrowIv;

        public InsuranceNumViewHolder(View itemView) {
            super(itemView);
            yearTv = itemView.findViewById(R.id.year_tv);
            numTv = itemView.findViewById(R.id.num_tv);
            arrowIv = itemView.findViewById(R.id.arrow_iv);
        }
    }
}
