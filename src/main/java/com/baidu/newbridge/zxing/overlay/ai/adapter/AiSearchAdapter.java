/*
 * Feeds an expandable list of AI search results in which each group is a brand or company title
 * and its children are the items mapped to that title in datas. Group rows and the pinned header
 * are both drawn by setGroupViewData, which shows the result count, a see-all link for brands and,
 * for companies, a page label; every page label is kept in pageTv and rewritten together by
 * calPage from the first visible position and pageAll. Each child row uses one of three view
 * holders chosen by getChildType, and each holder binds its click listeners once and reads the
 * current model at click time. A monitor state returned from a brand row's jump is copied into the
 * matching company items of group 1 by changeCompanyMonitor, which then redraws the list.
 */
package com.baidu.newbridge.zxing.overlay.ai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.businesscard.view.HeaderAdapter;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.newbridge.zxing.overlay.ai.activity.AiSearchResultActivity;
import com.baidu.newbridge.zxing.overlay.ai.model.AiListTitleData;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchBrandItemModel;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchCompanyItemModel;
import com.baidu.newbridge.zxing.overlay.ai.model.IAiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.view.AIExpandListView;
import com.baidu.newbridge.zxing.overlay.ai.view.AiSearchMoreView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also serves the pinned group header of AIExpandListView through configureHeader and
 * getHeaderState.
 */
public class AiSearchAdapter extends BaseExpandableListAdapter implements HeaderAdapter {
    /**
     * Child view types: ExpandableListView recycles a convertView only within one type, so each
     * value must stay below getChildTypeCount, which is 3.
     */
    public static final int TYPE_BRAND = 0;
    public static final int TYPE_BRAND_GRID = 1;
    public static final int TYPE_COMPANY = 2;
    public Context context;
    public AIExpandListView listView;
    /**
     * Children per group, looked up with the AiListTitleData objects held in parent; getChild and
     * getChildrenCount both go through this map.
     */
    public Map<AiListTitleData, ArrayList<? extends IAiSearchModel>> datas;
    /**
     * Group titles in display order; changeCompanyMonitor reads index 1 as the company group.
     */
    public ArrayList<AiListTitleData> parent;
    /**
     * When true, brand groups use two-column grid rows and may show the see-all link; when false,
     * brand children use single rows.
     */
    public boolean isShowAll = true;
    /**
     * Total page count shown as the denominator of the page label; it stays 0 until setPageAll is
     * called.
     */
    public int pageAll;

