/*
 * Extends GraphNode with one method that supplies an Android Path.
 */
package com.baidu.newbridge;

import android.graphics.Path;

public interface PathProvider extends GraphNode {

	public Path getPath();

}
