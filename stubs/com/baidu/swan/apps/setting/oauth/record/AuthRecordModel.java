/*
 * Stand-in for the mini-program (swan) engine's authorization record; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One authorization record: the permission used and when.
 */
public class AuthRecordModel {
    public final String name;
    public final long time;

    public AuthRecordModel(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String timeForShow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
