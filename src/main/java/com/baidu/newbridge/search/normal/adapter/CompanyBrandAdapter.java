/*
 * Shows brand and investor search results as fixed-width cards in a RecyclerView, and opens a
 * detail screen when a card is tapped. The adapter keeps its own copy of the list: the constructor
 * fills it, and setData replaces it whole and redraws every row. onCreateViewHolder inflates a
 * card, and its ViewHolder looks up the views and wires the tap handler once. onBindViewHolder
 * fills those views for each position and stores the bound entry on the holder, so the tap handler
 * knows which entry was clicked. Entries whose type is "集团" (group) are shown and opened
 * differently from all other types.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.abymg.Entrance;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyBrandAdapter extends RecyclerView.Adapter<CompanyBrandAdapter.ViewHolder> {

    public Context context;
    /**
     * Always a fresh ArrayList made by the constructor, so clearing it in setData never touches
     * the list the caller passed in.
     */
    public List<SearchCompanyInfoModel.BrandandinvestorBean.ListBean> dataSource;

    /**
     * A null list gives an empty adapter rather than a null field, so later clear and addAll calls
     * need no null check.
     */
    public CompanyBrandAdapter(Context context, List<SearchCompanyInfoModel.BrandandinvestorBean.ListBean> dataSource) {
        this.context = context;
        this.dataSource = new ArrayList<>();
        if (dataSource != null) {
            this.dataSource.addAll(dataSource);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    /**
     * Replaces every row, and a null list leaves the adapter empty. notifyDataSetChanged rebinds
     * all visible cards because no per-item change is worked out.
     */
    public void setData(List<SearchCompanyInfoModel.BrandandinvestorBean.ListBean> list) {
        dataSource.clear();
        if (list != null) {
            dataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each card is forced to 147 dp wide, converted to pixels, with content height. The view
        // was inflated without a parent, so it has no layout params from the XML root and they
        // must be set here.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ScreenUtil.dip2px(147.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        SearchCompanyInfoModel.BrandandinvestorBean.ListBean listBean = dataSource.get(position);
        // The click handler reads this field, so it must be set on every bind or a recycled card
        // would open the previous entry.
        holder.listBean = listBean;
        holder.brandProject.setText(listBean.getType());
        holder.headImage.showHeadImg(listBean.getEntLogo(), listBean.getEntLogoWord());
        holder.title.setText(Html.fromHtml(StringUtil.replaceEmTag(listBean.getName())));
        setData(listBean, holder.rongNum, holder.product, holder.text1, holder.text2);
    }

    /**
     * Sets both number fields and both labels on every call, so a recycled card never keeps text
     * from the other branch. A "集团" entry shows its member-company count and outbound-investment
     * count. Any other type shows its latest financing round and its similar-project count.
     */
    private void setData(SearchCompanyInfoModel.BrandandinvestorBean.ListBean listBean, TextView rongNum,
                         TextView product, TextView text1, TextView text2) {
        if ("集团".equals(listBean.getType())) {
            rongNum.setText(listBean.getMemberCount());
            product.setText(listBean.getInvestorCount());
            text1.setText("成员企业：");
            text2.setText("对外投资：");
        } else {
            product.setText(listBean.getProjectSimilarCnt());
            rongNum.setText(listBean.getLatestRound());
            text1.setText("融资轮次：");
            text2.setText("竞品数量：");
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, which is why onBindViewHolder supplies the layout params
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_list_brand, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public SearchCompanyInfoModel.BrandandinvestorBean.ListBean listBean;
        public TextHeadImage headImage;
        public TextView title;
        public TextView rongNum;
        public TextView product;
        public TextView brandProject;
        public TextView text1;
        public TextView text2;


        public ViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_company_brand_head);
            title = itemView.findViewById(R.id.item_company_brand_title);

            rongNum = itemView.findViewById(R.id.item_company_brand_rong);
            product = itemView.findViewById(R.id.item_company_brand_product_num);
            brandProject = itemView.findViewById(R.id.item_company_brand_project);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);

            headImage.setDefaultAvatar(R.drawable.company_default_logo);

            // Touch events go to the listener returned by Entrance.getListener(), while clicks are
            // handled by the listener set on the next line.
            itemView.setOnTouchListener(Entrance.getListener());
            itemView.setOnClickListener(v -> openBrandDetail(v));
        }

        /**
         * Depends on listBean having been set by onBindViewHolder. A "集团" entry opens the "group"
         * route through BARouter, passing the group id and name as params. Any other entry opens
         * its link URL as an H5 page through ClickUtils.
         */
        private void openBrandDetail(View view) {
            if("集团".equals(listBean.getType())){
                BARouterModel armdModel = new BARouterModel("group");
                armdModel.addParams("gid", listBean.getGroupId());
                armdModel.addParams("groupName", listBean.getName());
                BARouter.start(context, armdModel);
            }else {
                ClickUtils.openH5AutoB2BUrl(context, listBean.getLinkUrl(), "企业品牌项目详情", true);
            }
            Map<String, String> map = new HashMap<>();
            map.put("pid", listBean.getPid());
            map.put("brandType", listBean.getType());
        }
    }
}
