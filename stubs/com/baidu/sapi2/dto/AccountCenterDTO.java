/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of the account center page.
 */
public class AccountCenterDTO {
    public static final String HIDE_PERSONAL_DATA = "hidePersonalData";

    public String bduss;
    public boolean handleLogin = true;
    public List<String> paramsList = new ArrayList<>();
}
