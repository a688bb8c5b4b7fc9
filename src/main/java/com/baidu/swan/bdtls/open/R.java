package com.baidu.swan.bdtls.open;

public final class R {
	private R() {
	}

	public static final class string {
		public static final int app_name=0x7f10019d;

		private string() {
		}
	}
}
