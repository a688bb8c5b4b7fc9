/*
 * Renders new-company search results as list rows and wires up their taps. adapterView fetches the
 * row's ResultListBean and hands it to setCompanyData, which fills the ViewHolder and builds fresh
 * click listeners on each bind because rows are recycled. Tapping the row or the title routes the
 * bean's app jump URL through WebOpenAppRouter, and tapping the legal person opens a boss detail
 * page. The phone button shows the phone dialog at once when the login is valid, and otherwise
 * only after a successful login via LoginResultCallback.
 */
package com.baidu.newbridge.newcompany.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.abymg.Entrance;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.dialog.MorePhoneDialogUtil;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.newcompany.model.NewCompSearchModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class NewCompListAdapter extends BridgeBaseAdapter<NewCompSearchModel.ResultListBean> {

    public NewCompListAdapter(Context context, List<NewCompSearchModel.ResultListBean> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int viewType, int groupPosition) {
        return R.layout.item_new_comp_list;
    }

    @Override
    public Object createViewHolder(int itemViewType, View convertView, ViewGroup parentView, int groupPosition) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(Object viewHolder, final int position, View convertView, ViewGroup parentView, int groupPosition) {
        // Any exception while binding is printed and swallowed, so one bad row may leave its
        // recycled view partly bound instead of crashing the list.
        try {
            final NewCompSearchModel.ResultListBean model = mData.get(position);
            // Null entries are skipped and keep whatever the recycled view showed before.
            if (model == null) {
                return;
            }
            setCompanyData((ViewHolder) viewHolder, model, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCompanyData(final ViewHolder viewHolder, final NewCompSearchModel.ResultListBean model, final int position) {
        // Hidden first so that a recycled row shows the extra block only when this item has hit
        // reasons.
        viewHolder.moreLayout.setVisibility(View.GONE);
        viewHolder.headIv.showHeadImg(model.getEntLogo(), model.getLogoWord());
        viewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getEntName())));
        viewHolder.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTagByEmpty(model.getLegalPerson())));
        // A non-empty personId colours the legal person blue; the click listener set below is
        // attached in either case.
        if (!TextUtils.isEmpty(model.getPersonId())) {
            viewHolder.legalPersonTv.setTextColor(mContext.getResources().getColor(R.color.select_text_color_blue));
        } else {
            viewHolder.legalPersonTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        }
        viewHolder.setUpTimeTv.setText(model.getValidityFrom());
        // Only an isHkComp of 1 switches the label to authorized share capital; every other value
        // shows registered capital.
        if (model.getIsHkComp() == 1) {
            viewHolder.registerMoneyTitleTv.setText("法定股本");
        } else {
            viewHolder.registerMoneyTitleTv.setText("注册资本");
        }
        viewHolder.registerMoneyTv.setText(model.getRegCap());
        viewHolder.legalPersonTitleTv.setText(model.getPersonTitle());

        List<NewCompSearchModel.HitReasonBean> list = model.getHitReason();
        // Each hit reason is appended as "name：value ｜ ". Cutting at lastIndexOf("｜") drops the
        // final separator but keeps the space before it. For example, reasons A=1 and B=2 give
        // "A：1 ｜ B：2 ".
        if (!ListUtil.isEmpty(list)) {
            viewHolder.moreLayout.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                NewCompSearchModel.HitReasonBean bean = list.get(i);
                stringBuffer.append(bean.getName());
                stringBuffer.append("：");
                stringBuffer.append(bean.getValue());
                stringBuffer.append(" ｜ ");
            }
            viewHolder.webAddressTv.setText(Html.fromHtml(StringUtil.replaceEmTag(stringBuffer.toString().substring(0, stringBuffer.toString().lastIndexOf("｜")))));
            // The phone button's visibility is updated only inside this branch, so a row with no
            // hit reasons keeps the visibility from its previous bind.
            if (!TextUtils.isEmpty(model.getPhoneInfo()) && "1".equals(model.getPhoneInfo())) {
                viewHolder.phone.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phone.setVisibility(View.GONE);
            }
        } else {
            viewHolder.moreLayout.setVisibility(View.GONE);
        }
        // The tag view is capped at two lines, reset and disabled before setData, so each bind
        // starts from the same settings.
        viewHolder.statusLayout.setMaxLines(2);
        viewHolder.statusLayout.reset();
        viewHolder.statusLayout.setEnabled(false);
        viewHolder.statusLayout.setData(model.getNewLabels());

        // One listener instance is shared by the title and the whole row.
        View.OnClickListener jumpListener = NewCompListAdapter.this.openAppUrl(model);

        viewHolder.phone.setOnClickListener(onPhoneClick(model));

        viewHolder.legalPersonTv.setOnClickListener(openBossDetail(model));

        viewHolder.titleTv.setOnClickListener(jumpListener);

        viewHolder.rootLayout.setOnClickListener(jumpListener);
    }

    View.OnClickListener onPhoneClick(final NewCompSearchModel.ResultListBean model) {
        return v -> {
            // Without a valid login, login starts with a callback that reruns getPhone for this
            // same model when it succeeds.
            if (AccountUtils.getInstance().isLoginVaild()) {
                getPhone(model);
            } else {
                ModuleHandler.login(mContext, null, new LoginResultCallback(NewCompListAdapter.this, model));
            }
        };
    }

    View.OnClickListener openBossDetail(final NewCompSearchModel.ResultListBean model) {
        // personId is passed unchanged, even when it is empty.
        return v -> ModuleHandler.openBossDetail(mContext, model.getPersonId(), false, true);
    }

    View.OnClickListener openAppUrl(final NewCompSearchModel.ResultListBean model) {
        return v -> {
            new WebOpenAppRouter().jump(mContext, model.getAppJumpUrl());
            // The click is tracked after the jump has been started.
            UBCTrackUtils.traceClick(mContext, "result_list");
        };
    }

    /**
     * Copies the identity, logo and status fields from the list bean into a CompanyInfoModel for
     * the dialog; 3803 is handed to setEnter before the dialog opens.
     */
    void getPhone(NewCompSearchModel.ResultListBean resultListBean) {
        CompanyInfoModel companyInfoModel = new CompanyInfoModel();
        companyInfoModel.setPid(resultListBean.getPid());
        companyInfoModel.setEntName(resultListBean.getEntName());
        companyInfoModel.setIsClaim(resultListBean.getIsClaim());
        companyInfoModel.setEntLogo(resultListBean.getEntLogo());
        companyInfoModel.setEntLogoWord(resultListBean.getLogoWord());
        companyInfoModel.setOpenStatus(resultListBean.getOpenStatus());
        MorePhoneDialogUtil morePhoneDialogUtil = new MorePhoneDialogUtil();
        morePhoneDialogUtil.setEnter(3803);
        morePhoneDialogUtil.showPhoneDialog(mContext, companyInfoModel);
    }

    /**
     * Looks up the row's views once per inflated convertView; the legal person and capital titles
     * come from text1 and text3.
     */
    public class ViewHolder {
        public ConstraintLayout rootLayout;
        public TextHeadImage headIv;
        public CopyTextView titleTv;
        public CompanyTagView statusLayout;
        public TextView legalPersonTv;
        public TextView setUpTimeTv;
        public TextView registerMoneyTv;
        public TextView webAddressTv;
        public TextView phone;
        public ConstraintLayout moreLayout;
        public TextView legalPersonTitleTv;
        public TextView registerMoneyTitleTv;

        public ViewHolder(View convertView) {
            headIv = convertView.findViewById(R.id.item_company_head);
            titleTv = convertView.findViewById(R.id.item_company_title);
            statusLayout = convertView.findViewById(R.id.item_company_status);
            legalPersonTv = convertView.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = convertView.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = convertView.findViewById(R.id.item_company_register_money);
            webAddressTv = convertView.findViewById(R.id.item_company_web_address);
            rootLayout = convertView.findViewById(R.id.root_view);
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
            phone = convertView.findViewById(R.id.item_company_phone);
            moreLayout = convertView.findViewById(R.id.more_layout);
            legalPersonTitleTv = convertView.findViewById(R.id.text1);
            registerMoneyTitleTv = convertView.findViewById(R.id.text3);
            // The touch listener from Entrance is attached only when root_view is found.
            if (rootLayout != null) {
                rootLayout.setOnTouchListener(Entrance.getListener());
            }
        }
    }
}
