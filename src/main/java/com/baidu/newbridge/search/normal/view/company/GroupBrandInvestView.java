/*
 * A company search-result card showing a sideways-scrolling list of group, brand and
 * investment-institution entries. init sets up the horizontal RecyclerView and a whole-card click
 * that opens the group search page, and leaves the card hidden. setData shows the card only for a
 * non-empty list, setting a counted title and a fresh HorizontalAdapter. Each ViewHolder keeps the
 * bean it was last bound to, so a tap on an item routes by that entry's type. searchWord is read
 * when the card is tapped, so setSearchWord must have run by then.
 */
package com.baidu.newbridge.search.normal.view.company;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.abymg.Entrance;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.view.CostumeHorizontalRecyclerView;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.RightSpacesItemDecoration;
import com.baidu.newbridge.view.imageview.TextHeadImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBrandInvestView extends BaseView {

    public TextView titleTv;
    public CostumeHorizontalRecyclerView recyclerView;
    /**
     * Sent as the searchKey parameter when the card is clicked; it stays null until setSearchWord
     * is called.
     */
    public String searchWord;

    public GroupBrandInvestView(@NonNull Context context) {
        super(context);
    }

    public GroupBrandInvestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupBrandInvestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_group_brand_invest;
    }

    @Override
    public void init(Context context) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(com.baidu.xin.aiqicha.R.id.recycler_view);
        recyclerView.setSelfTouch(true);
        recyclerView.setNestedScrollingEnabled(true);
        // Horizontal orientation makes items scroll sideways, and the decoration adds 6dp of right
        // spacing to items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RightSpacesItemDecoration(ScreenUtil.dip2px(6)));
        // The listener is set on the card view itself, so it fires for taps that item views do not
        // handle themselves.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BARouterModel routerModel = new BARouterModel("search");
                routerModel.setPage("group");
                routerModel.addParams("searchKey", searchWord);
                BARouter.start(getContext(), routerModel);
                UBCTrackUtils.traceClick(getContext(), "company_group_brand");
            }
        });
        // Stays hidden until setData gets a non-empty list, so an empty card is never shown.
        setVisibility(GONE);
    }

    public void setData(SearchCompanyInfoModel.BrandandinvestorBean data) {
        // A null bean or a null or empty list hides the card and returns early; any adapter set by
        // an earlier call stays attached but unseen.
        if (data == null || ListUtil.isEmpty(data.getList())) {
            setVisibility(GONE);
            return;
        }
        // The count comes from getTotal, not the list size; a total of 12 gives "集团/品牌/投资机构(12)"
        // even if fewer items are in the list.
        titleTv.setText("集团/品牌/投资机构" + "(" + data.getTotal() + ")");
        // Each call builds a new adapter, replacing the old one and rebinding every item.
        recyclerView.setAdapter(new HorizontalAdapter(data.getList()));
        setVisibility(VISIBLE);
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
        /**
         * Holds the bean's own list reference, so the adapter reads whatever that list holds at
         * bind time.
         */
        public List<SearchCompanyInfoModel.BrandandinvestorBean.ListBean> list;

        public HorizontalAdapter(List<SearchCompanyInfoModel.BrandandinvestorBean.ListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(com.baidu.xin.aiqicha.R.layout.item_company_list_brand_new, null);
            // Card width is half of the display width minus 45dp; for example, 1080px at density 3
            // gives (1080 - 135) / 2 = 472px, since integer division drops the half pixel.
            int w = (ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(45)) / 2;
            // 注意因为没有直接在view的根布局设置layoutParam全部属性会失效只能动态设置
            view.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Guards against a null list or a position past its end.
            if (list == null || list.size() <= i) return;
            SearchCompanyInfoModel.BrandandinvestorBean.ListBean listBean = list.get(i);
            // The bean is stored before the null check, so a null entry clears a recycled holder's
            // old bean and handleClick then does nothing.
            viewHolder.listBean = listBean;
            if (listBean == null) return;
            viewHolder.brandProject.setText(listBean.getType());
            viewHolder.headImage.showHeadImg(listBean.getEntLogo(), listBean.getEntLogoWord());
            // The name passes through replaceEmTag and is then rendered as HTML, so markup left in
            // it shows as styling, not as raw tags.
            viewHolder.title.setText(Html.fromHtml(StringUtil.replaceEmTag(listBean.getName())));
            // Holders are recycled across types, so both stat fields and both labels are rewritten
            // on every bind, whichever branch runs.
            if ("集团".equals(listBean.getType())) {
                //集团
                viewHolder.rongNum.setText(listBean.getMemberCount());
                viewHolder.product.setText(listBean.getInvestorCount());
                viewHolder.text1.setText("成员企业：");
                viewHolder.text2.setText("对外投资：");
            } else {
                //品牌、投资机构
                viewHolder.product.setText(listBean.getProjectSimilarCnt());
                viewHolder.rongNum.setText(listBean.getLatestRound());
                viewHolder.text1.setText("融资轮次：");
                viewHolder.text2.setText("竞品数量：");
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return list == null ? 0 : list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextHeadImage headImage;
            public TextView title;
            public TextView rongNum;
            public TextView product;
            public TextView brandProject;
            public TextView text1;
            public TextView text2;
            public SearchCompanyInfoModel.BrandandinvestorBean.ListBean listBean;

            /**
             * Views are looked up once per holder, and bind only sets their content.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                headImage = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_brand_head);
                text1 = itemView.findViewById(com.baidu.walletsdk.R.id.text1);
                text2 = itemView.findViewById(androidx.media.R.id.text2);
                title = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_brand_title);
                rongNum = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_brand_rong);
                product = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_brand_product_num);
                brandProject = itemView.findViewById(com.baidu.xin.aiqicha.R.id.item_company_brand_project);
                headImage.setDefaultAvatar(com.baidu.xin.aiqicha.R.drawable.company_default_logo);
                SizeUtils.changeWH(headImage);
                // Touch and click listeners are set once here, so they apply to whichever bean the
                // holder later binds.
                itemView.setOnTouchListener(Entrance.getListener());
                itemView.setOnClickListener(new BrandInvestClickListener(this));
            }

            private void handleClick(View v) {
                // listBean is whatever onBindViewHolder last stored, and it is null for a null
                // entry.
                if (listBean == null) return;
                if ("集团".equals(listBean.getType())) {
                    // Group entries open the group page with gid and groupName; groupName gets the
                    // raw getName value, not the replaceEmTag result used for the title.
                    BARouterModel routerModel = new BARouterModel("group");
                    routerModel.addParams("gid", listBean.getGroupId());
                    routerModel.addParams("groupName", listBean.getName());
                    BARouter.start(getContext(), routerModel);
                } else {
                    // All other types open the entry's link URL as an H5 page with a fixed title.
                    ClickUtils.openH5AutoB2BUrl(getContext(), listBean.getLinkUrl(), "企业品牌项目详情", true);
                }
                Map paramsMap = new HashMap<>();
                paramsMap.put("pid", listBean.getPid());
                paramsMap.put("brandType", listBean.getType());
                // Uses the same event id as the whole-card click, so item taps and card taps are
                // traced alike.
                UBCTrackUtils.traceClick(getContext(), "company_group_brand");
            }

            /**
             * Lets code outside the holder run its private click handling for a given holder.
             */
            public static void onItemClick(ViewHolder holder, View view) {
                holder.handleClick(view);
            }
        }
    }
}
