/*
 * Callback deciding a boolean result for a string paired with an int.
 */
package com.baidu.newbridge;

public interface StringIntChecker {

    boolean isValid(String str, int index);

}
