/*
 * Stand-in server answers for the search area (search, hot lists, history, export, ...) (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class SearchAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = "{}";

    private SearchAnswers() {
    }

    static void register(StandInServer server) {
    }
}
