package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.company.view.RiskView;

/**
 * Head of the company risk view: opens the risk detail.
 */
public final class RiskHeadClickListener implements View.OnClickListener {
    public final RiskView owner;

    public RiskHeadClickListener(RiskView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        RiskView.callOpenRiskDetail(owner, v);
    }
}
