/*
 * Base for home views that bind a model of type T, first from cache and then from the network, and
 * report progress through a CompanyTask. When the task runs, loadCache reads the cache by the
 * class given as T and binds any hit. The task is marked finished on a hit or waiting otherwise,
 * and then refreshView is called. Subclasses later call handleSuccess, which finishes the task and
 * saves the result to CacheManager, or handleError, which fails the task and shows content.
 */
package com.baidu.newbridge.main.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.data.cache.CacheManager;
import com.baidu.newbridge.utils.task.CompanyTask;
import com.baidu.crm.customui.baseview.BaseLinearView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseHomeView<T> extends BaseLinearView {

    private CompanyTask companyTask;
    protected boolean dataLoaded;
    protected boolean cacheLoaded;

    public BaseHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTask(context);
    }

    public BaseHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTask(context);
    }

    private void initTask(Context context) {
        companyTask = new CompanyTask() {
            @Override
            public void execute() {
                try {
                    if (loadCache()) {
                        companyTask.markFinished();
                    } else {
                        companyTask.markWaiting();
                    }
                    refreshView();
                } catch (Exception e) {
                    // Exceptions are printed and mark the task failed.
                    e.printStackTrace();
                    companyTask.markFailed(e);
                }
            }
        };
    }

    public CompanyTask getCompanyTask() {
        return companyTask;
    }

    protected void handleSuccess(Object obj) {
        // dataLoaded becomes true on both success and error.
        dataLoaded = true;
        companyTask.markFinished();
        CacheManager.getInstance().save(obj);
    }

    protected void handleError(Object obj) {
        dataLoaded = true;
        companyTask.markFailed(obj);
        showContent();
    }

    /**
     * 按泛型参数的类型读取缓存，读到时绑定数据
     */
    protected boolean loadCache() {
        // getGenericSuperclass must return a ParameterizedType, so a subclass has to extend
        // BaseHomeView<X> directly with a concrete class X; otherwise a cast throws and execute
        // marks the task failed.
        Type genType = getClass().getGenericSuperclass();
        Type[] types = ((ParameterizedType) genType).getActualTypeArguments();
        if (ListUtil.isEmpty(types)) {
            return false;
        }
        Class<T> tClass = (Class<T>) types[0];
        Object model = CacheManager.getInstance().get(tClass);
        if (model != null) {
            cacheLoaded = true;
            bindData((T) model);
            return true;
        }
        return false;
    }

    protected abstract void refreshView();

    protected abstract void bindData(T model);

    protected abstract void showContent();

    public void onFinish() {

    }
}
