/*
 * Subclass of GetParams that adds no fields or behaviour of its own.
 */
package com.baidu.newbridge.main.home.view.hot;

import com.baidu.newbridge.utils.net.GetParams;

public class HomeHotParam extends GetParams {}
