package com.baidu.crm.utils.observe;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a group of form fields and, on every change, tells the listener whether the group is
 * acceptable: with checkAll every field must pass its rule, without it one passing field is
 * enough (for example an edit form where changing any one field may be submitted).
 */
public class ObserveManger {

    private final List<IObserveable> observes = new ArrayList<>();
    private boolean checkAll = true;
    private OnVerityListener onVerityListener;

    public void addObserve(IObserveable observe) {
        if (observe == null) {
            return;
        }
        observes.add(observe);
        observe.initObserve(this);
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public void setOnVerityListener(OnVerityListener onVerityListener) {
        this.onVerityListener = onVerityListener;
    }

    /**
     * Called by a field whose value changed; checks the group and tells the listener.
     */
    public void onChange() {
        if (onVerityListener == null) {
            return;
        }
        if (isLegal()) {
            onVerityListener.onLegal();
        } else {
            onVerityListener.onIllegal();
        }
    }

    private boolean isLegal() {
        if (observes.isEmpty()) {
            return false;
        }
        for (IObserveable observe : observes) {
            boolean pass = verify(observe);
            if (checkAll && !pass) {
                return false;
            }
            if (!checkAll && pass) {
                return true;
            }
        }
        return checkAll;
    }

    private boolean verify(IObserveable observe) {
        Object value = observe.getObserveValue();
        IVerifyRule rule = observe.getIVerifyRule();
        if (rule != null) {
            return rule.verify(value);
        }
        return value != null && !TextUtils.isEmpty(value.toString());
    }
}
