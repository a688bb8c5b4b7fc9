/*
 * Shows up to three of a company's phone numbers on a page that also hosts an embedded pay dialog.
 * initActivity reads the entry value, pid and a JSON payload from the intent, parses the payload
 * into companyPhoneInfoModel, configures the pay dialog and renders the list. initData then loads
 * the dialog content, and renderPhoneList rebuilds the whole phoneLayout from the model's two
 * phone sources each time it runs. A RefreshHeadInfoEvent from EventBus drops the first primary
 * number, re-renders and posts the rest as a RefreshPhoneInfoEvent, so the model is shared mutable
 * state between rendering and event handling.
 */
package com.baidu.newbridge.company.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.newbridge.SpanUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.company.model.RefreshHeadInfoEvent;
import com.baidu.newbridge.company.model.RefreshPhoneInfoEvent;
import com.baidu.newbridge.StatisticsUtils;
import org.greenrobot.eventbus.Subscribe;
import com.baidu.newbridge.LoginHelper;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.NumberUtils;
import com.baidu.newbridge.PayRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.baidu.newbridge.ClipboardUtils;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.Callback;
import com.baidu.newbridge.HidePhoneRequest;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.newbridge.JsonUtils;
import com.baidu.newbridge.PayDialogListener;
import com.baidu.newbridge.PayDialogView;
import org.greenrobot.eventbus.EventBus;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt__StringsKt;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements IScreenShot, so a screenshot helper can ask getScreenView for the view to
 * capture.
 */
public final class MorePhonePayActivity extends LoadingBaseActivity implements IScreenShot {
    /**
     * Lazily created cache of looked-up views keyed by id, filled by _$_findCachedViewById and
     * emptied by _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    /**
     * Empty holder with no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The three KEY_ constants are the intent extra names read in initActivity for enter, the
     * phone JSON and pid.
     */
    public static final String KEY_ENTER = "KEY_ENTER";
    public static final String KEY_LIST = "KEY_LIST";
    public static final String KEY_PID = "KEY_PID";
    /**
     * Passed to the pay dialog in initActivity; the initializer only holds until initActivity
     * overwrites it with the KEY_ENTER extra.
     */
    public int enter = 3801;
    /**
     * Set from the pay request callback, including to null when the request returns nothing; this
     * class reads it only through its getter.
     */
    public PayDialogModel mPayDialogModel;
    public PayDialogView payDialog;
    /**
     * Company id read from KEY_PID and sent with every hide-phone request.
     */
    public String pid;
    /**
     * Parsed from phoneJson; receiveEvent replaces its primary list, so later renders see the
     * shortened list. Null if the JSON could not be parsed, which every reader here tolerates.
     */
    public CompanyPhoneInfoModel companyPhoneInfoModel;
    /**
     * Raw JSON as received from the intent; kept but not reparsed after the model changes.
     */
    public String phoneJson;

