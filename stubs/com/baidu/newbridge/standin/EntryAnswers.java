/*
 * Stand-in server answers for links, push, login, H5 pages and mini-programs (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class EntryAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = "{}";

    private EntryAnswers() {
    }

    static void register(StandInServer server) {
    }
}
