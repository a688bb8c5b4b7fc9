/*
 * A cascading province, city and district picker built from three list views, each backed by a
 * ConditionAreaAdapter. A click on one level marks that row as checked and fills the next level's
 * list; the choice is confirmed only when the clicked item has nothing below it (or, for
 * provinces, when it is the first row). Confirmation stores the item in confirmModel, calls the
 * inherited confirmCondition and callBackClick, and getSelectCondition later reports it.
 * getSelectCondition also records its value in confirmValue, and reopening a province uses that
 * value to restore the checked marks.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.search.normal.adapter.ConditionAreaAdapter;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ConditionAreaView extends BaseConditionView {

    public ConditionAreaAdapter areaAdapter;
    public ListView areaListView;
    public ConditionAreaAdapter cityAdapter;
    public ListView cityListView;
    public Context mContext;
    public ConditionAreaAdapter provinceAdapter;
    public ListView provinceListView;
    /**
     * The province last handed to setCityViewData, even when no item under it has been confirmed.
     */
    public ConditionItemModel.ConditionSubItemModel selectedProvinceModel;
    public ConditionItemModel.ConditionSubItemModel selectedCityModel;
    /**
     * The item that getSelectCondition reports: a province, city or district, depending on where
     * the selection ended.
     */
    public ConditionItemModel.ConditionSubItemModel confirmModel;
    /**
     * Set only in getSelectCondition; setCityViewData compares city and district values against it
     * to re-check the last confirmed entry.
     */
    public String confirmValue;

    public ConditionAreaView(Context context) {
        super(context);
        this.mContext = context;
        initListener();
    }

    public ConditionAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initListener();
    }

    public ConditionAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initListener();
    }

    /**
     * All three list views must already be assigned by init, because each is dereferenced here to
     * attach its click listener.
     */
    private void initListener() {
        provinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceItemClick(position, true);
            }
        });

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeCityItemStatus(position);
                List<ConditionItemModel.ConditionSubItemModel> values = setAreaViewData(position);
                // A null result means the city has no districts, so the city itself becomes the
                // confirmed choice; otherwise the user must still pick a district.
                if (values == null) {
                    confirmCondition();
                    callBackClick(cityAdapter.getData().get(position).getValue());
                }
            }
        });

        // A district is always a leaf, so every click here confirms it at once.
        areaListView.setOnItemClickListener((parent, view, position, id) -> {
            changeAreaItemStatus(position);
            confirmModel = areaAdapter.getData().get(position);
            confirmCondition();
            callBackClick(areaAdapter.getData().get(position).getValue());
        });
    }

    /**
     * Marks exactly one row as checked by walking the whole list, so the previous selection is
     * cleared without having to remember it.
     */
    private void changeProvinceItemStatus(int position) {
        for (int i = 0; i < provinceAdapter.getData().size(); i++) {
            HotWordViewModel model = provinceAdapter.getData().get(i);
            if (i == position) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }
        provinceAdapter.notifyDataSetChanged();
    }

    private void changeCityItemStatus(int position) {
        for (int i = 0; i < cityAdapter.getData().size(); i++) {
            HotWordViewModel model = cityAdapter.getData().get(i);
            if (i == position) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    private void changeAreaItemStatus(int position) {
        // Walks the selected city's district list, the same list setAreaViewData gave to the area
        // adapter, so the checked flags line up with the visible rows.
        for (int i = 0; i < selectedCityModel.getSed().size(); i++) {
            HotWordViewModel model = selectedCityModel.getSed().get(i);
            if (i == position) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }
        if (areaAdapter != null) {
            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the province's city list, or null when it has none; when the province has no cities,
     * both the city and district lists are emptied.
     */
    private List<ConditionItemModel.ConditionSubItemModel> setCityViewData(int position) {
        List<ConditionItemModel.ConditionSubItemModel> values = null;
        selectedProvinceModel = provinceAdapter.getData().get(position);
        if (selectedProvinceModel != null) {
            values = selectedProvinceModel.getSed();
            // The district list is cleared first, so it stays empty unless a city or district
            // below matches confirmValue.
            if (!ListUtil.isEmpty(values)) {
                setAreaListData(null);
                for (ConditionItemModel.ConditionSubItemModel model : values) {
                    List<ConditionItemModel.ConditionSubItemModel> sed = model.getSed();
                    // Matching at city level checks the city and only its first district, e.g. a
                    // confirmed city whose districts are A, B and C shows A checked.
                    if (TextUtils.equals(model.getValue(), confirmValue)) {
                        model.setChecked(true);
                        if (!ListUtil.isEmpty(sed)) {
                            for (int i = 0; i < sed.size(); i++) {
                                HotWordViewModel hotWordViewModel = sed.get(i);
                                if (i == 0) {
                                    hotWordViewModel.setChecked(true);
                                } else {
                                    hotWordViewModel.setChecked(false);
                                }
                            }
                            // Every city that matches calls setAreaListData. The area list
                            // therefore shows whatever the last such call set.
                            setAreaListData(sed);
                        } else {
                            setAreaListData(null);
                        }
                    } else {
                        model.setChecked(false);
                        if (!ListUtil.isEmpty(sed)) {
                            for (ConditionItemModel.ConditionSubItemModel subItemModel : sed) {
                                subItemModel.setChecked(false);
                                // Here the confirmed value was a district, so both that district
                                // and its parent city are checked, and that city's districts are
                                // shown.
                                if (TextUtils.equals(subItemModel.getValue(), confirmValue)) {
                                    subItemModel.setChecked(true);
                                    model.setChecked(true);
                                    setAreaListData(sed);
                                }
                            }
                        }
                    }
                }
                setCityListData(values);
            } else {
                // An empty city list is normalised to null so that callers can treat "no cities"
                // with a single check.
                values = null;
                setCityListData(null);
                setAreaListData(null);
            }
        }
        return values;
    }


    /**
     * Returns the city's districts when there are any; otherwise it makes the city the confirmed
     * model and returns null.
     */
    private List<ConditionItemModel.ConditionSubItemModel> setAreaViewData(int position) {
        selectedCityModel = cityAdapter.getData().get(position);
        // An empty district list counts as having no districts: the city itself is confirmed.
        if (selectedCityModel != null && !ListUtil.isEmpty(selectedCityModel.getSed())) {
            setAreaListData(selectedCityModel.getSed());
            return selectedCityModel.getSed();
        }
        confirmModel = selectedCityModel;
        setAreaListData(null);
        return null;
    }

    /**
     * The adapter is created on the first call, tagged "city", and reused afterwards; passing null
     * empties the list.
     */
    private void setCityListData(List<ConditionItemModel.ConditionSubItemModel> models) {
        if (cityAdapter == null) {
            cityAdapter = new ConditionAreaAdapter(mContext, models);
            cityAdapter.setType("city");
            cityListView.setAdapter(cityAdapter);
        } else {
            cityAdapter.setData(models);
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same lazy pattern as setCityListData, but tagged "area" for the district column.
     */
    private void setAreaListData(List<ConditionItemModel.ConditionSubItemModel> models) {
        if (areaAdapter == null) {
            areaAdapter = new ConditionAreaAdapter(mContext, models);
            areaAdapter.setType("area");
            areaListView.setAdapter(areaAdapter);
        } else {
            areaAdapter.setData(models);
            areaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId(Context mContext) {
        return R.layout.conditon_area_view_layout;
    }

    /**
     * Finds the three columns in the layout named by getLayoutId; the click listeners need these
     * views.
     */
    @Override
    public void init(Context context) {
        provinceListView = findViewById(R.id.province_listView);
        cityListView = findViewById(R.id.city_listView);
        areaListView = findViewById(R.id.area_listView);
    }

    /**
     * Re-selects the first province without firing confirmCondition or the click callback.
     */
    @Override
    public void onResetView() {
        provinceItemClick(0, false);
    }

    /**
     * Only the values of the first condition item are used, so tempConditionList must have at
     * least one element.
     */
    @Override
    public void onCrateView(List<ConditionItemModel> tempConditionList,
                            List<ConditionItemModel> selectedConditionList) {
        provinceAdapter = new ConditionAreaAdapter(mContext, tempConditionList.get(0).getValues());
        provinceAdapter.setType("province");
        provinceListView.setAdapter(provinceAdapter);
    }

    /**
     * Position 0 is always confirmed, even when it has cities; any other province is confirmed
     * only when it has none.
     */
    private void provinceItemClick(int position, boolean isConfirm) {
        if (provinceAdapter == null) {
            return;
        }
        changeProvinceItemStatus(position);
        //类似北京，上海这种没有二级城市的
        List<ConditionItemModel.ConditionSubItemModel> values = setCityViewData(position);
        // A non-zero province that has cities waits for a city click, so confirmModel keeps its
        // earlier value.
        if (position != 0) {
            if (values != null) {
                return;
            }
        }
        // setAll marks the province as covering everything beneath it, which isSelectAll then
        // reads.
        confirmModel = selectedProvinceModel;
        if (confirmModel != null) {
            confirmModel.setAll(true);
        }

        // onResetView passes false, so resetting updates the state but does not notify listeners.
        if (isConfirm) {
            confirmCondition();
            callBackClick(provinceAdapter.getData().get(position).getValue());
        }

    }


    /**
     * Returns one inner list holding only the confirmed item, or an empty outer list when nothing
     * is confirmed.
     */
    @Override
    public List<List<ConditionItemModel.ConditionSubItemModel>> getSelectCondition() {
        List<List<ConditionItemModel.ConditionSubItemModel>> result = new ArrayList<>();
        if (confirmModel != null) {
            confirmValue = confirmModel.getValue();
            List<ConditionItemModel.ConditionSubItemModel> models = new ArrayList<>();
            models.add(confirmModel);
            result.add(models);
        }
        return result;
    }


    /**
     * True when nothing is confirmed, or when the confirmed item is flagged as all and has a null
     * value.
     */
    public boolean isSelectAll() {
        if (confirmModel != null) {
            return confirmModel.isAll() && confirmModel.getValue() == null;
        }
        return true;
    }
}
