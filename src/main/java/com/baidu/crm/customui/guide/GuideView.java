/*
 * Lets a guide find a target view by tag and get its Activity.
 */
package com.baidu.crm.customui.guide;

import android.app.Activity;
import android.view.View;

public interface GuideView {
    View getTargetView(String tag);

    Activity getGuideActivity();
}
