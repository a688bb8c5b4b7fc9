/*
 * Gate run after the "scope_guide_baijiahao" authorization check. Once authorization is granted,
 * it reads the cached guide config. It requires a non-empty account id, a status of 1, enough days
 * since the last recorded show, and a launch scene and page that are not excluded. Only then does
 * it ask the server for the account info, passing the id on to $1$1 so later steps can log and
 * show it.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import android.text.TextUtils;

import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.setting.oauth.request.Authorize;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaijiahaoGuideViewHelper$1 implements TypedCallback<TaskResult<Authorize.Result>> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment given to checkAndShowBaijiahaoGuide, kept until the delayed task decides whether to
     * show the guide on it.
     */
    public SwanAppFragment val$swanAppFragment;

    public BaijiahaoGuideViewHelper$1(SwanAppFragment swanAppFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanAppFragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$swanAppFragment = swanAppFragment;
    }

    @Override
    public void onCallback(TaskResult<Authorize.Result> taskResult) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, taskResult) != null) {
            return;
        }
        if (!OAuthUtils.isAuthorizeOk(taskResult)) {
            return;
        }
        BaijiahaoGuideConfigData baijiahaoGuideConfigDataFromCache = BaijiahaoManager.getBaijiahaoGuideConfigDataFromCache();
        // Status 1 matches BAIJIAHAO_GUIDE_VALID. An empty id or any other status ends the flow
        // before any network call is made.
        if (TextUtils.isEmpty(baijiahaoGuideConfigDataFromCache.baijiahaoId) || baijiahaoGuideConfigDataFromCache.baijiahaoStatus != 1) {
            return;
        }
        // Example: with intervalDays 3 the window is 3*24*60*60*1000 = 259,200,000 ms, computed in
        // long arithmetic because mIntervalDays is long. With no stored show time the default 0
        // makes the difference the whole current epoch time, so a first show passes for any
        // shorter interval.
        long currentTimeMillis = System.currentTimeMillis();
        // A shared static, overwritten from the cached config on every check.
        BaijiahaoGuideViewHelper.mIntervalDays = baijiahaoGuideConfigDataFromCache.intervalDays;
        // Do not show the guide again within the configured number of days
        if (currentTimeMillis - SwanAppSpHelper.getInstance().getLong("sp_baijiahao_guide_show_time", 0L) < BaijiahaoGuideViewHelper.mIntervalDays * 24 * 60 * 60 * 1000) {
            return;
        }
        // checkSceneAndPath returns false when the launch scene or the current page is on an
        // exclusion list.
        boolean checkSceneAndPath = BaijiahaoGuideViewHelper.checkSceneAndPath(baijiahaoGuideConfigDataFromCache);
        if (checkSceneAndPath) {
            String str3 = baijiahaoGuideConfigDataFromCache.baijiahaoId;
            BaijiahaoManager.fetchBaijiahaoInfoFromServer("baijiahao_guide", str3, 0, new BaijiahaoGuideViewHelper$1$1(this, str3));
        }
    }
}
