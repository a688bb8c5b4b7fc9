/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk.plugin;

/**
 * A native plug-in of the web kernel: the kernel sends it commands, it calls back with events.
 */
public abstract class ZeusPlugin {
    /**
     * A command from the kernel: its name (what), numbers, an object, and a return value.
     */
    public static class Command {
        public String what;
        public int arg1;
        public int arg2;
        public int arg3;
        public int arg4;
        public Object obj;
        public Object ret;
    }

    /**
     * Told about the plug-in's events.
     */
    public interface Callback {
        void onCallback(ZeusPlugin plugin, String event, Object data);
    }

    public abstract void setCallback(Callback callback);

    public abstract void sendCommand(Command command);
}
