/*
 * Binds list items of type 1 to a monitoring-dynamic row that shows a logo, name, change date,
 * change type, an expandable content block and a risk tag. createViewHolder looks up the views
 * once and attaches a row click listener. adapterView then runs on every bind and stores the
 * item's DetailModel as the row's tag. At click time the listener reads that tag, so a recycled
 * view always acts on the item it currently shows. A riskType of 2 routes to a person dynamic
 * page; any other value opens an H5 risk page.
 */
package com.baidu.newbridge.main.home.view.tab2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.view.tab2.model.HomeTab2ItemModel;
import com.baidu.newbridge.monitor.view.DynamicContentView;
import com.baidu.newbridge.monitor.view.DynamicTagView;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class HomeTab2DynamicAdapter extends BaseHomeTab2Adapter {
    public Map<Integer, Boolean> indexMap = new HashMap<>();

    public HomeTab2DynamicAdapter(boolean newHome) {
        super(newHome);
    }

    @Override
    public Object createViewHolder(int index, View view, ViewGroup parent, int level) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isItemType(HomeTab2ItemModel model) {
        return model.getType() == 1;
    }

    @Override
    public void adapterView(Object holder, HomeTab2ItemModel model, View convertView, ViewGroup parent, int index, int level) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the top padding changes: the first row (index 0) gets 7.83dp and every later row
        // gets 14.79dp. The other three sides keep their current values.
        if (index == 0) {
            viewHolder.bgLayout.setPadding(viewHolder.bgLayout.getPaddingLeft(),
                    ScreenUtil.dip2px(7.83f),
                    viewHolder.bgLayout.getPaddingRight(),
                    viewHolder.bgLayout.getPaddingBottom());
        } else {
            viewHolder.bgLayout.setPadding(viewHolder.bgLayout.getPaddingLeft(),
                    ScreenUtil.dip2px(14.79f),
                    viewHolder.bgLayout.getPaddingRight(),
                    viewHolder.bgLayout.getPaddingBottom());
        }
        // Clearing the tag makes the row click listener return early, so a recycled view with no
        // detail cannot open the previous item's page.
        if (model == null || model.getDetail() == null) {
            viewHolder.bgLayout.setTag(null);
            return;
        }
        HomeTab2ItemModel.DetailModel detail = model.getDetail();
        // curIndex is one-based, so the row at index 0 gets 1 and the row at index 4 gets 5.
        detail.setCurIndex(index + 1);
        if (indexMap.get(detail.getCurIndex()) == null) {
            Map<String, String> params = new HashMap<>();
            params.put("sc_curIndex", detail.getCurIndex() + "");
            indexMap.put(detail.getCurIndex(), true);
        }
        // A riskType of 2 uses the person logo with the name as its text fallback. Any other
        // riskType uses the enterprise logo and its logo word, matching the branch the click
        // listener takes.
        if (detail.getRiskType() == 2) {
            viewHolder.logo.showHeadImg(detail.getPersonLogo(), detail.getName());
        } else {
            viewHolder.logo.showHeadImg(detail.getEntLogo(), detail.getEntLogoWord());
        }
        viewHolder.name.setText(detail.getName());
        // The click listener in ViewHolder reads this tag, so it must be set before any click can
        // arrive.
        viewHolder.bgLayout.setTag(detail);
        viewHolder.time.setText(detail.getChangeDate());
        viewHolder.change.setText(detail.getDataType());
        viewHolder.dynamicContent.setData(detail.getDynamicContentData());
        viewHolder.dynamicContent.setTag(detail);

        // A tag is drawn only when the risk level is neither empty nor "-". The new home style
        // passes separate font and background colors, while the other style passes a single level
        // color; setData(null) covers the remaining cases.
        if (!TextUtils.isEmpty(detail.getRiskLevel()) && !"-".equals(detail.getRiskLevel())) {
            if (isNewHome) {
                viewHolder.tagView.setData(detail.getRiskLevel(), detail.getFontColor(), detail.getBgColor());
            } else {
                viewHolder.tagView.setData(detail.getRiskLevel(), detail.getLevelColor());
            }
        } else {
            viewHolder.tagView.setData(null);
        }
        // The open state is kept on the model's content data rather than on the view. Re-setting
        // the data redraws the block, and a recycled row shows the state its item had when it
        // comes back.
        viewHolder.dynamicContent.setOnOpenMoreClickListener(new OnOpenMoreClickListener() {
            @Override
            public void onOpen() {
                detail.getDynamicContentData().setOpen(true);
                viewHolder.dynamicContent.setData(detail.getDynamicContentData());
            }

            @Override
            public void onClose() {
                detail.getDynamicContentData().setOpen(false);
                viewHolder.dynamicContent.setData(detail.getDynamicContentData());
            }
        });
        viewHolder.dynamicContent.setOnDynamicJumpH5Listener(url -> buildDetailParams(detail, url));
    }

    private static void buildDetailParams(HomeTab2ItemModel.DetailModel detailModel, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("sc_curIndex", detailModel.getCurIndex() + "");
    }

    @Override
    public boolean onItemClick(Context context, HomeTab2ItemModel model) {
        return false;
    }

    /**
     * Not static, so the constructor can read the adapter's isNewHome when it styles the views.
     */
    public class ViewHolder {
        public DynamicContentView dynamicContent;
        public TextView change;
        public TextView name;
        public TextHeadImage logo;
        public ConstraintLayout bgLayout;
        public TextView time;
        public DynamicTagView tagView;

        public ViewHolder(View view) {
            logo = (TextHeadImage) view.findViewById(R.id.logo);
            name = (TextView) view.findViewById(R.id.name);
            change = (TextView) view.findViewById(R.id.change);
            tagView = (DynamicTagView) view.findViewById(R.id.tags);
            time = (TextView) view.findViewById(R.id.time);
            // The text size, new-home tag style and 5.22dp logo corner are set once here, not on
            // each bind.
            tagView.setTextSize(10);
            if (isNewHome) {
                tagView.setNewHome(true);
                logo.setCorner(ScreenUtil.dip2px(5.22f));
            }
            dynamicContent = (DynamicContentView) view.findViewById(R.id.dynamic_content);
            // The content width is the display width minus 34dp; for example, a 1080px screen at
            // density 3 gives 1080 - 102 = 978px.
            dynamicContent.setMeWidth(ScreenUtil.getDisplayWidth(view.getContext()) - ScreenUtil.dip2px(34f));
            bgLayout = (ConstraintLayout) view.findViewById(R.id.bg_layout);
            // This is created once per holder and reads the tag at click time, so it follows each
            // rebind.
            bgLayout.setOnClickListener(v -> {
                HomeTab2ItemModel.DetailModel detailModel = (HomeTab2ItemModel.DetailModel) v.getTag();
                if (detailModel == null) {
                    return;
                }
                if (detailModel.getRiskType() == 2) {
                    BARouterModel routerModel = new BARouterModel("person");
                    routerModel.setPage("dynamic");
                    routerModel.addParams("personId", detailModel.getPersonId());
                    BARouter.start(v.getContext(), routerModel);
                } else {
                    // The risk page URL is built from the gateway host plus the item's pid.
                    String url = BridgeGatewayApi.getB2BHost() + "/m/riskIntel/index?pid=" + detailModel.getPid();
                    ClickUtils.openH5(v.getContext(), url, "监控动态");
                }
            });
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.item_home_new_tab2_monitor;
    }

    @Override
    public void refreshData() {

    }
}
