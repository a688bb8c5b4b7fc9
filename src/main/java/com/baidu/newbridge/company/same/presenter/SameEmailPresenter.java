package com.baidu.newbridge.company.same.presenter;

/**
 * The same-email page's presenter. The page holds it but calls none of its members yet.
 */
public final class SameEmailPresenter {
}
