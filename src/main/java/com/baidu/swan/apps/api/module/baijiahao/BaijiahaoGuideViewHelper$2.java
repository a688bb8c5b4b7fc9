/*
 * Click handler for the guide's close icon. It logs a "close" event with the account id and follow
 * type captured when the banner was built. It then starts the exit animation with no account data,
 * so the banner goes away without opening the account's home page.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaijiahaoGuideViewHelper$2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Account id and the UBC type, "favor_0" or "favor_1", chosen in showBaijiahaoGuide.
     */
    public String val$baijiahaoId;
    public String val$followStatus;

    public BaijiahaoGuideViewHelper$2(String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{str, str2};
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
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        BaijiahaoGuideViewHelper.guideBaijiahaoUBCEvent(this.val$baijiahaoId, this.val$followStatus, "close");
        // Passing null is what keeps $5 from navigating once the exit animation ends.
        BaijiahaoGuideViewHelper.removeBaijiahaoGuideView(null);
    }
}
