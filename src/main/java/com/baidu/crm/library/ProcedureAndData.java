/*
 * Plain holder pairing a step with an associated data object.
 */
package com.baidu.crm.library;

public class ProcedureAndData {

    public Procedure procedure;
    public Object object;
}
