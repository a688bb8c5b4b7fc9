/*
 * Collects trim-path contents in insertion order and later applies each one to a Path through
 * PathUtils.applyTrimPath.
 */
package com.baidu.newbridge;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ContentPathBuilder {
    public List<ShapeTrimPathContent> contents = new ArrayList<>();

    public ContentPathBuilder() {
    }

    public void addContent(ShapeTrimPathContent content) {
        this.contents.add(content);
    }

    // Applies the contents to the path, last added first.
    public void applyToPath(Path path) {
        // An empty list skips the loop and leaves the path unchanged; with contents A then B
        // added, B is applied before A.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            PathUtils.applyTrimPath(path, this.contents.get(i));
        }
    }
}
