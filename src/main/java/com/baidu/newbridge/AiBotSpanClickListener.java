/*
 * Forwards each span click to the static AiBotLeftView.dispatchOptionClick helper, passing the
 * view held since construction and the clicked option string unchanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.company.aibot.utils.OnAiBotSpanClickListener;
import com.baidu.newbridge.company.aibot.view.AiBotLeftView;

public final class AiBotSpanClickListener implements OnAiBotSpanClickListener {

    public final AiBotLeftView view;

    public AiBotSpanClickListener(AiBotLeftView view) {
        this.view = view;
    }

    @Override
    public final void onClick(String option) {
        AiBotLeftView.dispatchOptionClick(view, option);
    }
}
