/*
 * Stand-in server answers for business cards, map, scan, orders, invoices and membership (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class CardsOrdersAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = "{}";

    private CardsOrdersAnswers() {
    }

    static void register(StandInServer server) {
    }
}
