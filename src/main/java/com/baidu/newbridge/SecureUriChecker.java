package com.baidu.newbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class SecureUriChecker extends me.panpf.sketch.uri.i {
    @Override
    public boolean g(@NonNull String s) {
        return !TextUtils.isEmpty(s) && s.startsWith("https://");
    }
}
