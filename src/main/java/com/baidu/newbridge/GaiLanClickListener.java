/*
 * Captures a GaiLanView and its ClueSummaryModel so that a click on any view calls
 * GaiLanView.onClueSummaryClick with both, plus that view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.property.model.ClueSummaryModel;
import com.baidu.newbridge.company.property.view.GaiLanView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class GaiLanClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GaiLanView gaiLanView;

    /**
     * Fixed at construction, so every click reports this same model reference.
     */
    public final ClueSummaryModel summaryModel;

    public GaiLanClickListener(GaiLanView gaiLanView, ClueSummaryModel clueSummaryModel) {
        this.gaiLanView = gaiLanView;
        this.summaryModel = clueSummaryModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips onClueSummaryClick for this click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            GaiLanView.onClueSummaryClick(this.gaiLanView, this.summaryModel, view);
        }
    }
}
