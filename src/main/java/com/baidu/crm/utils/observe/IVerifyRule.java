package com.baidu.crm.utils.observe;

/**
 * Decides whether an observed value is acceptable.
 */
public interface IVerifyRule {

    boolean verify(Object value);
}
