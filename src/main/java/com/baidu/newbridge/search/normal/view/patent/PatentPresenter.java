/*
 * Drives a patent search screen through the IPatentView it is given: it builds a PatentRequest
 * from the view's context, fetches hot patents and result pages, and keeps search history through
 * DataManger. setPageAdapter builds a count header and installs ListAdapter, whose requestPageData
 * sends page loads to requestPatentList with the current q, o and f. countTv is only assigned
 * while setPageAdapter builds that header, so setPageAdapter must run before any result page
 * arrives.
 */
package com.baidu.newbridge.search.normal.view.patent;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.hover.AdapterViewModel;
import com.baidu.crm.customui.hover.IHoverPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.search.normal.view.patent.adapter.PatentAdapter;
import com.baidu.newbridge.search.normal.view.patent.model.PatentHistoryModel;
import com.baidu.newbridge.search.normal.view.patent.model.PatentHotModel;
import com.baidu.newbridge.search.normal.view.patent.model.PatentModel;
import com.baidu.newbridge.search.normal.view.patent.request.PatentRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class PatentPresenter {

    /**
     * Read afresh at each page request, so a setter call affects only requests made after it.
     */
    public String q, f, o;
    public IPatentView patentView;
    public TextView countTv;
    public View countView;
    public PatentRequest request;

    public PatentPresenter(IPatentView patentView) {
        this.patentView = patentView;
        request = new PatentRequest(patentView.getContext());
    }

    public void cleanPatentHistory() {
        DataManger.getInstance().clean(PatentHistoryModel.class);
    }

    /**
     * Falls back to a newly constructed model when nothing is stored, so callers never get null.
     */
    public PatentHistoryModel getPatentHistoryData() {
        PatentHistoryModel historyModel = (PatentHistoryModel) DataManger.getInstance().get(PatentHistoryModel.class);
        if (historyModel == null) {
            return new PatentHistoryModel();
        }
        return historyModel;
    }

    /**
     * Only success is handled here, and the result is passed on only while a view is attached.
     */
    public void getPatentHotData() {
        request.getPatentHotData(new NetworkRequestCallBack<List<PatentHotModel>>() {
            @Override
            public void onSuccess(List<PatentHotModel> data) {
                if (patentView != null) {
                    patentView.onHotPatentSuccess(data);
                }
            }
        });
    }

    /**
     * Empty or null keywords are skipped; otherwise the keyword is added to the loaded history and
     * the whole model is saved back.
     */
    public void savePatentHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        PatentHistoryModel patentHistoryModel = getPatentHistoryData();
        patentHistoryModel.addData(keyword);
        DataManger.getInstance().save(patentHistoryModel);
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setPageAdapter(NewHoldPageListView listView) {
        countView = createCountView();
        // In the new search layout the count header scrolls as a list head view; otherwise
        // ListAdapter uses it as the hover view.
        if (ExperimentUtil.INSTANCE.isNewSearch(patentView.getContext())) {
            listView.addHeadView(countView);
        }
        listView.setPageAdapter(new ListAdapter(), true);
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void startRequestPatent() {
        patentView.getListView().start();
    }

    private View createCountView() {
        // Inflated without a parent; the count text view is kept so setTipContent can update it
        // later.
        View view = LayoutInflater.from(patentView.getContext()).inflate(R.layout.layout_search_other_header, null);
        countTv = view.findViewById(R.id.brand_project_count_tv);
        return view;
    }

    private void requestPatentList(int page, OnPageDataListener listener) {
        request.getPatentListData(page, q, o, f, new NetworkRequestCallBack<PatentModel>() {
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                listener.onFail(errNo, errMsg);
            }

            @Override
            public void onSuccess(PatentModel patentModel) {
                // The listener is fed first, then the count text, then the view.
                if (patentModel != null) {
                    listener.onSuccess(patentModel);
                    setTipContent(patentModel.getTotal());
                    patentView.onPatentListSuccess(patentModel);
                } else {
                    // A null model becomes a failure with code -1 through this callback's own
                    // onFail, so the base handling and the listener's failure path both run.
                    onFail(-1, "服务异常");
                }
            }
        });
    }

    /**
     * For example, a total of 42 becomes 搜索到 42 个相关结果 with the 42 colored #FF1111, and the text
     * view is shown if it was hidden.
     */
    private void setTipContent(int total) {
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append("搜索到 ");
        spanString.append(SpanStringUtils.getString(total + "", "#FF1111"));
        spanString.append(" 个相关结果");
        countTv.setText(spanString);
        if (countTv.getVisibility() != View.VISIBLE) {
            countTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the given models in a PatentAdapter and forwards page requests to requestPatentList.
     */
    public class ListAdapter implements IHoverPageListAdapter<PatentModel.ListModel> {

        @Override
        public AdapterViewModel createPageAdapter(List<PatentModel.ListModel> listModels) {
            PatentAdapter adapter = new PatentAdapter(patentView.getContext(), listModels);
            AdapterViewModel adapterViewModel = new AdapterViewModel();
            adapterViewModel.setAdapter(adapter);
            // In the new search layout the count view is a list header, so the hover view is left empty
            if (ExperimentUtil.INSTANCE.isNewSearch(patentView.getContext())) {
                adapterViewModel.setView(new View(patentView.getContext()));
            } else {
                adapterViewModel.setView(countView);
            }
            return adapterViewModel;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener listener) {
            requestPatentList(page, listener);
        }

        @Override
        public List<AdapterViewModel> createOtherAdapter() {
            // No extra adapters are supplied alongside the patent list.
            return null;
        }
    }
}
