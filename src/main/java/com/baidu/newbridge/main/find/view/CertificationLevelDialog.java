/*
 * Fetches certification-level records for a pid and tech title, then shows them as a list in a
 * bottom-sheet dialog. show() stores the listener and shows the host's loading indicator when the
 * context is a LoadingBaseActivity. It then calls FindRequest.certificationLevel, and a non-empty
 * success result goes to showDialog. showDialog sizes the sheet by item count, binds rows through
 * CertificationLevelAdapter and reports onShow, while the dialog's dismiss listener forwards to
 * OnDialogListener.onDismiss. The listener field is shared state, so the callbacks reach whatever
 * listener the latest show() call stored.
 */
package com.baidu.newbridge.main.find.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.find.model.CertificationLevelModel;
import com.baidu.newbridge.main.find.request.FindRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * The context and request serve every show() call on an instance, and each show() call replaces
 * the stored listener.
 */
public final class CertificationLevelDialog {
    public Context context;
    /**
     * Set by show() and read when the dialog shows and when it is dismissed; when it is null, both
     * callbacks are skipped.
     */
    public OnDialogListener onDialogListener;

    /**
     * Built in the constructor from the same context; show() sends no request while this is null.
     */
    public FindRequest request;

    public final Context getContext() {
        return context;
    }

    public CertificationLevelDialog(Context context) {
        this.context = context;
        request = new FindRequest(context);
    }

