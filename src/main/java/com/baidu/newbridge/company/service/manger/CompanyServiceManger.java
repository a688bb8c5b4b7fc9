/*
 * Keeps each open page's list of service models, keyed by that page's toString(), and caps at five
 * the pages opened with a service id by finishing the oldest when it is a WebViewActivity. A page
 * stores its data with setServiceModelList, reads it back through getDataList or
 * getServiceDataById, and on teardown onDestroy drops both its data and its tracked code. One
 * lazily created instance holds this shared state for all pages.
 */
package com.baidu.newbridge.company.service.manger;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewActivity;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 服务Activity缓存
 */
public class CompanyServiceManger {

    public LinkedTreeMap<String, List<CompanyServiceModel>> serviceModelList;
    public List<String> activityCode;
    public static CompanyServiceManger manger;

    private CompanyServiceManger() {
        serviceModelList = new LinkedTreeMap<>();
        activityCode = new ArrayList<>();
    }

    public static CompanyServiceManger getInstance() {
        if (manger == null) {
            manger = new CompanyServiceManger();
        }
        return manger;
    }

    /**
     * Walks every entry and keeps only the last value, so it returns the list stored under the
     * final key in iteration order, which Gson's LinkedTreeMap keeps as insertion order.
     */
    public List<CompanyServiceModel> getDataList() {
        if (ListUtil.isEmpty(serviceModelList)) {
            return null;
        }
        List<CompanyServiceModel> list = null;
        for (Map.Entry<String, List<CompanyServiceModel>> entry : serviceModelList.entrySet()) {
            list = entry.getValue();
        }
        return list;
    }

    public List<CompanyServiceModel> getDataList(Context pageContext) {
        if (ListUtil.isEmpty(serviceModelList)) {
            return null;
        }
        // The lookup works only with the same activity instance that was passed to
        // setServiceModelList, because its toString() is the key; any other context gives null.
        return serviceModelList.get(pageContext.toString());
    }

    /**
     * Scans the children of every model on the page and returns the first whose id equals the
     * given id, or null when the id is empty, the page has no data, or nothing matches.
     */
    public CompanyServiceModel.CompanyServiceChildren getServiceDataById(Context pageContext, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        List<CompanyServiceModel> list = getDataList(pageContext);
        if (!ListUtil.isEmpty(list)) {
            for (CompanyServiceModel companyServiceModel : list) {
                if (!ListUtil.isEmpty(companyServiceModel.getChildren())) {
                    for (CompanyServiceModel.CompanyServiceChildren companyServiceChildren : companyServiceModel.getChildren()) {
                        if (StringUtil.isEquals(companyServiceChildren.getId(), id)) {
                            return companyServiceChildren;
                        }
                    }
                }
            }
        }
        return null;
    }

    public boolean isEmpty() {
        return ListUtil.isEmpty(serviceModelList);
    }


    /**
     * 可限制最多五个样例缓存页面
     */
    public void onCreateServiceActivity(Activity activity) {
        // Only BaseFragActivity pages carrying a non-empty INTENT_COM_SERVICE_ID parameter are
        // counted toward the limit.
        if (activity instanceof BaseFragActivity) {
            String serviceUrl = ((BaseFragActivity) activity).getStringParam("INTENT_COM_SERVICE_ID");
            if (!TextUtils.isEmpty(serviceUrl)) {
                activityCode.add(activity.toString());
                // When a sixth such page opens, the size reaches 6 and the oldest code is removed.
                // That page is finished only if it still resolves to a WebViewActivity; otherwise
                // it is just dropped from tracking.
                if (activityCode.size() > 5) {
                    Activity baseActivity = BaseFragActivity.getActivityByCode(activityCode.remove(0));
                    if (baseActivity instanceof WebViewActivity) {
                        baseActivity.finish();
                    }
                }
            }
        }
    }

    public void onDestroy(Activity activity) {
        if (activity != null) {
            serviceModelList.remove(activity.toString());
            activityCode.remove(activity.toString());
        }
    }

    /**
     * Replaces any list stored earlier for the same activity.
     */
    public void setServiceModelList(Activity activity, List<CompanyServiceModel> serviceModelList) {
        this.serviceModelList.put(activity.toString(), serviceModelList);
    }
}