    public AiSearchAdapter(Context context, AIExpandListView listView, ArrayList<AiListTitleData> parent,
                           Map<AiListTitleData, ArrayList<? extends IAiSearchModel>> datas, boolean isShowAll) {
        this.context = context;
        this.listView = listView;
        this.parent = parent;
        this.datas = datas;
        this.isShowAll = isShowAll;
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        AiListTitleData data = (AiListTitleData) getGroup(groupPosition);
        int type = TYPE_BRAND;
        if (data.isBrand()) {
            if (isShowAll) {
                type = TYPE_BRAND_GRID;
            }
        } else {
            type = TYPE_COMPANY;
        }
        return type;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        if (groupPosition > -1) {
            setGroupViewData(header, groupPosition);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        AiListTitleData data = parent.get(groupPosition);
        if (data != null && datas.containsKey(data)) {
            return datas.get(data).get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int childType = getChildType(groupPosition, childPosition);
        if (childType == TYPE_BRAND) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_search_child_brand, null);
                convertView.setTag(new BrandViewHolder(convertView));
            }
            adapterBrand((BrandViewHolder) convertView.getTag(), (AiSearchBrandItemModel) getChild(groupPosition, childPosition),
                    childPosition != getChildrenCount(groupPosition) - 1);
        } else if (childType == TYPE_BRAND_GRID) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_search_child_brand1, null);
                convertView.setTag(new BrandGridViewHolder(convertView));
            }
            adapterBrandGrid((BrandGridViewHolder) convertView.getTag(), (AiSearchBrandItemModel) getChild(groupPosition, childPosition));
        } else if (childType == TYPE_COMPANY) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_search_child_company, null);
                convertView.setTag(new CompanyViewHolder(convertView));
            }
            adapterCompany((CompanyViewHolder) convertView.getTag(), (AiSearchCompanyItemModel) getChild(groupPosition, childPosition), groupPosition, childPosition);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (datas == null || parent == null || parent.size() <= groupPosition || groupPosition < 0) {
            return 0;
        }
        AiListTitleData data = parent.get(groupPosition);
        return datas.get(data).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Has no bounds check, so callers must pass an index inside parent.
        return parent.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parent == null ? 0 : parent.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is its position, so it stays stable only while the order of parent is
        // unchanged.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_search_parent, null);
        }
        setGroupViewData(convertView, groupPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void setGroupViewData(View view, int groupPosition) {
        // Guards calls from configureHeader, which can arrive with a position beyond the current
        // group list.
        if (groupPosition >= parent.size()) {
            return;
        }
        TextView titleTv = view.findViewById(R.id.title);
        TextView tv = view.findViewById(R.id.all);
        TextView pageView = view.findViewById(R.id.page);
        AiListTitleData data = parent.get(groupPosition);
        SpannableStringBuilder stringBuilder;
        if (data.isBrand()) {
            stringBuilder = SpanStringUtils.appendString("相关品牌结果 ", String.valueOf(data.getNum()), " 个", "#FF3913");
            // The see-all link shows only for more than two brands while isShowAll is set: a count
            // of 2 hides it, and a count of 3 shows it.
            tv.setVisibility(data.getNum() <= 2 || !isShowAll ? View.GONE : View.VISIBLE);
            tv.setOnClickListener(this::openMoreList);
            // INVISIBLE rather than GONE keeps the page label's space, so the brand header keeps
            // the same layout as the company header.
            pageView.setVisibility(View.INVISIBLE);
            // Each page label view is registered once, so calPage also reaches labels on the
            // pinned header and on recycled group rows.
            if (!pageTv.contains(pageView)) {
                this.pageTv.add(pageView);
            }
        } else {
            stringBuilder = SpanStringUtils.appendString("相关企业结果 ", String.valueOf(data.getNum()), " 个", "#FF3913");
            pageView.setVisibility(View.VISIBLE);
            if (!pageTv.contains(pageView)) {
                this.pageTv.add(pageView);
            }
            // Recomputes the page on every company header bind, which happens as the list scrolls
            // and the header is reconfigured.
            calPage();
            tv.setVisibility(View.INVISIBLE);
        }
        titleTv.setText(stringBuilder);
        // swallow clicks on the group header
        view.findViewById(R.id.item_layout).setOnClickListener(v -> {
        });
    }

    /**
     * Runs as an instance initializer before the constructor body, so the list exists before any
     * binding. Entries are only added.
     */
    public List<TextView> pageTv = new ArrayList<>();

    /**
     * Turns the first visible flat position into a 1-based page of 10 items, after removing the
     * rows taken up by groups. With 2 groups and a first visible position of 25, item is 25 - 2 -
     * 1 = 22, and 22 / 10 + 1 gives page 3, shown as 3/pageAll. Near the top, position 0 gives -3,
     * and Java integer division truncates -3 / 10 to 0, so page 1 is shown.
     */
    public void calPage() {
        int item = listView.getFirstVisiblePosition();
        item = item - (getGroupCount() - 1) * 2 - 1;
        if (!ListUtil.isEmpty(pageTv)) {
            for (TextView textView : pageTv) {
                textView.setText("第" + (item / 10 + 1) + "/" + pageAll + "页");
            }
        }
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * None of these setters calls notifyDataSetChanged, so the list keeps showing its old rows
     * until the caller does.
     */
    public void setDatas(Map<AiListTitleData, ArrayList<? extends IAiSearchModel>> datas) {
        this.datas = datas;
    }

    /**
     * calPage reads this value the next time a company header is bound.
     */
    public void setPageAll(int pageAll) {
        this.pageAll = pageAll;
    }

    public void setParent(ArrayList<AiListTitleData> parent) {
        this.parent = parent;
    }

    public void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    /**
     * Stores the model on the holder so that click listeners bound in the constructor act on the
     * item shown now. The divider flag from getChildView is false only for the last child of the
     * group.
     */
    private void adapterBrand(BrandViewHolder viewHolder, AiSearchBrandItemModel itemModel, boolean isShowDivider) {
        if (itemModel == null) {
            return;
        }
        viewHolder.itemModel = itemModel;
        viewHolder.headIv.showHeadImg(itemModel.getLogo(), itemModel.getLogoWord());
        // The name goes through StringUtil.replaceEmTag and is then parsed by Html.fromHtml, so
        // any markup left in it is rendered as styled text rather than shown literally.
        viewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(itemModel.getName())));
        viewHolder.desc.setText(itemModel.getBrief());
        viewHolder.legalPersonTv.setText(StringUtil.ifEmpty(itemModel.getEngName(), "-"));
        viewHolder.registerMoneyTv.setText(StringUtil.ifEmpty(itemModel.getBirthLand(), "-"));
        viewHolder.setUpTimeTv.setText(StringUtil.ifEmpty(itemModel.getStartYear(), "-"));
        viewHolder.bottomCompanyName.setText(itemModel.getEntName());
        // AiSearchMoreView gets the brand pid, and its monitor change callback leads to
        // onMonitorChanged and then changeCompanyMonitor.
        viewHolder.more.setPid(itemModel.getPid());
        if (isShowDivider) {
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            if (isShowAll) {
                viewHolder.line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each grid row shows two brands, this item and its getNextItem. The holder has no model
     * field, so each model is stored as the tag of its two clickable views and read back when
     * clicked.
     */
    private void adapterBrandGrid(BrandGridViewHolder viewHolder, AiSearchBrandItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        viewHolder.bottomCompanyName.setTag(itemModel);
        viewHolder.layout1.setTag(itemModel);
        viewHolder.headIv.showHeadImg(itemModel.getLogo(), itemModel.getLogoWord());
        viewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(itemModel.getName())));
        viewHolder.desc.setText(itemModel.getBrief());
        viewHolder.registerMoneyTv.setText(StringUtil.ifEmpty(itemModel.getBirthLand(), "-"));
        viewHolder.setUpTimeTv.setText(StringUtil.ifEmpty(itemModel.getStartYear(), "-"));
        viewHolder.bottomCompanyName.setText(itemModel.getEntName());

        AiSearchBrandItemModel itemModel1 = itemModel.getNextItem();
        // With no next item the right card is hidden but keeps its space, so the left card keeps
        // its width and position.
        if (itemModel1 == null) {
            viewHolder.layout2.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.layout2.setVisibility(View.VISIBLE);
            viewHolder.bottomCompanyName2.setTag(itemModel1);
            viewHolder.layout2.setTag(itemModel1);
            viewHolder.headIv2.showHeadImg(itemModel1.getLogo(), itemModel1.getLogoWord());
            viewHolder.titleTv2.setText(Html.fromHtml(StringUtil.replaceEmTag(itemModel1.getName())));
            viewHolder.desc2.setText(itemModel1.getBrief());
            viewHolder.registerMoneyTv2.setText(StringUtil.ifEmpty(itemModel1.getBirthLand(), "-"));
            viewHolder.setUpTimeTv2.setText(StringUtil.ifEmpty(itemModel1.getStartYear(), "-"));
            viewHolder.bottomCompanyName2.setText(itemModel1.getEntName());
        }
    }

    /**
     * Binds the holder's model first, because the logo, legal person and monitor listeners all
     * read it at click time.
     */
    private void adapterCompany(CompanyViewHolder viewHolder, AiSearchCompanyItemModel itemModel, int groupPosition, int childPosition) {
        if (itemModel == null) {
            return;
        }
        viewHolder.itemModel = itemModel;
        viewHolder.headIv.showHeadImg(itemModel.getEntLogo(), itemModel.getEntLogoWord());
        // The video preview is wired only when the adapter runs inside AiSearchResultActivity,
        // which supplies the shared CompanyVideoView.
        if (context instanceof AiSearchResultActivity) {
            CompanyVideoView companyVideoView = ((AiSearchResultActivity) context).getCompanyVideoView();
            viewHolder.headIv.setVideoUrl(companyVideoView, itemModel.getVideoPath(), itemModel.getEntName(), null);
        }
        viewHolder.titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(itemModel.getEntName())));
        // Uses replaceEmTagByEmpty here instead of the name's replaceEmTag before the HTML
        // parsing.
        viewHolder.legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTagByEmpty(itemModel.getLegalPerson())));
        // The theme color marks a legal person that has a personId, the same value openBossDetail
        // uses to open the detail page.
        if (TextUtils.isEmpty(itemModel.getPersonId())) {
            viewHolder.legalPersonTv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            viewHolder.legalPersonTv.setTextColor(context.getResources().getColor(R.color.customer_theme_color));
        }
        viewHolder.setUpTimeTv.setText(StringUtil.ifEmpty(itemModel.getStartDate(), "-"));
        viewHolder.registerMoneyTv.setText(StringUtil.ifEmpty(itemModel.getRegCap(), "-"));
        // An isHkComp value of 1 switches the capital label text, and jianKong also hides the
        // monitor button for such companies.
        if (itemModel.getIsHkComp() == 1) {
            viewHolder.moneyTitleTv.setText("法定股本");
        } else {
            viewHolder.moneyTitleTv.setText("注册资本");
        }
        viewHolder.peopleTitleTv.setText(itemModel.getPersonTitle());
        viewHolder.statusLayout.setMaxLines(2);
        // The tag view is reused across rows, so it is reset before the new labels are set.
        viewHolder.statusLayout.reset();
        viewHolder.statusLayout.setData(itemModel.getNewLabels());
        jianKong(viewHolder, itemModel);
    }

    private void jianKong(CompanyViewHolder viewHolder, AiSearchCompanyItemModel itemModel) {
        // The button shows only when isMonitor is non-empty and the company is not isHkComp 1. A
        // value of "0" means not monitored, and any other value, such as "1", shows the selected
        // monitored state.
        if (!TextUtils.isEmpty(itemModel.getIsMonitor()) && itemModel.getIsHkComp() != 1) {
            viewHolder.monitor.setVisibility(View.VISIBLE);
            if ("0".equals(itemModel.getIsMonitor())) {
                viewHolder.monitor.setSelected(false);
                viewHolder.monitor.setText("+监控");
            } else {
                viewHolder.monitor.setSelected(true);
                viewHolder.monitor.setText("已监控");
            }
        } else {
            viewHolder.monitor.setVisibility(View.GONE);
        }
    }

    /**
     * 品牌查看更多
     */
    private void openMoreList(View view) {
        // Opens the aiMoreList page of the scan module through BARouter; the clicked view is
        // ignored, so no group data goes with it.
        BARouterModel model = new BARouterModel("scan");
        model.setPage("aiMoreList");
        BARouter.start(context, model);
    }

    /**
     * Listeners are bound once here and read itemModel at click time, and adapterBrand replaces
     * itemModel on every bind. The null checks cover a holder whose row had no model.
     */
    public class BrandViewHolder {
        public TextHeadImage headIv;
        public TextView titleTv;
        public TextView desc;
        public TextView legalPersonTv;
        public TextView setUpTimeTv;
        public TextView registerMoneyTv;
        public TextView bottomCompanyName;
        public AiSearchMoreView more;
        public View layout;
        public View line;
        public AiSearchBrandItemModel itemModel;

        public BrandViewHolder(View rootView) {
            layout = rootView.findViewById(R.id.layout1);
            line = rootView.findViewById(R.id.line_bottom);
            headIv = rootView.findViewById(R.id.item_company_head);
            titleTv = rootView.findViewById(R.id.item_company_title);
            desc = rootView.findViewById(R.id.item_company_dest);
            legalPersonTv = rootView.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = rootView.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = rootView.findViewById(R.id.item_company_register_money);
            bottomCompanyName = rootView.findViewById(R.id.bottom_company_name);
            more = rootView.findViewById(R.id.more);
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
            View.OnClickListener listener = this::onJumpClick;
            bottomCompanyName.setOnClickListener(listener);
            more.setOnMonitorChangeListener(this::onMonitorChanged);
            // A tap on the card opens the brand's detail URL in a web page.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemModel == null) {
                        return;
                    }
                    ClickUtils.openH5AutoB2BUrl(context, itemModel.getDetailUrl(), "企业品牌项目详情");
                }
            });
        }

        /**
         * After the jump returns, INTENT_MONITOR_STATE (false when absent) is turned into "1" or
         * "0" and copied into the matching company items.
         */
        private void onJumpClick(View view) {
            if (itemModel == null) {
                return;
            }
            WebOpenAppRouter appRouter = new WebOpenAppRouter();
            appRouter.jump(context, itemModel.getAppJumpUrl(), new ResultCallback() {
                @Override
                public void onResult(int requestId, Intent data) {
                    boolean monitor = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
                    changeCompanyMonitor(itemModel.getPid(), monitor ? "1" : "0");
                }
            });
        }

        /**
         * Called by AiSearchMoreView when its monitor toggle changes, with true meaning monitored.
         */
        private void onMonitorChanged(boolean data) {
            if (itemModel == null) {
                return;
            }
            changeCompanyMonitor(itemModel.getPid(), data ? "1" : "0");
        }
    }

    /**
     * Copies a brand's monitor state into the company list so that company rows with the same pid
     * show it. At least two groups are needed, and group 1 is read as the company list. Every
     * company item with an equal pid is updated, duplicates included. For example, pid "p" with
     * state "1" marks all such companies as monitored, and notifyDataSetChanged lets jianKong
     * redraw their buttons.
     */
    private void changeCompanyMonitor(String pid, String monitorState) {
        if (parent == null || parent.size() <= 1) {
            return;
        }
        AiListTitleData titleData = (AiListTitleData) getGroup(1);
        if (titleData == null) {
            return;
        }
        ArrayList<? extends IAiSearchModel> companyList = datas.get(titleData);
        if (companyList == null) {
            return;
        }
        for (IAiSearchModel iAiSearchModel : companyList) {
            if (iAiSearchModel instanceof AiSearchCompanyItemModel) {
                AiSearchCompanyItemModel companyItemModel = (AiSearchCompanyItemModel) iAiSearchModel;
                if (StringUtil.isEquals(companyItemModel.getPid(), pid)) {
                    companyItemModel.setIsMonitor(monitorState);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Has no model field; both halves share the listeners below and read their model from the
     * clicked view's tag, set in adapterBrandGrid.
     */
    public class BrandGridViewHolder {
        public TextHeadImage headIv;
        public TextView titleTv;
        public TextView desc;
        public TextView setUpTimeTv;
        public TextView registerMoneyTv;
        public TextView bottomCompanyName;
        public View layout1;
        public View layout2;

        public TextHeadImage headIv2;
        public TextView titleTv2;
        public TextView desc2;
        public TextView setUpTimeTv2;
        public TextView registerMoneyTv2;
        public TextView bottomCompanyName2;

        public BrandGridViewHolder(View rootView) {
            layout1 = rootView.findViewById(R.id.layout1);
            layout2 = rootView.findViewById(R.id.layout2);

            headIv = rootView.findViewById(R.id.item_company_head);
            headIv2 = rootView.findViewById(R.id.item_company_head2);
            titleTv = rootView.findViewById(R.id.item_company_title);
            titleTv2 = rootView.findViewById(R.id.item_company_title2);
            desc = rootView.findViewById(R.id.item_company_dest);
            desc2 = rootView.findViewById(R.id.item_company_dest2);
            setUpTimeTv = rootView.findViewById(R.id.item_company_set_up_time);
            setUpTimeTv2 = rootView.findViewById(R.id.item_company_set_up_time2);
            registerMoneyTv = rootView.findViewById(R.id.item_company_register_money);
            registerMoneyTv2 = rootView.findViewById(R.id.item_company_register_money2);
            bottomCompanyName = rootView.findViewById(R.id.bottom_company_name);
            bottomCompanyName2 = rootView.findViewById(R.id.bottom_company_name2);
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
            headIv2.setDefaultAvatar(R.drawable.company_default_logo);
            View.OnClickListener listener = this::onBrandJumpClick;
            bottomCompanyName.setOnClickListener(listener);
            bottomCompanyName2.setOnClickListener(listener);
            View.OnClickListener listener1 = this::onBrandDetailClick;
            layout1.setOnClickListener(listener1);
            layout2.setOnClickListener(listener1);
        }

        /**
         * A null tag means this view was never bound to a brand, so the click is ignored.
         */
        private void onBrandJumpClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            AiSearchBrandItemModel itemModel = (AiSearchBrandItemModel) view.getTag();
            WebOpenAppRouter appRouter = new WebOpenAppRouter();
            appRouter.jump(context, itemModel.getAppJumpUrl(), new ResultCallback() {
                @Override
                public void onResult(int requestId, Intent data) {
                    boolean monitor = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
                    changeCompanyMonitor(itemModel.getPid(), monitor ? "1" : "0");
                }
            });
        }

        /**
         * Opens the detail page of whichever card was tapped, left or right, using the model
         * stored in its tag.
         */
        private void onBrandDetailClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            AiSearchBrandItemModel itemModel = (AiSearchBrandItemModel) view.getTag();
            ClickUtils.openH5AutoB2BUrl(context, itemModel.getDetailUrl(), "企业品牌项目详情");
        }
    }

    /**
     * Holds a company row's views and the model bound by adapterCompany, and handles the boss
     * detail, row jump and monitor clicks.
     */
    public class CompanyViewHolder {
        public TextHeadImage headIv;
        public TextView titleTv;
        public TextView legalPersonTv;
        public TextView setUpTimeTv;
        public TextView registerMoneyTv;
        public CompanyTagView statusLayout;
        public TextView moneyTitleTv;
        public TextView peopleTitleTv;
        public TextView monitor;
        public ConstraintLayout rootLayout;
        public View layout;

        public AiSearchCompanyItemModel itemModel;

        /**
         * Listeners are bound once per holder and read itemModel when clicked, so rebinding only
         * has to swap the model.
         */
        public CompanyViewHolder(View view) {
            headIv = view.findViewById(R.id.item_company_head);
            titleTv = view.findViewById(R.id.item_company_title);
            statusLayout = view.findViewById(R.id.item_company_status);
            legalPersonTv = view.findViewById(R.id.item_company_legal_person);
            setUpTimeTv = view.findViewById(R.id.item_company_set_up_time);
            registerMoneyTv = view.findViewById(R.id.item_company_register_money);
            rootLayout = view.findViewById(R.id.item_company_root_view);
            peopleTitleTv = view.findViewById(R.id.text1);
            moneyTitleTv = view.findViewById(R.id.text3);
            monitor = view.findViewById(R.id.item_company_monitor);
            layout = view.findViewById(R.id.layout1);
            headIv.setDefaultAvatar(R.drawable.company_default_logo);
            legalPersonTv.setOnClickListener(this::openBossDetail);
            View.OnClickListener itemClickListener = this::onAppJumpClick;
            layout.setOnClickListener(itemClickListener);
            monitor.setOnClickListener(this::onMonitorClick);
        }

        /**
         * 打开老板详情
         */
        private void openBossDetail(View view) {
            if (itemModel == null) {
                return;
            }
            ModuleHandler.openBossDetail(context, itemModel.getPersonId());
        }

        /**
         * 行点击
         */
        private void onAppJumpClick(View view) {
            // Here the result updates this item's model and button directly without
            // notifyDataSetChanged, unlike the brand paths, which go through changeCompanyMonitor.
            if (itemModel == null) {
                return;
            }
            WebOpenAppRouter appRouter = new WebOpenAppRouter();
            appRouter.jump(context, itemModel.getAppJumpUrl(), new ResultCallback() {
                @Override
                public void onResult(int requestId, Intent data) {
                    boolean monitorState = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
                    itemModel.setIsMonitor(monitorState ? "1" : "0");
                    monitor.setSelected(monitorState);
                    monitor.setText(monitorState ? "已监控" : "+监控");
                }
            });
        }

        /**
         * Callback for MonitorManger; the model gets "1" or "0", the same encoding jianKong reads,
         * so a later rebind shows the same state.
         */
        private void applyMonitorState(boolean monitorState) {
            monitor.setSelected(monitorState);
            monitor.setText(monitorState ? "已监控" : "+监控");
            itemModel.setIsMonitor(monitorState ? "1" : "0");
        }

        /**
         * 监控点击
         */
        private void onMonitorClick(View view) {
            // A selected button ignores clicks, so this path only turns monitoring on;
            // !monitor.isSelected() is therefore always true in the call below.
            if (monitor.isSelected()) {
                return;
            }
            MonitorManger monitorManger = new MonitorManger();
            monitorManger.changeMonitorState(context, itemModel.getPid(), !monitor.isSelected(), this::applyMonitorState);
        }
    }
}
