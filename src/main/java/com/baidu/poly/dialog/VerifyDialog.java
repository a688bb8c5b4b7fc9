/*
 * Builds the buttons and click handlers that a CommonDialog shows when verification is needed.
 * Each ButtonViewEntity subclass supplies a fixed or given label and creates a matching
 * OnButtonClinckListener that holds a reference back to that button. The listener reads the
 * button's dialog and activity when clicked. The verify-style listeners pass the stored
 * VerifyDialog and Activity to a static VerifyDialog entry point and then dismiss. The
 * cancel-style listeners dismiss first and then reset the dialog's controller and mark it
 * verifying, while FactorButton logs a statistics event and hands its activity and extra to a
 * caller-supplied callback.
 */
package com.baidu.poly.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.baidu.poly.core.statistics.StatisticsEvent;
import com.baidu.poly.statistics.StatisticsUtil;
import com.baidu.poly.widget.CommonDialog;

public class VerifyDialog {

    /**
     * FactorClickListener invokes this after the dialog is dismissed; extra is the string given to
     * the FactorButton constructor, passed through unchanged.
     */
    public interface FactorButtonCallback {
        void onFactorClick(Activity activity, String extra);
    }

    /**
     * Button labelled "去验证" (go verify) whose listener calls VerifyDialog.verify with the dialog
     * and activity stored here.
     */
    public static class VerifyButton extends CommonDialog.ButtonViewEntity {
        public final VerifyDialog dialog;
        public final Activity activity;

        public VerifyButton(VerifyDialog dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public String getButtonText() {
            return "去验证";
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new VerifyClickListener(this);
        }
    }

    /**
     * Keeps the VerifyButton that created it and reads that button's dialog and activity only when
     * clicked.
     */
    public static class VerifyClickListener implements CommonDialog.OnButtonClinckListener {
        public final VerifyButton button;

        public VerifyClickListener(VerifyButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            VerifyButton verifyButton = this.button;
            // verify is called while the CommonDialog is still showing; the dismiss comes only
            // after it returns.
            VerifyDialog.verify(verifyButton.dialog, verifyButton.activity);
            dialog.dismiss();
        }
    }

    /**
     * Button labelled "取消" (cancel); its listener closes the dialog and puts the VerifyDialog's
     * controller back into a verifying state.
     */
    public static class CancelButton extends CommonDialog.ButtonViewEntity {
        public final VerifyDialog dialog;

        public CancelButton(VerifyDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public String getButtonText() {
            return "取消";
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new CancelClickListener(this);
        }
    }

    public static class CancelClickListener implements CommonDialog.OnButtonClinckListener {
        public final CancelButton button;

        public CancelClickListener(CancelButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            dialog.dismiss();
            // The null check covers only this first lookup; reset and setVerifying(true) each
            // fetch the controller again, in that order. With no controller, the click does
            // nothing beyond the dismiss.
            if (VerifyDialog.getController(this.button.dialog) != null) {
                VerifyDialog.getController(this.button.dialog).reset();
                VerifyDialog.getController(this.button.dialog).setVerifying(true);
            }
        }
    }

    /**
     * Same label and structure as VerifyButton, but its click is routed through verifyAlt instead
     * of verify.
     */
    public static class VerifyAltButton extends CommonDialog.ButtonViewEntity {
        public final VerifyDialog dialog;
        public final Activity activity;

        public VerifyAltButton(VerifyDialog dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public String getButtonText() {
            return "去验证";
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new VerifyAltClickListener(this);
        }
    }

    public static class VerifyAltClickListener implements CommonDialog.OnButtonClinckListener {
        public final VerifyAltButton button;

        public VerifyAltClickListener(VerifyAltButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            VerifyAltButton verifyAltButton = this.button;
            VerifyDialog.verifyAlt(verifyAltButton.dialog, verifyAltButton.activity);
            dialog.dismiss();
        }
    }

    /**
     * Same as CancelButton: its listener repeats the dismiss, then reset, then setVerifying(true)
     * sequence on the controller when one is present.
     */
    public static class CancelAltButton extends CommonDialog.ButtonViewEntity {
        public final VerifyDialog dialog;

        public CancelAltButton(VerifyDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public String getButtonText() {
            return "取消";
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new CancelAltClickListener(this);
        }
    }

