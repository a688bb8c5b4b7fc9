package com.baidu.passport.sapi2.sms;

public final class BuildConfig {
}
