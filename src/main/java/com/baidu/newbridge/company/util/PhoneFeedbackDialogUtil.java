/*
 * Asks the user how a phone call went: it fetches answer options from the server and shows them in
 * a bottom dialog, where the user picks one and submits it. loadingCallFeedback checks stored
 * preferences through canClick before requesting a CallStatusModel. The callback for that request
 * saves the returned day limit and builds the dialog in showCallFeedback. The six option views and
 * selectedTextView are instance state shared by the option clicks and the Ensure listener, which
 * sends the chosen option's tag. Only the Never Mind button stores the time from which canClick
 * counts days, and every method first defers to the $ic interceptor.
 */
package com.baidu.newbridge.company.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.model.CallStatusModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.search.normal.request.SearchRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class PhoneFeedbackDialogUtil {
    public static Interceptable $ic;
    /**
     * These are the option slots, filled in the order tv1, tv2, tv3, tv21, tv22, tv23. They stay
     * null until showCallFeedback binds them from the inflated layout.
     */
    public TextView tv1;
    public TextView tv2;
    public TextView tv21;
    public TextView tv22;
    public TextView tv23;
    public TextView tv3;
    /**
     * Holds the option the user last picked and is null until a pick is made; EnsureClickListener
     * sends its tag as the status.
     */
    public TextView selectedTextView = null;
    public transient FieldHolder $fh;

    public PhoneFeedbackDialogUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.tv1 = null;
        this.tv2 = null;
        this.tv3 = null;
        this.tv21 = null;
        this.tv22 = null;
        this.tv23 = null;
    }

    /**
     * Null entries are skipped, so this also works while the option fields are still unbound.
     */
    private void clearSelected(TextView... textViewArr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, this, textViewArr) == null) {
            for (TextView textView : textViewArr) {
                if (textView != null) {
                    textView.setSelected(false);
                }
            }
        }
    }

    private void onOptionClicked(TextView textView, View clickedView) {
        // Views are compared by identity, so a second click on the current option changes nothing.
        if (clickedView != this.selectedTextView) {
            // The cast holds because this listener is attached only to the option TextViews.
            setSelected((TextView) clickedView, textView);
        }
    }

    /**
     * Marks textView as the single chosen option and records it in selectedTextView. textView2,
     * the Ensure button, is marked selected as well.
     */
    private void setSelected(TextView textView, TextView textView2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65541, this, textView, textView2) == null) {
            // Clearing all six first keeps at most one option selected at a time.
            clearSelected(this.tv1, this.tv2, this.tv3, this.tv21, this.tv22, this.tv23);
            textView.setSelected(true);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("sc_tag", textView.getTag() != null ? textView.getTag().toString() : "");
            this.selectedTextView = textView;
            // The Ensure button's selected state is what lets EnsureClickListener submit.
            textView2.setSelected(true);
        }
    }

    /**
     * Builds the dialog from callStatusModel. Up to six server entries fill the option slots, any
     * slots left over stay invisible, and the second row is dropped when there are three or fewer
     * entries.
     */
    private void showCallFeedback(Context context, CompanyInfoModel.PhoneInfoItem phoneInfoItem, CallStatusModel callStatusModel, String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(65542, this, context, phoneInfoItem, callStatusModel, pid) == null) {
            // Inflated with no parent because the view becomes the dialog's content view.
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_call_phone_feedback, null);
            ((TextView) inflate2.findViewById(R.id.tvPhone)).setText(phoneInfoItem.getPhone());
            this.tv1 = (TextView) inflate2.findViewById(R.id.tv1);
            this.tv2 = (TextView) inflate2.findViewById(R.id.tv2);
            this.tv3 = (TextView) inflate2.findViewById(R.id.tv3);
            this.tv21 = (TextView) inflate2.findViewById(R.id.tv21);
            this.tv22 = (TextView) inflate2.findViewById(R.id.tv22);
            this.tv23 = (TextView) inflate2.findViewById(R.id.tv23);
            final ImageView imageView = (ImageView) inflate2.findViewById(R.id.ivClose);
            final TextView textView2 = (TextView) inflate2.findViewById(R.id.tvEnsure);
            TextView textView3 = (TextView) inflate2.findViewById(R.id.tvNeverMind);
            // The queue fixes the order in which server entries fill the slots.
            Queue<TextView> linkedList = new LinkedList<>();
            linkedList.add(this.tv1);
            linkedList.add(this.tv2);
            linkedList.add(this.tv3);
            linkedList.add(this.tv21);
            linkedList.add(this.tv22);
            linkedList.add(this.tv23);
            // One listener serves every option and carries the Ensure button along to setSelected.
            View.OnClickListener phoneFeedbackClickListener = clickedView -> onOptionClicked(textView2, clickedView);
            for (TextView textView4 : linkedList) {
                if (textView4 != null) {
                    // Every option starts INVISIBLE, not GONE, so an unfilled slot still holds
                    // its place in the row.
                    textView4.setVisibility(View.INVISIBLE);
                    textView4.setOnClickListener(phoneFeedbackClickListener);
                }
            }
            // Entries fill the slots in order through poll. A null entry still uses up a slot,
            // which then stays invisible. Entries past the sixth get a null slot and are dropped.
            for (CallStatusModel.DisplayContent displayContent : callStatusModel.getDisplayContent()) {
                TextView textView5 = linkedList.poll();
                if (displayContent != null && textView5 != null) {
                    textView5.setText(displayContent.getText());
                    // The tag holds the value that is later sent as the feedback status.
                    textView5.setTag(displayContent.getValue());
                    textView5.setVisibility(View.VISIBLE);
                }
            }
            // With three or fewer entries the whole second row is set GONE instead of left as
            // empty space.
            if (callStatusModel.getDisplayContent().size() <= 3) {
                this.tv21.setVisibility(View.GONE);
                this.tv22.setVisibility(View.GONE);
                this.tv23.setVisibility(View.GONE);
            }
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.setFullScreen(true);
            dialogConfig.setContentView(inflate2);
            final Dialog createBottomDialog = DialogUtils.createBottomDialog(context, dialogConfig);
            createBottomDialog.show();
            // The button listeners are attached after show and hold the dialog so they can dismiss
            // it.
            imageView.setOnClickListener(new CloseClickListener(this, createBottomDialog));
            textView2.setOnClickListener(new EnsureClickListener(this, textView2, phoneInfoItem, context, pid, createBottomDialog));
            textView3.setOnClickListener(new NeverMindClickListener(this, createBottomDialog));
        }
    }

    /**
     * Returns true once at least limitDays calendar days have passed since lastSaveTime. Day
     * counts come from Calendar fields YEAR and DAY_OF_YEAR, not 24-hour spans. A non-positive
     * limitDays or lastSaveTime always allows.
     */
    public boolean canClick(long lastSaveTime, int limitDays) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{Long.valueOf(lastSaveTime), Integer.valueOf(limitDays)})) != null) {
            return invokeCommon.booleanValue;
        }
        if (limitDays <= 0) {
            return true;
        }
        if (lastSaveTime <= 0) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastSaveTime);
        Calendar calendar2 = Calendar.getInstance();
        int currentYear = calendar2.get(Calendar.YEAR);
        int year = calendar.get(Calendar.YEAR);
        if (currentYear == year) {
            // In the same year, a time saved on day 100 and checked on day 103 with a limit of 3
            // gives 3 >= 3, so the result is true. A saved time later in the same year gives a
            // negative count and false.
            return calendar2.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) >= limitDays;
        }
        // Counts the days left in the saved year after the saved day; a time saved on day 364 of a
        // 365-day year gives 1.
        int actualMaximum = (calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR)) + 0;
        // add the full years lying between the saved year and the current one
        while (true) {
            year++;
            if (currentYear <= year) {
                break;
            }
            // Only YEAR is changed on a calendar set to now, so getActualMaximum yields 365 or 366
            // for that year.
            Calendar calendar3 = Calendar.getInstance();
            calendar3.set(Calendar.YEAR, year);
            actualMaximum += calendar3.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        // Continuing the day-364 example, a check on day 2 of the next year adds nothing in the
        // loop, and 1 + 2 = 3 meets a limit of 3.
        return actualMaximum + calendar2.get(Calendar.DAY_OF_YEAR) >= limitDays;
    }

    /**
     * Decides whether to fetch the call-status options and, if so, starts the request whose
     * callback shows the dialog.
     */
    public void loadingCallFeedback(Context context, CompanyInfoModel.PhoneInfoItem phoneInfoItem, String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048577, this, context, phoneInfoItem, pid) == null) {
            // A missing key reads as 0, which means the dialog was never declined with Never Mind.
            long lastSaveTime = PreferencesUtil.getLong("phoneCallDialoglastSaveTime", 0L);
            int limitDays = PreferencesUtil.getInt("showCallFeedback_limit", 0);
            // With no saved time, the request goes ahead whatever the showCallFeedback flag says.
            // Otherwise the flag, which defaults to true, and canClick must both pass.
            if (lastSaveTime == 0 || (PreferencesUtil.getBoolean("showCallFeedback", true) && canClick(lastSaveTime, limitDays))) {
                // The null check comes only after the preference reads, just before the request
                // that needs the context.
                if (context == null) {
                    return;
                }
                // Nothing is shown at this point; the dialog appears only when the callback's
                // onSuccess runs.
                new SearchRequest(context).requestCallStatusModel(new CallStatusCallBack(this, context, phoneInfoItem, pid));
            }
        }
    }

    /**
     * Carries the caller's arguments until the call-status response arrives, then shows the
     * dialog.
     */
    private static class CallStatusCallBack extends NetworkRequestCallBack<CallStatusModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private PhoneFeedbackDialogUtil dialogUtil;
        private Context context;
        private CompanyInfoModel.PhoneInfoItem phoneNum;
        private String pid;

        CallStatusCallBack(PhoneFeedbackDialogUtil dialogUtil, Context context, CompanyInfoModel.PhoneInfoItem phoneNum, String pid) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{dialogUtil, context, phoneNum, pid};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // When flag bit 1 is set, the hook runs the constructor body instead and the field
                // assignments below are skipped.
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.dialogUtil = dialogUtil;
            this.context = context;
            this.phoneNum = phoneNum;
            this.pid = pid;
        }

        @Override
        public void onSuccess(CallStatusModel callStatusModel) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, callStatusModel) == null) {
                // The server's time limit becomes the limitDays that the next loadingCallFeedback
                // passes to canClick.
                PreferencesUtil.putInt("showCallFeedback_limit", callStatusModel.getTimeLimit());
                try {
                    this.dialogUtil.showCallFeedback(this.context, this.phoneNum, callStatusModel, this.pid);
                } catch (Exception unused) {
                    // the dialog is simply not shown when it cannot be built
                }
            }
        }
    }

    /**
     * Only dismisses the dialog and stores no time, so the next loadingCallFeedback can show it
     * again.
     */
    private static class CloseClickListener implements View.OnClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private PhoneFeedbackDialogUtil dialogUtil;
        private Dialog dialog;

        CloseClickListener(PhoneFeedbackDialogUtil dialogUtil, Dialog dialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{dialogUtil, dialog};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.dialogUtil = dialogUtil;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view2) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * Submits the chosen option as feedback and leaves dismissal to FeedbackResultCallBack.
     */
    private static class EnsureClickListener implements View.OnClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private PhoneFeedbackDialogUtil dialogUtil;
        private TextView tvEnsure;
        private CompanyInfoModel.PhoneInfoItem phoneNum;
        private Context context;
        private String pid;
        private Dialog dialog;

        EnsureClickListener(PhoneFeedbackDialogUtil dialogUtil, TextView tvEnsure, CompanyInfoModel.PhoneInfoItem phoneNum,
                Context context, String pid, Dialog dialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{dialogUtil, tvEnsure, phoneNum, context, pid, dialog};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.dialogUtil = dialogUtil;
            this.tvEnsure = tvEnsure;
            this.phoneNum = phoneNum;
            this.context = context;
            this.pid = pid;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view2) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
                // The Ensure button becomes selected only in setSelected, so clicks before any
                // option is picked do nothing.
                if (this.tvEnsure.isSelected()) {
                    if (this.dialogUtil.selectedTextView == null) {
                        return;
                    }
                    String phone = this.phoneNum.getPhone();
                    String uid = AccountUtils.getInstance().getUid();
                    // String concatenation turns the tag into text, so a null tag becomes the text
                    // null.
                    String status = "" + this.dialogUtil.selectedTextView.getTag();
                    // Sends the phone, user id, pid and status to the server; the dialog closes
                    // only when this request reports success.
                    new SearchRequest(this.context).addCallStatusModel(phone, uid, this.pid, status, new FeedbackResultCallBack(this));
                }
            }
        }
    }

    /**
     * Keeps the Ensure listener so it can reach the dialog it must close.
     */
    private static class FeedbackResultCallBack extends NetworkRequestCallBack<Object> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private EnsureClickListener listener;

        FeedbackResultCallBack(EnsureClickListener listener) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{listener};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.listener = listener;
        }

        @Override
        public void onSuccess(Object obj) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
                ToastUtil.showToastCenter("感谢你的反馈！");
                // Dismisses without storing a time, so submitting feedback does not start the
                // waiting period.
                this.listener.dialog.dismiss();
            }
        }
    }

    /**
     * The only button that records when the user declined, which starts the wait that canClick
     * enforces.
     */
    private static class NeverMindClickListener implements View.OnClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        private PhoneFeedbackDialogUtil dialogUtil;
        private Dialog dialog;

        NeverMindClickListener(PhoneFeedbackDialogUtil dialogUtil, Dialog dialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{dialogUtil, dialog};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.dialogUtil = dialogUtil;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view2) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, view2) == null) {
                this.dialog.dismiss();
                // Stored after dismissal; canClick later counts calendar days from this time.
                PreferencesUtil.putLong("phoneCallDialoglastSaveTime", System.currentTimeMillis());
            }
        }
    }
}
