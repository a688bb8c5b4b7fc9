/*
 * Serializes a share menu item by writing its name, image, localImage and position strings in that
 * fixed order, which the matching reader must consume identically.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.io.SwanDataOutputStream;

/**
 * Write shareMenu data
 */
public class SwanShareMenuItemConfig$1 extends SwanConfigWriter<SwanShareMenuItemConfig> {

    @Override
    public void writeObject(@NonNull SwanShareMenuItemConfig obj, @NonNull SwanDataOutputStream dos) throws Exception {
        dos.writeString(obj.name);
        dos.writeString(obj.image);
        dos.writeString(obj.localImage);
        dos.writeString(obj.position);
    }

}
