/*
 * Lets the user choose a place to search around and hands it back to the calling screen.
 * initActivity builds the presenter and views, and initData starts location updates. Each fix
 * arrives in mapLocationSuccess, which fills the current-address row and rebuilds param. Typing
 * goes through onTextChanged and search to the presenter, whose results come back in onSuccessList
 * and are drawn by createItemView. A suggestion, a history entry or the address row all end in
 * toMapSearchActivity, which sets the result and finishes; param is shared between the location
 * callback and the address-row click.
 */
package com.baidu.newbridge.location.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.location.MapSearchPresenter;
import com.baidu.newbridge.location.adapter.LocationSearchItemView;
import com.baidu.newbridge.location.model.LocationSearchHistoryModel;
import com.baidu.newbridge.location.model.MapLocationModel;
import com.baidu.newbridge.location.model.MapSuggestModel;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.presenter.SearchView;
import com.baidu.newbridge.search.normal.view.HotWordView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class LocationSearchActivity extends LoadingBaseActivity implements OnListItemClickListener,
        OnSearchEditListener, SearchView<MapSuggestModel> {

    public SearchEditText searchEditText;
    public LinearLayout linearLayout;
    public HotWordView historyView;
    public View line;
    public LinearLayout locationLayout;
    public TextView addressTv;
    public MapSearchPresenter presenter;
    /**
     * City from the latest location fix, passed to every suggestion query; it stays null until a
     * fix with an address arrives.
     */
    public String city;
    /**
     * Model sent back when the address row is tapped; it is built by createParam and is also
     * overwritten by a history-entry click.
     */
    public MapSuggestModel param;
    /**
     * Full address string last shown in the address row, used to spot a repeated fix.
     */
    public String lastAddress;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_location;
    }

    @Override
    public PageListView getListView() {
        // No paged list is used; suggestion rows are added by hand to linearLayout.
        return null;
    }

    @Override
    public void initActivity() {
        presenter = new MapSearchPresenter(this);
        setTitleText("选择查询地址");
        initView();
    }

    @Override
    public String getUBCPageName() {
        return "map_search_middle";
    }

    @Override
    public void initData() {
        // Updates stop either in onStop or when a fix repeats the address already shown.
        presenter.registerLocationListener();
    }

    @Override
    public void mapLocationSuccess(BDLocation bdLocation) {
        Address address = bdLocation.getAddress();
        // A fix without an address changes nothing and leaves the listener registered.
        if (address == null) {
            return;
        }
        city = address.city;
        String addressStr = address.address;
        // TextUtils.equals treats two nulls as equal, so a repeat only counts once an address has
        // been shown.
        if (lastAddress != null && TextUtils.equals(addressStr, lastAddress)) {
            // Once the same address comes twice, updates stop; param was already built from the
            // earlier fix.
            presenter.unRegisterLocationListener();
            return;
        }
        if (!TextUtils.isEmpty(addressStr)) {
            // The row shows city, district and street joined, while lastAddress keeps the raw
            // address string for the repeat check.
            addressTv.setText(address.city + address.district + address.street);
            lastAddress = addressStr;
            addressTv.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            // Even with an empty address, createParam still runs, so param carries the coordinates
            // with an empty city address.
            addressTv.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        }
        // Rebuilt on every new address, so the address row always sends the latest coordinates.
        createParam(bdLocation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSendClick(String key) {
        ViewUtils.hideSoftInput(searchEditText);
        // The suggestion list is hidden when there were no results or fewer than two characters,
        // so only then is the user told nothing matched.
        if (linearLayout.getVisibility() == View.GONE) {
            ToastUtil.showToastCenter("未找到匹配结果,换个词试试?");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unRegisterLocationListener();
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onSuccess(Object entity) {

    }

    @Override
    public void onSuccessList(List<MapSuggestModel> list) {
        // Checking the edit text as well stops a reply that arrives after the text was cleared
        // from showing the list again.
        if (ListUtil.isEmpty(list) || TextUtils.isEmpty(searchEditText.getText())) {
            locationLayout.setBackground(getResources().getDrawable(R.drawable.hot_word_bg));
            line.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            return;
        }
        createItemView(list);
        // While suggestions are visible, the location box switches to a different background and
        // the divider line is shown.
        locationLayout.setBackground(getResources().getDrawable(com.baidu.crm.splash.R.drawable.bridge_dialog_bg));
        line.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(String key) {
        // Only search once at least two characters are entered
        if (!TextUtils.isEmpty(key) && key.length() != 1) {
            // The query is read again from the edit text rather than taken from key; for example
            // "a" hides the list while "ab" sends a query.
            search(searchEditText.getText());
        } else {
            searchEditText.cleanSearchView(false);
            locationLayout.setBackground(getResources().getDrawable(R.drawable.hot_word_bg));
            line.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void search(String key) {
        presenter.getSearchSuggest(key, city);
    }

    private void setItemView(final LocationSearchItemView item, final MapSuggestModel model) {
        if (!TextUtils.isEmpty(model.getColorName())) {
            // Only text holding both em tags is passed through replaceEmTag and Html.fromHtml;
            // anything else is set as plain text.
            if (model.getColorName().contains("<em>") && model.getColorName().contains("</em>")) {
                item.name.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getColorName())));
            } else {
                item.name.setText(model.getColorName());
            }
        }
        // Visibility is set both ways because rows are reused across searches and may still hold
        // an earlier state.
        if (TextUtils.isEmpty(model.getCityAddr())) {
            item.address.setVisibility(View.GONE);
        } else {
            item.address.setVisibility(View.VISIBLE);
            item.address.setText(model.getCityAddr());
        }
        item.line.setVisibility(View.VISIBLE);
        // The listener is replaced on each bind, so a reused row sends its current model, not the
        // one it first showed.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A suggestion without coordinates cannot be placed on the map, so the user is
                // asked for a more precise place.
                if (model == null || model.getMapLocation() == null) {
                    ToastUtil.showToastCenter("请输入更加详细的位置");
                    return;
                }
                toMapSearchActivity(model, true);
            }
        });
    }

    private void initView() {
        searchEditText = (SearchEditText) findViewById(R.id.location_search_edt);
        searchEditText.setHint("输入地点即可查询周围的企业");
        searchEditText.setOnSearchListener(this);
        searchEditText.setListItemClickListener(this);
        line = findViewById(R.id.location_line);
        locationLayout = (LinearLayout) findViewById(R.id.location_layout);
        addressTv = (TextView) findViewById(R.id.location_address_tv);
        linearLayout = (LinearLayout) findViewById(R.id.location_list_view);
        historyView = (HotWordView) findViewById(R.id.location_search_history);
        historyView.setItemMaxWidth(ScreenUtil.getDisplayWidth(this) / 3);
        historyView.setTitle(getString(R.string.history_search));
        historyView.showDelete(true);
        // Deleting removes every stored LocationSearchHistoryModel through DataManger.
        historyView.setOnDeleteListener(() -> DataManger.getInstance().clean(LocationSearchHistoryModel.class));
        historyView.setOnAutoTextItemClickListener(new OnAutoTextItemClickListener() {
            @Override
            public void onClick(HotWordViewModel hotWordViewModel) {
                // History entries are cast straight to MapSuggestModel.
                param = (MapSuggestModel) hotWordViewModel;
                if (param != null) {
                    toMapSearchActivity(param, true);
                }
            }
        });
        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current location is returned without being saved to history.
                toMapSearchActivity(param, false);
            }
        });
        getSearchHistory();
    }

    private void createParam(BDLocation bdLocation) {
        param = new MapSuggestModel();
        param.setCityAddr(bdLocation.getAddress().address);
        MapLocationModel map = new MapLocationModel();
        map.setLon(bdLocation.getLongitude());
        map.setLat(bdLocation.getLatitude());
        param.setMapLocation(map);
    }

    private void getSearchHistory() {
        // History is read once, when the views are built.
        historyView.setData(presenter.getSearchHistoryModel().getList());
    }

    private void toMapSearchActivity(MapSuggestModel param, boolean isSaveHistory) {
        Intent intent = new Intent(this, MapViewActivity.class);
        // The intent only carries the result back through setResult; MapViewActivity is not
        // started here.
        intent.putExtra("search_key", param);
        ViewUtils.hideSoftInput(searchEditText);
        setResult(RESULT_OK, intent);
        if (isSaveHistory) {
            // History is saved before finish so the choice is stored before the screen closes.
            presenter.saveHistory(param);
        }
        finish();
    }

    private void createItemView(List<MapSuggestModel> mapLocationModelList) {
        // Reuse existing child views, add new ones as needed and hide the surplus
        int refillNum = linearLayout.getChildCount();
        for (int i = 0; i < mapLocationModelList.size(); i++) {
            MapSuggestModel item = mapLocationModelList.get(i);
            // Example: with three existing rows and five results, rows 0 to 2 are rebound and two
            // new rows are added; a later search with two results rebinds rows 0 and 1 and the
            // loop below hides rows 2 to 4.
            if (i < refillNum) {
                LocationSearchItemView child = (LocationSearchItemView) linearLayout.getChildAt(i);
                if (child != null) {
                    child.setVisibility(View.VISIBLE);
                    setItemView(child, item);
                }
            } else {
                LocationSearchItemView suggestFourView = new LocationSearchItemView(this);
                setItemView(suggestFourView, item);
                suggestFourView.setVisibility(View.VISIBLE);
                linearLayout.addView(suggestFourView);
            }
        }
        // Surplus rows are hidden rather than removed, so they can be reused by the next search.
        for (int j = mapLocationModelList.size(); j < refillNum; j++) {
            View item = linearLayout.getChildAt(j);
            if (item != null) {
                item.setVisibility(View.GONE);
            }
        }
    }
}
