/*
 * Rebuilds a share menu item by reading four strings into name, image, localImage and position,
 * the same order the writer emits; reordering either side would shift every field.
 */
package com.baidu.swan.apps.runtime.config;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.io.SwanDataInputStream;

/**
 * Read shareMenu data
 */
public class SwanShareMenuItemConfig$2 extends SwanConfigReader<SwanShareMenuItemConfig> {

    @Override
    public SwanShareMenuItemConfig readObject(@NonNull SwanDataInputStream input) throws Exception {
        SwanShareMenuItemConfig obj = new SwanShareMenuItemConfig();
        obj.name = input.readString();
        obj.image = input.readString();
        obj.localImage = input.readString();
        obj.position = input.readString();
        return obj;
    }

}
