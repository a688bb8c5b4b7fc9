/*
 * Deferred run of one step's doProcedure with the data captured when its delay was scheduled.
 */
package com.baidu.crm.library;

/**
 * 延时执行Procedure
 */
final class ProcedureRunnable implements Runnable {

    private final Procedure procedure;
    private final Object object;

    public ProcedureRunnable(Procedure procedure, Object object) {
        this.procedure = procedure;
        this.object = object;
    }

    @Override
    public final void run() {
        Procedure procedure = this.procedure;
        procedure.doProcedure(this.object);
    }
}