    /**
     * 展示认证等级弹窗
     */
    public final void show(String pid, String techTitle, OnDialogListener onDialogListener) {
        // Stored before the request because showDialog runs later, from the network callback, and
        // must report onShow to this caller's listener.
        this.onDialogListener = onDialogListener;
        // Only a LoadingBaseActivity context gets the loading indicator; for any other context,
        // activity is null and both the show and dismiss calls on it are skipped.
        final LoadingBaseActivity activity = context instanceof LoadingBaseActivity ? (LoadingBaseActivity) context : null;
        if(activity != null){
            activity.showDialog("");
        }
        if(request != null){
            request.certificationLevel(pid, techTitle, new NetworkRequestCallBack<List<CertificationLevelModel>>(){
                @Override
                public void onSuccess(List<CertificationLevelModel> certificationLevelModels) {
                    // The dialog appears only for a non-empty list; an empty or null result shows
                    // a centered service-error toast instead, so showDialog never receives zero
                    // items.
                    if(!ListUtil.isEmpty(certificationLevelModels)){
                        showDialog(certificationLevelModels);
                    } else {
                        ToastUtil.showToastCenter("服务异常");
                    }
                    // Loading is dismissed after either the dialog or the toast, on both success
                    // paths.
                    if(activity != null){
                        activity.dismissDialog();
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    // On failure, any handling beyond clearing the loading indicator is left to
                    // the base callback, and no dialog is shown.
                    super.onFail(errNo, errMsg);
                    if(activity != null){
                        activity.dismissDialog();
                    }
                }
            });
        }
    }

    final void showDialog(List<CertificationLevelModel> certificationLevelModels){
        // Inflated without a parent view; the config hands this view to the bottom dialog as its
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_certification_level, null);
        DialogConfig config = new DialogConfig();
        config.setContentView(view);
        config.setTransBg(true);
        final Dialog dialog = DialogUtils.createBottomDialog(context, config);
        ListView listView = view.findViewById(R.id.list_view);
        // Full screen height, counting the status and navigation bars, is the base for the sheet
        // height.
        int height = ScreenUtil.getDisplayHeight(context) + ScreenUtil.getStatusBarHeight(context) + ScreenUtil.getNavigationBarHeight(context);
        // Sheet height steps with the item count. With a display height of 2000, a status bar of
        // 80 and a navigation bar of 120, the base is 2200: three or more items give 1650, two
        // give 1100, and one gives (int)(770.0) = 770.
        if(certificationLevelModels.size() >= 3){
            view.getLayoutParams().height = (int)(height * 3.0 / 4);
        } else if(certificationLevelModels.size() == 2){
            view.getLayoutParams().height = (int)(height * 2.0 / 4);
        } else {
            view.getLayoutParams().height = (int)(height * 3.5 / 10);
        }
        // The close icon only dismisses the dialog; onDismiss comes from the dismiss listener set
        // below, so it fires however the dialog closes.
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCertificationDialog(dialog, v);
            }
        });
        listView.setAdapter(new CertificationLevelAdapter(context, certificationLevelModels));
        dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener(){
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        notifyDialogDismissed(CertificationLevelDialog.this, dialogInterface);
                    }
                }
        );
        dialog.show();
        // onShow is reported after dialog.show(), so the listener sees the dialog already on
        // screen.
        if(onDialogListener != null){
            onDialogListener.onShow();
        }

    }

    /**
     * Binds each CertificationLevelModel to one row built from item_certification_level, holding
     * that row's views in a ViewHolder.
     */
    public final class CertificationLevelAdapter extends BridgeBaseAdapter<CertificationLevelModel>{

        public CertificationLevelAdapter(Context context, List<CertificationLevelModel> list) {
            super(context, list);
        }

        @Override
        public int getViewLayoutId(int i, int i1) {
            return R.layout.item_certification_level;
        }

        @Override
        public Object createViewHolder(int i, View view, ViewGroup viewGroup, int i1) {
            // Fails fast with an exception if the row view is null, before the holder is built.
            Intrinsics.checkNotNullParameter(view, "p1");
            return new ViewHolder(view);
        }

        @Override
        public void adapterView(Object hold, int i, View view, ViewGroup parent, int type){
            // A holder or item of any other type is skipped silently, leaving that row unbound.
            ViewHolder vh = hold instanceof ViewHolder ? (ViewHolder)hold : null;
            if(vh != null){
                Object model = getItem(i);
                final CertificationLevelModel bean = model instanceof CertificationLevelModel ? (CertificationLevelModel)model : null;
                if(bean != null){
                    // Each view is null-checked because findViewById returns null when an id is
                    // absent from the row layout.
                    if(vh.getLevelTv() != null){
                        vh.getLevelTv().setText(bean.getTechAuthLevel());
                    }
                    if(vh.getUnitTv() != null){
                        vh.getUnitTv().setText(bean.getPublishOrg());
                    }
                    if(vh.getStartDateTv() != null){
                        vh.getStartDateTv().setText(bean.getPublishDate());
                    }
                    if(vh.getFromTv() != null){
                        vh.getFromTv().setText(bean.getSourceTitle());
                    }
                    // An empty or null end date hides the end-date text and text3 together;
                    // otherwise both are shown and the date is filled in. Visibility is set
                    // explicitly in both branches rather than left to the layout default.
                    if(TextUtils.isEmpty(bean.getEndDate())){
                        if(vh.getEndDateTv() != null){
                            vh.getEndDateTv().setVisibility(View.GONE);
                        }
                        if(vh.getText3() != null){
                            vh.getText3().setVisibility(View.GONE);
                        }
                    } else {
                        if(vh.getEndDateTv() != null){
                            vh.getEndDateTv().setVisibility(View.VISIBLE);
                        }
                        if(vh.getText3() != null){
                            vh.getText3().setVisibility(View.VISIBLE);
                        }
                        if(vh.getEndDateTv() != null){
                            vh.getEndDateTv().setText(bean.getEndDate());
                        }
                    }
                    // The divider line is hidden only on the last row: with three items, position
                    // 2 hides it, and positions 0 and 1 show it.
                    if(i == getCount() - 1){
                        if(vh.getLine() != null){
                            vh.getLine().setVisibility(View.GONE);
                        }
                    } else {
                        if(vh.getLine() != null){
                            vh.getLine().setVisibility(View.VISIBLE);
                        }
                    }
                    if(vh.getFromTv() != null){
                        // The listener captures this row's bean and is set again on every bind. A
                        // tap does nothing when the source URL is empty; otherwise it opens that
                        // URL through ClickUtils.openH5.
                        vh.getFromTv().setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                if(!TextUtils.isEmpty(bean.getSourceUrl())){
                                    ClickUtils.openH5(mContext, bean.getSourceUrl(), "", false, false);
                                }
                            }
                        });
                    }
                }
            }
        }

        /**
         * Looks up the row's views once, in the constructor. The setters allow the fields to be
         * replaced, but adapterView reads them only through the getters.
         */
        public final class ViewHolder{

            public TextView levelTv;
            public TextView unitTv;
            public TextView startDateTv;
            public TextView endDateTv;
            public TextView text3;
            public TextView fromTv;
            public View line;

            public ViewHolder(View view){
                // Rejects a null row view with an exception before any lookup.
                Intrinsics.checkNotNullParameter(view, "itemView");
                levelTv = view.findViewById(R.id.level_tv);
                unitTv = view.findViewById(R.id.unit_tv);
                startDateTv = view.findViewById(R.id.start_date_tv);
                endDateTv = view.findViewById(R.id.end_date_tv);
                text3 = view.findViewById(R.id.text3);
                fromTv = view.findViewById(R.id.from_tv);
                line = view.findViewById(R.id.line);
            }

            public final TextView getLevelTv() {
                return levelTv;
            }

            public final void setLevelTv(TextView levelTv) {
                this.levelTv = levelTv;
            }

            public final TextView getUnitTv() {
                return unitTv;
            }

            public final void setUnitTv(TextView unitTv) {
                this.unitTv = unitTv;
            }

            public final TextView getStartDateTv() {
                return startDateTv;
            }

            public final void setStartDateTv(TextView startDateTv) {
                this.startDateTv = startDateTv;
            }

            public final TextView getEndDateTv() {
                return endDateTv;
            }

            public final void setEndDateTv(TextView endDateTv) {
                this.endDateTv = endDateTv;
            }

            public final TextView getText3() {
                return text3;
            }

            public final void setText3(TextView text3) {
                this.text3 = text3;
            }

            public final TextView getFromTv() {
                return fromTv;
            }

            public final void setFromTv(TextView fromTv) {
                this.fromTv = fromTv;
            }

            public final View getLine() {
                return line;
            }

            public final void setLine(View line) {
                this.line = line;
            }

        }
    }

    /**
     * Dismisses the given dialog when it is non-null; the dismiss listener then reports onDismiss.
     */
    private static final void dismissCertificationDialog(Dialog dialog, View v){
        if(dialog != null){
            dialog.dismiss();
        }

    }

    /**
     * Called from the dialog's dismiss listener. It reads the listener at dismiss time, so it
     * reports to whichever listener the latest show() call stored, and it does nothing when that
     * listener is null.
     */
    private static final void notifyDialogDismissed(CertificationLevelDialog certificationLevelDialog, DialogInterface dialogInterface){
        Intrinsics.checkNotNullParameter(certificationLevelDialog, "this$0");
        if(certificationLevelDialog.onDialogListener != null){
            Intrinsics.checkNotNullExpressionValue(dialogInterface, "it");
            certificationLevelDialog.onDialogListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Lifecycle callbacks for the dialog: onShow fires after the sheet appears, and onDismiss
     * fires when it closes by any path.
     */
    public interface OnDialogListener {

        void onDismiss(DialogInterface dialogInterface);

        void onShow();

    }

}
