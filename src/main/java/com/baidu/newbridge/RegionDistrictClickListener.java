/*
 * Forwards a district click from the region first-page view to the static
 * RegionDialogView.onRegionModelSelected, passing the dialog view captured at construction
 * together with the clicked sub-item. The static interceptor $ic can replace this forwarding.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.view.RegionDialogView;
import com.baidu.newbridge.search.senior.view.RegionFirstPageView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RegionDistrictClickListener implements RegionFirstPageView.OnRegionItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RegionDialogView dialogView;

    public RegionDistrictClickListener(RegionDialogView dialogView) {
        // Fixed at construction, so each click is forwarded against this same view.
        this.dialogView = dialogView;
    }

    @Override
    public final void onDistrictClicked(ConditionItemModel.ConditionSubItemModel conditionSubItemModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, conditionSubItemModel) == null) {
            RegionDialogView.onRegionModelSelected(this.dialogView, conditionSubItemModel);
        }
    }
}
