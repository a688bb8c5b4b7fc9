/*
 * Click handler that holds a PhoneFeedbackDialogUtil and the TextView it acts on, and forwards
 * each click to PhoneFeedbackDialogUtil.selectFeedbackOption.
 */
package com.baidu.newbridge;

import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.company.util.PhoneFeedbackDialogUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PhoneFeedbackClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PhoneFeedbackDialogUtil feedbackDialogUtil;
    public final TextView feedbackTextView;

    public PhoneFeedbackClickListener(PhoneFeedbackDialogUtil phoneFeedbackDialogUtil, TextView textView) {
        this.feedbackDialogUtil = phoneFeedbackDialogUtil;
        this.feedbackTextView = textView;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        // The stored TextView is passed along with the clicked view, so the helper gets both the
        // option text and the view that was tapped.
        PhoneFeedbackDialogUtil.selectFeedbackOption(this.feedbackDialogUtil, this.feedbackTextView, view);
    }
}
