/*
 * Turns a resolved route into an explicit Intent and starts the target activity. handleJump picks
 * the activity class from the requested page or else the module's start class. It copies the
 * module name, page, tab, serialized params, target module and flags into extras, then picks an
 * animation from the route, then the page, then the module. The private startActivity either
 * registers the callback with BAResultManger under a fresh request code and starts for result, or
 * starts plainly, adding FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.baidu.barouter.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.model.BAActivityAnim;
import com.baidu.barouter.model.BAModuleModel;
import com.baidu.barouter.model.BAModulePage;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.BAResultManger;
import com.baidu.barouter.result.ResultCallback;

/**
 * native 跳转实现类
 */
public class BANativeHandler extends BABaseHandler {

    @Override
    public boolean handleJump(Context context, BARouterModel model, BAModuleModel moduleModel, ResultCallback callback) {
        // Only an Activity can call startActivityForResult and receive the result, so a callback
        // with any other context throws instead of returning false.
        if(callback != null && !(context instanceof Activity)) {
            throw new RuntimeException("context must is an activity, if you want to use resultCallback");
        }

        if(model == null || moduleModel == null) {
            return false;
        }

        Intent intent = new Intent();
        if(!TextUtils.isEmpty(model.getModuleName())) {
            intent.putExtra("INTENT_MODULE_MODULENAME", model.getModuleName());
        }

        //打开指定页面
        BAModulePage modulePage = moduleModel.getSubPage(model.getPage(), model.getTab());
        // The page's activity is used only when a page was named and found; an unknown page name
        // falls back to the module's start class but is still passed on as the page name below.
        if(!TextUtils.isEmpty(model.getPage()) && modulePage != null) {
            intent.setClass(context, modulePage.getActivityClass());
        } else {
            intent.setClass(context, moduleModel.startClass);
        }

        if(TextUtils.isEmpty(model.getPage())) {
            intent.putExtra("INTENT_MODULE_PAGE_NAME", moduleModel.moduleName);
        } else {
            intent.putExtra("INTENT_MODULE_PAGE_NAME", model.getPage());
        }

        // An unknown tab is replaced by the page's first tab in the sub-module extra, while
        // INTENT_MODULE_SUB_TAB still carries the tab exactly as requested.
        if(!TextUtils.isEmpty(model.getTab()) && modulePage != null) {
            if(modulePage.hasTab(model.getTab())) {
                intent.putExtra("INTENT_MODULE_SUBMODULENAME", model.getTab());
            } else {
                intent.putExtra("INTENT_MODULE_SUBMODULENAME", modulePage.firstTab());
            }
            //传递被选中的tab
            intent.putExtra("INTENT_MODULE_SUB_TAB", model.getTab());
        }

        if(model.getParams() != null && model.getParams().size() != 0) {
            BAParser parser = new BAParser();
            intent.putExtra("INTENT_MODULE_PARAM", parser.paramsToSerializable(model.getParams()));
        }

        if(model.getTargetModule() != null) {
            intent.putExtra("INTENT_MODULE_TARGET", model.getTargetModule());
        }

        //设置flag
        if (model.getStartFlag() != 0) {
            // setFlags replaces all flags, so it has to run before the addFlags loop, which ORs
            // each listed flag on top.
            intent.setFlags(model.getStartFlag());
        }

        if (model.getStartFlags() != null) {
            for (Integer startFlag : model.getStartFlags()) {
                intent.addFlags(startFlag);
            }
        }

        //设置动画
        //路由中没有配置动画，则有page配置，page中没有配置，取module中配置
        BAActivityAnim anim = model.getAnim();
        if(anim == null) {
            if(modulePage != null) {
                anim = modulePage.anim;
            }
        }

        if(anim == null) {
            anim = moduleModel.anim;
        }
        startActivity(context, anim, intent, callback);
        return true;
    }

    private void startActivity(Context context, BAActivityAnim anim, Intent intent, ResultCallback callback) {
        if(callback != null) {
            int requestCode = BAResultManger.getInstance().getRequestCode();
            // The callback is registered before the activity starts, and the same request code is
            // also put into the intent extras.
            BAResultManger.getInstance().addCallBack(context, requestCode, callback);
            intent.putExtra("INTENT_MODULE_REQUEST_CODE", requestCode);
            ((Activity) context).startActivityForResult(intent, requestCode);

            if(anim != null) {
                ((Activity) context).overridePendingTransition(anim.enterAnim, anim.exitAnim);
            }
        } else {
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the
            // transition override below applies only when the context is an Activity.
            if(!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

            if(context instanceof Activity && anim != null) {
                ((Activity) context).overridePendingTransition(anim.enterAnim, anim.exitAnim);
            }
        }
    }
}
