/*
 * Holds the origin, texts and colours of one page-back confirmation dialog. The text setters
 * normalise null or empty input: the title and both button texts fall back to app string
 * resources, and the content falls back to an empty string. Colours are stored as given, and the
 * origin becomes "api" unless it is exactly "component".
 */
package com.baidu.swan.apps.api.module.utils;

import android.text.TextUtils;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.R;

public class PageBackDialogModal {
    public static final String FROM_COMPONENT = "component";
    public static final String FROM_API = "api";
    /**
     * Defaults to FROM_API until setFrom is called.
     */
    public String mFrom = FROM_API;
    public String mTitle;
    public String mContent;
    public String mConfirmBackText;
    public String mCancelBackText;
    /**
     * Colour strings may stay null; the dialog builder receives them together with a default
     * colour resource.
     */
    public String mConfirmBackColor;
    public String mCancelBackColor;
    public String mTitleColor;
    public String mContentColor;

    public String getCancelBackColor() {
        return mCancelBackColor;
    }

    public String getCancelBackText() {
        return mCancelBackText;
    }

    public String getConfirmBackColor() {
        return mConfirmBackColor;
    }

    public String getConfirmBackText() {
        return mConfirmBackText;
    }

    public String getContent() {
        return mContent;
    }

    public String getContentColor() {
        return mContentColor;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTitleColor() {
        return mTitleColor;
    }

    public void setCancelBackColor(String mCancelBackColor) {
        this.mCancelBackColor = mCancelBackColor;
    }

    public void setCancelBackText(String cancelBackText) {
        // The cancel button keeps the page open, so its default text comes from the page-back
        // cancel string.
        this.mCancelBackText = TextUtils.isEmpty(cancelBackText) ?
                AppRuntime.getAppContext().getString(R.string.swan_app_page_back_modal_cancel) :
                cancelBackText;
    }

    public void setConfirmBackColor(String mConfirmBackColor) {
        this.mConfirmBackColor = mConfirmBackColor;
    }

    public void setConfirmBackText(String confirmBackText) {
        // The confirm button leaves the page, and its default text is the generic yes string.
        this.mConfirmBackText = TextUtils.isEmpty(confirmBackText) ?
                AppRuntime.getAppContext().getString(R.string.aiapps_yes) :
                confirmBackText;
    }

    public void setContent(String content) {
        this.mContent = TextUtils.isEmpty(content) ?
                "" :
                content;
    }

    public void setContentColor(String mContentColor) {
        this.mContentColor = mContentColor;
    }

    public void setFrom(String from) {
        // TextUtils.equals treats null safely, so null or any other value maps to FROM_API.
        if (TextUtils.equals(from, FROM_COMPONENT)) {
            this.mFrom = from;
        } else {
            this.mFrom = FROM_API;
        }
    }

    public void setTitle(String title) {
        this.mTitle = TextUtils.isEmpty(title) ?
                AppRuntime.getAppContext().getString(R.string.swan_app_page_back_modal_title) :
                title;
    }

    public void setTitleColor(String mTitleColor) {
        this.mTitleColor = mTitleColor;
    }
}
