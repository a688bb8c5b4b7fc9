/*
 * Stand-in server answers for the signed-in account (see StandInServer): the local account that
 * the sign-in stand-in (PassportSDK.startLogin) signs in is the user "u3001" here, known by its
 * BDUSS cookie. It is no member: only a test's own call changes that.
 */
package com.baidu.newbridge.standin;

final class AccountAnswers {

    /** The users the stand-in knows, by the BDUSS cookie that signs them in. */
    static final String DATA = """
            {
              "users": [
                {"uid": "u3001", "bduss": "standin-bduss-u3001", "userName": "星河用户", "phone": "138****0001",
                 "vipType": 0}
              ]
            }
            """;

    private AccountAnswers() {
    }

    static void register(StandInServer server) {
    }
}
