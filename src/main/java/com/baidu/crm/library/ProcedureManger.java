/*
 * Runs an ordered chain of Procedure steps and reports start, success, failure and finish to one
 * listener; each step is linked to the previous one as it is added. addProcedure wires each step's
 * callbacks back into doNextProcedure. That method either runs the step on the calling thread,
 * handles it inline on the main thread, or posts a NEXT message to the main-looper handler.
 * Running a step skips forward past any step whose enterProcedure refuses the data, then runs it
 * now or after its delay. Running off the end counts as success. The current index, data, activity
 * and listener are shared mutable state used across these calls.
 */
package com.baidu.crm.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProcedureManger {

    /**
     * 存储Activity，可以在Procedure中通过该变量调用Activity中的变量
     */
    public Activity mPMActivity;

    /**
     * 主线程的handler，用于分发下一步、完成、失败消息
     */
    public MyHandler mHandler;

    /**
     * 下一步
     */
    public static final int NEXT = 0;

    /**
     * 完成
     */
    public static final int FINISH = 1;

    /**
     * 失败、完成
     */
    public static final int FAILURE = 2;

    /**
     * Holds the manager only weakly, so queued messages do not keep it alive. Messages are dropped
     * once the manager is collected or when a message carries no payload.
     */
    public static final class MyHandler extends Handler {

        public WeakReference<ProcedureManger> mProcedureManger;

        public MyHandler(ProcedureManger manger) {
            super(Looper.getMainLooper());
            mProcedureManger = new WeakReference<>(manger);
        }

        @Override
        public void handleMessage(Message msg) {
            ProcedureManger manger = mProcedureManger.get();
            if (manger == null) {
                return;
            }
            ProcedureAndData procedureAndData = (ProcedureAndData) msg.obj;
            if (null == procedureAndData) {
                return;
            }
            switch (msg.what) {
                case NEXT:
                    nextProcedure(procedureAndData, manger);
                    break;
                case FINISH:
                    if (null != manger.getmOnProcedureListener()) {
                        manger.getmOnProcedureListener().onFinish(procedureAndData.object);
                    }
                    break;
                // Failure reports onFailure and then onFinish, so a listener sees onFinish after
                // both success and failure.
                case FAILURE:
                    if (null != manger.getmOnProcedureListener()) {
                        manger.getmOnProcedureListener().onFailure(procedureAndData.object);
                        manger.getmOnProcedureListener().onFinish(procedureAndData.object);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Same walk as the manager's private nextProcedure; this copy serves messages dispatched
         * through the handler.
         */
        private void nextProcedure(ProcedureAndData procedureAndData,
                ProcedureManger manger) {
            Procedure procedure = procedureAndData.procedure;
            Object object = procedureAndData.object;
            // Example: with steps 0, 1 and 2, starting at 1 while step 1 refuses lands on step 2.
            // If step 2 also refuses, procedure becomes null and the chain ends as a success.
            while (procedure != null) {
                if (procedure.enterProcedure(object)) {
                    break;
                } else {
                    procedure = procedure.getNextProcedure();
                }
            }
            if (null != procedure) {
                manger.setCurrentProcedureIndex(procedure.getIndex());
                // A positive delay defers doProcedure through a fresh main-looper Handler, so
                // delayed steps run on the main thread even when the chain was on another thread.
                if (procedure.delayTime() > 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ProcedureRunnable(procedure, object), procedure.delayTime());
                } else {
                    procedure.doProcedure(object);
                }
            } else {
                if (null != manger.getmOnProcedureListener()) {
                    manger.getmOnProcedureListener().onSuccess(object);
                }
                if (null != manger.getmOnProcedureListener()) {
                    manger.getmOnProcedureListener().onFinish(object);
                }
            }
        }
    }

    /**
     * 当前进行的Procedure的序号
     */
    public int mCurrentProcedureIndex;

    /**
     * Procedure执行完毕监听
     */
    public OnProcedureListener mOnProcedureListener;

    /**
     * 存储子Procedure，每一个子Procedure为一个单一的个体，帮助完成不同的业务
     */
    public List<Procedure> mProcedureList;

    /**
     * 存储传入的数据
     */
    public Object mData;

    /**
     * 构造 创建成为ProcedureManger的对象的时候，初始化一些类
     */
    public ProcedureManger() {
        mHandler = new MyHandler(this);
        mProcedureList = new ArrayList<Procedure>();
    }

    /**
     * 重设，清空mProcedureList、mData和监听，不清空Activity
     */
    public void reset() {
        // The handler and activity survive a reset, so the same manager can be refilled and
        // started again.
        mCurrentProcedureIndex = 0;
        mProcedureList.clear();
        setData(null);
        setOnProcedureListener(null);
    }

    /**
     * 设置数据
     */
    public void setData(Object o) {
        mData = o;
        // Pushes the value to steps already added; steps added later pick up the current value in
        // addProcedure.
        for (Procedure procedure : mProcedureList) {
            procedure.setProData(mData);
        }
    }

    /**
     * 获取数据
     */
    public Object getData() {
        return mData;
    }

    /**
     * 添加一个Procedure,我们推荐您链式的方式进行
     *
     * @param procedure 传入的Procedure对象
     * @return ProcedureManger
     */
    public ProcedureManger addProcedure(final Procedure procedure) {
        // An instance already in the list is ignored, so adding it twice neither relinks it nor
        // changes its index.
        if (!mProcedureList.contains(procedure)) {
            if (mProcedureList.size() > 0) {
                mProcedureList.get(mProcedureList.size() - 1).setNextProcedure(procedure);
            }
            // The index equals the list position; for example, the third step gets 2. doNext and
            // onLast rely on this match.
            procedure.setIndex(mProcedureList.size());
            mProcedureList.add(procedure);

            procedure.setProData(getData());
            // Passes the activity set at this moment, which may be null if setActivity is called
            // only after the steps are added.
            procedure.setActivity(mPMActivity);
            procedure.setOnNextProcedureListener(new OnNextProcedureListener() {
                @Override
                public void onNext(Object o) {
                    // Continues from the step after this one, carrying the data the step handed
                    // back.
                    doNextProcedure(procedure.getNextProcedure(), o);
                }

                @Override
                public void onFailure(Object o) {
                    // Failure always goes through the handler queue, so the listener hears it
                    // later on the main thread, never inline.
                    ProcedureAndData procedureAndData = new ProcedureAndData();
                    procedureAndData.object = o;
                    Message msg = Message.obtain();
                    msg.what = FAILURE;
                    msg.obj = procedureAndData;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onLast(Object o) {
                    // Steps back by rerunning start from the previous index, which calls onPreInit
                    // on every step again. On the first step the index is -1 and nothing happens.
                    int index = procedure.getIndex() - 1;
                    if (index >= 0) {
                        start(index, o);
                    }
                }

                @Override
                public void onBreak(Object o) {

                    // With a null step, nextProcedure finds nothing to run and reports onSuccess
                    // and onFinish at once.
                    doNextProcedure(null, o);
                }
            });
        }
        return this;
    }

    /**
     * 完成下一步的操作
     * 若Procedure要求在当前线程执行则直接执行，
     * 否则判断是否为主线程，不是的话放入主线程进行
     *
     * @param procedure Procedure
     */
    final void doNextProcedure(Procedure procedure, Object o) {
        ProcedureAndData procedureAndData = new ProcedureAndData();
        procedureAndData.procedure = procedure;
        procedureAndData.object = o;
        Message msg = Message.obtain();
        msg.what = NEXT;
        msg.obj = procedureAndData;

        // A step that asks for the current thread runs here; otherwise, on the main thread the
        // message is handled synchronously, and from other threads it is queued to the main
        // looper.
        if (null != procedure && procedure.isUseCurrentThread()) {
            nextProcedure(procedureAndData, this);
        } else if (isMainThread()) {
            // The direct handleMessage call makes the step run before doNextProcedure returns,
            // rather than on a later loop turn.
            mHandler.handleMessage(msg);
        } else {
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 在当前线程找到第一个可进入的Procedure并执行，全部跳过时通知成功和完成
     */
    private void nextProcedure(ProcedureAndData procedureAndData,
            ProcedureManger manger) {
        Procedure procedure = procedureAndData.procedure;
        Object object = procedureAndData.object;
        while (procedure != null) {
            if (procedure.enterProcedure(object)) {
                break;
            } else {
                procedure = procedure.getNextProcedure();
            }
        }
        if (null != procedure) {
            manger.setCurrentProcedureIndex(procedure.getIndex());
            if (procedure.delayTime() > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ProcedureRunnable(procedure, object), procedure.delayTime());
            } else {
                procedure.doProcedure(object);
            }
        } else {
            if (null != manger.getmOnProcedureListener()) {
                manger.getmOnProcedureListener().onSuccess(object);
            }
            if (null != manger.getmOnProcedureListener()) {
                manger.getmOnProcedureListener().onFinish(object);
            }
        }
    }

    /**
     * 进入下一个Procedure，若当前已是最后一个则结束
     */
    public void doNext(Object o) {
        // Example: with three steps at index 2, only onFinish fires, not onSuccess; at index 1 it
        // starts step 2. An index past the end does nothing.
        if (mCurrentProcedureIndex == mProcedureList.size() - 1) {
            if (null != mOnProcedureListener) {
                mOnProcedureListener.onFinish(o);
            }
        } else if (mCurrentProcedureIndex < mProcedureList.size()) {
            start(++mCurrentProcedureIndex, o);
        }
    }

    /**
     * 判断是否是主线程
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 重要函数
     * 从第一个Procedure开始运行
     */
    public void start() {
        // Starts with null data, so steps receive null unless they use the data from setData.
        start(null);
    }

    /**
     * 重要函数
     * 通知开始，并从第一个Procedure开始运行
     */
    public void start(final Object obj) {
        if (null != mOnProcedureListener) {
            mOnProcedureListener.onStart();
        }
        start(0, obj);
    }

    /**
     * 重要函数，开始操作
     * 没有Procedure时直接结束；
     * 否则先对所有Procedure进行预初始化，再从指定序号开始运行
     */
    public void start(int index, final Object obj) {

        // An empty chain reports onFinish without onStart's usual success path; onSuccess is never
        // called.
        if (mProcedureList.isEmpty()) {
            if (null != mOnProcedureListener) {
                mOnProcedureListener.onFinish(obj);
            }
            return;
        }

        // Every start, including restarts from onLast and doNext, re-runs onPreInit on all steps.
        for (Procedure procedure : mProcedureList) {
            if (procedure != null) {
                procedure.onPreInit();
            }
        }
        // An index at or beyond the size does nothing and fires no listener callback.
        if (index < mProcedureList.size()) {
            doNextProcedure(mProcedureList.get(index), obj);
        }
    }

    /**
     * get方法 获取mProcedureList的列表
     */
    public List<Procedure> getProcedureList() {
        return mProcedureList;
    }

    /**
     * set方法 设置传递任务实例Activity，可以通过Procedure调用执行
     */
    public void setActivity(Activity activity) {
        mPMActivity = activity;
    }

    /**
     * get方法 获取传入的Activity对象
     */
    public Activity getActivity() {
        return mPMActivity;
    }

    /**
     * Activity results reach the steps only if the host forwards them here; every step receives
     * each result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Procedure procedure : mProcedureList) {
            procedure.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * set方法 设置ProcedureListener
     */
    public void setOnProcedureListener(OnProcedureListener onProcedureListener) {
        mOnProcedureListener = onProcedureListener;
    }

    /**
     * get方法 获取当前执行进行到的Procedure的序号
     */
    public int getCurrentProcedureIndex() {
        return mCurrentProcedureIndex;
    }

    /**
     * set方法 设置当前进行到的Procedure的位置
     */
    public void setCurrentProcedureIndex(int currentProcedureIndex) {
        mCurrentProcedureIndex = currentProcedureIndex;
    }

    /**
     * get方法 获取ProcedureListener
     */
    public OnProcedureListener getmOnProcedureListener() {
        return mOnProcedureListener;
    }
}
