/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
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
