/*
 * Bridges a dialog button click to SearchHistoryView.handleDeleteConfirmed, passing the view
 * captured at construction along with the dialog and the index of the clicked button.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.search.normal.view.SearchHistoryView;

public final class HistoryDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchHistoryView historyView;

    public HistoryDialogClickListener(
        SearchHistoryView historyView
    ) {
        this.historyView = historyView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SearchHistoryView.handleDeleteConfirmed(this.historyView, dialog, which);
    }
}
