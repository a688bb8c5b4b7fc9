/*
 * Company switcher for the rights-management screen. requestData loads the claimable companies,
 * selects the one whose pid matches or else the first, fills the header and attaches the list
 * adapter. Tapping the header opens or closes the drop-down list and its backdrop together, unless
 * only one company exists. Tapping an item or the backdrop closes them. The private setData keeps
 * the items' selected flags, the header and the optional tip view in step, so setPid should be
 * called before the request finishes for the pid match and tip update to apply.
 */
package com.baidu.newbridge.interest.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.interest.adapter.ClaimCompanyViewAdapter;
import com.baidu.newbridge.interest.model.ClaimCompanyItemModel;
import com.baidu.newbridge.interest.request.RightsManagerRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class ClaimCompanyView extends BaseRightsManagerView {

    public MaxHeightListView mListView;
    public TextHeadImage logoIv;
    public TextView nameTv;
    public ImageView arrowIv;
    /**
     * Compared with each item's getPid to choose the initial selection.
     */
    public String pid;
    public ClaimCompanyItemModel selectItem;
    public RightsManagerTipView mTipView;
    public RelativeLayout mLayout;
    public View bgView;
    public ClaimCompanyViewAdapter mAdapter;
    /**
     * When true, header taps are ignored; both setData overloads assign it.
     */
    public boolean hideArrow;

    public ClaimCompanyView(@NonNull Context context) {
        super(context);
    }

    public ClaimCompanyView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClaimCompanyView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_claim_company;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mListView = findViewById(R.id.list_view);
        logoIv = findViewById(R.id.logo_iv);
        nameTv = findViewById(R.id.item_name);
        arrowIv = findViewById(R.id.arrow_iv);
        mLayout = findViewById(R.id.layout);
        bgView = findViewById(R.id.bg_view);
        logoIv.setDefaultAvatar(R.drawable.company_default_logo);
        // Tapping the backdrop collapses the open list.
        bgView.setOnClickListener(this::hideList);
        //点击
        mLayout.setOnClickListener(this::toggleArrow);
        // 点击切换公司
        mListView.setOnItemClickListener(this::onItemSelected);
        mListView.setMaxHeight(300);

    }


    private void toggleArrow(View view) {
        if (hideArrow) {
            return;
        }
        // The arrow's selected state doubles as the expanded flag: selected means the list is
        // shown.
        arrowIv.setSelected(!arrowIv.isSelected());
        // 展开列表
        setListViewVisibility(arrowIv.isSelected() ? View.VISIBLE : View.GONE);
    }

    private void onItemSelected(AdapterView parent, View view, int position, long id) {
        // mAdapter is only assigned after a successful request, and rows can only be tapped once
        // it exists.
        List<ClaimCompanyItemModel> modelList = mAdapter.getData();
        if (ListUtil.isEmpty(modelList)) {
            return;
        }
        selectItem = modelList.get(position);
        setData(selectItem, modelList);
        // Redraw so each row shows its new selected flag.
        mAdapter.notifyDataSetChanged();
        // 手动收起列表
        arrowIv.setSelected(false);
        setListViewVisibility(View.GONE);
    }

    private void setData(ClaimCompanyItemModel selectItem, List<ClaimCompanyItemModel> modelList) {
        // For example, with one company the arrow is hidden and hideArrow is true, so toggleArrow
        // ignores taps.
        if (modelList.size() == 1) {
            hideArrow = true;
            arrowIv.setVisibility(GONE);
        } else {
            hideArrow = false;
            arrowIv.setVisibility(VISIBLE);
        }
        // Clear every flag first so that only selectItem ends up flagged.
        for (ClaimCompanyItemModel itemModel : modelList) {
            itemModel.setSelected(false);
        }
        // 更新当前选择项
        if (selectItem != null) {
            selectItem.setSelected(true);
            logoIv.showHeadImgOrFirstText(selectItem.getLogo(), selectItem.getEntname());
            nameTv.setText(selectItem.getEntname());
            if (mTipView != null) {
                mTipView.setData(selectItem);
            }
        }
    }

    private void hideList(View view) {
        arrowIv.setSelected(false);
        setListViewVisibility(View.GONE);
    }

    /**
     * The list and backdrop always share visibility, so the backdrop only catches taps while the
     * list is open.
     */
    private void setListViewVisibility(int visibility) {
        mListView.setVisibility(visibility);
        bgView.setVisibility(visibility);
    }

    /**
     * Fills the header directly without touching the list, selectItem or the tip view.
     */
    public void setData(String logo, String name, boolean hideArrow) {
        this.hideArrow = hideArrow;
        logoIv.showHeadImgOrFirstText(logo, name);
        nameTv.setText(name);
        arrowIv.setVisibility(hideArrow ? GONE : VISIBLE);
    }

    public void setPid(String pid, RightsManagerTipView tipView) {
        this.pid = pid;
        mTipView = tipView;
    }

    /**
     * Does nothing until a company has been selected.
     */
    public void changePhone(String phone) {
        if (selectItem != null) {
            selectItem.setPhonenum(phone);
        }
    }

    /**
     * 没认领公司
     */
    public boolean isEmpty() {
        // Also true before the request succeeds, since mAdapter is null until then.
        return mAdapter == null || mAdapter.getCount() == 0;
    }

    /**
     * 获取可认领公司列表
     */
    @Override
    public void requestData(CompanyTask task) {
        RightsManagerRequest request = new RightsManagerRequest(getContext());
        request.getClaimCompanyList(new NetworkRequestCallBack<List<ClaimCompanyItemModel>>() {
            @Override
            public void onSuccess(List<ClaimCompanyItemModel> modelList) {
                // An empty result finishes the hosting Activity, which the cast assumes the
                // context is. It opens the claim web page in its place with no transition
                // animation.
                if (ListUtil.isEmpty(modelList)) {
                    // 没有可认领公司
                    Context context = ClaimCompanyView.this.getContext();
                    if (context != null) {
                        ((Activity) context).finish();
                        ClickUtils.openH5AutoB2BUrl(context, "/m/usercenter/claiminterest", "认领权益");
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                    return;
                }
                // Default to the first company, then switch to the one whose pid matches, if any.
                // For example, if pid matches the third item, that item ends up selected and
                // flagged and the first is cleared.
                ClaimCompanyItemModel defaultItem = modelList.get(0);
                selectItem = defaultItem;
                setData(selectItem, modelList);
                for (ClaimCompanyItemModel itemModel : modelList) {
                    if (TextUtils.equals(itemModel.getPid(), pid)) {
                        selectItem = itemModel;
                        setData(itemModel, modelList);
                        break;
                    }
                }
                // The adapter is built after selection, so its first draw already shows the chosen
                // flag.
                mAdapter = new ClaimCompanyViewAdapter(ClaimCompanyView.this.getContext(), modelList);
                mListView.setAdapter(mAdapter);
                // Success is reported only once the list is ready to use.
                task.onTaskSuccess();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Forward the failure so whoever runs the task can react.
                task.onTaskFail(message);
            }
        });
    }


}
