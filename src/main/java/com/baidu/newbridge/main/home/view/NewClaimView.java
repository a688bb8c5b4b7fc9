/*
 * Feeds the home bottom list with newly claimed companies. Both constructors start getCompanyTask
 * as soon as the base class is set up. refreshView loads the claim list, converts it and passes
 * the result to bindModel. The conversion maps each company onto a generic HomeBottomItemData row
 * with three label and value pairs: legal representative, registered capital and founding date.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.HomeBottomItemData;
import com.baidu.newbridge.main.home.model.HomeCompanyModel;
import com.baidu.newbridge.main.home.model.HomeNewClaimCacheModel;
import com.baidu.newbridge.utils.net.NetCallback;

import java.util.ArrayList;
import java.util.List;

public class NewClaimView extends BaseBottomListView<HomeNewClaimCacheModel> {

    public NewClaimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs during construction in either constructor, before any refreshView call.
        getCompanyTask().execute();

    }

    public NewClaimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getCompanyTask().execute();
    }

    @Override
    protected void refreshView() {
        request.loadClaim(new NetCallback<ArrayList<HomeCompanyModel>>() {
            @Override
            public void onSuccess(ArrayList<HomeCompanyModel> response) {
                // The converted model is null when the response is null, and it is passed to
                // bindModel even then.
                bindModel(convertToCacheModel(response));
            }

            @Override
            public void onFailure(String errMsg) {
                handleError(errMsg);
            }
        });
    }

    public HomeNewClaimCacheModel convertToCacheModel(List<HomeCompanyModel> list) {
        // A null list returns null rather than this empty model. An empty list returns a model
        // holding an empty list.
        HomeNewClaimCacheModel cacheModel = new HomeNewClaimCacheModel();
        if (list == null) {
            return null;
        }
        List<HomeBottomItemData> dataList = new ArrayList<>();
        // The list is attached before it is filled, so the items added below end up in the model.
        cacheModel.setList(dataList);
        for (HomeCompanyModel model : list) {
            HomeBottomItemData item = new HomeBottomItemData();
            item.setTitle(model.getEntName());
            item.setLogo(model.getEntLogo());
            item.setLogoWord(model.getEntLogoWord());
            item.setMsg1("法人代表：");
            item.setContent1(model.getLegalPerson());
            item.setMsg2("注册资本：");
            item.setContent2(model.getRegCapital());
            item.setMsg3("成立时间：");
            item.setContent3(model.getStartDate());
            // The pid is copied unchanged for each company, which keeps the identifier attached to
            // its row.
            item.setPid(model.getPid());
            dataList.add(item);
        }
        return cacheModel;
    }
}
