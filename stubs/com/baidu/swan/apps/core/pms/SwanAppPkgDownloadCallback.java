/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.pms;

import rx.Subscriber;
import com.baidu.swan.pms.utils.PMSPkgCountSet;
import java.util.List;
import java.util.ArrayList;
import com.baidu.swan.pms.model.PMSPlugin;
import com.baidu.swan.pms.PMSDownloadType;
import com.baidu.swan.pms.model.PMSExtension;
import com.baidu.swan.pms.model.PMSFramework;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.model.PMSPkgTemplate;

public class SwanAppPkgDownloadCallback {
    public Subscriber<? super PMSPlugin> mDependentSubscriber;

    public PMSDownloadType getDownloadType() {
        return null;
    }

    public int getDownloadPriority() {
        return 0;
    }

    public void logInfo(String text) {
    }

    public void logError(String text, Object value) {
    }

    public static final boolean DEBUG = false;

    public String getClassName() {
        return null;
    }

    public String getLogTag() {
        return null;
    }

    public Subscriber<? super PMSExtension> mExtensionSubscriber;

    public Subscriber<? super PMSFramework> mFrameworkPkgSubscriber;

    public String mAppId;

    public void registerSubPkgRepeatDownloadCallback(PMSPkgSub pMSPkgSub) {
    }

    public List<PMSPkgSub> mSubPkgList = new ArrayList<>();

    public Subscriber<? super PMSPkgSub> mSubPkgSubscriber;

    public PMSPkgCountSet mPkgCountSet = new PMSPkgCountSet();

    public Subscriber<? super PMSPkgTemplate> mTemplatePkgSubscriber;

}
