package com.baidu.newbridge;

import java.util.ListIterator;

/**
 * Processing goes through the given ListIterator over GraphNode entries.
 */
public interface TokenProcessor {
  public void process(ListIterator<GraphNode> iterator);
}
