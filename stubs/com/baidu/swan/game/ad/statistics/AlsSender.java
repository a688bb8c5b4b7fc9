/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.statistics;

import java.util.HashMap;
import android.content.Context;

public class AlsSender {
    public void sendAls(String text, HashMap<String,String> hashMap) {
    }

    public AlsSender(Context context, Object value) {
    }
}
