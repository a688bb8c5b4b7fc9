/*
 * Keeps the last value passed to setVersion, starting from 1, and ignores the type, flag and extra
 * arguments.
 */
package com.baidu.newbridge;

public class VersionedState implements VersionListener {
    public int version = 1;
    @Override public void setVersion(String type, int value, boolean flag, String extra) { this.version = value; }
    public int getVersion() { return version; }
}
