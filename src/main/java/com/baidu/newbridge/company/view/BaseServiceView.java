/*
 * Builds the commercial-service section of a company page from a list of service groups. mergeData
 * first has filterData deep-copy the list through a Gson round trip, drop groups with no children
 * (or, when showBuy is set, with no available children), tally total and stamp pid and companyName
 * onto the children. It then rebuilds contentLayout with one child view per kept group. The group
 * with id "stock" becomes a StockView that also gets hkId, and the "risk" group's adapter is kept
 * so getAssetsView can reach it. init must run before mergeData, since contentLayout stays null
 * until then.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.adapter.CompanyServiceAdapter;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.walletsdk.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 商业服务
 */
public abstract class BaseServiceView extends BaseCompanyView {

    /**
     * Group id that gets a StockView instead of a ServiceItemView.
     */
    public static final String K_STOCK_SERVICE_ID = "stock";
    public AddLinearLayout contentLayout;
    /**
     * Adapter of the last "risk" group shown; it is never reset, so it survives a later mergeData
     * whose list has no such group.
     */
    public CompanyServiceAdapter serviceAdapter;
    /**
     * Children counted by the last filterData call; reset to zero at the start of each call.
     */
    public int total;
    /**
     * Kept so StockViews built later by mergeData receive it; setHkId also pushes it into the
     * current one.
     */
    public String hkId;
    /**
     * StockView built by a mergeData call, or null if no group so far had the stock id.
     */
    public StockView stockView;

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_service;
    }

    public BaseServiceView(@NonNull Context context) {
        super(context);
    }

    public BaseServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        contentLayout = findViewById(R.id.content_layout);
    }

    public List<CompanyServiceModel> mergeData(boolean showBuy, boolean isCompany, List<CompanyServiceModel> serviceList) {
        try {
            List<CompanyServiceModel> data = filterData(showBuy, serviceList);
            // An empty result hides the whole section and returns the empty list without clearing
            // the old rows.
            if (ListUtil.isEmpty(data)) {
                setVisibility(GONE);
                return data;
            }
            // Old rows are cleared so repeated calls don't stack views.
            contentLayout.removeAllViews();
            setVisibility(VISIBLE);
            View view;
            int marginSize = ScreenUtil.dip2px(3.5f);
            for (CompanyServiceModel serviceModel : data) {
                serviceModel.setPid(pid);
                if (serviceModel.getId().equals(K_STOCK_SERVICE_ID)) {
                    stockView = new StockView(getContext());
                    stockView.setHKId(hkId);
                    stockView.setCompanyType(isCompany);
                    stockView.setData(pid, serviceModel.getChildren());
                    view = stockView;
                } else {
                    ServiceItemView serviceItemView = new ServiceItemView(getContext());
                    serviceItemView.setData(serviceModel);
                    if ("risk".equals(serviceModel.getId())) {
                        serviceAdapter = serviceItemView.getAdapter();
                    }
                    view = serviceItemView;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row but the first gets a 3.5dp top margin as a gap.
                if (contentLayout.getChildCount() > 0) {
                    layoutParams.topMargin = marginSize;
                }
                contentLayout.addViewInLayout(view, layoutParams);
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown above, so callers get null here rather than an
        // empty list.
        return null;
    }

    /**
     * 筛选数据
     */
    private List<CompanyServiceModel> filterData(boolean showBuy, List<CompanyServiceModel> serviceList) {
        total = 0;
        List<CompanyServiceModel> data = new ArrayList<>();
        // The Gson round trip gives a deep copy, so the setChildren and setPid calls below don't
        // change the caller's models.
        serviceList = GsonHelper.fromJson(GsonHelper.toJson(serviceList), new TypeToken<List<CompanyServiceModel>>() {
        }.getType());
        if (ListUtil.isEmpty(serviceList)) {
            return data;
        }
        List<CompanyServiceModel.CompanyServiceChildren> childrenList;
        for (CompanyServiceModel serviceItem : serviceList) {
            childrenList = serviceItem.getChildren();
            if (ListUtil.isEmpty(childrenList)) {
                continue;
            }
            // Example: a group with 3 children, 2 of them available, is kept with just those 2 and
            // adds 2 to total; without showBuy it keeps all 3 and adds 3.
            if (showBuy) {
                List<CompanyServiceModel.CompanyServiceChildren> children = new ArrayList<>();
                for (CompanyServiceModel.CompanyServiceChildren childItem : childrenList) {
                    if (childItem.getAvailable() == 1) {
                        children.add(childItem);
                        total++;
                    }
                }
                if (children.size() == 0) {
                    continue;
                }
                serviceItem.setChildren(children);
                data.add(serviceItem);
            } else {
                total += childrenList.size();
                data.add(serviceItem);
            }
            // Walks the copy's full child list, so unavailable children are stamped too; the kept
            // ones are the same objects and so carry pid and name.
            for (CompanyServiceModel.CompanyServiceChildren childItem : childrenList) {
                childItem.setPid(pid);
                childItem.setEntName(companyName);
            }
        }
        return data;
    }

    public View getAssetsView() {
        if (serviceAdapter == null) {
            return null;
        }
        // Null until some mergeData call has shown a "risk" group.
        return serviceAdapter.getAssetsView();
    }

    public void setHkId(String hkId) {
        this.hkId = hkId;
        if (stockView != null) {
            stockView.setHKId(hkId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
