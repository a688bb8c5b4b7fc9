/*
 * Holds four values for a risk limit: a limit status, an examples pid, a remaining count and a
 * user type. Each is a public field with a matching getter and setter, so callers can read the
 * field directly or through the accessor and get the same value. It implements the KeepAttr
 * interface, which declares nothing it must supply.
 */
package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RiskLimitModel implements KeepAttr {
    public String limitStatus;
    public String examplesPid;
    /**
     * Primitive int, so it reads as 0 when never set rather than null.
     */
    public int remainCount;
    public String userType;

    public String getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    public String getExamplesPid() {
        return examplesPid;
    }

    public void setExamplesPid(String examplesPid) {
        this.examplesPid = examplesPid;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
