package com.baidu.newbridge.view.behavior;

public class CusAppBarBehavior {
}
