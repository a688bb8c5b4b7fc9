/*
 * Implements ValueListener for any Object while declaring no members of its own.
 */
package com.baidu.newbridge;

public final class EmptyObjectListener implements ValueListener<Object> {
}
