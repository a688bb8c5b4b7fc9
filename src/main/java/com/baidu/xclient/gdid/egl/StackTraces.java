package com.baidu.xclient.gdid.egl;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 栈追踪
 */
public class StackTraces {

    /**
     * output exception to device
     *
     * @param throwable 错误
     */
    public static void dump(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * get stackTrace
     *
     * @param throwable 错误
     * @return stackTrace
     */
    public static String toStackTraceString(Throwable throwable) {
        // Any failure while formatting is printed to the device, and then an empty string is
        // returned instead of a trace.
        try {
            StringWriter sw = new StringWriter(1024);
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            pw.close();
            return sw.toString();
        } catch (Throwable t) {
            dump(t);
        }
        return "";
    }
}
