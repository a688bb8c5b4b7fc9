/*
 * Shows a bottom-sheet form for asking a supplier for a price. It prefills a goods name, offers
 * recommended labels that append to that text, collects a phone number and submits the inquiry.
 * When no contact data is cached, show first queues two network tasks through a task manager, one
 * for the user's contact phone and one for labels tied to pid, and builds the sheet whichever way
 * they end. The built Dialog is cached in dialog and reshown on later calls until setType clears
 * it. Small nested listener classes hold the views they act on, and the commit listener runs the
 * goods check, the phone check and the submit request in that order.
 */
package com.baidu.newbridge.search.supplier.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.loading.ViewLoading;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.company.aibot.view.edit.OnPhoneListener;
import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.newbridge.search.supplier.model.SupplierInquiryRecommendLabelModel;
import com.baidu.newbridge.search.supplier.request.SupplierRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierXunJiaDialog {
    public BaseFragActivity activity;
    public Dialog dialog;
    public String entName;
    public String pid;
    /**
     * Chooses the header variant built by createView; only TYPE_1 gets the not-connected wording
     * and hint, every other value gets the default header.
     */
    public int type;
    public static final int TYPE_1 = 1;
    public String from = "0";
    public String entry;
    public String name;
    /**
     * Both request helpers are created only inside show when contact data must be loaded, so the
     * two task classes must not start before show has run.
     */
    public AIBotRequest aiBotRequest;
    public SupplierRequest supplierRequest;
    /**
     * Cached contact returned by the contact task; null means it must be fetched, and a successful
     * submit resets it so the next show fetches it again.
     */
    public AiBotContactModel phoneModel;
    /**
     * Stays null or empty when the label request fails, which hides the label strip.
     */
    public List<SupplierInquiryRecommendLabelModel> labelList;

    public SupplierXunJiaDialog(BaseFragActivity activity, String entName) {
        this.activity = activity;
        this.entName = entName;
    }

    /**
     * Either branch ends in createDialog, so the sheet opens even when a request fails; the phone
     * field is then left blank and the label strip hidden.
     */
    public void show(String name) {
        this.name = name;
        try {
            if (phoneModel == null) {
                // Shows the activity's progress dialog while the tasks run; both listener
                // callbacks dismiss it before building the sheet, so it never outlives the load.
                activity.showDialog(null);
                aiBotRequest = new AIBotRequest(activity);
                supplierRequest = new SupplierRequest(activity);
                CompanyTaskManger manger = new CompanyTaskManger();
                manger.setCompanyListener(new CompanyListener() {
                    @Override
                    public void onLoadSuccess() {
                        activity.dismissDialog();
                        createDialog(name);
                    }

                    @Override
                    public void onLoadFail(Object msg) {
                        activity.dismissDialog();
                        createDialog(name);
                    }
                });
                // The contact task fills phoneModel and the label task fills labelList; both
                // fields are read later by createView.
                manger.addTask(new ContactTask());

                manger.addTask(new RecommendLabelTask());
                manger.startTask();
            } else {
                createDialog(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropping the cached Dialog forces the next createDialog to inflate a new view, so the header
     * text follows the new type. The old Dialog is not dismissed here.
     */
    public void setType(int type) {
        this.type = type;
        dialog = null;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    /**
     * The view is built only on the first call after construction or setType. A later call only
     * reshows the existing sheet, so it keeps its earlier contents, including text typed before.
     */
    private void createDialog(String name) {
        if (dialog == null) {
            dialog = DialogUtils.showBottomDialog(activity, createView(name));
        } else {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the form and wires every control. The loading overlay, goods field, phone field and
     * disclaimer image are captured by the commit listener, which reads them at click time rather
     * than now.
     */
    private View createView(String name) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_supplier_xun_jia_layout, null);
        view.findViewById(R.id.close).setOnClickListener(new DismissClickListener6(this));
        final TextView textView1 = view.findViewById(R.id.text1);
        TextView notConnectedHint = view.findViewById(R.id.not_connected_hint);
        if (type == TYPE_1) {
            textView1.setText("电话未接通？");
            notConnectedHint.setVisibility(View.VISIBLE);
        } else {
            textView1.setText("向商家咨询底价");
            notConnectedHint.setVisibility(View.GONE);
        }
        final View loading = view.findViewById(R.id.loading);
        // Giving the overlay a click listener makes it clickable, so while it is visible it takes
        // taps and keeps them from reaching the controls beneath it during a submit.
        loading.setOnClickListener(NoOpClickListener3.listener);
        final AiBotPhoneEdit aiBotPhoneEdit = view.findViewById(R.id.phone);
        AiBotEditText editText = view.findViewById(R.id.goods_edit);
        editText.setText(name);
        HorizontalScrollView scrollView = view.findViewById(R.id.label_scroll);
        LinearLayout labelLayout = view.findViewById(R.id.label_layout);
        // Labels are added in list order, each bound to its own model, so a tap appends that
        // label's name to the goods field.
        if (!ListUtil.isEmpty(labelList)) {
            scrollView.setVisibility(View.VISIBLE);
            for (int i = 0; i < labelList.size(); i++) {
                SupplierInquiryRecommendLabelModel model = labelList.get(i);
                TextView textView = createLabelView(i, model);
                textView.setOnClickListener(new LabelClickListener(editText, model));
                labelLayout.addView(textView);
            }
        } else {
            scrollView.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the goods error that the commit listener shows for an empty
                // field.
                view.findViewById(R.id.goods_error).setVisibility(View.GONE);
            }
        });
        aiBotPhoneEdit.setType(1);
        // With no cached contact, the phone field gets null values and starts empty for the user
        // to type a number.
        if (phoneModel == null) {
            aiBotPhoneEdit.setData(null, pid);
            aiBotPhoneEdit.setEncryptionPhone(null);
        } else {
            aiBotPhoneEdit.setData(phoneModel.getSecureMobile(), pid);
            aiBotPhoneEdit.setEncryptionPhone(phoneModel.getUserPhone());
        }

        // Masked numbers are swapped for the full number on focus, so the user edits real digits.
        aiBotPhoneEdit.getPhoneEditText().setOnFocusChangeListener(new PhoneFocusChangeListener2(aiBotPhoneEdit));
        final ImageView imageView = view.findViewById(R.id.disp_img);
        // The disclaimer toggle starts selected; its state is read only at submit and sent as a
        // boolean.
        imageView.setSelected(true);
        imageView.setOnClickListener(new DispToggleListener(imageView));
        View disp = view.findViewById(R.id.disp);
        // The row and the image both flip the same image's selected state, so a tap on either
        // toggles the one value.
        disp.setOnClickListener(new DispToggleClickListener(imageView));
        final TextView loginTip = view.findViewById(R.id.login_tip);
        final PrivacyView privacyView = view.findViewById(R.id.privacy);
        privacyView.setShowAgreeOnNotLogin(true);
        privacyView.setSpaceStr("和");
        privacyView.setData("点击提交代表您同意", null, null);
        // A logged-in user sees the login tip and no agreement text; otherwise only the agreement
        // text shows. Tapping the tip opens the privacy dialog.
        if (AccountUtils.getInstance().isLoginVaild()) {
            loginTip.setVisibility(View.VISIBLE);
            privacyView.setVisibility(View.GONE);
        } else {
            loginTip.setVisibility(View.GONE);
            privacyView.setVisibility(View.VISIBLE);
        }
        loginTip.setOnClickListener(new PrivacyClickListener2(privacyView));
        view.findViewById(R.id.ok).setOnClickListener(new CommitClickListener6(this, editText, view, loading, aiBotPhoneEdit, imageView));
        return view;
    }

    /**
     * Loads the user's contact and caches it in phoneModel before reporting success, so createView
     * can prefill the phone field.
     */
    public class ContactTask extends CompanyTask {
        private ContactTask() {
        }

        @Override
        public void startTask() {
            aiBotRequest.requestContact(false, new NetworkRequestCallBack<AiBotContactModel>() {
                @Override
                public void onSuccess(AiBotContactModel model) {
                    phoneModel = model;
                    onTaskSuccess();
                }

                @Override
                public void onFail(String error) {
                    onTaskFail(error);
                }
            });
        }
    }

    /**
     * Loads recommended labels for the current pid. pid should be set before show, because it is
     * read when the task starts.
     */
    public class RecommendLabelTask extends CompanyTask {
        private RecommendLabelTask() {
        }

        @Override
        public void startTask() {
            supplierRequest.supplierInquiryRecommendLabel(pid, new NetworkRequestCallBack<List<SupplierInquiryRecommendLabelModel>>() {
                @Override
                public void onSuccess(List<SupplierInquiryRecommendLabelModel> list) {
                    labelList = list;
                    onTaskSuccess();
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    // Keeps the base callback's failure handling before reporting the task failed.
                    super.onFail(errNo, errMsg);
                    onTaskFail(errMsg);
                }
            });
        }
    }

    /**
     * Builds one label chip: dark text, padded background and a 12dp add icon on its right.
     */
    private TextView createLabelView(int i, SupplierInquiryRecommendLabelModel model) {
        TextView textView = new TextView(activity);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        textView.setBackgroundResource(R.drawable.bg_supplier_inquiry_label);
        textView.setCompoundDrawablePadding(ScreenUtil.dip2px(3));
        textView.setPadding(ScreenUtil.dip2px(7), ScreenUtil.dip2px(7), ScreenUtil.dip2px(7), ScreenUtil.dip2px(7));
        // mutate gives this chip its own copy of the drawable's state, so changes to it do not
        // leak to other users of the shared resource.
        Drawable addIcon = activity.getResources().getDrawable(R.drawable.icon_supplier_inquiry_recommend_label_add).mutate();
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon has no size.
        addIcon.setBounds(0, 0, ScreenUtil.dip2px(12), ScreenUtil.dip2px(12));
        textView.setCompoundDrawables(null, null, addIcon, null);
        textView.setText(model.getName());
        textView.setTag(model);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Only chips after the first get a 7dp left margin. Three chips give two 7dp gaps and no
        // leading space.
        if (i != 0) {
            layoutParams.leftMargin = ScreenUtil.dip2px(7);
        }
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Handles the submit button. The goods field must be non-empty; after that the phone edit
     * decides through its OnPhoneListener when onCommit runs with the phone and SMS code.
     */
    private class CommitClickListener6 implements View.OnClickListener {
        private final ImageView imageView1;
        private final SupplierXunJiaDialog dialog;
        private final AiBotEditText editText;
        private final View loading;
        private final View view;
        private final AiBotPhoneEdit aiBotPhoneEdit;

        private CommitClickListener6(SupplierXunJiaDialog dialog, AiBotEditText editText, View view, View loading, AiBotPhoneEdit aiBotPhoneEdit, ImageView imageView1) {
            this.dialog = dialog;
            this.editText = editText;
            this.view = view;
            this.loading = loading;
            this.aiBotPhoneEdit = aiBotPhoneEdit;
            this.imageView1 = imageView1;
        }

        @Override
        public void onClick(View v) {
            // An empty goods field stops the submit with a toast and the inline error. No loading
            // is shown and no request is sent.
            if (TextUtils.isEmpty(editText.getText())) {
                ToastUtil.showToastCenter("请输入询价商品");
                view.findViewById(R.id.goods_error).setVisibility(View.VISIBLE);
                return;
            }
            // The overlay goes up before the phone check, and either onDismissLoading or the
            // request's callbacks take it down.
            loading.setVisibility(View.VISIBLE);
            aiBotPhoneEdit.checkSms(new OnPhoneListener() {
                @Override
                public boolean cusCheckSms() {
                    return true;
                }

                @Override
                public void onShowLoading() {
                    ((ViewLoading) view.findViewById(R.id.view_loading)).showLoading();
                }

                @Override
                public void onDismissLoading() {
                    loading.setVisibility(View.GONE);
                }

                @Override
                public void onCommit(String phone, String smsCode) {
                    // The goods text is split on the same separator that label taps insert. For
                    // example, "steel pipe、screws" gives two entries, each marked with value
                    // sub_intention_type_user and sent as JSON next to the raw text.
                    String[] ss = editText.getText().toString().split("、");
                    List<SupplierInquiryRecommendLabelModel> list = new ArrayList<>();
                    for (String s : ss) {
                        SupplierInquiryRecommendLabelModel model1 = new SupplierInquiryRecommendLabelModel();
                        model1.setName(s);
                        model1.setValue("sub_intention_type_user");
                        list.add(model1);
                    }
                    // A fresh request object is made for each submit rather than using the field,
                    // so this works even if show never built aiBotRequest.
                    new AIBotRequest(activity).commit(pid, entName, "商品采购",
                            phone, editText.getText().toString(), imageView1.isSelected(),
                            smsCode, entry,
                            GsonUtils.toJson(list),
                            new NetworkRequestCallBack() {
                                @Override
                                public void onSuccess(Object response) {
                                    ToastUtil.showToastCenter("发送成功");
                                    // Clearing the cached contact makes the next show reload the
                                    // contact and labels; the cached dialog is still reused.
                                    phoneModel = null;
                                    loading.setVisibility(View.GONE);
                                    dialog.dialog.dismiss();
                                }

                                @Override
                                public void onFail(String error) {
                                    // A failed submit only removes the overlay and leaves the
                                    // sheet open, so the user can retry with the same input.
                                    loading.setVisibility(View.GONE);
                                }
                            });
                    if ("shopgoods_nophone_passive_app".equals(entry)) {

                    } else if ("reco_nophone_passive_app".equals(entry)) {

                    }
                }
            });
        }
    }

    private static class DispToggleListener implements View.OnClickListener {
        private final ImageView imageView1;

        private DispToggleListener(ImageView imageView) {
            this.imageView1 = imageView;
        }

        @Override
        public void onClick(View v) {
            imageView1.setSelected(!imageView1.isSelected());
        }
    }

    private static class DispToggleClickListener implements View.OnClickListener {
        private final ImageView imageView1;

        private DispToggleClickListener(ImageView imageView) {
            this.imageView1 = imageView;
        }

        @Override
        public void onClick(View v) {
            imageView1.setSelected(!imageView1.isSelected());
        }
    }

    private static class PrivacyClickListener2 implements View.OnClickListener {
        private final PrivacyView privacyView;

        private PrivacyClickListener2(PrivacyView privacyView) {
            this.privacyView = privacyView;
        }

        @Override
        public void onClick(View v) {
            privacyView.showPrivacyDialog();
        }
    }

    /**
     * When the phone field gains focus while showing a masked number (one containing "****"), it
     * replaces the text with the string stored in the field's tag and puts the cursor at the end.
     * An empty or missing tag leaves the masked text as it is.
     */
    private static class PhoneFocusChangeListener2 implements View.OnFocusChangeListener {
        private final AiBotPhoneEdit aiBotPhoneEdit;

        private PhoneFocusChangeListener2(AiBotPhoneEdit aiBotPhoneEdit) {
            this.aiBotPhoneEdit = aiBotPhoneEdit;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && aiBotPhoneEdit.getPhoneEditText().getText().toString().contains("****")) {
                // The cast assumes the tag is a String or null; a tag of another type would throw
                // here.
                String pp = (String) aiBotPhoneEdit.getPhoneEditText().getTag();
                if (!TextUtils.isEmpty(pp)) {
                    aiBotPhoneEdit.getPhoneEditText().setText(pp);
                    aiBotPhoneEdit.getPhoneEditText().setSelection(pp.length());
                }
            }
        }
    }

    /**
     * Appends the tapped label to the goods field. A separator goes in only when the field already
     * holds text: an empty field becomes "screws", while "steel pipe" becomes "steel pipe、screws".
     */
    private static class LabelClickListener implements View.OnClickListener {
        private final AiBotEditText editText;
        private final SupplierInquiryRecommendLabelModel model;

        private LabelClickListener(AiBotEditText editText, SupplierInquiryRecommendLabelModel model) {
            this.editText = editText;
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            Editable text = editText.getText();
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(text)) {
                stringBuffer.append(text);
                stringBuffer.append("、");
            }
            stringBuffer.append(model.getName());
            editText.setText(stringBuffer);
            // The cursor is moved to the end only when the field shows one, so the next typed text
            // follows the appended label.
            if (editText.isCursorVisible()) {
                editText.setSelection(stringBuffer.length());
            }
            Map map = new HashMap();
            map.put("name", model.getName());
            map.put("value", model.getValue());
        }
    }

    /**
     * Closes the sheet. The call sits in a try block, so an exception, for example from a null
     * dialog field after setType, is printed and not thrown.
     */
    private static class DismissClickListener6 implements View.OnClickListener {
        private final SupplierXunJiaDialog dialog;

        private DismissClickListener6(SupplierXunJiaDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            try {
                dialog.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A single shared instance with an empty onClick, used only to make the loading overlay take
     * taps.
     */
    private static class NoOpClickListener3 implements View.OnClickListener {
        private final static NoOpClickListener3 listener = new NoOpClickListener3();
        @Override
        public void onClick(View v) {

        }
    }
}
