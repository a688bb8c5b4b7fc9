/*
 * Stand-in for the main-looper monitor SDK.
 */
package com.baidu.searchbox.looper.ioc;

import android.util.Printer;

/**
 * Lets the looper monitor watch the main looper's messages.
 */
public interface ILooperNeedContext {
    void addLooperPrinter(Printer printer);

    void removeLooperPrinter(Printer printer);
}
