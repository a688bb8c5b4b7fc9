/*
 * Stand-in for the V8 JavaScript engine of the mini-program host; no script runs.
 */
package com.baidu.searchbox.v8engine;

public @interface NotProguard {
}
