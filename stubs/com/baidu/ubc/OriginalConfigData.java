/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

import java.util.List;

/**
 * A set of per-event configurations registered together.
 */
public class OriginalConfigData {
    final List<ConfigItemData> items;

    public OriginalConfigData(List<ConfigItemData> items) {
        this.items = items;
    }
}
