/*
 * Stand-in server answers for the company area (company detail and its sub-pages, claim, community, rights) (see StandInServer): each
 * answer is computed from the data set; DATA is this area's part of it.
 */
package com.baidu.newbridge.standin;

final class CompanyAnswers {

    /** This area's part of the data set, merged into StandInData's. */
    static final String DATA = "{}";

    private CompanyAnswers() {
    }

    static void register(StandInServer server) {
    }
}