    public static class CancelAltClickListener implements CommonDialog.OnButtonClinckListener {
        public final CancelAltButton button;

        public CancelAltClickListener(CancelAltButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            dialog.dismiss();
            if (VerifyDialog.getController(this.button.dialog) != null) {
                VerifyDialog.getController(this.button.dialog).reset();
                VerifyDialog.getController(this.button.dialog).setVerifying(true);
            }
        }
    }

    /**
     * Retry variant: besides the dialog and activity, its listener also passes the dialog's pay
     * channel to verifyRetry.
     */
    public static class VerifyRetryButton extends CommonDialog.ButtonViewEntity {
        public final VerifyDialog dialog;
        public final Activity activity;

        public VerifyRetryButton(VerifyDialog dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public String getButtonText() {
            return "去验证";
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new VerifyRetryClickListener(this);
        }
    }

    public static class VerifyRetryClickListener implements CommonDialog.OnButtonClinckListener {
        public final VerifyRetryButton button;

        public VerifyRetryClickListener(VerifyRetryButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            VerifyRetryButton verifyRetryButton = this.button;
            VerifyDialog verifyDialog = verifyRetryButton.dialog;
            // The pay channel is looked up at click time rather than when the button is built, so
            // verifyRetry gets whatever getPayChannel returns at the moment of the tap.
            VerifyDialog.verifyRetry(verifyDialog, verifyRetryButton.activity, VerifyDialog.getPayChannel(verifyDialog));
            dialog.dismiss();
        }
    }

    /**
     * Button with a caller-given label. logicType, factorTag and buttonText feed only the
     * statistics event. activity and extra are handed on to the callback.
     */
    public static class FactorButton extends CommonDialog.ButtonViewEntity {
        public final String buttonText;
        public final String logicType;
        public final String factorTag;
        public final VerifyDialog.FactorButtonCallback callback;
        public final Activity activity;
        public final String extra;

        public FactorButton(VerifyDialog dialog, String buttonText, String logicType, String factorTag,
                VerifyDialog.FactorButtonCallback callback, Activity activity, String extra) {
            this.buttonText = buttonText;
            this.logicType = logicType;
            this.factorTag = factorTag;
            this.callback = callback;
            this.activity = activity;
            this.extra = extra;
        }

        @Override
        public String getButtonText() {
            return this.buttonText;
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new FactorClickListener(this);
        }
    }

    public static class FactorClickListener implements CommonDialog.OnButtonClinckListener {
        public final FactorButton button;

        public FactorClickListener(FactorButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            // The event is sent before the dismiss and before the callback check, so a click is
            // logged even when no callback was supplied. The label is recorded under the key
            // rightButton.
            StatisticsUtil.onEvent(new StatisticsEvent("238").put("logicType", this.button.logicType).put("factorTag", this.button.factorTag)
                    .put("rightButton", this.button.buttonText));
            dialog.dismiss();
            FactorButton factorButton = this.button;
            VerifyDialog.FactorButtonCallback callback = factorButton.callback;
            // A null callback is allowed; the click then only logs and dismisses.
            if (callback != null) {
                callback.onFactorClick(factorButton.activity, factorButton.extra);
            }
        }
    }

    /**
     * Cancel button for the factor choice, labelled "取消"; it follows the same dismiss-then-reset
     * sequence as CancelButton.
     */
    public static class FactorCancelButton extends CommonDialog.ButtonViewEntity {
        public final VerifyDialog dialog;

        public FactorCancelButton(VerifyDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public String getButtonText() {
            return "取消";
        }

        @Override
        public CommonDialog.OnButtonClinckListener getClickListener() {
            return new FactorCancelClickListener(this);
        }
    }

    public static class FactorCancelClickListener implements CommonDialog.OnButtonClinckListener {
        public final FactorCancelButton button;

        public FactorCancelClickListener(FactorCancelButton button) {
            this.button = button;
        }

        @Override
        public void onClick(Dialog dialog) {
            // Dismiss runs first, so the dialog closes even if no controller is present.
            dialog.dismiss();
            if (VerifyDialog.getController(this.button.dialog) != null) {
                VerifyDialog.getController(this.button.dialog).reset();
                VerifyDialog.getController(this.button.dialog).setVerifying(true);
            }
        }
    }
}
