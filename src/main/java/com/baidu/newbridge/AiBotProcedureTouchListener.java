/*
 * Stateless touch listener shared through INSTANCE that sends every touch to
 * AiBotProcedureContactView.ignoreTouchEvent; that call's boolean decides whether the event is
 * consumed.
 */
package com.baidu.newbridge;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.newbridge.company.aibot.view.AiBotProcedureContactView;

public final class AiBotProcedureTouchListener implements View.OnTouchListener {

    public static final AiBotProcedureTouchListener INSTANCE = new AiBotProcedureTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        return AiBotProcedureContactView.ignoreTouchEvent(v, ev);
    }
}
