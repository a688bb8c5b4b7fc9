/*
 * Request body that nests the company name inside a `param` object. The constructor always creates
 * that object, so `setEntname` on the outer class can pass the name straight through without a
 * null check.
 */
package com.baidu.newbridge.main.claim.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class VerifyCompanyParam implements KeepAttr {

    public VerifyCompanyParams param;

    public VerifyCompanyParam() {
        param = new VerifyCompanyParams();
    }

    public void setEntname(String entname) {
        param.setEntname(entname);
    }

    public static class VerifyCompanyParams implements KeepAttr {
        public String entname;

        /**
         * Private constructor, so new instances come only from the enclosing class.
         */
        private VerifyCompanyParams() {
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }
    }
}
