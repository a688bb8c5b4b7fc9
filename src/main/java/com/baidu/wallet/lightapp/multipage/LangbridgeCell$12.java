/*
 * Handles taps on the cell's popup menu items by item id: one shares the current page, one reloads
 * it and one closes the window. Each of these first logs a statistics event keyed by the page URL
 * with its query parameters stripped. Any other id does nothing. The refresh and close branches
 * call the cache manager or the controller only when the cell is the active one.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.utils.CheckUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;
import com.baidu.wallet.base.widget.BdMenuItem;
import com.baidu.wallet.lightapp.base.LightAppWrapper;
import com.baidu.wallet.lightapp.base.datamodel.LightAppShareModel;
import com.baidu.wallet.lightapp.business.offlinecache.LangbridgeCacheManager;

import java.util.Arrays;

public class LangbridgeCell$12 implements BdMenuItem.OnItemClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;

    public LangbridgeCell$12(LangbridgeCell langbridgeCell) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{langbridgeCell};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.cell = langbridgeCell;
    }

    @Override
    public void onClick(BdMenuItem bdMenuItem) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bdMenuItem) == null) {
            int itemId = bdMenuItem.getItemId();
            if (itemId == 32) {
                DXMSdkSAUtils.onEventWithValues("#callShare", Arrays.asList(CheckUtils.stripUrlParams(this.cell.pageUrl)));
                // The web view's title fills both the first and second fields of the share model,
                // and its current URL fills the third.
                LightAppWrapper.getInstance().callShare(this.cell.getActivity(), new LightAppShareModel(this.cell.webView.getTitle(), this.cell.webView.getTitle(), this.cell.webView.getUrl(), null), null);
            } else if (itemId == 33) {
                DXMSdkSAUtils.onEventWithValues("Light_App_Refrash", Arrays.asList(CheckUtils.stripUrlParams(this.cell.pageUrl)));
                if (this.cell.isActiveCell()) {
                    LangbridgeCacheManager.getInstance().onLangbridgeRefresh(this.cell.getActivity(), this.cell.pageUrl);
                }
                // The reload runs even for an inactive cell, and loadFinished is reset after it so
                // that code reading the flag treats the page as loading again.
                this.cell.webView.reload();
                this.cell.loadFinished = false;
            } else if (itemId == 34) {
                DXMSdkSAUtils.onEventWithValues("Light_App_Close", Arrays.asList(CheckUtils.stripUrlParams(this.cell.pageUrl), this.cell.getStatisticsValue()));
                if (this.cell.isActiveCell()) {
                    // The cancel result (code 2 with the cancel message) is set before
                    // closeWindow, so it is in place when the window closes.
                    this.cell.getController().setRnAuthResult(2, "实名认证取消");
                    this.cell.getController().closeWindow();
                }
            }
        }
    }
}
