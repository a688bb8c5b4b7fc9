/*
 * Callback contract with a single method, onInput, which returns a boolean.
 */
package com.baidu.newbridge.interest.view;

public interface IInputRule {

    boolean onInput();
}
