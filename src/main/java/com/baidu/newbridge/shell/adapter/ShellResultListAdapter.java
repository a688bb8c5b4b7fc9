/*
 * Binds company search results into list rows. The base adapter asks for the row layout and a
 * ViewHolder, then adapterView passes each non-null bean to setCompanyData, which fills the logo,
 * name, legal person, start date, capital, person title and status. When the list is hosted by
 * ShellSearchResultActivity, logos are also linked to that activity's shared video view. A tap on
 * the row or the name opens the shell detail page through the router and records a click, while a
 * tap on the legal person opens that person's detail page.
 */
package com.baidu.newbridge.shell.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.shell.ui.ShellSearchResultActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ShellResultListAdapter extends BridgeBaseAdapter<SearchCompanyInfoModel.ResultListBean> {

    public ShellResultListAdapter(Context context, List<SearchCompanyInfoModel.ResultListBean> list) {
        super(context, list);
    }

    @Override
    public int getViewLayoutId(int i, int i2) {
        return R.layout.item_shell_result_list;
    }

    @Override
    public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i2) {
        return new ViewHolder(view);
    }

    @Override
    public void adapterView(Object obj, int i, View view, ViewGroup viewGroup, int i2) {
        // The position indexes straight into the base adapter's list, and null entries are skipped
        // so setCompanyData never receives a null bean.
        SearchCompanyInfoModel.ResultListBean resultListBean = mData.get(i);
        if (resultListBean != null) {
            setCompanyData((ViewHolder) obj, resultListBean, i);
        }
    }
    /**
     * Looks up every child view once per inflated row so later rebinds reuse the references, and
     * sets the default avatar once here rather than on every bind.
     */
    public class ViewHolder {
        public TextHeadImage headIv;
        public View line;
        public CopyTextView titleTv;
        public TextView peopleTv;

        public TextView legalPersonTv;

        public TextView setUpTimeTv;

        public TextView registerMoneyTv;
        public TextView statusLayout;

        public LinearLayout rootLayout;


        public ViewHolder(View itemView) {
            headIv = itemView.findViewById(R.id.item_company_head);
            titleTv = itemView.findViewById(R.id.item_company_title);
            statusLayout = itemView.findViewById(R.id.item_company_status);
            legalPersonTv =  itemView.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = itemView.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = itemView.findViewById(R.id.item_company_register_money);
            rootLayout = itemView.findViewById(R.id.item_company_root_view);
            peopleTv = itemView.findViewById(com.baidu.walletsdk.R.id.text1);
            line = itemView.findViewById(com.baidu.poly.R.id.line);
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
        }
    }

    /**
     * Every view is written on every call because holders are reused across positions, so a field
     * left unset would keep an earlier row's value.
     */
    public void setCompanyData(ViewHolder holder, final SearchCompanyInfoModel.ResultListBean companyListBean, int position) {

            holder.headIv.showHeadImg(companyListBean.getEntLogo(), companyListBean.getLogoWord());
            // Only this activity supplies a video view, so in any other context setVideoUrl is not
            // called.
            if (mContext instanceof ShellSearchResultActivity) {
                CompanyVideoView videoView = ((ShellSearchResultActivity) mContext).getCompanyVideoView();
                holder.headIv.setVideoUrl(videoView, companyListBean.getVideoPath(), companyListBean.getEntName(), (View.OnClickListener) null);
            }
            // Html.fromHtml turns markup left in the name into styled spans instead of literal
            // tags; the legal person text goes through a different StringUtil helper before the
            // same parsing.
            holder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(companyListBean.getEntName())));
            holder.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTagByEmpty(companyListBean.getLegalPerson())));
            holder.setUpTimeTv.setText(companyListBean.getValidityFrom());
            holder.registerMoneyTv.setText(companyListBean.getRegCap());

            holder.peopleTv.setText(companyListBean.getPersonTitle());

            // Only an exact match with this literal enables the status view; any other value,
            // including null, disables it, since calling equals on the literal handles a null
            // argument.
            if ("开业".equals(companyListBean.getOpenStatus())) {
                holder.statusLayout.setEnabled(true);
            } else {
                holder.statusLayout.setEnabled(false);
            }
            holder.statusLayout.setText(companyListBean.getOpenStatus());

            // Opens the shell company detail page through the router
            View.OnClickListener headAndTitleClickListener = view -> {
                BARouterModel model = new BARouterModel("shell");
                model.addParams("pid", companyListBean.getPid());
                model.setPage("detail");
                BARouter.start(mContext, model);
                // The click is recorded under the fixed key "result_list" after the router call
                // returns.
                UBCTrackUtils.traceClick(mContext, "result_list");
            };
            // Passes fixed flags false and true along with the person id for this row.
            holder.legalPersonTv.setOnClickListener(view ->
                    ModuleHandler.openBossDetail(mContext, companyListBean.getPersonId(), false, true));
            // The title and the whole row share one listener so both taps reach the same detail
            // page. Listeners are reassigned on each bind so the lambdas capture this position's
            // bean rather than one from an earlier reuse of the holder.
            holder.titleTv.setOnClickListener(headAndTitleClickListener);
            holder.rootLayout.setOnClickListener(headAndTitleClickListener);

    }
}
