package com.baidu.push;

/**
 * Stand-in for the push SDK; no push channel is opened.
 */
public class BasePush {
}
