/*
 * A page with no layout of its own that reads the pushed CustomerPushData from its intent, opens
 * the target for that data, and then closes itself. Jump type 1 goes through NaModuleRouter, 2
 * opens an h5 page with the jump resource as its URL, and 4 hands the resource to
 * WebOpenAppRouter. Any other type, or a jump that reports failure, opens the main page instead,
 * with a toast parameter asking the user to upgrade. After routing, the page finishes 800 ms
 * later. When there is no push data at all, it finishes at once.
 */
package com.baidu.newbridge.baidupush.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.baidupush.model.CustomerPushData;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.webopen.WebOpenAppRouter;

public class CustomerPushActivity extends BaseFragActivity {

    public static final String INTENT_PUSH_DATA = "INTENT_PUSH_DATA";

    @Override
    public void init() {
        // 获取push内容
        CustomerPushData customerPushData = getObjParam(INTENT_PUSH_DATA, CustomerPushData.class);
        // With no payload there is nothing to route, so the main page opens and this page closes
        // immediately, skipping the delayed finish.
        if (customerPushData == null) {
            jumpToMain();
            finish();
            return;
        }

        // Stays false for unlisted types, e.g. jump type 3, so they reach the main-page fallback.
        boolean jumpSuccess = false;
        switch (customerPushData.getJumpType()) {
            case 1:
                jumpSuccess = jumpToNative(customerPushData);
                break;
            case 2:
                jumpSuccess = jumpToH5(customerPushData);
                break;
            case 4:
                jumpSuccess = jumpToRouter(customerPushData);
                break;
        }

        // 跳转不成功作异常处理跳首页
        if (!jumpSuccess) {
            jumpToMain();
        }

        // 延迟关闭当前页
        new Handler().postDelayed(() -> finish(), 800);
    }

    private void jumpToMain() {
        BARouterModel mainModel = new BARouterModel("main");
        // Every fallback carries this upgrade toast, the null-payload case included.
        mainModel.addParams("INTENT_TOAST", "当前版本不支持此功能，建议您升级到新版本使用");
        mainModel.addParams("INTENT_PUSH", true);
        // The current time in milliseconds marks when the push opened the main page.
        mainModel.addParams("INTENT_PUSH_TIME", System.currentTimeMillis());
        mainModel.setAnim(0, 0);
        BARouter.start(context, mainModel);
    }

    private boolean jumpToNative(CustomerPushData customerPushData) {
        // Marks the payload as coming from a push before the native router receives it.
        customerPushData.setPush(true);
        NaModuleRouter moduleRouter = new NaModuleRouter();
        return moduleRouter.start(this, customerPushData);
    }

    /**
     * 跳转到H5页面
     */
    private boolean jumpToH5(CustomerPushData customerPushData) {
        // A null or empty resource returns false, so init falls back to the main page.
        if (TextUtils.isEmpty(customerPushData.getJumpResource())) {
            return false;
        }

        BARouterModel model = new BARouterModel("h5");
        model.addParams("INTENT_URL", customerPushData.getJumpResource());
        model.addParams("INTENT_HEAD", true);
        model.addParams("INTENT_PUSH", true);
        model.addParams("INTENT_WEBVIEW_GOBACK", false);
        model.addParams("INTENT_WEBVIEW_TWO_PAGE", true);
        model.addParams("INTENT_H5_TYPE", customerPushData.getType());
        // Uses the target module supplied by the base activity.
        model.setTargetModule(getTargetModule());
        model.setAnim(0, 0);
        return BARouter.start(context, model);
    }

    private boolean jumpToRouter(CustomerPushData customerPushData) {
        WebOpenAppRouter webOpenAppRouter = new WebOpenAppRouter();
        return webOpenAppRouter.jump(context, customerPushData.getJumpResource(), true);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public boolean customerPushJump() {
        return true;
    }
}
