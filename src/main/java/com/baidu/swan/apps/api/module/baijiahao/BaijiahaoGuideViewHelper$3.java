/*
 * Click handler for the button on the guide. It logs a "click" event and then starts the exit
 * animation carrying the account info, so the home page opens once the banner is gone. It acts the
 * same as the handler on the banner's main row.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaijiahaoGuideViewHelper$3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String val$baijiahaoId;
    public String val$followStatus;
    /**
     * Account info whose homePageUrl and homePageType decide where $5 navigates.
     */
    public BaijiahaoInfoData val$baijiahaoInfoData;

    public BaijiahaoGuideViewHelper$3(String str, String str2, BaijiahaoInfoData baijiahaoInfoData) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{str, str2, baijiahaoInfoData};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$baijiahaoId = str;
        this.val$followStatus = str2;
        this.val$baijiahaoInfoData = baijiahaoInfoData;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        // The event is logged before removal. If the view is already detached, removal does
        // nothing and no page opens, but the click is still counted.
        BaijiahaoGuideViewHelper.guideBaijiahaoUBCEvent(this.val$baijiahaoId, this.val$followStatus, "click");
        BaijiahaoGuideViewHelper.removeBaijiahaoGuideView(this.val$baijiahaoInfoData);
    }
}
