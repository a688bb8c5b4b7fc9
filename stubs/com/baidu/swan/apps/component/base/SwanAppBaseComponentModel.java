/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.base;

import com.baidu.swan.apps.model.view.base.SwanAppRectPosition;

/**
 * The parameters of a native component on a page: which page (slave) and component it is, and
 * where it sits.
 */
public class SwanAppBaseComponentModel {
    public String slaveId;
    public String componentId;
    public SwanAppRectPosition position;
}
