/*
 * Holds one invoice record as mutable fields: text details of the record and customer, a nested
 * InvoiceInfoModel, an InvoiceMailInfo for the mailing contact, and the total as both text and
 * float. Each setter only stores its value, so paired fields stay in step only if callers set
 * both.
 */
package com.baidu.newbridge.main.mine.invoice.model;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceDetailModel.InvoiceInfoModel;
import com.baidu.newbridge.utils.KeepAttr;

public final class InvoiceRecordItemModel implements KeepAttr {

    private String addTime;

    private String customer;

    private String customerType;

    private String invoiceForm;

    /**
     * Nested models stay null when never set, so callers must check before reading through them.
     */
    private InvoiceInfoModel invoiceInfo;

    private String invoiceNum;

    private String invoiceType;

    /**
     * Starts as "1" and its setter rejects null, so unlike the other string fields this one is
     * never null.
     */
    private String invoiceTypeCode = "1";

    private InvoiceMailInfo mailInfo;

    private String reason;

    private String status;

    /**
     * Set independently of status; nothing here checks that the code and its text agree.
     */
    private String statusCode;

    /**
     * Text form of the total; it is not derived from sumPrice, so the two can disagree.
     */
    private String strSumPrice;

    /**
     * Defaults to 0.0f when never set.
     */
    private float sumPrice;

    public final String getAddTime() {
        return addTime;
    }

    public final void setAddTime(String str) {
        this.addTime = str;
    }

    public final String getCustomer() {
        return customer;
    }

    public final void setCustomer(String str) {
        this.customer = str;
    }

    public final String getCustomerType() {
        return customerType;
    }

    public final void setCustomerType(String str) {
        this.customerType = str;
    }

    public final String getInvoiceForm() {
        return invoiceForm;
    }

    public final void setInvoiceForm(String str) {
        this.invoiceForm = str;
    }

    public final InvoiceInfoModel getInvoiceInfo() {
        return invoiceInfo;
    }

    public final void setInvoiceInfo(InvoiceInfoModel invoiceInfoModel) {
        this.invoiceInfo = invoiceInfoModel;
    }

    public final String getInvoiceNum() {
        return invoiceNum;
    }

    public final void setInvoiceNum(String str) {
        this.invoiceNum = str;
    }

    public final String getInvoiceType() {
        return invoiceType;
    }

    public final void setInvoiceType(String str) {
        this.invoiceType = str;
    }

    public final String getInvoiceTypeCode() {
        return invoiceTypeCode;
    }

    public final void setInvoiceTypeCode(String str) {
        // The Kotlin runtime check throws at once on null, before the field is changed, which
        // keeps the non-null guarantee of the "1" default.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.invoiceTypeCode = str;
    }

    public final InvoiceMailInfo getMailInfo() {
        return mailInfo;
    }

    public final void setMailInfo(InvoiceMailInfo invoiceMailInfo) {
        this.mailInfo = invoiceMailInfo;
    }

    public final String getReason() {
        return reason;
    }

    public final void setReason(String str) {
        this.reason = str;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final String getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(String str) {
        this.statusCode = str;
    }

    public final String getStrSumPrice() {
        return strSumPrice;
    }

    public final void setStrSumPrice(String str) {
        this.strSumPrice = str;
    }

    public final float getSumPrice() {
        return sumPrice;
    }

    /**
     * Stores the float as is, with no rounding and no update to strSumPrice.
     */
    public final void setSumPrice(float f) {
        this.sumPrice = f;
    }
}