    /**
     * Inflated without a parent; renderPhoneList appends it after the last phone row on every
     * render.
     */
    public final View createFootView() {
        View view = LayoutInflater.from(this.context).inflate(2131493547, null);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026em_more_phone_foot, null)");
        return view;
    }

    /**
     * Builds one phone row: i is the item's index within its own source list, i2 that list's size,
     * and i3 the background resource chosen by getItemBackground. Index 0 is special, as only that
     * row can show the hide button and copy its number on click, so the first row of each source
     * list gets these actions.
     */
    public final View createPhoneItemView(int i, int i2, int i3, CompanyInfoModel.PhoneInfoItem phoneInfoItem) {
        View view = LayoutInflater.from(this.context).inflate(2131493546, null);
        View findViewById = view.findViewById(com.baidu.speech.R.id.image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.image)");
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.phoneTv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.phoneTv)");
        TextView textView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.hide);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.hide)");
        TextView textView2 = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.from_Tv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.from_Tv)");
        TextView textView3 = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.same_phone_company_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.same_phone_company_tv)");
        TextView textView4 = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.sameLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.sameLayout)");
        LinearLayout linearLayout = (LinearLayout) findViewById6;
        // Margins are attached as plain MarginLayoutParams; the parent LinearLayout is left to
        // adapt them when the row is added.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        marginLayoutParams.leftMargin = ScreenUtil.dip2px(11.0f);
        marginLayoutParams.rightMargin = ScreenUtil.dip2px(11.0f);
        view.setBackgroundResource(i3);
        // A 9dp gap separates a list's first row (or its only row) from the header above; later
        // rows sit 1dp apart. For a list of size 3, indexes 0, 1 and 2 get 9, 1 and 1dp.
        if (i2 == 1) {
            marginLayoutParams.topMargin = ScreenUtil.dip2px(9.0f);
        } else if (i == 0) {
            marginLayoutParams.topMargin = ScreenUtil.dip2px(9.0f);
        } else if (i == i2 - 1) {
            marginLayoutParams.topMargin = ScreenUtil.dip2px(1.0f);
        } else {
            marginLayoutParams.topMargin = ScreenUtil.dip2px(1.0f);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        view.setLayoutParams(marginLayoutParams);
        // The same phone string is shown here and copied to the clipboard by the click handler
        // below.
        String phone = phoneInfoItem.getPhone();
        Intrinsics.checkNotNullExpressionValue(phone, "phone");
        // When the number contains an asterisk, the text keeps the characters before position N,
        // puts one image span in place of the range N..T, and appends whatever follows T if
        // anything does.
        if (StringsKt__StringsKt.C(phone, "*", false, 2, null)) {
            int N = StringsKt__StringsKt.N(phone, "*", 0, false, 6, null);
            int T = StringsKt__StringsKt.T(phone, "*", 0, false, 6, null);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String substring = phone.substring(0, N);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            spannableStringBuilder.append((CharSequence) substring);
            // The masked part of the number is replaced by an image span
            spannableStringBuilder.append(SpanUtils.i(this.context, 2131232963));
            // The check keeps substring from being called with a start past the end when the
            // asterisks run to the last character.
            int i4 = T + 1;
            if (i4 < phone.length()) {
                String substring2 = phone.substring(i4, phone.length());
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                spannableStringBuilder.append((CharSequence) substring2);
            }
            textView.setText(spannableStringBuilder);
        } else {
            textView.setText(phone);
        }
        // Both conditions must hold, so a hidable number further down the list never shows the
        // button.
        if (phoneInfoItem.getHideButton() == 1 && i == 0) {
            textView2.setVisibility(0);
        } else {
            textView2.setVisibility(8);
        }
        // Only an isMobile value of exactly 1 selects the first icon; any other value falls to the
        // second.
        if (1 == phoneInfoItem.getIsMobile()) {
            imageView.setImageResource(2131231818);
        } else {
            imageView.setImageResource(2131231819);
        }
        // The related-company link appears only when more than one company shares the number; a
        // count of 0 or 1 hides it.
        if (phoneInfoItem.getPhoneCompCount() > 1) {
            linearLayout.setVisibility(0);
            textView4.setText("同电话企业 " + NumberUtils.c(phoneInfoItem.getPhoneCompCount(), 99));
        } else {
            linearLayout.setVisibility(8);
        }
        // An empty or null description hides the source line instead of showing a blank one.
        if (TextUtils.isEmpty(phoneInfoItem.getDesc())) {
            textView3.setVisibility(8);
        } else {
            textView3.setVisibility(0);
            textView3.setText(phoneInfoItem.getDesc());
        }
        // Tapping the related-company link scrolls the page toward the pay dialog container rather
        // than opening another screen.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                // The frame's window position is used as the scroll target, shifted up by 200
                // pixels; if that throws, a fixed offset of 500 is used instead.
                int[] location = new int[2];
                ((FrameLayout) _$_findCachedViewById(R.id.frameLayout)).getLocationInWindow(location);
                try {
                    ((ScrollView) _$_findCachedViewById(R.id.scrollView)).smoothScrollTo(0, location[1] - 200);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((ScrollView) _$_findCachedViewById(R.id.scrollView)).smoothScrollTo(0, 500);
                }
                StatisticsUtils.b("more_phone", "电话页-同电话企业点击");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Copies only for index 0 of its source list; taps on other numbers are tracked but do
        // nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                if (i == 0) {
                    ClipboardUtils.a(MorePhonePayActivity.this.context, phone);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The hide action needs pid, which initActivity fills from the intent; the row is not
        // removed here, so any list change comes from receiveEvent.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                // Sends the unmasked item phone together with the company pid and a hide type
                // string.
                new HidePhoneRequest().f(MorePhonePayActivity.this.context, getPid(), phoneInfoItem.getPhone(),
                        "TYPE_HIDE_PHONE");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * Picks an item background from the item's index, the number of items shown so far and the list size.
     */
    public final int getItemBackground(int i, int i2, int i3) {
        // i is the item's index in its source list, i2 the 1-based row being added across both
        // sources and i3 that source list's size. The last item of a list takes the first of two
        // ids depending on whether it is also index 0. Example: a list of 5 at index 0 as row 1
        // returns 2131231267; a single-item list always returns 2131231261.
        if (i == i3 - 1) {
            return i == 0 ? 2131231261 : 2131231260;
        }
        // For non-last items, rows in third position reuse the same two ids as last items, since
        // no fourth row is ever drawn.
        if (i == 0) {
            return i2 == 3 ? 2131231261 : 2131231267;
        } else if (i == 1) {
            return i2 == 3 ? 2131231260 : 2131231264;
        } else if (i != 2) {
            // Reached for any index above 2 that is not last; renderPhoneList never gets that far
            // because it stops after three rows.
            return 2131231261;
        } else {
            return 2131231260;
        }
    }

    /**
     * f is the top margin in dp, f2 the text size and z a fake-bold flag; side margins are fixed
     * at 11dp to match phone rows.
     */
    public final TextView createTextView(float f, float f2, boolean z) {
        TextView textView = new TextView(this.context);
        textView.setTextSize(f2);
        textView.setTextColor(Color.parseColor("#1F1F1F"));
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        marginLayoutParams.topMargin = ScreenUtil.dip2px(f);
        marginLayoutParams.leftMargin = ScreenUtil.dip2px(11.0f);
        marginLayoutParams.rightMargin = ScreenUtil.dip2px(11.0f);
        TextPaint paint = textView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        paint.setFakeBoldText(z);
        textView.setLayoutParams(marginLayoutParams);
        return textView;
    }

    /**
     * Delivered on the main thread because it changes views; must stay registered via EventBus in
     * initActivity or it never runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(RefreshHeadInfoEvent refreshHeadInfoEvent) {
        Intrinsics.checkNotNullParameter(refreshHeadInfoEvent, "event");
        try {
            // Collects the primary numbers left after removing the first one; stays empty if there
            // were none, and that empty list is still posted.
            ArrayList arrayList = new ArrayList();
            CompanyPhoneInfoModel companyPhoneInfoModel2 = this.companyPhoneInfoModel;
            List<CompanyInfoModel.PhoneInfoItem> list = null;
            CompanyPhoneInfoModel.SubModel aqcPhone = companyPhoneInfoModel2 != null ? companyPhoneInfoModel2.getAqcPhone() : null;
            if (aqcPhone != null) {
                list = aqcPhone.getList();
            }
            // Example: a list [a, b, c, d] becomes [b, c, d], which is both stored back and
            // posted. A one-item list becomes empty, so the next render falls back to the
            // secondary source.
            if (!ListUtil.isEmpty(list)) {
                if (list == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // subList returns a view backed by the original list, so the stored list still
                // refers to the old one.
                List<CompanyInfoModel.PhoneInfoItem> subList = list.subList(1, list.size());
                arrayList.addAll(subList);
                CompanyPhoneInfoModel companyPhoneInfoModel3 = this.companyPhoneInfoModel;
                // The model's list is replaced before rendering, so renderPhoneList draws the
                // shortened list.
                if (!(companyPhoneInfoModel3 == null || (aqcPhone = companyPhoneInfoModel3.getAqcPhone()) == null)) {
                    aqcPhone.setList(subList);
                }
            }
            // Re-reads the model so the render uses the list just stored, not the earlier local.
            CompanyPhoneInfoModel companyPhoneInfoModel4 = this.companyPhoneInfoModel;
            CompanyPhoneInfoModel.SubModel aqcPhone2 = companyPhoneInfoModel4 != null ? companyPhoneInfoModel4.getAqcPhone() : null;
            CompanyPhoneInfoModel companyPhoneInfoModel5 = this.companyPhoneInfoModel;
            CompanyPhoneInfoModel.SubModel xkbPhone = companyPhoneInfoModel5 != null ? companyPhoneInfoModel5.getXkbPhone() : null;
            CompanyPhoneInfoModel companyPhoneInfoModel6 = this.companyPhoneInfoModel;
            renderPhoneList(aqcPhone2, xkbPhone, companyPhoneInfoModel6 != null ? companyPhoneInfoModel6.getAlikeEntName() : null);
            // Other screens listening for RefreshPhoneInfoEvent receive the remaining primary
            // numbers.
            RefreshPhoneInfoEvent refreshPhoneInfoEvent = new RefreshPhoneInfoEvent();
            refreshPhoneInfoEvent.phoneInfo = arrayList;
            EventBus.getDefault().post(refreshPhoneInfoEvent);
        } catch (Exception e) {
            // Any failure is only logged, so the list may stay as it was and no event is posted.
            e.printStackTrace();
        }
    }

    /**
     * Layout for this page; it must contain the ids looked up through _$_findCachedViewById.
     */
    @Override
    public int getLayoutResId() {
        return 2131492988;
    }

    /**
     * The order matters: the model must be parsed before the title text and the list can be built
     * from it.
     */
    @Override
    public void initActivity() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTitleText("更多电话");
        setTitleRightDrawable(getResources().getDrawable(2131232817), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(2131234062), 47, 15);
        // Reads the three intent extras under the names defined by the KEY_ constants.
        this.enter = getIntParam("KEY_ENTER");
        this.pid = getStringParam("KEY_PID");
        this.phoneJson = getStringParam("KEY_LIST");
        // A malformed or missing payload leaves the model null; the code below then shows the
        // empty tip and an empty list with only the footer.
        this.companyPhoneInfoModel = (CompanyPhoneInfoModel) JsonUtils.a(this.phoneJson, CompanyPhoneInfoModel.class);
        // The dialog is created here but its content is added to frameLayout only once
        // loadPayDialog's request returns.
        this.payDialog = new PayDialogView(this.context);
        PayDialogView payDialogView = this.payDialog;
        if (payDialogView != null) {
            payDialogView.B(false);
            PayDialogView payDialogView2 = this.payDialog;
            if (payDialogView2 != null) {
                payDialogView2.H("more_phone");
                PayDialogView payDialogView3 = this.payDialog;
                if (payDialogView3 != null) {
                    payDialogView3.D("电话页-");
                    PayDialogView payDialogView4 = this.payDialog;
                    if (payDialogView4 != null) {
                        payDialogView4.C(this.enter);
                        PayDialogView payDialogView5 = this.payDialog;
                        if (payDialogView5 != null) {
                            // Dismissing the result dialog closes this page; a successful payment
                            // by itself takes no action here.
                            payDialogView5.G(new PayDialogListener() {
                                @Override
                                public void resultDialogDismiss() {
                                    super.resultDialogDismiss();
                                    MorePhonePayActivity.this.finish();
                                }

                                @Override
                                public void onPaySuccess() {
                                }
                            });
                            // Company name plus a fixed suffix; StringUtils.s is applied to the
                            // possibly null name before appending.
                            TextView textView = (TextView) _$_findCachedViewById(R.id.nameTv);
                            Intrinsics.checkNotNullExpressionValue(textView, "nameTv");
                            StringBuilder sb = new StringBuilder();
                            CompanyPhoneInfoModel companyPhoneInfoModel2 = this.companyPhoneInfoModel;
                            sb.append(StringUtils.s(companyPhoneInfoModel2 != null ? companyPhoneInfoModel2.getEntName() : null));
                            sb.append("-更多电话");
                            textView.setText(sb.toString());
                            CompanyPhoneInfoModel companyPhoneInfoModel3 = this.companyPhoneInfoModel;
                            CompanyPhoneInfoModel.SubModel aqcPhone = companyPhoneInfoModel3 != null ? companyPhoneInfoModel3.getAqcPhone() : null;
                            // The tip shows when there are no primary numbers, whether or not
                            // secondary numbers exist.
                            if (aqcPhone == null || ListUtil.isEmpty(aqcPhone.getList())) {
                                TextView textView2 = (TextView) _$_findCachedViewById(R.id.tipTv);
                                Intrinsics.checkNotNullExpressionValue(textView2, "tipTv");
                                textView2.setVisibility(0);
                            } else {
                                TextView textView3 = (TextView) _$_findCachedViewById(R.id.tipTv);
                                Intrinsics.checkNotNullExpressionValue(textView3, "tipTv");
                                textView3.setVisibility(8);
                            }
                            // The first render happens here with the freshly parsed model.
                            CompanyPhoneInfoModel companyPhoneInfoModel4 = this.companyPhoneInfoModel;
                            CompanyPhoneInfoModel.SubModel xkbPhone = companyPhoneInfoModel4 != null ? companyPhoneInfoModel4.getXkbPhone() : null;
                            CompanyPhoneInfoModel companyPhoneInfoModel5 = this.companyPhoneInfoModel;
                            renderPhoneList(aqcPhone, xkbPhone, companyPhoneInfoModel5 != null ? companyPhoneInfoModel5.getAlikeEntName() : null);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Unregistering after super.onDestroy keeps this page from receiving events once it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the company name and the page title to LoginHelper.u.
     */
    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        CompanyPhoneInfoModel companyPhoneInfoModel2 = this.companyPhoneInfoModel;
        LoginHelper.u(this, StringUtils.s(companyPhoneInfoModel2 != null ? companyPhoneInfoModel2.getEntName() : null), "更多电话");
    }

    /**
     * Runs the pay dialog request; payDialog must already exist from initActivity or the callback
     * throws.
     */
    @Override
    public void initData() {
        loadPayDialog();
    }

    /**
     * Asks for the pay dialog content of the MORE_PHONE pay type; the result arrives
     * asynchronously in the callback.
     */
    public final void loadPayDialog() {
        new PayRequest(null).Q(PayType.MORE_PHONE.getType(), new Callback<PayDialogModel>() {
            @Override
            public void f(PayDialogModel payDialogModel) {
                // Stored even when null, so a failed request clears any earlier model.
                MorePhonePayActivity.this.setMPayDialogModel(payDialogModel);
                // A null model means the page cannot offer payment, so it shows a toast and closes
                // instead of showing the list alone.
                if (payDialogModel != null) {
                    FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.frameLayout);
                    PayDialogView payDialogView = MorePhonePayActivity.this.getPayDialog();
                    if (payDialogView == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The view built from the model is added to frameLayout, the same container
                    // the related-company link scrolls to.
                    frameLayout.addView(payDialogView.f(payDialogModel));
                } else {
                    ToastUtil.showToast("服务异常");
                    MorePhonePayActivity.this.finish();
                }
            }
        });
    }

    /**
     * subModel is the primary source, subModel2 the secondary source and str the heading used only
     * when the primary list is empty. At most three rows are drawn in total, primary rows first.
     * The layout is cleared first and the footer is always added last, so repeated calls do not
     * stack rows.
     */
    public final void renderPhoneList(CompanyPhoneInfoModel.SubModel subModel, CompanyPhoneInfoModel.SubModel subModel2, String str) {
        try {
            ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).removeAllViews();
            // i1 is the 1-based number of the next row across both sources; rows stop once it
            // passes 3. i indexes the secondary list and i2 the primary list.
            int i = 0;
            int i1 = 1;
            // With primary numbers present, the headline shows the model's count field, which may
            // exceed the three rows drawn.
            if (subModel != null && !ListUtil.isEmpty(subModel.getList())) {
                TextView createTextView = createTextView(10.0f, 12.0f, false);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("为您找到 ");
                spannableStringBuilder.append(SpanUtils.o(String.valueOf(subModel.getCount()), "#FF802C"));
                spannableStringBuilder.append(" 条联系电话");
                createTextView.setText(spannableStringBuilder);
                ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createTextView);
                List<CompanyInfoModel.PhoneInfoItem> list = subModel.getList();
                Intrinsics.checkNotNullExpressionValue(list, "aqcPhone.list");
                Iterator it = list.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    CompanyInfoModel.PhoneInfoItem phoneInfoItem = (CompanyInfoModel.PhoneInfoItem) it.next();
                    // Checked before drawing, so the loop ends after the third row.
                    if (i1 > 3) {
                        break;
                    }
                    // Example: a primary list of 2 draws index 0 as row 1 and index 1 as row 2
                    // (its last item), leaving i1 at 3 for one secondary row.
                    int itemBackground = getItemBackground(i2, i1, subModel.getList().size());
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.phoneLayout);
                    int size = subModel.getList().size();
                    Intrinsics.checkNotNullExpressionValue(phoneInfoItem, "item");
                    linearLayout.addView(createPhoneItemView(i2, size, itemBackground, phoneInfoItem));
                    i1++;
                    i2++;
                }
                // Secondary numbers are shown under their own header only when fewer than three
                // primary rows were drawn.
                if (i1 <= 3 && subModel2 != null && !ListUtil.isEmpty(subModel2.getList())) {
                    TextView createTextView2 = createTextView(8.0f, 12.0f, false);
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                    spannableStringBuilder2.append("为您推荐同名法人的企业：共 ");
                    spannableStringBuilder2.append(SpanUtils.o(String.valueOf(subModel2.getCount()), "#FF802C"));
                    spannableStringBuilder2.append(" 条联系电话");
                    createTextView2.setText(spannableStringBuilder2);
                    ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createTextView2);
                    List<CompanyInfoModel.PhoneInfoItem> list2 = subModel2.getList();
                    Intrinsics.checkNotNullExpressionValue(list2, "xkbPhone.list");
                    for (CompanyInfoModel.PhoneInfoItem phoneInfoItem2 : list2) {
                        if (i1 > 3) {
                            break;
                        }
                        // i starts again at 0 here, so the first secondary row gets the index-0
                        // margin, hide button and copy action.
                        int itemBackground2 = getItemBackground(i, i1, subModel2.getList().size());
                        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.phoneLayout);
                        int size2 = subModel2.getList().size();
                        Intrinsics.checkNotNullExpressionValue(phoneInfoItem2, "item");
                        linearLayout2.addView(createPhoneItemView(i, size2, itemBackground2, phoneInfoItem2));
                        i1++;
                        i++;
                    }
                }
            } else if (subModel2 != null && !ListUtil.isEmpty(subModel2.getList())) {
                // Without primary numbers, the secondary list gets a bold heading from str
                // followed by its count line.
                TextView createTextView3 = createTextView(9.0f, 13.0f, true);
                createTextView3.setText(str);
                ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createTextView3);
                TextView createTextView4 = createTextView(7.0f, 12.0f, false);
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                spannableStringBuilder3.append("共 ");
                spannableStringBuilder3.append(SpanUtils.o(String.valueOf(subModel2.getCount()), "#FF802C"));
                spannableStringBuilder3.append(" 条联系电话");
                createTextView4.setText(spannableStringBuilder3);
                ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createTextView4);
                List<CompanyInfoModel.PhoneInfoItem> list3 = subModel2.getList();
                Intrinsics.checkNotNullExpressionValue(list3, "xkbPhone.list");
                // This loop skips rows past the third instead of breaking, so i still counts every
                // item while i1 stops growing.
                for (CompanyInfoModel.PhoneInfoItem phoneInfoItem3 : list3) {
                    if (i1 <= 3) {
                        int itemBackground3 = getItemBackground(i, i1, subModel2.getList().size());
                        LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(R.id.phoneLayout);
                        int size3 = subModel2.getList().size();
                        Intrinsics.checkNotNullExpressionValue(phoneInfoItem3, "item");
                        linearLayout3.addView(createPhoneItemView(i, size3, itemBackground3, phoneInfoItem3));
                        i1++;
                    }
                    i++;
                }
            }
            ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createFootView());
        } catch (Exception e) {
            // A failure anywhere leaves the layout partly built and without the footer; it is only
            // logged.
            e.printStackTrace();
        }
    }

    /**
     * Plain accessors for the fields below; the setters do no checks and do not trigger a
     * re-render.
     */
    public final CompanyPhoneInfoModel getCompanyPhoneInfoModel() {
        return this.companyPhoneInfoModel;
    }

    public final int getEnter() {
        return this.enter;
    }

    public final PayDialogModel getMPayDialogModel() {
        return this.mPayDialogModel;
    }

    public final PayDialogView getPayDialog() {
        return this.payDialog;
    }

    public final String getPhoneJson() {
        return this.phoneJson;
    }

    public final String getPid() {
        return this.pid;
    }

    public final void setCompanyPhoneInfoModel(CompanyPhoneInfoModel companyPhoneInfoModel2) {
        this.companyPhoneInfoModel = companyPhoneInfoModel2;
    }

    public final void setEnter(int i) {
        this.enter = i;
    }

    public final void setMPayDialogModel(PayDialogModel payDialogModel) {
        this.mPayDialogModel = payDialogModel;
    }

    public final void setPayDialog(PayDialogView payDialogView) {
        this.payDialog = payDialogView;
    }

    public final void setPhoneJson(String str) {
        this.phoneJson = str;
    }

    public final void setPid(String str) {
        this.pid = str;
    }

    /**
     * Before returning the view, its background is set to a color resource so the captured image
     * has a solid background.
     */
    @Override
    public List<View> getScreenView() {
        View findViewById = findViewById(R.id.mainLayout);
        findViewById.setBackgroundColor(getResources().getColor(2131099801));
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(findViewById, "view");
        arrayList.add(findViewById);
        return arrayList;
    }

    /**
     * Looks an id up once and caches the result; a null lookup is stored but not treated as
     * cached, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Clears cached views; later calls to _$_findCachedViewById search the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
