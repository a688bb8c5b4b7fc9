/*
 * Click listener that passes the captured dialog and text view, plus the clicked view, to the
 * static ReportDialog.onPornClick on every click.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.comment.view.ReportDialog;

public final class ReportClickHandler implements View.OnClickListener {

    public final ReportDialog reportDialog;
    public final TextView textView;

    public ReportClickHandler(ReportDialog reportDialog, TextView textView) {
        this.reportDialog = reportDialog;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        ReportDialog.onPornClick(reportDialog, textView, v);
    }
}
