/*
 * Provides one shared touch listener that hands every touch event to AiBotContactView.passTouch
 * and returns its result unchanged.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotContactView;

public final class ContactTouchListener implements View.OnTouchListener {

    public static final ContactTouchListener INSTANCE = new ContactTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Under Android's touch contract, a true result consumes the event and stops further
        // handling.
        return AiBotContactView.passTouch(view, event);
    }
}
