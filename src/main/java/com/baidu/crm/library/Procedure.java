/*
 * Base class for one step of a flow. Subclasses implement doProcedure and report the outcome by
 * calling nextProcedure, breakProcedure, lastProcedure or procedureFailure. Each of these passes
 * its optional data to the OnNextProcedureListener set on the step. The step also holds data, an
 * Activity, an index and a link to a following step for whatever code drives it.
 */
package com.baidu.crm.library;

import android.app.Activity;
import android.content.Intent;

public abstract class Procedure {
    private OnNextProcedureListener onNextProcedureListener;
    private Object mData;
    protected Activity mPMActivity;
    private boolean useCurrentThread = false;
    private int index;
    private Procedure nextProcedure;

    public Procedure() {
    }

    public boolean isUseCurrentThread() {
        return this.useCurrentThread;
    }

    public void setUseCurrentThread(boolean useCurrentThread) {
        this.useCurrentThread = useCurrentThread;
    }

    public Object getProData() {
        return this.mData;
    }

    public void setProData(Object data) {
        this.mData = data;
    }

    public void setOnNextProcedureListener(OnNextProcedureListener listener) {
        this.onNextProcedureListener = listener;
    }

    public void breakProcedure() {
        this.breakProcedure(null);
    }

    /**
     * With no listener set, this and the other reporting methods do nothing, so the listener has
     * to be attached before doProcedure reports its outcome.
     */
    public void breakProcedure(Object data) {
        if (this.onNextProcedureListener != null) {
            this.onNextProcedureListener.onBreak(data);
        }

    }

    public void nextProcedure() {
        this.nextProcedure(null);
    }

    public void nextProcedure(Object data) {
        if (this.onNextProcedureListener != null) {
            this.onNextProcedureListener.onNext(data);
        }

    }

    public void lastProcedure() {
        this.lastProcedure(null);
    }

    public void lastProcedure(Object data) {
        if (this.onNextProcedureListener != null) {
            this.onNextProcedureListener.onLast(data);
        }

    }

    public abstract void doProcedure(Object data);

    /**
     * By default a step asks for no delay and always accepts entry; subclasses override these to
     * change that.
     */
    public int delayTime() {
        return 0;
    }

    public boolean enterProcedure(Object data) {
        return true;
    }

    public void onPreInit() {
    }

    public void procedureFailure(Object data) {
        if (this.onNextProcedureListener != null) {
            this.onNextProcedureListener.onFailure(data);
        }

    }

    /**
     * Empty by default; subclasses override it to handle an Activity result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void setActivity(Activity activity) {
        this.mPMActivity = activity;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Procedure getNextProcedure() {
        return this.nextProcedure;
    }

    public void setNextProcedure(Procedure nextProcedure) {
        this.nextProcedure = nextProcedure;
    }
}
