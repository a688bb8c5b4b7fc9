/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2.shell.result;

/**
 * The result of a web login.
 */
public class WebAuthResult {
}
