/*
 * WelcomeView calls this callback when the last welcome page is tapped.
 */
package com.baidu.newbridge.view.welcome;

public interface OnWelcomeLastClickListener {

    public void onClick();
}
