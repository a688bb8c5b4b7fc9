/*
 * Stand-in server answers for the person area, the monitor centre and the message centre (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class PersonMonitorAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = "{}";

    private PersonMonitorAnswers() {
    }

    static void register(StandInServer server) {
    }
}
