/*
 * Shows a full-screen bottom dialog listing a company's phone numbers, after checking the user's
 * membership state for the more-phone pay type. show merges the two phone sub-lists, checkIdentify
 * either opens the dialog or routes to a separate page, and createDialog and createView build the
 * dialog once and keep it in a field for reuse. The list adapter calls back into this class to
 * edit the company's phone info or to save every number into the device contacts. Saving asks for
 * contacts permission, then writes one new contact on a background task. setEnter and
 * setShowModify only reach the adapter if they are called before the dialog is first built.
 */
package com.baidu.newbridge.company.dialog;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.permission.PermissionListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.adapter.CompanyPhonesListAdapter;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.CompanyPhoneInfoModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.contact.ContactManager;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.pop.NoticePopupWindow;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class MorePhoneDialog {
    private Context mContext;
    /**
     * Built lazily by the first show that reaches the dialog path and then reused, so a later show
     * with a different list still displays the first list.
     */
    private volatile Dialog dialog;
    private CompanyInfoModel mInfoModel;
    /**
     * Passed both to the adapter and, as KEY_ENTER, to the routed page.
     */
    private int enter = 3801;
    /**
     * With the default of 2, non-members also get the dialog, and the route in checkIdentify is
     * never taken; any other value sends non-members to the routed page.
     */
    private int showType = 2;
    private boolean showModify = true;
    private CompanyPhonesListAdapter companyPhoneListAdapter;

    /**
     * Returns without doing anything if the model or its phone info is null, or if both sub-lists
     * are empty. Numbers from the aqc list come first, then the xkb list; for example, 2 aqc and 1
     * xkb entries give a list of 3 with the aqc entries at the top.
     */
    public void show(final Context context, final CompanyInfoModel companyInfoModel) {
        mContext = context;
        mInfoModel = companyInfoModel;
        if (mInfoModel == null || mInfoModel.getCompanyPhoneInfoModel() == null) {
            return;
        }
        List<CompanyInfoModel.PhoneInfoItem> list = new ArrayList<>();
        CompanyPhoneInfoModel.SubModel aqcPhone = mInfoModel.getCompanyPhoneInfoModel().getAqcPhone();
        if (aqcPhone != null && !ListUtil.isEmpty(aqcPhone.getList())) {
            list.addAll(aqcPhone.getList());
        }
        CompanyPhoneInfoModel.SubModel xkbPhone = mInfoModel.getCompanyPhoneInfoModel().getXkbPhone();
        if (xkbPhone != null && !ListUtil.isEmpty(xkbPhone.getList())) {
            list.addAll(xkbPhone.getList());
        }
        if (ListUtil.isEmpty(list)) {
            return;
        }
        checkIdentify(list);
    }

    /**
     * 检查用户是否有权限等
     */
    private void checkIdentify(final List<CompanyInfoModel.PhoneInfoItem> list) {
        // Only onSuccess is handled here, and the decision happens inside it, so the dialog
        // appears only once the state check reports back.
        SVIPManager.getInstance().checkUserState(PayType.MORE_PHONE.getType(), new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int type, boolean isSVIP) {
                if (isSVIP) {
                    show(list, mInfoModel.getPid());
                    return;
                }
                if (showType == 2) {
                    show(list, mInfoModel.getPid());
                    return;
                }
                // The route receives the whole phone info model as JSON rather than the merged
                // list, so the target page rebuilds the list itself.
                BARouterModel BARouterModel = new BARouterModel("companyDetail");
                BARouterModel.setPage("morePhone");
                BARouterModel.addParams("KEY_LIST", GsonUtils.toJson(mInfoModel.getCompanyPhoneInfoModel()));
                BARouterModel.addParams("pid", mInfoModel.getPid());
                BARouterModel.addParams("KEY_ENTER", enter);
                BARouter.start(mContext, BARouterModel);
            }
        });
    }

    private void show(List<CompanyInfoModel.PhoneInfoItem> list, String pid) {
        try {
            // The dialog is created only when the field is null, so the list passed to later calls
            // is ignored.
            if (dialog == null) {
                createDialog(list);
            }
            // Prevents showing the dialog twice, and the show event is only tracked when the
            // dialog really becomes visible.
            if (dialog.isShowing()) {
                return;
            }
            dialog.show();
            UBCTrackUtils.traceShow(mContext, "more_phone_dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createDialog(List<CompanyInfoModel.PhoneInfoItem> list) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setFullScreen(true);
        dialogConfig.setTransBg(true);
        // createView runs before the dialog is assigned, which is why the adapter receives the
        // dialog again below.
        dialogConfig.setContentView(createView(list));
        dialog = DialogUtils.createBottomDialog(mContext, dialogConfig);
        // The adapter is null when the list was empty, because createView creates it only for a
        // non-empty list.
        if (companyPhoneListAdapter != null) {
            companyPhoneListAdapter.setParam(mInfoModel, dialog);
        }
    }

    private View createView(List<CompanyInfoModel.PhoneInfoItem> list) {
        // Inflated with no parent, because DialogUtils attaches it as the dialog's content view.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more_phone_new, null);
        View head = LayoutInflater.from(mContext).inflate(R.layout.head_more_phone_new, null);
        ListView mListView = view.findViewById(R.id.listview);
        final ImageView tipImage = head.findViewById(R.id.tip_iv);
        final TextView recommendTv = head.findViewById(R.id.recommend_tv);
        TextHeadImage headImg = head.findViewById(R.id.head_img);
        TextView nameTV = head.findViewById(R.id.company_name_tv);
        CornerImageView iconIv = head.findViewById(R.id.label_iv);
        TextView labelTv = head.findViewById(R.id.label_tv);
        View line = head.findViewById(R.id.line);
        TextView countTV = head.findViewById(R.id.count_tv);
        LinearLayout labelLayout = head.findViewById(R.id.label_layout);
        headImg.setCorner(ScreenUtil.dip2px(3));
        ConstraintLayout recommendLayout = head.findViewById(R.id.company_info_layout);
        View closeIv = view.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(v -> closeDialog(v));
        // Without a similar-company pid, the whole recommendation block is hidden, including the
        // tip icon, so the notice popup can only be opened when a recommendation exists.
        if (mInfoModel == null || mInfoModel.getCompanyPhoneInfoModel() == null ||
                TextUtils.isEmpty(mInfoModel.getCompanyPhoneInfoModel().getAlikePid())) {
            recommendLayout.setVisibility(View.GONE);
            recommendTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tipImage.setVisibility(View.GONE);
        } else {
            final CompanyPhoneInfoModel companyPhoneInfoModel = mInfoModel.getCompanyPhoneInfoModel();
            recommendLayout.setVisibility(View.VISIBLE);
            recommendTv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tipImage.setVisibility(View.VISIBLE);
            // em tags in the description are turned into colored markup with #F27C49 and then
            // parsed as HTML, so the matched words are highlighted.
            recommendTv.setText(Html.fromHtml(StringUtil.replaceEmTag(companyPhoneInfoModel.getAlikeDesc(), "#F27C49")));
            headImg.showHeadImg(companyPhoneInfoModel.getAlikeEntLogo(), companyPhoneInfoModel.getAlikeEntLogoWord());
            nameTV.setText(companyPhoneInfoModel.getAlikeEntName());
            // The label row with its icon is shown only when the recommendation has label text.
            if (!TextUtils.isEmpty(companyPhoneInfoModel.getAlikeContent())) {
                iconIv.setImageURI(companyPhoneInfoModel.getAlikeIcon());
                labelTv.setText(companyPhoneInfoModel.getAlikeContent());
                labelLayout.setVisibility(View.VISIBLE);
            } else {
                labelLayout.setVisibility(View.GONE);
            }
            recommendLayout.setOnClickListener(v -> openDetail(companyPhoneInfoModel, v));
        }
        tipImage.setOnClickListener(v -> showNoticePopup(view, tipImage, v));
        // For a list of 3 the count reads "共 3 条联系电话". A null list hides the count view but still
        // sets the text without a number.
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("共 ");
        if (list != null) {
            message.append(list.size() + "");
        } else {
            countTV.setVisibility(View.GONE);
        }
        message.append(" 条联系电话");
        countTV.setText(message);
        // The header and footer are added before setAdapter. Older ListView versions reject header
        // views that are added after an adapter has been set.
        mListView.addHeaderView(head);
        View footView = new View(mContext);
        // -1 is MATCH_PARENT, giving a full-width blank strip 10dp high below the last phone row.
        footView.setLayoutParams(new AbsListView.LayoutParams(-1, ScreenUtil.dip2px(10)));
        mListView.addFooterView(footView);
        // The show path already guarantees a non-empty list, so this check only matters if
        // createView is reached some other way.
        if (!ListUtil.isEmpty(list)) {
            companyPhoneListAdapter = new CompanyPhonesListAdapter(mContext, list, new CompanyPhonesListAdapter.OnPhoneListCallback() {
                @Override
                public void modifyPhoneCall() {
                    modifyPhone();
                }

                @Override
                public void onPhoneListReady(List<CompanyInfoModel.PhoneInfoItem> listReady) {
                    requestPermission(listReady);
                }
            });
            companyPhoneListAdapter.setShowModify(showModify);
            companyPhoneListAdapter.setEnter(enter);
            // createView runs inside createDialog before the field is assigned, so createDialog
            // passes the dialog to the adapter again once it exists.
            companyPhoneListAdapter.setParam(mInfoModel, dialog);
            mListView.setAdapter(companyPhoneListAdapter);
        }
        return view;
    }

    /**
     * The close click is tracked even when no dialog exists.
     */
    private void closeDialog(View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
        UBCTrackUtils.traceClick(mContext, "more_phone_close");
    }

    private void openDetail(CompanyPhoneInfoModel companyPhoneInfoModel, View view) {
        ModuleHandler.openCompanyDetail(mContext, companyPhoneInfoModel.getAlikePid());
    }

    /**
     * view only supplies the context for the new TextView. The popup is anchored on imageView and
     * shifted 2dp left and 5dp up, and the text is 250dp wide with 10dp padding.
     */
    public static void showNoticePopup(View view, ImageView imageView, View contentView) {
        TextView textView = new TextView(view.getContext());
        textView.setTextSize(10);
        textView.setTextColor(Color.parseColor("#555555"));
        textView.setLineSpacing(ScreenUtil.dip2px(3), 1);
        textView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(250), LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("针对无电话企业，爱企查基于全网数据AI智能精准推荐，仅供您参考 ，使用前请注意确认数据的准确性，否则由此带来的损失请自行承担。");
        NoticePopupWindow popupWindow = new NoticePopupWindow();
        popupWindow.setOffsetX(ScreenUtil.dip2px(-2));
        popupWindow.setOffsetY(ScreenUtil.dip2px(-5));
        popupWindow.show(imageView, textView);
    }

    /*
     *修改电话
     *
     */
    private void modifyPhone() {
        // Claim state 2 opens the rights page, and 4 opens the claim submit page with the company
        // name stripped of em tags. Both close the dialog first. Any other state only shows a
        // toast saying the company cannot be edited.
        if (mInfoModel == null) {
            return;
        }
        if (2 == mInfoModel.getIsClaim()) {
            BARouterModel BARouterModel = new BARouterModel("rights");
            BARouterModel.addParams("pid", mInfoModel.getPid());
            BARouter.start(mContext, BARouterModel);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (4 == mInfoModel.getIsClaim()) {
            BARouterModel BARouterModel = new BARouterModel("claim");
            BARouterModel.setPage("submit");
            BARouterModel.addParams("companyName", StringUtil.replaceEmTagByEmpty(mInfoModel.getEntName()));
            BARouterModel.addParams("pid", mInfoModel.getPid());
            BARouter.start(mContext, BARouterModel);
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            ToastUtil.showToastCenter("当前企业暂不支持修改信息！");
        }
    }

    /**
     * addContact runs from onGranted. A denial does nothing, so the user gets no feedback.
     */
    private void requestPermission(final List<CompanyInfoModel.PhoneInfoItem> list) {
        ContactManager.requestContacts(mContext, new PermissionListener() {
            @Override
            public void onGranted(boolean isGranted) {
                addContact(StringUtil.replaceEmTagByEmpty(mInfoModel.getEntName()), list);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    /**
     * The inserts run on an AsyncTask, while the "saved" toast is shown right after the task is
     * scheduled, before the inserts run.
     */
    private void addContact(final String companyName, final List<CompanyInfoModel.PhoneInfoItem> list) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                ContentValues values = new ContentValues();
                // Inserting empty values creates a new raw contact. Its id, taken from the
                // returned URI, links the name row and the phone rows below to it.
                Uri rawContactUri = mContext.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
                if (rawContactUri == null) {
                    return null;
                }
                long rawContactId;
                try {
                    rawContactId = ContentUris.parseId(rawContactUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                // The company name, already stripped of em tags by the caller, is stored as the
                // contact's given name.
                values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, companyName);
                mContext.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                //电话
                for (CompanyInfoModel.PhoneInfoItem phone : list) {
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getPhone());
                    values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    mContext.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                }
                return null;
            }
        }.execute();
        ToastUtil.showToastCenter("已存入通讯录");
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    /**
     * Takes effect only if called before the dialog and its adapter are first built.
     */
    public void setShowModify(boolean showModify) {
        this.showModify = showModify;
    }

    /**
     * Read on every check, so it also affects later show calls.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Does nothing if the dialog was never built or is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
