/*
 * Declares three no-argument lifecycle callbacks for implementers to fill in.
 */
package com.baidu.newbridge;

public interface ActivityLifecycleCallbacks {
    void onStart() ;
    void onStop() ;

    void onDestroy() ;
}
