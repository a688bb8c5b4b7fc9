package com.baidu.newbridge.company.hk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.hk.adapter.HKHorizontalManagerAdapter;
import com.baidu.newbridge.company.hk.adapter.HKHorizontalStockHolderAdapter;
import com.baidu.newbridge.company.hk.model.HKStockCompanyInfoModel;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * 港股企业概况：高管、股东两行横向列表，按 hkid（即 pid）请求
 */
public class HKCompanySummaryView extends BaseCompanyView {

    private HorizontalView managerView;
    private HorizontalView holderView;
    private String entName;
    private HKHorizontalManagerAdapter managerAdapter;
    private HKHorizontalStockHolderAdapter holderAdapter;

    public HKCompanySummaryView(@NonNull Context context) {
        super(context);
    }

    public HKCompanySummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HKCompanySummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_hk_company_summary;
    }

    @Override
    public void init(Context context) {
        managerView = findViewById(R.id.hk_manager_view);
        holderView = findViewById(R.id.hk_holder_view);
        setVisibility(GONE);
    }

    /**
     * 企业名在头部信息返回后才知道；已建好的列表也同步更新
     */
    public void setEntName(String entName) {
        this.entName = entName;
        if (managerAdapter != null) {
            managerAdapter.setEntName(entName);
        }
        if (holderAdapter != null) {
            holderAdapter.setEntName(entName);
        }
    }

    @Override
    public BridgeRequest buildRequest() {
        return request.hkStockCompanyInfoBuild(pid, new NetworkRequestCallBack<HKStockCompanyInfoModel>() {
            @Override
            public void onSuccess(HKStockCompanyInfoModel model) {
                setData(model);
            }

            @Override
            public void onFail(String msg) {
                setVisibility(GONE);
            }
        });
    }

    private void setData(HKStockCompanyInfoModel model) {
        boolean hasManager = model != null && model.getManager() != null
                && !ListUtil.isEmpty(model.getManager().getList());
        boolean hasHolder = model != null && model.getHolder() != null
                && !ListUtil.isEmpty(model.getHolder().getList());
        if (!hasManager && !hasHolder) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (hasManager) {
            managerAdapter = new HKHorizontalManagerAdapter(getContext(), model.getManager().getList());
            managerAdapter.setEntName(entName);
            managerAdapter.setParam(model.getManager().getTotal(), pid);
            managerView.setAdapter("高管", model.getManager().getTotal(), managerAdapter);
        } else {
            managerView.setVisibility(GONE);
        }
        if (hasHolder) {
            holderAdapter = new HKHorizontalStockHolderAdapter(getContext(), model.getHolder().getList());
            holderAdapter.setEntName(entName);
            holderAdapter.setParam(model.getHolder().getTotal(), pid);
            holderView.setAdapter("股东", model.getHolder().getTotal(), holderAdapter);
        } else {
            holderView.setVisibility(GONE);
        }
    }
}
