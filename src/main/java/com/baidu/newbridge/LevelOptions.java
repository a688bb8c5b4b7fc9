/*
 * Holds an enabled flag and an optional request level, starting from reset() and copying both
 * values from another instance, where a null source is ignored.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.panpf.sketch.request.RequestLevel;

public class LevelOptions {
    public boolean enabled;

    @Nullable
    public RequestLevel level;

    public LevelOptions() {
        reset();
    }

    public void copyFrom(@Nullable LevelOptions levelOptions) {
        if (levelOptions == null) {
            return;
        }
        this.enabled = levelOptions.enabled;
        this.level = levelOptions.level;
    }

    @Nullable
    public RequestLevel getLevel() {
        return this.level;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void reset() {
        this.enabled = false;
        this.level = null;
    }

    @NonNull
    public LevelOptions setLevel(@Nullable RequestLevel requestLevel) {
        this.level = requestLevel;
        return this;
    }
}
