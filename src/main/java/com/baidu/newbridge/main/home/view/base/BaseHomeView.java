/*
 * Base for home-page sections that show cached data first and then refresh it from the network.
 * Each constructor builds a CompanyTask whose startTask loads the cached value for the subclass's
 * type argument and signals success or loading. It then always calls requestData. Subclasses
 * report results through onTaskSuccess, which marks the view initialised, completes the task and
 * queues the data for caching.
 */
package com.baidu.newbridge.main.home.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseAddLinearView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseHomeView<T> extends BaseAddLinearView {
    public CompanyTask companyTask;
    public boolean isInit;
    public BridgeRequest request;
    /**
     * 是否读取了本地数据了
     */
    public boolean isReadLocal;
    public Object apmTag;

    public BaseHomeView(@NonNull Context context) {
        super(context);
        onCreate(context);
    }

    public BaseHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public BaseHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    private void onCreate(Context context) {
        // Cache is read before the request is made, so cached content appears without a loading
        // state. The request is still sent so fresh data overwrites it.
        companyTask = new CompanyTask() {
            @Override
            public void startTask() {
                try {
                    if (readLocalData()) {
                        companyTask.onTaskSuccess();
                    } else {
                        companyTask.onTaskShowLoading();
                    }
                    request = requestData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void onStart() {

    }

    public CompanyTask getCompanyTask() {
        return companyTask;
    }

    /**
     * success回调
     */
    public void onTaskSuccess(Object data) {
        isInit = true;
        companyTask.onTaskSuccess();
        // Saving is posted to the view's message queue rather than done inline; null results are
        // skipped by saveLocalData.
        post(() -> saveLocalData(data));
    }

    public void onTaskFail(Object data) {
        isInit = true;
        companyTask.onTaskFail(data);
        onLoadDataFail();
    }

    public abstract BridgeRequest requestData();

    public abstract void onLoadDataFail();

    public abstract void onLocalDataSuccess(T data);

    /**
     * The subclass must directly extend this class with a concrete class as the type argument, as
     * MarketBannerView does with MarketBannerModel. Otherwise the cast throws, startTask's catch
     * swallows it and no request is sent.
     */
    public boolean readLocalData() {
        Type type = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        if (ListUtil.isEmpty(types)) {
            return false;
        }
        Class<T> tClass = (Class<T>) types[0];
        T data = (T) DataManger.getInstance().get(tClass);
        if (data != null) {
            isReadLocal = true;
            onLocalDataSuccess(data);
            return true;
        }
        return false;
    }

    protected static void saveLocalData(Object data) {
        if (data != null) {
            DataManger.getInstance().save(data);
        }
    }

    public void setApmTag(Object apmTag) {
        this.apmTag = apmTag;
    }
}
