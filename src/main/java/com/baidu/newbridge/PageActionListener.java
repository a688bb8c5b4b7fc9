/*
 * Callback with one string-taking method for acceptance and one for rejection.
 */
package com.baidu.newbridge;

public interface PageActionListener {
    /**
     * 接受
     */
    void onAccept(String str);

    /**
     * 拒绝
     */
    void onReject(String str);
}
