package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.HomeBottomItemData;
import com.baidu.newbridge.main.home.model.HomeCompanyModel;
import com.baidu.newbridge.main.home.model.HomeNewRegisterCacheModel;
import com.baidu.newbridge.utils.net.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class NewRegisterView extends BaseBottomListView<HomeNewRegisterCacheModel> {

    public NewRegisterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getCompanyTask().start();
    }

    public NewRegisterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getCompanyTask().start();
    }


    @Override
    protected void refreshView() {
        request.loadNewRegisterCompanies(new HttpCallback<ArrayList<HomeCompanyModel>>() {
            @Override
            public void onSuccess(ArrayList<HomeCompanyModel> homeCompanyModels) {
                bindData(convertToCacheModel(homeCompanyModels));
            }

            @Override
            public void onFail(String errorMsg) {
                NewRegisterView.this.handleError(errorMsg);
            }
        });
    }

    public HomeNewRegisterCacheModel convertToCacheModel(List<HomeCompanyModel> list) {
        HomeNewRegisterCacheModel model = new HomeNewRegisterCacheModel();
        if (list == null) {
            return null;
        }
        List<HomeBottomItemData> itemDataList = new ArrayList<>();
        model.setList(itemDataList);
        for (HomeCompanyModel cacheModel : list) {
            HomeBottomItemData data = new HomeBottomItemData();
            data.setTitle(cacheModel.getEntName());
            data.setLogo(cacheModel.getEntLogo());
            data.setLogoWord(cacheModel.getEntLogoWord());
            data.setMsg1("");
            data.setContent1(cacheModel.getLegalPerson());
            data.setMsg2("");
            data.setContent2(cacheModel.getRegCap());
            data.setPid(cacheModel.getPid());
            data.setShowImage(false);
            itemDataList.add(data);
        }
        return model;
    }
}
