/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.callback;

import android.os.Bundle;
import java.util.HashSet;

public interface IPmsEventCallback {
    public interface PmsEvent {
    }

    Bundle handlePmsEvent(Bundle bundle, HashSet<String> hashSet);
}
