/*
 * One frame in a chain, giving its caller frame and its stack-trace element.
 */
package com.baidu.newbridge;

public interface StackFrame {
    StackFrame getCallerFrame();

    StackTraceElement getStackTraceElement();
}
