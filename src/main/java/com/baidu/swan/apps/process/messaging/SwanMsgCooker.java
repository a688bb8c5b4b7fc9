/*
 * Builds an Android Message together with routing data for cross-process delivery: a set of
 * endpoint targets, a set of app ids the message is limited to, a sticky flag and a non-negative
 * delay. Callers chain the add and set methods, each returning this same builder, and then call
 * cook() to get the Message. Whatever sends the message reads the targets and flags back through
 * the getters. Targets can be added directly, or taken from SwanAppProcessInfo.indices(), where
 * the broadcast variants add the client target of every entry flagged as a swan app process, minus
 * any excluded ones.
 */
package com.baidu.swan.apps.process.messaging;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.SwanMsgTarget;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Swan消息构造器
 * 使用构造器引用<swan消息体>、<消息发送目标source>、<消息独有的swanId>对消息进行构造
 */
public final class SwanMsgCooker {
    /**
     * 消息体
     */
    public Message msg;

    /**
     * 消息发送目标
     */
    public Set<SwanMsgTarget> mSwanMsgTargets;
    /**
     * 消息独有的swanId标签
     */
    public Set<String> mTargetsToSwanId;
    /**
     * 是否粘性消息,默认false
     */
    public boolean mSticky;
    /**
     * 消息延时发送,默认0
     */
    public long mDelay;

    public SwanMsgCooker() {
        this(Message.obtain());
    }

    /**
     * A null message is replaced by a freshly obtained one, so msg is never null after any
     * constructor runs.
     */
    public SwanMsgCooker(Message msg) {
        mSwanMsgTargets = new HashSet<>();
        mTargetsToSwanId = new HashSet<>();
        mSticky = false;
        mDelay = 0;
        this.msg = msg == null ? Message.obtain() : msg;
    }

    public SwanMsgCooker(final int what) {
        // The message is obtained with no target Handler, so this builder never delivers it
        // itself.
        this(Message.obtain(null, what));
    }

    public SwanMsgCooker(final int what, Object obj) {
        this(Message.obtain(null, what, obj));
    }

    /**
     * @param processIds 需要添加的进程Ids
     * @return 消息构造器
     * @deprecated use {@link #addTarget(SwanMsgTarget...)}
     */
    @Deprecated
    public SwanMsgCooker addTarget(final int... processIds) {
        if (processIds != null) {
            // Ids that fail checkProcessId, or that have no indexed process info, are skipped
            // silently, so an unknown id adds nothing rather than throwing.
            for (int processId : processIds) {
                //检查该进程是否为允许之内的进程
                if (SwanAppProcessInfo.checkProcessId(processId)) {
                    final SwanAppProcessInfo exist = SwanAppProcessInfo.indexOf(processId);
                    if (exist != null) {
                        addTarget(exist.getClientMsgTarget());
                    }
                }
            }
        }
        return this;
    }

    /**
     * 添加消息发送的目标进程
     *
     * @param targets 需要添加的目标进程
     * @return 消息构造器
     */
    public SwanMsgCooker addTarget(final SwanMsgTarget... targets) {
        if (targets != null) {
            // Because this is a set, adding the same target twice keeps one entry. A null array is
            // ignored, but a null element inside the array would be stored.
            mSwanMsgTargets.addAll(Arrays.asList(targets));
        }
        return this;
    }

    /**
     * 添加只针对某些swanAppId的消息
     *
     * @param swanAppIds 需要添加的swan标识Id
     * @return 消息构造器
     */
    public SwanMsgCooker addTarget(final String... swanAppIds) {
        if (swanAppIds != null) {
            // These ids are kept apart from the endpoint targets. Duplicates collapse here in the
            // same way.
            mTargetsToSwanId.addAll(Arrays.asList(swanAppIds));
        }
        return this;
    }

    /**
     * 以广播形式发送,剔除对应的进程
     *
     * @param processInfos 去除的进程
     * @return 消息构造器
     */
    public SwanMsgCooker addTargetToBroadcast(SwanAppProcessInfo... processInfos) {
        // Exclusion is by set membership, so it depends on SwanAppProcessInfo equality. For
        // example, excluding one process adds the client targets of every other swan app process
        // in indices().
        final Set<SwanAppProcessInfo> infoSet = new HashSet<>(Arrays.asList(processInfos));
        for (SwanAppProcessInfo info : SwanAppProcessInfo.indices()) {
            if (info.isSwanAppProcess() && !infoSet.contains(info)) {
                addTarget(info.getClientMsgTarget());
            }
        }
        return this;
    }

