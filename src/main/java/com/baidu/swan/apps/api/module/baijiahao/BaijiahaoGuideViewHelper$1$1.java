/*
 * Handles the server reply with the account info. A zero errno, a "data" object that parses and a
 * name that is not empty schedule the show task $1$1$1 on the main handler 3000 ms later. A null
 * reply, any other reply or a failure ends the flow with nothing shown.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.text.TextUtils;

import com.baidu.swan.apps.runtime.Swan;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class BaijiahaoGuideViewHelper$1$1 implements CallbackFromServer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The authorization callback; the delayed task reaches the fragment through it.
     */
    public BaijiahaoGuideViewHelper$1 this$0;
    public String val$baijiahaoId;

    public BaijiahaoGuideViewHelper$1$1(BaijiahaoGuideViewHelper$1 authorizeCallback, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{authorizeCallback, str};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = authorizeCallback;
        this.val$baijiahaoId = str;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, jSONObject) != null) {
            return;
        }
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when errno is absent, so only an explicit non-zero code stops the flow
        // here.
        if (jSONObject.optInt("errno") == 0) {
            BaijiahaoInfoData parseFromJson = BaijiahaoInfoData.parseFromJson(jSONObject.optJSONObject("data"), 0);
            // Info with an empty name is dropped, since the banner's title line is set from it.
            if (parseFromJson == null || TextUtils.isEmpty(parseFromJson.name)) {
                return;
            }
            Swan.getMainHandler().postDelayed(new BaijiahaoGuideViewHelper$1$1$1(this, parseFromJson), BaijiahaoGuideViewHelper.DEFAULT_TRIGGER_TIME_CONDITION);
        }
    }

    @Override
    public void onFail() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeV(1048576, this);
        }
    }
}
