/*
 * Static pass-throughs that set a SupportMenuItem's content description or tooltip text and return
 * whatever that setter returns.
 */
package com.baidu.newbridge;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {

    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence sequence) {
        return item.setContentDescription(sequence);
    }

    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence sequence) {
        return item.setTooltipText(sequence);
    }

}
