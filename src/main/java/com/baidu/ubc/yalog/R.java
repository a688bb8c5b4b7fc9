package com.baidu.ubc.yalog;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755421;

        private string() {
        }
    }
}
