/*
 * Shows the shell scan result for one company, identified by the pid intent extra. initActivity
 * binds the header views and configures a PageListView whose adapter, ShellDetailActivity$1,
 * requests the detail; initData shows the loading view and starts that list. The request callback
 * calls checkSVIP: an unauthorized model opens a pay dialog whose listener reloads or finishes the
 * activity, while an authorized model is written into the header by setCompanyData and sets
 * isInit. The long screenshot action runs only once isInit is true, and getScreenView supplies the
 * views it captures.
 */
package com.baidu.newbridge.shell.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.OnDialogCreateListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.newbridge.BossClickListener;
import com.baidu.newbridge.ShellDetailClickListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.utils.TitleBarUtils;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.shell.model.ShellDetailModel;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class ShellDetailActivity extends LoadingBaseActivity implements IScreenShot {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Key of the intent extra holding the company id; initActivity reads the same literal rather
     * than this constant.
     */
    public static final String INTENT_PID = "pid";
    /**
     * Becomes true only after an authorized detail has been displayed; onTitleRightTvClick checks
     * it.
     */
    public boolean isInit;
    public TextHeadImage headIv;
    public TextView headCountText;
    public CopyTextView titleTv;
    public TextView statusLayout;
    public TextView legalPersonTv;
    public TextView setUpTimeTv;
    public TextView registerMoneyTv;
    public TextView peopleTv;
    public PageListView pageListView;
    /**
     * Company id from the intent; both the detail request and the list adapter read it through
     * getPid.
     */
    public String pid;
    public View headView;

    public ShellDetailActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Static bridge so the request callback can reach the private checkSVIP; true means the model
     * is trade-authorized and no pay dialog was shown.
     */
    public static boolean invokeCheckSVIP(ShellDetailActivity shellDetailActivity, ShellDetailModel shellDetailModel, OnDialogCreateListener onDialogCreateListener) {
        return shellDetailActivity.checkSVIP(shellDetailModel, onDialogCreateListener);
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When $ic is set and returns a non-null result, that value is returned instead of the
        // layout below; the same guard recurs in most methods of this class.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.intValue;
        }
        return R.layout.activity_shell_detail;
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "shell_scan";
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Attaches the notice dialog, with its fixed title and description text, to the title
            // view.
            TitleBarUtils.configNoticeDialog(this.context, getTitleCtv(), "空壳扫描", "综合分析企业的治理结构、经营状况等信息，洞察识别空壳特征");
            this.pid = getStringParam("pid");
            this.headIv = (TextHeadImage) findViewById(R.id.item_company_head);
            this.headCountText = (TextView) findViewById(R.id.count);
            this.titleTv = (CopyTextView) findViewById(R.id.item_company_title);
            this.statusLayout = (TextView) findViewById(R.id.item_company_status);
            this.legalPersonTv = (TextView) findViewById(R.id.item_company_legal_person);
            this.setUpTimeTv = (TextView) findViewById(R.id.item_company_set_up_time);
            this.registerMoneyTv = (TextView) findViewById(R.id.item_company_register_money);
            // The label above the legal person's name is looked up with an id from the walletsdk R
            // class; setCompanyData writes the person title into it.
            this.peopleTv = (TextView) findViewById(com.baidu.walletsdk.R.id.text1);
            this.headView = findViewById(R.id.headView);
            this.headIv.setDefaultAvatar(R.drawable.company_default_logo);
            initPageList();
            setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
            setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);
        }
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // The loading view stays until the request callback hides it after an authorized model
            // is shown, or an error view replaces it; start() begins loading through the adapter
            // set in initPageList.
            showPageLoadingView();
            this.pageListView.start();
        }
    }

    private void initPageList() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            PageListView pageListView = (PageListView) findViewById(R.id.page_list);
            this.pageListView = pageListView;
            // The list's own loading indicator, all-loaded footer and next-page loading are
            // switched off; loading is shown through the activity's page loading view instead.
            pageListView.setShowLoading(false);
            this.pageListView.setShowAllLoad(false);
            this.pageListView.setNextPage(false);
            this.pageListView.setCustomEmptyView(createEmpty());
            this.pageListView.setPageLoadingViewBg(R.color.bridge_title_bar);
            // The adapter holds this activity so it can read pid and build the request callback.
            this.pageListView.setPageListAdapter(new ShellDetailActivity$1(this));
        }
    }

    private View createEmpty() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65540, this)) == null) {
            // Inflated without a parent, so this call does not apply the layout attributes of the
            // XML root.
            return LayoutInflater.from(this.context).inflate(R.layout.view_shell_detail_empty, null);
        }
        return (View) invokeV.objValue;
    }

    private boolean checkSVIP(ShellDetailModel shellDetailModel, OnDialogCreateListener onDialogCreateListener) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeLL = interceptable.invokeLL(65539, this, shellDetailModel, onDialogCreateListener)) == null) {
            // An unauthorized model opens a pay dialog and returns false, telling the caller not
            // to display the data; the given create listener and ShellDetailActivity$2 decide what
            // happens next.
            if (!shellDetailModel.isTradeAuth()) {
                PayDialog payDialog = new PayDialog(this);
                payDialog.setEnter(4302);
                payDialog.setShowLoading(false);
                payDialog.setOnDialogCreateListener(onDialogCreateListener);
                payDialog.setOnPayListener(new ShellDetailActivity$2(this));
                payDialog.show(PayType.SHELL);
                return false;
            }
            return true;
        }
        return invokeLL.booleanValue;
    }

    @Override
    public List<View> getScreenView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            // Views captured for the long screenshot, in this order: header, feature count line,
            // then the result list.
            List<View> arrayList = new ArrayList<>();
            arrayList.add(this.headView);
            arrayList.add(this.headCountText);
            arrayList.add(this.pageListView);
            return arrayList;
        }
        return (List) invokeV.objValue;
    }

    @Override
    public void onBackPressed() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.onBackPressed();
            // The back click is traced after super.onBackPressed(), which may already have started
            // finishing the activity.
            UBCTrackUtils.traceClick(this, "back");
        }
    }

    @Override
    public void onTitleRightTvClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // Does nothing until isInit has been set by the authorized success path.
            if (this.isInit) {
                ModuleHandler.openLongScreen(this, null, "空壳扫描");
            }
        }
    }

    public void setCompanyData(final ShellDetailModel shellDetailModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, shellDetailModel) == null) {
            // A null model leaves every view and click listener as it was.
            if (shellDetailModel == null) {
                return;
            }
            this.headIv.showHeadImg(shellDetailModel.getEntLogo(), shellDetailModel.getEntLogoWord());
            this.titleTv.setText(shellDetailModel.getEntName());
            this.legalPersonTv.setText(shellDetailModel.getLegalPerson());
            this.setUpTimeTv.setText(shellDetailModel.getStartDate());
            this.registerMoneyTv.setText(shellDetailModel.getRealCapital());
            // Falls back to the fixed default label when the person title is null or empty.
            this.peopleTv.setText(!TextUtils.isEmpty(shellDetailModel.getPersonTitle()) ? shellDetailModel.getPersonTitle() : "法定代表人");
            // The status view is enabled only when the open status equals the fixed status
            // literal; a null status gives disabled, because equals is called on the literal.
            if ("开业".equals(shellDetailModel.getOpenStatus())) {
                this.statusLayout.setEnabled(true);
            } else {
                this.statusLayout.setEnabled(false);
            }
            this.statusLayout.setText(shellDetailModel.getOpenStatus());
            // One ShellDetailClickListener is shared by the title and the whole header view, while
            // the legal person name gets its own BossClickListener.
            final ShellDetailClickListener shellDetailClickListener = new ShellDetailClickListener(this, shellDetailModel);
            this.legalPersonTv.setOnClickListener(new BossClickListener(this, shellDetailModel));
            this.titleTv.setOnClickListener(shellDetailClickListener);
            this.headView.setOnClickListener(shellDetailClickListener);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("该公司存在 ");
            // A count of 0 is appended as plain text; any other count, for example 3, is appended
            // through SpanStringUtils with colour #FF3913, so only the number is highlighted
            // between the two fixed text parts.
            if (shellDetailModel.getTotal() == 0) {
                spannableStringBuilder.append((CharSequence) String.valueOf(shellDetailModel.getTotal()));
            } else {
                spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(shellDetailModel.getTotal()), "#FF3913"));
            }
            spannableStringBuilder.append(" 项特征");
            this.headCountText.setText(spannableStringBuilder);
        }
    }

    private void onCompanyClick(ShellDetailModel shellDetailModel, View view) {
        // Opens the company detail for the model's own pid, not for the activity's pid field.
        ModuleHandler.openCompanyDetail(this, shellDetailModel.getPid());
    }

    private void onLegalPersonClick(ShellDetailModel shellDetailModel, View view) {
        ModuleHandler.openBossDetail(this, shellDetailModel.getPersonId(), false, true);
    }

    // Accessors used by the click listeners and the page adapter classes
    public static void invokeCompanyClick(ShellDetailActivity activity, ShellDetailModel shellDetailModel, View view) {
        activity.onCompanyClick(shellDetailModel, view);
    }

    public static void invokeLegalPersonClick(ShellDetailActivity activity, ShellDetailModel shellDetailModel, View view) {
        activity.onLegalPersonClick(shellDetailModel, view);
    }

    public static String getPid(ShellDetailActivity activity) {
        // These static accessors let the helper classes read pid and set isInit from outside the
        // activity.
        return activity.pid;
    }

    public static void setIsInit(ShellDetailActivity activity, boolean isInit) {
        activity.isInit = isInit;
    }
}
