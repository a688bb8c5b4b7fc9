/*
 * Contract for an operation that ends either by cancellation or by completion with one boolean.
 */
package com.baidu.newbridge;

public interface ActionListener {
    void onCancel();

    void onComplete(boolean z);
}
