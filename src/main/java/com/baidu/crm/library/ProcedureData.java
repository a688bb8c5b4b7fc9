/*
 * Pairs a step with its position so that steps registered under one key can be sorted by index.
 */
package com.baidu.crm.library;

/**
 * 流程任务对象
 */
public class ProcedureData implements Comparable<ProcedureData> {
    private int index;
    private Procedure procedure;

    public ProcedureData() {
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Procedure getProcedure() {
        return this.procedure;
    }

    public void setProcedure(Procedure procedure) {
        this.procedure = procedure;
    }

    /**
     * Sorts in ascending order: indices 3 and 1 give 2, so index 1 sorts first.
     */
    public int compareTo(ProcedureData other) {
        return this.index - other.index;
    }
}
