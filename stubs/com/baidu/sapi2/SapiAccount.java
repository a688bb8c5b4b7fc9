/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2;

/**
 * A signed-in account.
 */
public class SapiAccount {
    public String uid;
    public String displayname;
    public String bduss;
}
