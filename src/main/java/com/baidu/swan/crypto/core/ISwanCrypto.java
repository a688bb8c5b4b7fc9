/*
 * Declares a source of string values for crypto keys and properties, and wires it up through a
 * pyramid component. Delegating forwards every getter to an instance it holds. Ioc fills a holder
 * with a provider that builds CryptoImpl. IocDelegating reads that holder once, when it is
 * constructed, and delegates to whatever it returns. An Ioc has already run initimpl in its
 * constructor by the time IocDelegating reads the holder.
 */
package com.baidu.swan.crypto.core;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.pyramid.annotation.component.Component;
import com.baidu.pyramid.annotation.component.DefaultHolder;
import com.baidu.pyramid.annotation.component.Holder;

public interface ISwanCrypto {

    String getFoo();

    String getOpenFaceVerifyAESIv();

    String getOpenFaceVerifyAESKey();

    String getOpenFaceVerifyRsaPK();

    String getPropertyDebugDynamicLib();

    String getPropertyOpenStatToken();

    String getPropertySwanAppClone();

    class Delegating implements com.baidu.swan.crypto.core.ISwanCrypto {
        /**
         * Public and non-final, so reassigning it redirects every later call.
         */
        public com.baidu.swan.crypto.core.ISwanCrypto delegation;

        public Delegating(com.baidu.swan.crypto.core.ISwanCrypto delegation) {
            super();
            // Rejects a null target here rather than at the first getter call.
            Intrinsics.checkNotNullParameter(delegation, "delegation");
            this.delegation = delegation;
        }

        public String getFoo() {
            return this.delegation.getFoo();
        }

        public String getOpenFaceVerifyAESIv() {
            return this.delegation.getOpenFaceVerifyAESIv();
        }

        public String getOpenFaceVerifyAESKey() {
            return this.delegation.getOpenFaceVerifyAESKey();
        }

        public String getOpenFaceVerifyRsaPK() {
            return this.delegation.getOpenFaceVerifyRsaPK();
        }

        public String getPropertyDebugDynamicLib() {
            return this.delegation.getPropertyDebugDynamicLib();
        }

        public String getPropertyOpenStatToken() {
            return this.delegation.getPropertyOpenStatToken();
        }

        public String getPropertySwanAppClone() {
            return this.delegation.getPropertySwanAppClone();
        }
    }

    @Component
    class Ioc {
        @Inject
        public Holder<com.baidu.swan.crypto.core.ISwanCrypto> impl;

        public Ioc() {
            super();
            this.initimpl();
        }

        public final Holder<com.baidu.swan.crypto.core.ISwanCrypto> getImpl() {
            Holder<com.baidu.swan.crypto.core.ISwanCrypto> holder = this.impl;
            // Null only if impl was never set; the Kotlin intrinsic throws in that case, so the
            // null assignment after it is not reached.
            if(holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                holder = null;
            }
            return holder;
        }

        public final void setImpl(Holder<com.baidu.swan.crypto.core.ISwanCrypto> holder) {
            Intrinsics.checkNotNullParameter(holder, "<set-?>");
            this.impl = holder;
        }

        /**
         * Creates a fresh holder and sets the generated provider into it; the constructor calls
         * this so that getImpl has a value.
         */
        public void initimpl() {
            (this.impl = (Holder<com.baidu.swan.crypto.core.ISwanCrypto>)DefaultHolder.create()).set(new com.baidu.swan.crypto.core.ISwanCrypto_ISwanCrypto$Ioc_Provider());
        }
    }


    class IocDelegating extends com.baidu.swan.crypto.core.ISwanCrypto.Delegating {

        public IocDelegating(com.baidu.swan.crypto.core.ISwanCrypto.Ioc ioc) {
            // Takes the implementation from the holder once, so later changes to ioc.impl do not
            // affect this delegate.
            super((com.baidu.swan.crypto.core.ISwanCrypto)ioc.getImpl().get());
        }
    }

}
