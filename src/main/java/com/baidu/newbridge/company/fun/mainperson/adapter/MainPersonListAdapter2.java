/*
 * Binds each main-person row of a company page and routes taps from it to person pages.
 * BridgeBaseAdapter calls getViewLayoutId, createViewHolder and adapterView. ViewHolder wires its
 * views and click listeners once, when it is created. adapterView then stores the row's
 * ComMainPersonItem in the holder and sets text, enabled state and visibility from it. The
 * listeners read that stored item when tapped, so they use the row most recently bound to the
 * holder.
 */
package com.baidu.newbridge.company.fun.mainperson.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.company.fun.mainperson.model.ComMainPersonItem;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.search.normal.view.text.HValueTextView;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Every row uses the same layout, so the position and type arguments do not change the layout or
 * the holder.
 */
public class MainPersonListAdapter2 extends BridgeBaseAdapter<ComMainPersonItem> {
    /**
     * Replaces a null or empty value with "-", so a missing field reads "-" rather than blank.
     */
    private String getContent(String content) {
        return TextUtils.isEmpty(content) ? "-" : content;
    }

    @Override

    public int getViewLayoutId(int position, int type) {
        return R.layout.item_com_main_person_view2;
    }

    @Override

    public Object createViewHolder(int position, View view, ViewGroup parent, int type) {
        return new ViewHolder(view);
    }

    @Override

    public void adapterView(Object holder, int position, View view, ViewGroup parent, int type) {
        // A holder is reused for many rows, so every visibility below is set on each bind;
        // resumeTv is hidden first.
        ViewHolder mainPersonViewHolder = (ViewHolder) holder;
        mainPersonViewHolder.resumeTv.setVisibility(View.GONE);
        ComMainPersonItem item = getItem(position);

        // The click listeners read this field, so a tap acts on the item bound here.
        mainPersonViewHolder.item = item;
        // 头像
        if (isScreen) {
            // When isScreen is set, null is passed in place of item.getLogo(), leaving only the
            // logo word.
            mainPersonViewHolder.image.showHeadImgOrFirstText(null, item.getLogoWord());
        } else {
            mainPersonViewHolder.image.showHeadImgOrFirstText(item.getLogo(), item.getLogoWord());
        }

        // 姓名
        mainPersonViewHolder.name.setText(item.getPersonName());
        // A row with no person id gets a disabled name view.
        if (TextUtils.isEmpty(item.getPersonId())) {
            mainPersonViewHolder.name.setEnabled(false);
        } else {
            mainPersonViewHolder.name.setEnabled(true);
        }

        // 关联
        if (item.getCompNum() <= 0) {
            mainPersonViewHolder.guanLian.setVisibility(View.GONE);
        } else {
            mainPersonViewHolder.guanLian.setText("TA关联的" + item.getCompNum() + "家企业");
            mainPersonViewHolder.guanLian.setVisibility(View.VISIBLE);
        }

        //tag
        if (!ListUtil.isEmpty(item.getLabels()) && !isScreen()) {
            mainPersonViewHolder.name.setMinHeight(0);

            mainPersonViewHolder.tagView.setVisibility(View.VISIBLE);
            mainPersonViewHolder.tagView.setData(item.getLabels());

        } else {
            mainPersonViewHolder.tagView.setVisibility(View.GONE);
            mainPersonViewHolder.name.setMinHeight(ScreenUtil.dip2px(36));
        }


        mainPersonViewHolder.zhiWu.setContent(getContent(item.getPositionTitle()));
        // Each date falls back to "-" on its own, so a start S with an empty end reads "S 至 -".
        mainPersonViewHolder.touGu.setContent(getContent(getContent(item.getStartDate()) + " 至 " + getContent(item.getEndDate())));
        mainPersonViewHolder.touGu.requestLayout();

        if (TextUtils.isEmpty(item.getSubRatio()) || StringUtil.isEquals("-", item.getSubRatio())) {
            mainPersonViewHolder.holderDetail.setVisibility(View.GONE);
        } else {
            mainPersonViewHolder.holderDetail.setVisibility(View.VISIBLE);
        }

        mainPersonViewHolder.holderDetail.setVisibility(View.GONE);

        // The resume label needs both a person id and hasResume; while it shows, the name's
        // maximum width drops from 200dp to 150dp.
        if (!TextUtils.isEmpty(item.getPersonId()) && item.isHasResume()) {
            mainPersonViewHolder.resumeTv.setVisibility(View.VISIBLE);
            mainPersonViewHolder.name.setMaxWidth(ScreenUtil.dip2px(150));
        } else {
            mainPersonViewHolder.name.setMaxWidth(ScreenUtil.dip2px(200));
            mainPersonViewHolder.resumeTv.setVisibility(View.GONE);
        }
    }


