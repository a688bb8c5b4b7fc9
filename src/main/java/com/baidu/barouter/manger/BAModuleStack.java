package com.baidu.barouter.manger;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.barouter.model.BAStackModel;

import java.util.ArrayList;

/**
 * 按模块记录打开的页面：路由打开的页面带模块名，连续打开的同一模块页面归为一组，
 * 以便整组关闭
 */
public class BAModuleStack {
    private static final ArrayList<BAStackModel> STACK = new ArrayList<>();

    /**
     * 页面创建时入栈；不是路由打开的页面（没有模块名）不记录
     */
    public static void pushActivity(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        String moduleName = activity.getIntent().getStringExtra("INTENT_MODULE_MODULENAME");
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        synchronized (STACK) {
            BAStackModel top = STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
            if (top != null && moduleName.equals(top.getModuleName())) {
                top.pushActivity(activity);
            } else {
                STACK.add(new BAStackModel(moduleName, activity));
            }
        }
    }

    /**
     * 页面销毁时出栈，空组一并移除
     */
    public static void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (STACK) {
            for (int i = STACK.size() - 1; i >= 0; i--) {
                BAStackModel model = STACK.get(i);
                if (model.removeActivity(activity)) {
                    if (model.getSize() == 0) {
                        STACK.remove(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 关闭模块的全部页面
     */
    public static void closeModule(String moduleName) {
        for (BAStackModel model : takeModules(moduleName, false)) {
            finishAll(model);
        }
    }

    /**
     * 关闭最上面一组该模块的页面，结果交给该组的第一个页面，即返回给打开该模块的页面
     */
    public static void closeModule(String moduleName, int resultCode, Intent data) {
        for (BAStackModel model : takeModules(moduleName, true)) {
            Activity first = model.getActivity(0);
            if (first != null) {
                first.setResult(resultCode, data);
            }
            finishAll(model);
        }
    }

    private static ArrayList<BAStackModel> takeModules(String moduleName, boolean topOnly) {
        ArrayList<BAStackModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(moduleName)) {
            return list;
        }
        synchronized (STACK) {
            for (int i = STACK.size() - 1; i >= 0; i--) {
                if (moduleName.equals(STACK.get(i).getModuleName())) {
                    list.add(STACK.remove(i));
                    if (topOnly) {
                        break;
                    }
                }
            }
        }
        return list;
    }

    private static void finishAll(BAStackModel model) {
        Activity activity;
        while ((activity = model.popActivity()) != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
