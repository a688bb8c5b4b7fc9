/*
 * Declares head and tail callbacks, each receiving a node and an int depth.
 */
package com.baidu.newbridge;

/**
 * 实现类中定义自身的遍历方式
 */
public interface NodeVisitor {
    void head(org.jsoup.nodes.g node, int depth);
    void tail(org.jsoup.nodes.g node, int depth);
}