    public MainPersonListAdapter2(Context context, List<ComMainPersonItem> data) {
        super(context, data);
    }

    /**
     * Being an inner class, the holder reaches the adapter's mContext for navigation.
     */
    public class ViewHolder {
        // 头像
        public TextHeadImage image;
        public TextView name;
        public CompanyTagView tagView;
        public TextView guanLian;
        public HValueTextView zhiWu;
        public HValueTextView touGu;
        public View layout;
        public TextView resumeTv;
        public TextView holderDetail;

        public ComMainPersonItem item;


        /**
         * Listeners are set once here and read item only when clicked, so rebinding needs no new
         * listeners.
         */
        private ViewHolder(View root) {
            layout = root.findViewById(R.id.layout);
            image = root.findViewById(R.id.head_img);
            name = root.findViewById(R.id.name);
            tagView = root.findViewById(R.id.tag_view);
            guanLian = root.findViewById(R.id.guan_lian);
            zhiWu = root.findViewById(R.id.zhi_wu);
            touGu = root.findViewById(R.id.tou_gu);
            resumeTv = root.findViewById(R.id.resume_tv);
            holderDetail = root.findViewById(R.id.holder_detail);
            holderDetail.setVisibility(View.GONE);

            resumeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openResume(v);
                }
            });
            guanLian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBossDetail(v);
                }
            });

            // A tap on the whole row and a tap on the association label both open the boss detail.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBossDetail(v);
                }
            });

            // A tap on the name opens the same detail and also records a click.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBossDetailFromName(v);
                }
            });

            zhiWu.setLongClickFalse();
            touGu.setLongClickFalse();

            holderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openShareholderDetail(v);
                }
            });
        }


        private void openResume(View v) {
            // A tap that comes before any bind leaves item null and does nothing.
            if (item == null) {
                return;
            }
            // With no person id there is no resume to open, so nothing happens.
            if (TextUtils.isEmpty(item.getPersonId())) {
                return;
            }
            BARouterModel routerModel = new BARouterModel("person");
            routerModel.setPage("resume");
            routerModel.addParams("personId", item.getPersonId());
            routerModel.addParams("payEntry", 26052604);
            BARouter.start(mContext, routerModel);
        }

        private void openBossDetail(View v) {

            if (item == null) {
                return;
            }
            // Unlike openResume, this passes the person id without checking it for empty.
            ModuleHandler.openBossDetail(mContext, item.getPersonId());

        }

        private void openBossDetailFromName(View v) {
            if (item == null) {
                return;
            }

            ModuleHandler.openBossDetail(mContext, item.getPersonId());
            // The click is logged as "his_name" with the person id under "person_id", after
            // navigation starts.
            UBCTrackUtils.traceClick(mContext, "his_name", "person_id", item.getPersonId());

        }


        /**
         * 持股明细页路由
         */
        private void openShareholderDetail(View v) {
            if (item == null) {
                return;
            }
            // The name is URL-encoded; the other field values are concatenated as they are.
            String url = "/m/shareholders/detail?pid=" + item.getPid() + "&id=" + item.getPersonId() + "&name=" + Uri.encode(item.getPersonName()) + "&isPublic=" + item.getShareholderType() + "&try=1";
            // Opens the built path as an H5 page titled "持股详情".
            ClickUtils.openH5AutoB2BUrl(mContext, url, "持股详情");
        }
    }
}
