/*
 * Contract for a node that has a name and is connected by way of two lists of GraphNode instances.
 */
package com.baidu.newbridge;

import java.util.List;

public interface GraphNode {
    void connect(List<GraphNode> list, List<GraphNode> list2);

    String getName();
}
