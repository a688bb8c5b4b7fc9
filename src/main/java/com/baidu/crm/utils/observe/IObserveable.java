package com.baidu.crm.utils.observe;

/**
 * A form field that an ObserveManger watches: it gives its current value and, optionally, the
 * rule that value must pass, and calls the manager's onChange when the value changes.
 */
public interface IObserveable<T> {

    /**
     * Null means the value passes when it is not empty.
     */
    IVerifyRule getIVerifyRule();

    T getObserveValue();

    void initObserve(ObserveManger observeManger);
}
