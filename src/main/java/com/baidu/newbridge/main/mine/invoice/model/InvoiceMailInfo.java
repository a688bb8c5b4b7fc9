/*
 * Holds a mailing address with a contact name and phone as three mutable string fields, read and
 * written only through the accessors below.
 */
package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class InvoiceMailInfo implements KeepAttr {

    private String address;

    private String linkName;

    private String linkPhone;

    public final String getAddress() {
        return address;
    }

    /**
     * Setters store null unchecked, so any of these fields may be null.
     */
    public final void setAddress(String str) {
        this.address = str;
    }

    public final String getLinkName() {
        return linkName;
    }

    public final void setLinkName(String str) {
        this.linkName = str;
    }

    public final String getLinkPhone() {
        return linkPhone;
    }

    public final void setLinkPhone(String str) {
        this.linkPhone = str;
    }
}
