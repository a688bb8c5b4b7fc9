/*
 * Shows three kinds of search result in one list: brand projects, groups and investment
 * organizations, each with its own layout and view holder. getItemViewType maps the model's type
 * text to one of three constants. getViewLayoutId and createViewHolder pick the layout and holder
 * from that constant, and adapterView passes the holder to a set*Data method that casts it to the
 * matching class, so all four switches must agree. Brand project and investment organization
 * clicks open an H5 page from the item's link URL, while group clicks go through BARouter's
 * "group" route with the group id and name.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectItemModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class BrandProjectAdapter extends BridgeBaseAdapter<BrandProjectItemModel> {
    /**
     * View type constants. They must stay within 0 to getViewTypeCount() - 1 because they double
     * as view type ids.
     */
    public static final int TYPE_BRAND_PROJECT = 0;

    public static final int TYPE_GROUP = 1;

    public static final int TYPE_INVESTMENT_ORGANIZATION = 2;

    public BrandProjectAdapter(Context mContext, List<BrandProjectItemModel> mData) {
        super(mContext, mData);
    }

    @Override
    public int getViewTypeCount() {
        // Three types, matching the constants 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        BrandProjectItemModel brandProjectItemModel = (BrandProjectItemModel) getItem(position);
        if (brandProjectItemModel != null) {
            // The type text must equal one of the three literals exactly. Any other text, or a
            // null model, gives -1.
            if ("品牌项目".equals(brandProjectItemModel.getType())) {
                return TYPE_BRAND_PROJECT;
            } else if ("集团".equals(brandProjectItemModel.getType())) {
                return TYPE_GROUP;
            } else if ("投资机构".equals(brandProjectItemModel.getType())) {
                return TYPE_INVESTMENT_ORGANIZATION;
            }
        }
        // For -1, getViewLayoutId and createViewHolder fall back to the brand project layout and
        // holder, but adapterView binds nothing, so such a row shows its layout's default content.
        return -1;
    }

    @Override
    public int getViewLayoutId(int position, int viewType) {
        if (viewType == TYPE_BRAND_PROJECT) {
            return R.layout.item_brand_project;
        } else if (TYPE_GROUP == viewType) {
            return R.layout.item_group;
        } else if (TYPE_INVESTMENT_ORGANIZATION == viewType) {
            return R.layout.item_investment_organization;
        }
        return R.layout.item_brand_project;
    }

    @Override
    public Object createViewHolder(int position, View contentView, ViewGroup parent,
                                   int viewType) {
        if (viewType == TYPE_BRAND_PROJECT) {
            return new BrandProjectViewHolder(contentView);
        } else if (TYPE_GROUP == viewType) {
            return new GroupViewHolder(contentView);
        } else if (TYPE_INVESTMENT_ORGANIZATION == viewType) {
            return new InvestmentOrganizationViewHolder(contentView);
        }
        return new BrandProjectViewHolder(contentView);
    }

    @Override
    public void adapterView(Object holder, int position, View contentView, ViewGroup parent,
                            int viewType) {
        BrandProjectItemModel model = (BrandProjectItemModel) getItem(position);
        // viewType comes from getItemViewType, so the holder created for it has the class the
        // matching set*Data method casts to.
        int itemViewType = viewType;
        if (itemViewType == TYPE_BRAND_PROJECT) {
            setBrandProjectData(holder, model);
        } else if (TYPE_GROUP == itemViewType) {
            setGroupData(holder, model);
        } else if (TYPE_INVESTMENT_ORGANIZATION == itemViewType) {
            setInvestmentOrganizationData(holder, model);
        }
    }

    private void setBrandProjectData(Object holder, BrandProjectItemModel brandProjectItem) {
        BrandProjectViewHolder brandProjectViewHolder = (BrandProjectViewHolder) holder;
        // A null model skips all binding and leaves the views and their old click listener as they
        // were.
        if (null != brandProjectItem) {
            brandProjectViewHolder.headIv.showHeadImg(brandProjectItem.getEntLogo(),
                    brandProjectItem.getEntLogoWord());
            // The name's highlight tags are passed to StringUtil.replaceEmTag with the colour
            // #FF1111 and rendered with Html.fromHtml. The same call is used for group and
            // organization titles.
            brandProjectViewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(brandProjectItem.getName(), "#FF1111")));
            brandProjectViewHolder.contentTv.setText(brandProjectItem.getBrief());
            brandProjectViewHolder.companyTv.setText(brandProjectItem.getEntName());
            brandProjectViewHolder.addressTv.setText(brandProjectItem.getProjectBrandFrom());
            brandProjectViewHolder.yearTv.setText(brandProjectItem.getStartDate());
            // The listener goes on rootView rather than the whole row, and the lambda captures
            // this item so a rebound row opens its current entry.
            brandProjectViewHolder.rootView.setOnClickListener(v -> openBrandProjectDetail(brandProjectItem, v));
        }
    }

    private void setGroupData(Object holder, BrandProjectItemModel brandProjectItem) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        if (null != brandProjectItem) {
            groupViewHolder.headIv.showHeadImg(brandProjectItem.getEntLogo(),
                    brandProjectItem.getEntLogoWord());
            groupViewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(brandProjectItem.getName(), "#FF1111")));
            groupViewHolder.companyTv.setText(brandProjectItem.getMainCompany());
            groupViewHolder.memberCountTv.setText(brandProjectItem.getMemberCount());
            groupViewHolder.investmentTv.setText(brandProjectItem.getInvestorCount());
            // Group clicks use the group id and group name, not the displayed title text.
            groupViewHolder.rootView.setOnClickListener(v -> openGroupDetail(brandProjectItem, v));
        }
    }

    private void setInvestmentOrganizationData(Object holder, BrandProjectItemModel brandProjectItem) {
        InvestmentOrganizationViewHolder investmentOrganizationViewHolder = (InvestmentOrganizationViewHolder) holder;
        if (null != brandProjectItem) {
            investmentOrganizationViewHolder.headIv.showHeadImg(brandProjectItem.getEntLogo(),
                    brandProjectItem.getEntLogoWord());
            investmentOrganizationViewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(brandProjectItem.getName(), "#FF1111")));
            investmentOrganizationViewHolder.contentTv.setText(brandProjectItem.getBrief());
            // An empty or null company name is shown as "-".
            investmentOrganizationViewHolder.companyTv.setText(TextUtils.isEmpty(brandProjectItem.getEntName()) ? "-" : brandProjectItem.getEntName());
            String fundCnt = StringUtil.parserString(brandProjectItem.getFundCnt());
            // In this layout the member count view shows the fund count and the investment view
            // shows the invest event count; both are passed through StringUtil.parserString first.
            investmentOrganizationViewHolder.memberCountTv.setText(fundCnt);
            String investEventCnt = StringUtil.parserString(brandProjectItem.getInvestEventCnt());
            investmentOrganizationViewHolder.investmentTv.setText(investEventCnt);
            investmentOrganizationViewHolder.rootView.setOnClickListener(v -> openInvestmentOrganizationDetail(brandProjectItem, v));
        }
    }

    /**
     * Views of item_brand_project, looked up once when the holder is created.
     */
    public class BrandProjectViewHolder {

        public LinearLayout rootView;

        public TextHeadImage headIv;

        public TextView titleTv;

        public TextView contentTv;

        public TextView companyTv;

        public TextView addressTv;

        public TextView yearTv;

        public BrandProjectViewHolder(View contentView) {
            headIv = (TextHeadImage) contentView.findViewById(R.id.brand_project_head_iv);
            titleTv = (TextView) contentView.findViewById(R.id.brand_project_title_tv);
            contentTv = (TextView) contentView.findViewById(R.id.brand_project_content_tv);
            companyTv = (TextView) contentView.findViewById(R.id.brand_project_company_tv);
            addressTv = (TextView) contentView.findViewById(R.id.brand_project_address_tv);
            yearTv = (TextView) contentView.findViewById(R.id.brand_project_year_tv);
            // All three layouts must contain a LinearLayout with the id root_view, because each
            // set*Data method installs its click listener on it.
            rootView = (LinearLayout) contentView.findViewById(R.id.root_view);
        }
    }

    /**
     * Views of item_group, looked up once when the holder is created.
     */
    public class GroupViewHolder {

        public LinearLayout rootView;

        public TextHeadImage headIv;

        public TextView titleTv;

        public TextView companyTv;

        public TextView memberCountTv;

        public TextView investmentTv;

        public GroupViewHolder(View contentView) {
            headIv = (TextHeadImage) contentView.findViewById(R.id.group_head_iv);
            titleTv = (TextView) contentView.findViewById(R.id.group_title_tv);
            companyTv = (TextView) contentView.findViewById(R.id.group_company_tv);
            memberCountTv = (TextView) contentView.findViewById(R.id.group_member_count_tv);
            investmentTv = (TextView) contentView.findViewById(R.id.group_investment_tv);
            rootView = (LinearLayout) contentView.findViewById(R.id.root_view);
        }
    }

    /**
     * Views of item_investment_organization, looked up once when the holder is created.
     */
    public class InvestmentOrganizationViewHolder {

        public LinearLayout rootView;

        public TextHeadImage headIv;

        public TextView titleTv;

        public TextView contentTv;

        public TextView companyTv;

        public TextView memberCountTv;

        public TextView investmentTv;

        public InvestmentOrganizationViewHolder(View contentView) {
            headIv = (TextHeadImage) contentView.findViewById(R.id.organization_head_iv);
            titleTv = (TextView) contentView.findViewById(R.id.organization_title_tv);
            // The company and count views reuse the group_* ids, so item_investment_organization
            // must declare group_company_tv, group_member_count_tv and group_investment_tv. The
            // head, title and content views use organization_* ids.
            companyTv = (TextView) contentView.findViewById(R.id.group_company_tv);
            memberCountTv = (TextView) contentView.findViewById(R.id.group_member_count_tv);
            investmentTv = (TextView) contentView.findViewById(R.id.group_investment_tv);
            contentTv = (TextView) contentView.findViewById(R.id.organization_content_tv);
            rootView = (LinearLayout) contentView.findViewById(R.id.root_view);
        }
    }

    /**
     * Opens the project's link URL in the H5 page through ClickUtils.openH5AutoB2BUrl, with
     * "品牌项目详情" as the page title.
     */
    private void openBrandProjectDetail(BrandProjectItemModel brandProjectItem, View v) {
        ClickUtils.openH5AutoB2BUrl(mContext, brandProjectItem.getLinkUrl(), "品牌项目详情");
    }

    private void openGroupDetail(BrandProjectItemModel groupItem, View v) {
        // Builds a BARouter request for the "group" route with the parameters gid and groupName,
        // then starts it from the adapter's context.
        BARouterModel barRouterModel = new BARouterModel("group");
        barRouterModel.addParams("gid", groupItem.getGid());
        barRouterModel.addParams("groupName", groupItem.getGroupName());
        BARouter.start(mContext, barRouterModel);
    }

    /**
     * Same flow as the brand project detail, but with "投资机构详情" as the page title.
     */
    private void openInvestmentOrganizationDetail(BrandProjectItemModel investmentOrganizationItem, View v) {
        ClickUtils.openH5AutoB2BUrl(mContext, investmentOrganizationItem.getLinkUrl(), "投资机构详情");
    }

}
