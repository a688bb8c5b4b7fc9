/*
 * Joins KeyPathResolver and GraphNode into one type and adds no members of its own.
 */
package com.baidu.newbridge;

public interface CombinedInterface extends KeyPathResolver, GraphNode {
}
