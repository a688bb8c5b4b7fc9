/*
 * Loads the saved senior-search templates over the network and shows them in a bottom dialog with
 * a count label. show stores the context, puts up the activity's loading dialog and requests the
 * history. On success the list and count are kept, and if the list is not empty, showDialog builds
 * the view and hands a ListAdapter to the PageListView. ListAdapter serves the stored list as one
 * complete page and wires the row adapter to ListAdapterUseListener and ListAdapterDeleteListener,
 * which call back into useTemplates and deleteTemplate. useTemplates reads the use listener at the
 * moment a template is used, so the listener should be set before that.
 */
package com.baidu.newbridge.search.senior.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.net.AQCBaseListPageModel;
import com.baidu.newbridge.net.AQCPageModel;
import com.baidu.newbridge.search.senior.adapter.SeniorSearchTemplateAdapter;
import com.baidu.newbridge.search.senior.model.SeniorSearchTemplateModel;
import com.baidu.newbridge.search.senior.request.SeniorRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SeniorSearchTemplateListDialog {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set in show and read by showDialog and createAdapter, so show must run before either of
     * them.
     */
    public Context context;
    public TextView countTv;
    public Dialog dialog;
    /**
     * Reset to the list size on each successful load and lowered by one per delete, with a floor
     * of 0.
     */
    public int templateCount;
    /**
     * May be null when the request returns null; requestPageData then reports a total of 0.
     */
    public List<SeniorSearchTemplateModel> templateList;
    public SeniorSearchTemplateAdapter.UseTemplateListener useTemplateListener;

    /**
     * With $ic set, the interceptable is told of the construction. When bit 1 of the returned flag
     * is on, it also runs the constructor body with this as the instance.
     */
    public SeniorSearchTemplateListDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    /**
     * A non-static inner class: it reads and updates the enclosing dialog's fields, so each
     * instance is tied to one dialog.
     */
    public class ListAdapter implements IPageListAdapter<SeniorSearchTemplateModel> {
        public transient FieldHolder $fh;

        private ListAdapter() {
        }

        @Override
        public BridgeBaseAdapter<SeniorSearchTemplateModel> createAdapter(List<SeniorSearchTemplateModel> list) {
            // Rows come from the list the page view passes in, while the two listeners route use
            // and delete back to this ListAdapter.
            SeniorSearchTemplateAdapter seniorSearchTemplateAdapter = new SeniorSearchTemplateAdapter(SeniorSearchTemplateListDialog.this.context, list);
            seniorSearchTemplateAdapter.setUseTemplateListener(new ListAdapterUseListener(this));
            seniorSearchTemplateAdapter.setTemplateDeleteListener(new ListAdapterDeleteListener(this));
            return seniorSearchTemplateAdapter;
        }

        @Override
        public void requestPageData(int page, OnPageDataListener onPageDataListener) {
            // All templates are already loaded, so the list is served as a single complete page
            AQCBaseListPageModel listModel = new AQCBaseListPageModel();
            // setLoadAll(true) plus a total equal to the list size describe the whole list in this
            // one response, whatever page number is asked for. For example, 5 stored templates
            // give a total of 5 with all 5 rows.
            listModel.setLoadAll(true);
            AQCPageModel pageModel = new AQCPageModel();
            if (SeniorSearchTemplateListDialog.this.templateList != null) {
                pageModel.setTotal(SeniorSearchTemplateListDialog.this.templateList.size());
            } else {
                pageModel.setTotal(0);
            }
            listModel.setPage(pageModel);
            listModel.setList(SeniorSearchTemplateListDialog.this.templateList);
            // The listener is called synchronously, before requestPageData returns.
            onPageDataListener.onSuccess(listModel);
        }

        /**
         * Hands the chosen list to the dialog's listener, if one is set, and then closes the
         * dialog. With no listener set, the dialog still closes.
         */
        void useTemplates(List list) {
            if (SeniorSearchTemplateListDialog.this.useTemplateListener != null) {
                SeniorSearchTemplateListDialog.this.useTemplateListener.onUseTemplate(list);
            }
            if (SeniorSearchTemplateListDialog.this.dialog != null) {
                SeniorSearchTemplateListDialog.this.dialog.dismiss();
            }
        }

        void deleteTemplate(SeniorSearchTemplateModel seniorSearchTemplateModel) {
            SeniorSearchTemplateListDialog seniorSearchTemplateListDialog = SeniorSearchTemplateListDialog.this;
            // Only the counter and its label change here; templateList is left as it is. The clamp
            // stops the count going negative, so a count of 0 stays 0 rather than becoming -1.
            seniorSearchTemplateListDialog.templateCount = seniorSearchTemplateListDialog.templateCount - 1;
            if (SeniorSearchTemplateListDialog.this.templateCount < 0) {
                SeniorSearchTemplateListDialog.this.templateCount = 0;
            }
            // countTv is assigned in showDialog before this adapter is created there, so it is
            // non-null by the time a delete arrives.
            SeniorSearchTemplateListDialog.this.countTv.setText("已存模版 " + SeniorSearchTemplateListDialog.this.templateCount + "/100");
        }
    }

    /**
     * Builds and shows the template dialog. If $ic is set and returns a non-null result, that
     * result's Dialog is returned instead and none of this runs.
     */
    private Dialog showDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65547, this);
            if (invokeV != null) {
                return (Dialog) invokeV.objValue;
            }
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_sensior_serach_template_list, null);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Dialog takes three quarters of the screen height
        layoutParams.height = (int) ((((float) ScreenUtil.getDisplayHeight(this.context)) / 4.0f) * 3.0f);
        view.setLayoutParams(layoutParams);
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTransBg(true);
        dialogConfig.setFullScreen(true);
        dialogConfig.setContentView(view);
        // The dialog must exist before the close button and ListAdapter can use it to dismiss.
        this.dialog = DialogUtils.createBottomDialog(this.context, dialogConfig);
        this.countTv = (TextView) view.findViewById(R.id.countTv);
        PageListView pageListView = (PageListView) view.findViewById(R.id.recyclerView);
        pageListView.setCustomEmptyView(LayoutInflater.from(this.context).inflate(R.layout.empty_sensior_search_template, null));
        // The loading indicator and the all-loaded display are turned off; the rows come from
        // templateList, which is already in memory.
        pageListView.setShowAllLoad(false);
        pageListView.setShowLoading(false);
        this.countTv.setText("已存模版 " + this.templateCount + "/100");
        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            public transient FieldHolder $fh;

            @Override
            public void onClick(View view) {
                if (SeniorSearchTemplateListDialog.this.dialog != null) {
                    SeniorSearchTemplateListDialog.this.dialog.dismiss();
                }
            }
        });
        // The adapter is attached before start, so the page view has its data source when it
        // begins.
        pageListView.setPageListAdapter(new ListAdapter());
        pageListView.start();
        this.dialog.show();
        return this.dialog;
    }

    public void setUseTemplateListener(SeniorSearchTemplateAdapter.UseTemplateListener useTemplateListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, useTemplateListener) == null) {
            this.useTemplateListener = useTemplateListener;
        }
    }

    /**
     * Needs a BaseFragActivity context: the cast throws for any other type, and the null check
     * only guards against a null context.
     */
    public void show(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            this.context = context;
            final BaseFragActivity activity = (BaseFragActivity) context;
            if (activity != null) {
                // The loading dialog stays up until the request calls back; both onFail and
                // onSuccess dismiss it.
                activity.showDialog("");
            }
            new SeniorRequest(context).requestSeniorSearchHistory(new NetworkRequestCallBack<List<SeniorSearchTemplateModel>>() {
                public transient FieldHolder $fh;

                @Override
                public void onFail(int code, String message) {
                    super.onFail(code, message);
                    BaseFragActivity baseFragActivity = activity;
                    if (baseFragActivity != null) {
                        baseFragActivity.dismissDialog();
                    }
                    // On failure no template dialog opens; the server message is shown as a
                    // centred toast.
                    ToastUtil.showToastCenter(message);
                }

                @Override
                public void onSuccess(List<SeniorSearchTemplateModel> list) {
                    SeniorSearchTemplateListDialog.this.templateList = list;
                    if (SeniorSearchTemplateListDialog.this.templateList != null) {
                        // The count comes from the list size, so a null list gives 0 and a list of
                        // 3 gives 3.
                        SeniorSearchTemplateListDialog.this.templateCount = list.size();
                    } else {
                        SeniorSearchTemplateListDialog.this.templateCount = 0;
                    }
                    if (!ListUtil.isEmpty(SeniorSearchTemplateListDialog.this.templateList)) {
                        // The template dialog opens only for a non-empty list. A null or empty
                        // list shows a toast instead.
                        SeniorSearchTemplateListDialog.this.dialog = SeniorSearchTemplateListDialog.this.showDialog();
                    } else {
                        ToastUtil.showToastCenter("暂无已存模版");
                    }
                    BaseFragActivity baseFragActivity = activity;
                    if (baseFragActivity != null) {
                        baseFragActivity.dismissDialog();
                    }
                }
            });
        }
    }
}
