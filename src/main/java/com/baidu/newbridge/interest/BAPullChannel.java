package com.baidu.newbridge.interest;

public class BAPullChannel {
}
