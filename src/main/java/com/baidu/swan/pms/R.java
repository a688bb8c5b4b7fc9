package com.baidu.swan.pms;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755421;
        public static final int swan_launch_failed_default_dialog_msg = 2131756665;
        public static final int swan_launch_failed_default_toast_msg = 2131756666;
    }
}
