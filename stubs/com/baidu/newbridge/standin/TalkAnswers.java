/*
 * Stand-in server answers for hot talk, experts, find, AI chat, hot news and settings (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class TalkAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = "{}";

    private TalkAnswers() {
    }

    static void register(StandInServer server) {
    }
}
