/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdtls.open.model;

import java.util.ArrayList;
import java.util.List;
import com.google.protobuf.ByteString;

public class Bdtls {
    public static class Alert {
        public static Bdtls.Alert parseFrom(byte[] bytes) {
            return null;
        }

        public boolean getDescription() {
            return false;
        }
    }

    public static class ApplicationData {
        public static byte[] newBuilder() {
            return null;
        }
    }

    public static class ClientHello {
        public static class Builder {
        }

        public static Bdtls.ClientHello.Builder newBuilder() {
            return null;
        }

        public byte[] toByteArray() {
            return null;
        }
    }

    public static class Extension {
        public int getType() {
            return 0;
        }

        public static Bdtls.Extension newBuilder() {
            return null;
        }

        public Object setType(int value) {
            return null;
        }
    }

    public static class Random {
        public static Bdtls.Random newBuilder() {
            return null;
        }
    }

    public static class ServerHello {
        public static Bdtls.ServerHello parseFrom(byte[] bytes) {
            return null;
        }

        public List<Bdtls.Extension> getExtensionsList() {
            return new ArrayList<>();
        }

        public ByteString getSKR() {
            return null;
        }

        public long getLifeTime() {
            return 0;
        }

        public Object getCipherSuite() {
            return null;
        }
    }
}
