/*
 * Click handler set on the banner's main row. Like the button handler, it logs a "click" event
 * with the captured id and follow type. It then starts the exit animation with the account info,
 * so the home page opens after the banner is removed.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaijiahaoGuideViewHelper$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String val$baijiahaoId;
    public String val$followStatus;
    /**
     * Passed to removeBaijiahaoGuideView as it is; a non-null value is what makes $5 open a page.
     */
    public BaijiahaoInfoData val$baijiahaoInfoData;

    public BaijiahaoGuideViewHelper$4(String str, String str2, BaijiahaoInfoData baijiahaoInfoData) {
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
        BaijiahaoGuideViewHelper.guideBaijiahaoUBCEvent(this.val$baijiahaoId, this.val$followStatus, "click");
        // The button and the row log the same "click" value, so the event does not tell them
        // apart.
        BaijiahaoGuideViewHelper.removeBaijiahaoGuideView(this.val$baijiahaoInfoData);
    }
}
