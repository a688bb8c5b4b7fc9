/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.relateswans;

import java.util.ArrayList;
import java.util.List;

/**
 * The mini-programs related to the running one.
 */
public class RelatedSwanData {
    /**
     * One entry per related mini-program: its title.
     */
    public List<String> relatedSwanInfoList = new ArrayList<>();
}
