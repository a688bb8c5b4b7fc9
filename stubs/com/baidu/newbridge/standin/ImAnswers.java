/*
 * Stand-in server answers for the company IM screens (see StandInServer): each answer is computed from the
 * data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class ImAnswers {

    static final String DATA = "{}";

    private ImAnswers() {
    }

    static void register(StandInServer server) {
    }
}
