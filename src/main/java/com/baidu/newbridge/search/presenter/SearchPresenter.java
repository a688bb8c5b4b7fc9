/*
 * Sends the search screen's network requests and hands every result to the SearchView as a list of
 * objects, tagged with the caller's key. Company, boss, condition and suggestion responses are
 * each wrapped in a one-element list. Hot words are requested at most once per key unless that
 * request fails. The presenter also stores search history through DataManger, refreshing the view
 * after a delay. It turns a suggestion result into spinner rows plus a map from text to pid.
 */
package com.baidu.newbridge.search.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.newbridge.search.model.BossInfoModel;
import com.baidu.newbridge.search.model.ConditionModel;
import com.baidu.newbridge.search.model.HotWordModel;
import com.baidu.newbridge.search.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.model.SearchHistoryModel;
import com.baidu.newbridge.search.model.SearchSpannerModel;
import com.baidu.newbridge.search.model.SuggestModel;
import com.baidu.newbridge.search.request.SearchBossParam;
import com.baidu.newbridge.search.request.SearchCompanyParam;
import com.baidu.newbridge.search.request.SearchRequest;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter {

    private SearchView view;
    private SearchRequest request;
    // keys whose hot words were requested; removed again on failure so they can be retried
    private Map<String, Boolean> requestingKeys = new HashMap<>();
    /**
     * Tied to the main looper, so the delayed history refresh runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public SearchPresenter(SearchView view) {
        this.view = view;
        request = new SearchRequest();
    }

    public void fetchHotWords(final String key) {
        // A key stays in the map after success, so later calls for it return at once; after a
        // failure it is removed and the next call requests again.
        if (requestingKeys.get(key) != null) {
            return;
        }
        requestingKeys.put(key, true);
        request.getHotWords(new NetworkRequestCallBack<List<HotWordModel>>() {
            @Override
            public void onSuccess(List<HotWordModel> list) {
                view.onSuccess(list, key);
            }

            @Override
            public void onFail(String error) {
                requestingKeys.remove(key);
                view.onFailed(error, key);
            }
        });
    }

    public void searchCompany(String title, String area, String industry, String sort, final String tag) {
        SearchCompanyParam param = new SearchCompanyParam().createParam(title, area, industry, sort);
        request.searchCompany(param, new NetworkRequestCallBack<SearchCompanyInfoModel>() {
            @Override
            public void onSuccess(SearchCompanyInfoModel searchInfoModel) {
                // A null body is reported as a failure with a fixed message under the same tag.
                if (searchInfoModel != null) {
                    List<Object> list = new ArrayList<>();
                    list.add(searchInfoModel);
                    view.onSuccess(list, tag);
                } else {
                    view.onFailed("数据获取失败", tag);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.onFailed(error, tag);
            }
        });
    }

    public void fetchConditions(final String key) {
        // Only success is overridden, so failures go to the base callback's default handling and
        // the view gets no failure call; a null model is still wrapped and passed on.
        request.getConditions(new NetworkRequestCallBack<ConditionModel>() {
            @Override
            public void onSuccess(ConditionModel layoutConditionLayoutModel) {
                List<Object> list = new ArrayList<>();
                list.add(layoutConditionLayoutModel);
                view.onSuccess(list,key);
            }
        });
    }

    public void searchBoss(SearchBossParam param, final String tag) {
        request.searchBoss(param, new NetworkRequestCallBack<BossInfoModel>() {
            @Override
            public void onSuccess(BossInfoModel bossInfoModel) {
                if (bossInfoModel != null) {
                    List<Object> list = new ArrayList<>();
                    list.add(bossInfoModel);
                    view.onSuccess(list, tag);
                } else {
                    view.onFailed("数据获取失败", tag);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.onFailed(error, tag);
            }
        });
    }

    public void fetchSuggest(String query, final String tag) {
        request.getSuggest(query, new NetworkRequestCallBack<SuggestModel>() {
            @Override
            public void onSuccess(SuggestModel suggestModel) {
                // A null model or a failed request produces no call to the view, so nothing
                // changes for that tag.
                if (suggestModel != null) {
                    List<Object> list = new ArrayList<>();
                    list.add(suggestModel);
                    view.onSuccess(list, tag);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    public void saveHistory(final String query, String tabName) {
        // Empty queries are not recorded.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // The model is saved right away, while the view is refreshed with its list 800 ms later on
        // the main thread; with no view, only the save happens.
        final SearchHistoryModel model = getHistoryModel();
        model.addData(query, tabName);
        if (view != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showHistory(model.getList());
                }
            }, 800);
        }
        DataManger.getInstance().save(model);
    }

    public SearchHistoryModel getHistoryModel() {
        // When nothing is stored yet, a new empty model is returned, so callers never get null.
        SearchHistoryModel model = DataManger.getInstance().get(SearchHistoryModel.class);
        if (model == null) {
            model = new SearchHistoryModel();
        }
        return model;
    }

    public List<SearchSpannerModel> buildSpannerModels(List<Object> list, Map<String, String> searchIdMap) {
        // Returns null when the list is empty or its first element is null; otherwise the first
        // element must be a SuggestModel, because it is cast without a check.
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        Object object = list.get(0);
        if (object == null) {
            return null;
        }
        List<SearchSpannerModel> spannerModels = new ArrayList<>();
        SuggestModel suggestModel = (SuggestModel) object;
        if (!ListUtil.isEmpty(suggestModel.getQueryList())) {
            // The id map is cleared only when new suggestions exist; an empty suggestion list
            // returns an empty result and leaves the previous map in place.
            searchIdMap.clear();
            for (SuggestModel.QueryListBean queryListBean : suggestModel.getQueryList()) {
                // Each suggestion text maps to its pid. A repeated text keeps the later pid in the
                // map but still adds two rows, e.g. two "abc" entries give one map key and two
                // rows.
                searchIdMap.put(queryListBean.getResultStr(), queryListBean.getPid());
                SearchSpannerModel spannerModel = new SearchSpannerModel();
                spannerModel.setText(queryListBean.getResultStr());
                spannerModels.add(spannerModel);
            }
        }
        return spannerModels;
    }

}
