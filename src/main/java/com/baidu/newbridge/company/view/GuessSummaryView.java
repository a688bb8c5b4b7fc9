package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.company.model.GuessUWantBean;
import com.baidu.newbridge.company.view.adapter.AutoGoneLinearLayout;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

/**
 * 猜你想要：按企业请求推荐服务，有数据时显示，无数据或失败时隐藏
 */
public class GuessSummaryView extends BaseCompanyView {

    private OnLayoutSucListener layoutSucListener;

    public GuessSummaryView(@NonNull Context context) {
        super(context);
    }

    public GuessSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuessSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        // 请求返回前不占位
        setVisibility(GONE);
    }

    @Override
    public BridgeRequest buildRequest() {
        return request.buildGuess(pid, new NetworkRequestCallBack<List<GuessUWantBean>>() {
            @Override
            public void onSuccess(List<GuessUWantBean> list) {
                if (ListUtil.isEmpty(list)) {
                    setVisibility(GONE);
                    AutoGoneLinearLayout.refreshSelf(GuessSummaryView.this);
                    return;
                }
                setVisibility(VISIBLE);
                AutoGoneLinearLayout.refreshSelf(GuessSummaryView.this);
                if (layoutSucListener != null) {
                    layoutSucListener.call();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                setVisibility(GONE);
                AutoGoneLinearLayout.refreshSelf(GuessSummaryView.this);
            }
        });
    }

    public void setLayoutSucListener(OnLayoutSucListener layoutSucListener) {
        this.layoutSucListener = layoutSucListener;
    }

    /**
     * 推荐内容显示出来后回调（用于曝光统计）
     */
    public interface OnLayoutSucListener {
        void call();
    }
}
