/*
 * Declares a host check for whether maps are available, plus a singleton that always answers true
 * and a wrapper that forwards each call to a replaceable inner instance.
 */
package com.baidu.swan.host.compatibility;

public interface ISwanHostCompatibility {
    boolean isSwanMapAvailable();

    public final class Default implements ISwanHostCompatibility {

        public static final Default INSTANCE = new Default();

        @Override
        public boolean isSwanMapAvailable() {
            return true;
        }

        private Default() {
        }
    }

    public class Delegating implements ISwanHostCompatibility {
        /**
         * This field is public and not final, so it can be reassigned after construction;
         * isSwanMapAvailable reads it on every call.
         */
        public ISwanHostCompatibility delegation;

        public Delegating(ISwanHostCompatibility delegation) {
            this.delegation = delegation;
        }

        public final ISwanHostCompatibility getDelegation() {
            return this.delegation;
        }

        @Override
        public boolean isSwanMapAvailable() {
            return this.delegation.isSwanMapAvailable();
        }
    }
}
