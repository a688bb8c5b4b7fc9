package com.baidu.passport.sapi2.portrait;

public final class BuildConfig {
}