    /**
     * @param processIds 去除目标进程
     * @return 消息构造器
     */
    public SwanMsgCooker addTargetToBroadcast(final int... processIds) {
        for (SwanAppProcessInfo info : SwanAppProcessInfo.indices()) {
            // Exclusion compares each entry's index against the given ids. A null or empty id
            // array excludes nothing, which makes this behave the same as the no-argument
            // broadcast.
            if (info.isSwanAppProcess() && !contains(processIds, info.index)) {
                addTarget(info.getClientMsgTarget());
            }
        }
        return this;
    }

    /**
     * 以广播方式通知所有消息接受端
     *
     * @return 消息构造器
     * @see SwanAppProcessInfo#indices()
     * @see SwanAppProcessInfo#getClientMsgTarget()
     */
    public SwanMsgCooker addTargetToBroadcast() {
        for (SwanAppProcessInfo info : SwanAppProcessInfo.indices()) {
            if (info.isSwanAppProcess()) {
                addTarget(info.getClientMsgTarget());
            }
        }
        return this;
    }

    /**
     * 添加服务目标
     *
     * @return 消息构造器
     */
    public SwanMsgCooker addServiceTarget() {
        addTarget(SwanMsgTarget.SERVICE);
        return this;
    }

    /**
     * @return 清理掉消息的所有发送目标
     */
    public SwanMsgCooker clearTarget() {
        // Clears both the endpoint targets and the app-id filter. The sticky flag, the delay and
        // the message content are left unchanged.
        mSwanMsgTargets.clear();
        mTargetsToSwanId.clear();
        return this;
    }

    /**
     * 设置消息处理的handle_what
     *
     * @param what 消息的handle
     * @return 消息构造器
     */
    public SwanMsgCooker setWhat(int what) {
        msg.what = what;
        return this;
    }

    /**
     * 设置消息的回复信使
     *
     * @return 消息构造器
     */
    public SwanMsgCooker setReplyTo(final Messenger replyTo) {
        msg.replyTo = replyTo;
        return this;
    }

    /**
     * 设置消息体
     *
     * @param obj 具体内容
     * @return 消息构造器
     */
    public SwanMsgCooker setObj(Object obj) {
        msg.obj = obj;
        return this;
    }

    /**
     * 设置是否粘性发送,默认false
     *
     * @param sticky 粘性标志
     * @return 消息构造器
     */
    public SwanMsgCooker setSticky(boolean sticky) {
        mSticky = sticky;
        return this;
    }

    /**
     * 是否粘性消息
     *
     * @return 粘性标志
     */
    public boolean isSticky() {
        return mSticky;
    }

    /**
     * 延时消息
     *
     * @param delay 延时毫秒数,最小0毫秒
     * @return 消息构造器
     */
    public SwanMsgCooker delay(long delay) {
        // Negative values clamp to zero: delay(-50) stores 0, while delay(200) stores 200.
        mDelay = delay < 0 ? 0 : delay;
        return this;
    }

    public long delay() {
        // The value is clamped again on read because mDelay is a public field and can be set below
        // zero without going through the setter.
        return mDelay < 0 ? 0 : mDelay;
    }


    /**
     * @return 目标发送端
     */
    public Set<SwanMsgTarget> getMsgTargets() {
        // Returns a copy, so changing the result does not alter the builder's targets.
        return new HashSet<>(mSwanMsgTargets);
    }

    /**
     * @return 具体的swanId
     */
    public Set<String> getTargetToSwanId() {
        // Also returns a copy, so the app-id filter can only be changed through addTarget or
        // clearTarget.
        return new HashSet<>(mTargetsToSwanId);
    }

    /**
     * @return 消息的处理值
     */
    public int getWhat() {
        return msg.what;
    }

    public Object getObj() {
        return msg.obj;
    }

    public Messenger getReplyTo() {
        return msg.replyTo;
    }

    /**
     * @return 是否包含目标进程为服务类
     */
    public boolean hasTargetToService() {
        final Set<SwanMsgTarget> targetsToWhat = getMsgTargets();
        return targetsToWhat.contains(SwanMsgTarget.SERVICE);
    }

    /**
     * @return 消息构造器构造完成
     */
    @NonNull
    public Message cook() {
        // A null obj is replaced by an empty Bundle, so cook never hands back a message without a
        // payload. Any other obj is kept as is. Repeated calls return the same Message instance.
        if (msg.obj == null) {
            setObj(new Bundle());
        }
        return msg;
    }

    private boolean contains(final int[] array, final int obj) {
        if (array != null) {
            // Linear scan of the array, where a null array counts as containing nothing.
            for (final int exist : array) {
                if (exist == obj) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "SwanMsgCooker{" +
                "msg.what=" + (msg == null ? "null" : msg.what) +
                ", mSwanMsgTargets=" + mSwanMsgTargets +
                ", mTargetsToSwanId=" + mTargetsToSwanId +
                ", mSticky=" + mSticky +
                ", mDelay=" + mDelay +
                '}';
    }
}
