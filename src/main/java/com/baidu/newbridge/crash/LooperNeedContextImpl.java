/*
 * Lets the logging system watch main-thread message dispatch by installing its printer as the main
 * Looper's message logger.
 */
package com.baidu.newbridge.crash;

import android.os.Looper;
import android.util.Printer;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.looper.ioc.ILooperNeedContext;

/**
 * 为Logsystem提供外界环境信息。
 *
 */
@Service
@Singleton
public class LooperNeedContextImpl implements ILooperNeedContext {


    @Override
    public void addLooperPrinter(Printer mainPrinter) {
        // Null is ignored here, so only removeLooperPrinter can clear the logger.
        if (mainPrinter != null) {
            Looper.getMainLooper().setMessageLogging(mainPrinter);
        }
    }

    @Override
    public void removeLooperPrinter(Printer printer) {
        // Clears whatever logger is set, not just the given printer, because the main Looper holds
        // only one.
        Looper.getMainLooper().setMessageLogging(null);
    }
}
