/*
 * Mutable holder for one launcher shortcut: id identifies it when checking already pinned
 * shortcuts, name and longName become the short and long labels, and intent is what the shortcut
 * launches.
 */
package com.baidu.newbridge.utils.shortcut;

import android.content.Intent;

/**
 * 快捷方式设置实体
 */
public class ShortCutData {
    public String id;
    /**
     * Resource id handed to IconCompat.createWithResource when the shortcut is built, so it has to
     * name a drawable resource.
     */
    public int image;
    public Intent intent;
    public String longName;
    public String name;


    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getLongName() {
        return longName;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
