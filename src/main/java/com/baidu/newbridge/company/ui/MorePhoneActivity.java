/*
 * Shows a company's extra phone numbers, passed in as JSON, as at most three card rows, with a
 * payment panel built from a server-fetched pay model embedded below them. initActivity reads the
 * intent parameters, parses the phone model and sets up a PayDialog whose views are placed inside
 * this page. setData fills phoneLayout from the aqcPhone list first and then the xkbPhone list,
 * with one counter capping both. requestPayData relies on the payDialog that initActivity creates.
 * Over EventBus, a web pay result of 0 closes the page, and a RefreshPhoneInfoEvent drops the
 * first aqc phone, rebuilds the rows and broadcasts the remaining phones.
 */
package com.baidu.newbridge.company.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.dialog.EmailOrPhoneHideDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.company.model.RefreshPhoneInfoEvent;
import com.baidu.newbridge.company.view.MorePhoneRecommendView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.dialog.WebViewPayEvent;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.request.PayRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IScreenShot so getScreenView can hand the content layout to the long-screenshot
 * feature opened from the title bar.
 */
public final class MorePhoneActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Intent keys: KEY_LIST carries the CompanyPhoneInfoModel JSON, KEY_PID the pid given to the
     * hide-phone dialog, and KEY_ENTER the entry code given to PayDialog.setEnter.
     */
    public static final String KEY_LIST = "KEY_LIST";
    public static final String KEY_PID = "pid";

    public static final String KEY_ENTER = "KEY_ENTER";
    public static final Companion Companion = new Companion();
    /**
     * initActivity replaces this default with whatever getIntParam returns for KEY_ENTER.
     */
    public int enter = 3801;
    public String pid;

    public String phoneJson;
    public CompanyPhoneInfoModel companyPhoneInfoModel;
    public PayDialogModel mPayDialogModel;
    public PayDialog payDialog;
    /**
     * Lazily filled id-to-view cache used by _$_findCachedViewById, so repeated lookups skip
     * findViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * The last refresh event this activity posted. receiveEvent compares against it by identity so
     * the activity ignores its own broadcast, since EventBus also delivers posts to the registered
     * poster.
     */
    private RefreshPhoneInfoEvent postedRefreshEvent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more_phone;
    }

    @Override
    public void initActivity() {
        // Registration here is paired with unregister in onDestroy; without it the activity would
        // keep receiving events after it is destroyed.
        EventBus.getDefault().register(this);
        setTitleText("更多电话");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
        enter = getIntParam(KEY_ENTER);
        pid = getStringParam(KEY_PID);
        phoneJson = getStringParam(KEY_LIST);
        // The parsed model may be null, and every later read of companyPhoneInfoModel guards
        // against that.
        companyPhoneInfoModel = GsonHelper.fromJson(phoneJson, CompanyPhoneInfoModel.class);
        payDialog = new PayDialog(context);
        payDialog.setShowClose(false);
        payDialog.setShowDialog(false);
        payDialog.setEnter(enter);
        // On resultDialogDismiss the parent handling runs first, then the page closes.
        payDialog.setOnPayListener(new IOnPayListener() {
            @Override
            public void resultDialogDismiss() {
                super.resultDialogDismiss();
                finish();
            }

            @Override
            public void onPaySuccess(long value) {
            }
        });
        ((TextView) _$_findCachedViewById(R.id.nameTv)).setText(StringUtil.replaceEmTagByEmpty(companyPhoneInfoModel != null ? companyPhoneInfoModel.getEntName() : null) + "-更多电话");
        // Rows are built synchronously from the intent data and do not wait for the pay request.
        setData();
    }

    @Override
    public void initData() {
        requestPayData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public List<View> getScreenView() {
        View view = findViewById(R.id.contentLayout);
        view.setBackgroundColor(getResources().getColor(R.color._FFF5F5F5));
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    @Override
    public String getUBCPageName() {
        return "more_phone";
    }

    /**
     * 请求数据
     */
    private void requestPayData() {
        PayRequest payRequest = new PayRequest(null);
        payRequest.requestPayDialog(PayType.MORE_PHONE.getType(), new NetworkRequestCallBack<PayDialogModel>() {
            @Override
            public void onSuccess(PayDialogModel model) {
                // The model is stored even when it is null, before the null check below.
                setMPayDialogModel(model);
                if (model != null) {
                    ((AddFrameLayout) _$_findCachedViewById(R.id.frameLayout)).removeAllViews();
                    View view = payDialog.createView(model);
                    ((AddFrameLayout) _$_findCachedViewById(R.id.frameLayout)).addViewInLayout(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                    ((AddFrameLayout) _$_findCachedViewById(R.id.payBtnContent)).removeAllViews();
                    ((AddFrameLayout) _$_findCachedViewById(R.id.payBtnContent))
                            .addViewInLayout(payDialog.removeBtnView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    // Without a pay model there is no pay panel, so the page shows an error toast
                    // and closes.
                    ToastUtil.showToastCenter("服务异常");
                    finish();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void setData() {
        // One try covers the whole build, so an exception stops adding rows and leaves phoneLayout
        // partly filled.
        try {
            CompanyPhoneInfoModel.SubModel aqcModel = companyPhoneInfoModel != null ? companyPhoneInfoModel.getAqcPhone() : null;
            CompanyPhoneInfoModel.SubModel xkbModel = companyPhoneInfoModel != null ? companyPhoneInfoModel.getXkbPhone() : null;
            ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).removeAllViews();
            // index is the position inside the current source list, and showCount is rows added so
            // far plus one. showCount > 3 therefore means three rows are already shown across both
            // sources.
            int index = 0;
            int showCount = 1;
            if (aqcModel != null && !ListUtil.isEmpty(aqcModel.getList())) {
                // 有 aqcPhone 数据时优先展示
                TextView titleTv = createTextView(10, 12, false);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("为您找到 ");
                // The highlighted number comes from getCount(), not from the list size.
                builder.append(SpanStringUtils.getString(String.valueOf(aqcModel.getCount()), "#FF802C"));
                builder.append(" 条联系电话");
                titleTv.setText(builder);
                ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(titleTv);
                for (CompanyInfoModel.PhoneInfoItem item : aqcModel.getList()) {
                    if (showCount > 3) {
                        break;
                    }
                    // Trace for an aqc list of two: index 0, showCount 1, allCount 2 gives the top
                    // background, then index 1, showCount 2 is the last item and gives the bottom
                    // background.
                    int resId = getResId(index, showCount, aqcModel.getList().size());
                    ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createPhoneView(index, aqcModel.getList().size(),
                            resId, item));
                    showCount++;
                    index++;
                }
                // showCount is still at most 3 only when fewer than three aqc rows were added, so
                // the remaining slots are filled from xkb.
                if (showCount <= 3) {
                    if (xkbModel != null && !ListUtil.isEmpty(xkbModel.getList())) {
                        // 设置其他来源
                        index = 0;
                        MorePhoneRecommendView recommendView = new MorePhoneRecommendView(this);
                        recommendView.setData(companyPhoneInfoModel);
                        // changeTitle is only applied when the recommend view follows aqc rows;
                        // the xkb-only branch below keeps its default title.
                        recommendView.changeTitle();
                        ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(recommendView);
                        for (CompanyInfoModel.PhoneInfoItem item : xkbModel.getList()) {
                            if (showCount > 3) {
                                // 总共最多展示三条
                                return;
                            }
                            int resId = getResId(index, showCount, xkbModel.getList().size());
                            ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createPhoneView(index, xkbModel.getList().size(),
                                    resId, item));
                            showCount++;
                            index++;
                        }
                    }
                }
            } else {
                // No aqc rows: only the xkb source is shown, with its own cap of three rows.
                if (xkbModel != null && !ListUtil.isEmpty(xkbModel.getList())) {
                    // 设置其他来源
                    index = 0;
                    MorePhoneRecommendView recommendView = new MorePhoneRecommendView(this);
                    recommendView.setData(companyPhoneInfoModel);
                    ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(recommendView);
                    for (CompanyInfoModel.PhoneInfoItem item : xkbModel.getList()) {
                        // Unlike the aqc loop, this loop keeps iterating after three rows. index
                        // still advances, but no further views are added.
                        if (showCount <= 3) {
                            int resId = getResId(index, showCount, xkbModel.getList().size());
                            ((LinearLayout) _$_findCachedViewById(R.id.phoneLayout)).addView(createPhoneView(index, xkbModel.getList().size(),
                                    resId, item));
                            showCount++;
                        }
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * topM and the margins are dp converted to pixels. textSize goes through
     * TextView.setTextSize(float), which reads it as sp.
     */
    private TextView createTextView(float topM, float textSize, boolean isBold) {
        TextView titleTv = new TextView(context);
        titleTv.setTextSize(textSize);
        titleTv.setTextColor(Color.parseColor("#1F1F1F"));
        ViewGroup.MarginLayoutParams layoutParams1 =
                new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = ScreenUtil.dip2px(topM);
        layoutParams1.leftMargin = ScreenUtil.dip2px(11);
        layoutParams1.rightMargin = ScreenUtil.dip2px(11);
        // Bold is faked on the paint rather than set through a typeface.
        titleTv.getPaint().setFakeBoldText(isBold);
        titleTv.setLayoutParams(layoutParams1);
        return titleTv;
    }

    /**
     * The parameter type is Object, so every posted event reaches this method on the main thread,
     * and the instanceof checks pick out the two handled types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveEvent(Object event) {
        // web pay event
        if (event instanceof WebViewPayEvent) {
            // 支付成功关闭页面
            if (((WebViewPayEvent) event).result == 0) {
                finish();
            }
        } else if (event instanceof RefreshPhoneInfoEvent && event != postedRefreshEvent) {
            try {
                List<CompanyInfoModel.PhoneInfoItem> phoneInfo = new ArrayList<>();
                List<CompanyInfoModel.PhoneInfoItem> itemList = companyPhoneInfoModel != null && companyPhoneInfoModel.getAqcPhone() != null ?
                        companyPhoneInfoModel.getAqcPhone().getList() : null;
                if (!ListUtil.isEmpty(itemList)) {
                    // subList(1, size) drops the first aqc phone. Example: [A, B, C] becomes [B,
                    // C], which is both stored back into the model and rebroadcast. The result is
                    // a view backed by the original list.
                    List<CompanyInfoModel.PhoneInfoItem> phoneInfoItems = itemList.subList(1, itemList.size());
                    phoneInfo.addAll(phoneInfoItems);
                    if (companyPhoneInfoModel != null && companyPhoneInfoModel.getAqcPhone() != null) {
                        companyPhoneInfoModel.getAqcPhone().setList(phoneInfoItems);
                    }
                }
                // With an empty or null aqc list, nothing is trimmed, but rows are still rebuilt
                // and an event with an empty phone list is still posted.
                setData();
                RefreshPhoneInfoEvent refreshPhoneInfoEvent = new RefreshPhoneInfoEvent();
                refreshPhoneInfoEvent.phoneInfo = phoneInfo;
                // Set before posting so the identity check already matches if the bus delivers the
                // event back to this activity during post.
                postedRefreshEvent = refreshPhoneInfoEvent;
                EventBus.getDefault().post(refreshPhoneInfoEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        // Opens the long-screenshot module with the cleaned company name and the page title.
        ModuleHandler.openLongScreen(this, StringUtil.replaceEmTagByEmpty(companyPhoneInfoModel != null ? companyPhoneInfoModel.getEntName() : null), "更多电话");
    }

    /**
     * Chooses a card background from the row's position so the shown rows look like one grouped
     * card. At index 0 the card is full when the row is the list's last item or showCount is 3,
     * and top-rounded otherwise. At index 1 it is the bottom card when the row is last in the list
     * or is the third shown row, and a middle card otherwise. Index 2 is always the bottom card.
     */
    private int getResId(int index, int showCount, int allCount) {
        switch (index) {
            case 0:
                // 1]
                if (index == allCount - 1) {
                    return R.drawable.bg_boss_detail_card_disable;
                } else {
                    // 11 12 13
                    if (showCount == 3) {
                        // showCount 3 at index 0 only happens for the first xkb row after two aqc
                        // rows, making it a lone final card.
                        return R.drawable.bg_boss_detail_card_disable;
                    } else {
                        return R.drawable.bg_boss_detail_card_top_disable;
                    }
                }
            case 1:
                // 21
                if (index == allCount - 1) {
                    return R.drawable.bg_boss_detail_card_bottom_disable;
                } else {
                    // 21 22
                    if (showCount == 3) {
                        return R.drawable.bg_boss_detail_card_bottom_disable;
                    } else {
                        // 23
                        return R.drawable.bg_boss_detail_card_normal_disable;
                    }
                }
            case 2:
                // 3
                return R.drawable.bg_boss_detail_card_bottom_disable;
        }
        // For index 3 and above, the last item gets the bottom card and others get the full card.
        if (index == allCount - 1) {
            return R.drawable.bg_boss_detail_card_bottom_disable;
        }
        return R.drawable.bg_boss_detail_card_disable;
    }

    private View createPhoneView(int index, int allCount, int resId, CompanyInfoModel.PhoneInfoItem item) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_more_phone, null);
        ImageView iconImg = layout.findViewById(R.id.image);
        TextView phoneTv = layout.findViewById(R.id.phoneTv);
        TextView hideTv = layout.findViewById(R.id.hide);
        TextView fromTv = layout.findViewById(R.id.from_Tv);
        TextView sameCompanyTv = layout.findViewById(R.id.same_phone_company_tv);
        LinearLayout sameLayout = layout.findViewById(R.id.sameLayout);
        ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtil.dip2px(11);
        layoutParams.rightMargin = ScreenUtil.dip2px(11);
        // resId comes from getResId, so corner shapes follow the same position rules.
        layout.setBackgroundResource(resId);
        // The first or only row gets a 7dp gap above it, and every later row gets 1dp so the cards
        // sit nearly flush.
        if (allCount == 1) {
            layoutParams.topMargin = ScreenUtil.dip2px(7);
        } else {
            if (index == 0) {
                layoutParams.topMargin = ScreenUtil.dip2px(7);
            } else {
                if (index == allCount - 1) {
                    layoutParams.topMargin = ScreenUtil.dip2px(1);
                } else {
                    layoutParams.topMargin = ScreenUtil.dip2px(1);
                }
            }
        }
        layout.setLayoutParams(layoutParams);
        // getPhone is dereferenced right away, so a null phone throws, and setData's catch stops
        // building rows.
        String phone = item.getPhone();
        if (phone.contains("*")) {
            //中间黑块显示
            int indexOfBegin = phone.indexOf("*");
            int indexOfEnd = phone.lastIndexOf("*");
            SpannableStringBuilder strBuilder = new SpannableStringBuilder();
            String startStr = phone.substring(0, indexOfBegin);
            strBuilder.append(startStr);
            CharSequence imgStr = SpanStringUtils.getImg(context, R.drawable.icon_zhe_zhao);
            strBuilder.append(imgStr);
            // The tail is appended only when characters follow the last '*', so a phone ending in
            // '*' shows the prefix and image only.
            if (indexOfEnd + 1 < phone.length()) {
                String endStr = phone.substring(indexOfEnd + 1, phone.length());
                strBuilder.append(endStr);
            }
            phoneTv.setText(strBuilder);
        } else {
            phoneTv.setText(phone);
        }
        // The hide button appears only on the first row of a source list and only when the item's
        // hideButton flag is 1.
        if (item.getHideButton() == 1 && index == 0) {
            hideTv.setVisibility(View.VISIBLE);
        } else {
            hideTv.setVisibility(View.GONE);
        }
        // 设置icon
        if (1 == item.getIsMobile()) {
            iconImg.setImageResource(R.drawable.company_mobile_phone);
        } else {
            iconImg.setImageResource(R.drawable.company_phone);
        }
        // The same-phone count is shown only when it exceeds 1, formatted by getMaxNumStr with a
        // limit of 99.
        if (item.getPhoneCompCount() > 1) {
            // 有同联系电话的数量
            sameLayout.setVisibility(View.VISIBLE);
            sameCompanyTv.setText("同电话企业 " + NumberUtils.getMaxNumStr(item.getPhoneCompCount(), 99));
        } else {
            sameLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getDesc())) {
            fromTv.setVisibility(View.VISIBLE);
            fromTv.setText(item.getDesc());
        } else {
            fromTv.setVisibility(View.GONE);
        }
        // Listeners capture this row's index and phone. A phone tap dials only when index is 0,
        // since callPhone checks it.
        sameLayout.setOnClickListener(v -> scrollToPhoneLayout(this, v));
        phoneTv.setOnClickListener(v -> callPhone(index, this, phone, v));
        hideTv.setOnClickListener(v -> showHidePhoneDialog(this, item, v));
        return layout;
    }

    private View createPhoneFootView() {
        return LayoutInflater.from(context).inflate(R.layout.item_more_phone_foot, null);
    }

    public final CompanyPhoneInfoModel getCompanyPhoneInfoModel() {
        return this.companyPhoneInfoModel;
    }

    public final void setCompanyPhoneInfoModel(CompanyPhoneInfoModel companyPhoneInfoModel) {
        this.companyPhoneInfoModel = companyPhoneInfoModel;
    }

    public final int getEnter() {
        return this.enter;
    }

    public final void setEnter(int enter) {
        this.enter = enter;
    }

    public final PayDialogModel getMPayDialogModel() {
        return this.mPayDialogModel;
    }

    public final void setMPayDialogModel(PayDialogModel mPayDialogModel) {
        this.mPayDialogModel = mPayDialogModel;
    }

    public final PayDialog getPayDialog() {
        return this.payDialog;
    }

    public final void setPayDialog(PayDialog payDialog) {
        this.payDialog = payDialog;
    }

    public final String getPhoneJson() {
        return this.phoneJson;
    }

    public final void setPhoneJson(String phoneJson) {
        this.phoneJson = phoneJson;
    }

    public final String getPid() {
        return this.pid;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The dialog receives the activity's pid, the raw phone string and the TYPE_HIDE_PHONE type
     * tag.
     */
    public static final void showHidePhoneDialog(MorePhoneActivity activity, CompanyInfoModel.PhoneInfoItem item, View view) {
        (new EmailOrPhoneHideDialog()).show(activity.context, activity.pid, item.getPhone(), "TYPE_HIDE_PHONE");
    }

    // 只有第一条电话可以直接拨打
    public static final void callPhone(int index, MorePhoneActivity activity, String phone, View view) {
        // Taps on rows whose index is not 0 do nothing.
        if (index == 0) {
            CallUtils.call(activity.context, phone);
        }

    }

    /**
     * Scrolls so the pay panel sits 200px below the top. Example: if frameLayout is at window y
     * 900, the scroll target is 700. If scrolling throws, it falls back to a fixed 500px offset.
     */
    public static final void scrollToPhoneLayout(MorePhoneActivity activity, View view) {
        int[] location = new int[2];
        ((AddFrameLayout) activity._$_findCachedViewById(R.id.frameLayout)).getLocationInWindow(location);

        try {
            ((NestedScrollView) activity._$_findCachedViewById(R.id.scrollView)).smoothScrollTo(0, location[1] - 200);
        } catch (Exception e) {
            e.printStackTrace();
            ((NestedScrollView) activity._$_findCachedViewById(R.id.scrollView)).smoothScrollTo(0, 500);
        }

    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * A missing view is not cached, so a later call for the same id searches findViewById again.
     */
    public View _$_findCachedViewById(int id) {
        Map _$_findViewCache = this._$_findViewCache;
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                _$_findViewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Holds no members; the private constructor limits creation to the static instance above.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
