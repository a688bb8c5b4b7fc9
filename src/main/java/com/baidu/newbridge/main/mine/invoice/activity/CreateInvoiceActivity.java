/*
 * Collects invoice details for a set of orders and submits them, switching the form between a
 * company-header layout, a personal-header layout and a full layout with registration and bank
 * fields, driven by two radio groups. Text watchers copy each field into one of two
 * InvoiceInfoModel objects, so switching layouts refills fields with what was typed before;
 * initData can also prefill those models from an existing invoice fetched by number. Typing a
 * company name requests suggestions, and picking one fills the name, tax number and, when visible,
 * address and phone. commit collects key/value pairs from every visible registered InvoiceEditView
 * and sends them with order ids, amount and company value taken from the intent. Every method
 * first offers its call to the static Interceptable $ic, and a non-null result replaces the normal
 * body.
 */
package com.baidu.newbridge.main.mine.invoice.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.DynamicListView;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.newbridge.CommitClickListener2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.InvoiceItemClickListener;
import com.baidu.newbridge.InvoiceTypeCheckListener;
import com.baidu.newbridge.RootLayoutClickListener;
import com.baidu.newbridge.TaiTouCheckListener;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.invoice.adapter.InvoiceSugAdapter;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceDetailModel;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceParamData;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceSugModel;
import com.baidu.newbridge.main.mine.invoice.request.InvoiceRequest;
import com.baidu.newbridge.main.mine.invoice.view.InvoiceEditView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @describe 创建发票
 */
public final class CreateInvoiceActivity extends LoadingBaseActivity {
    /**
     * Class-wide interceptor: when non-null, each method hands it the call with a fixed integer
     * key and returns early if it gets a non-null InterceptResult; when null, every method runs
     * its own body.
     */
    public static Interceptable $ic;
    /**
     * Intent extra keys; commit and initData read the same extras by literal strings equal to
     * these values, so changing a constant alone does not change what they read.
     */
    public static final String INTENT_ORDER_LIST = "orderIds";
    public static final String INTENT_INVOICE_NUM = "invoiceNum";
    public static final String INTENT_VALUE = "value";
    public static final String INTENT_COMPANY = "companyValue";
    public static final Companion Companion;
    public transient FieldHolder $fh;
    /**
     * Created in initActivity and used for suggestion and detail requests; commit builds its own
     * InvoiceRequest instead of using this one.
     */
    public InvoiceRequest invoiceRequest;
    /**
     * Stays null until the first non-empty suggestion result, which is why every use is
     * null-checked.
     */
    public InvoiceSugAdapter sugAdapter;
    /**
     * View id to view cache filled by _$_findCachedViewById; created in the constructor only on
     * the normal, non-intercepted path.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * Filled in initActivity; companyNameEd and personNameEd both use key "name", but no layout
     * shows both, so commit never sends two "name" entries.
     */
    public ArrayList<InvoiceEditView> invoiceInfoView = new ArrayList<>();
    /**
     * Setting this false suppresses the suggestion query for the next companyNameEd text change
     * only, because that field's watcher queries first and then sets it back to true.
     */
    public boolean getSuggest = true;//是否获取提示
    /**
     * Backing values for the company and full layouts, written by the watchers of every field
     * except personNameEd; initData can replace the whole object with fetched invoice data.
     */
    public InvoiceDetailModel.InvoiceInfoModel compInvoiceModel = new InvoiceDetailModel.InvoiceInfoModel();
    /**
     * Backing value for the personal layout; only its name is read or written here.
     */
    public InvoiceDetailModel.InvoiceInfoModel perInvoiceModel = new InvoiceDetailModel.InvoiceInfoModel();

    static {
        // The interceptor storage may take over static initialization; bit 1 of the result flags
        // means it did, and the default Companion construction is then skipped.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-983225505,
                        "Lcom/baidu/newbridge/main/mine/invoice/activity/CreateInvoiceActivity;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // A non-null interceptor from the result becomes the class-wide $ic used
                        // by every method.
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-983225505,
                                "Lcom/baidu/newbridge/main/mine/invoice/activity/CreateInvoiceActivity;");
                        // the intercepted path leaves the field at its default value
                        Companion = null;
                        break clinit;
                    }
                }
            }
            // Normal path: the null marker argument is ignored by the delegating constructor.
            Companion = new Companion(null);
        }
    }

    /**
     * Holds no members of its own; its constructors only give the interceptor a chance to run
     * instead of the empty body.
     */
    public static final class Companion {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private Companion() {
            // With flag bit 1 set, the interceptor runs the constructor body and the method
            // returns at once.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        /**
         * Delegates to the private constructor; the marker argument is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * When the interceptor claims construction through flag bit 1, the view cache below is not
     * created.
     */
    public CreateInvoiceActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutResId() {
        InterceptResult invokeV2;
        Interceptable interceptable = $ic;
        // An intercepted call returns the interceptor's int; otherwise the fixed layout resource
        // is used.
        if (interceptable != null && (invokeV2 = interceptable.invokeV(1048579, this)) != null) {
            return invokeV2.intValue;
        }
        return R.layout.activity_create_invoice;
    }

    @Override
    public String getUBCPageName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The page name reported to UBC tracking, unless the interceptor supplies another string.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? "create_invoice" : (String) invokeV.objValue;
    }

    public void _$_clearFindViewByIdCache() {
        Interceptable interceptable = $ic;
        // A null interceptor or a null result both mean the cache is cleared here.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id, otherwise looks it up with findViewById and caches it; a
     * missing view is not cached, so later calls for that id repeat the lookup and return null.
     */
    public View _$_findCachedViewById(int id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, id);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Checks the visible fields, then sends the create request; on success the activity returns
     * RESULT_OK and closes. Example: normal type and personal header give params {"name": typed
     * name}, type code 5 and customer code 2.
     */
    private final void commit() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65550, this) == null) {
            // Passed to the request empty; nothing adds to it before the call.
            HashMap<String, String> extParams = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            boolean mustError = false;
            for (InvoiceEditView invoiceEditView : this.invoiceInfoView) {
                // Zero is View.VISIBLE; fields hidden by the current layout are skipped, so text
                // left in them from another layout is not sent.
                if (invoiceEditView.getVisibility() == 0) {
                    InvoiceParamData data = invoiceEditView.checkAndGetData();
                    if (data == null) {
                        // The loop does not stop at the first failure, so checkAndGetData runs on
                        // every visible field before the submit is abandoned.
                        mustError = true;
                    } else {
                        String str = data.key;
                        Intrinsics.checkNotNullExpressionValue(str, "data.key");
                        String str2 = data.value;
                        Intrinsics.checkNotNullExpressionValue(str2, "data.value");
                        params.put(str, str2);
                    }
                }
            }
            // Any failed field cancels the submit before the dialog or network request.
            if (mustError) {
                return;
            }
            // Order ids, company value and amount come from intent extras under the same keys as
            // the INTENT_ constants.
            String str3 = getStringParam("orderIds");
            String stringParam = getStringParam("companyValue");
            String stringParam2 = getStringParam("value");
            // The dialog stays up until one of the callbacks below dismisses it.
            showDialog(null);
            // Hiding the soft input through companyNameEd works even when that field is hidden,
            // since it only supplies a window token.
            ViewUtils.hideSoftInput((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd));
            // Invoice type is 5 when normalTypeRb is checked and 4 otherwise; customer type is 1
            // for the company header and 2 otherwise. Remark travels as its own argument because
            // remarkEd is never registered in invoiceInfoView.
            new InvoiceRequest(this).createInvoice(str3, ((RadioButton) _$_findCachedViewById(R.id.normalTypeRb)).isChecked() ? 5 : 4, ((RadioButton) _$_findCachedViewById(R.id.company)).isChecked() ? 1 : 2, stringParam2, ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).getData().value, stringParam, params, extParams, new NetworkRequestCallBack<Void>() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    // Same interceptor hook as the outer constructors; the enclosing activity is
                    // passed as the init argument.
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // On failure only the dialog is dismissed, so the user stays on the filled form
                // and can submit again.
                @Override
                public void onFail(String errorMessage) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, errorMessage) == null) {
                        CreateInvoiceActivity.this.dismissDialog();
                    }
                }

                @Override
                public void onSuccess(Void entity) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048578, this, entity) == null) {
                        CreateInvoiceActivity.this.dismissDialog();
                        CreateInvoiceActivity.this.setResult(-1);
                        CreateInvoiceActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * The key set here is what checkAndGetData later returns as data.key, becoming the parameter
     * name in commit.
     */
    private final void addInvoiceInfoView(String key, InvoiceEditView view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65549, this, key, view) == null) {
            this.invoiceInfoView.add(view);
            view.setKey(key);
        }
    }

    /**
     * Invoice-type handler: when checkedId equals the fixed id below, the header group is shown
     * and the header radio picks the company or personal layout; any other id shows the full
     * layout, which hides the header group.
     */
    public static final void initActivity$lambda_0(CreateInvoiceActivity this$0, RadioGroup group, int checkedId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65552, null, this$0, group, checkedId) == null) {
            // Kotlin's Intrinsics throws if the activity reference is null, so a null activity
            // never reaches the view code.
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // initData checks typeLayoutRG with this same numeric value for every invoice type
            // code other than "4".
            if (checkedId == 2131299264) {
                ((RadioGroup) this$0._$_findCachedViewById(R.id.taiTouRg)).setVisibility(View.VISIBLE);
                if (((RadioButton) this$0._$_findCachedViewById(R.id.company)).isChecked()) {
                    this$0.showCompanyType();
                } else {
                    this$0.showPersonType();
                }
            } else {
                this$0.showSingleInvoice();
            }
        }
    }

    /**
     * Header handler: the company radio shows the company layout, and any other id shows the
     * personal layout.
     */
    public static final void initActivity$lambda_1(CreateInvoiceActivity this$0, RadioGroup group, int checkedId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65553, null, this$0, group, checkedId) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            if (checkedId == R.id.company) {
                this$0.showCompanyType();
            } else {
                this$0.showPersonType();
            }
        }
    }

    /**
     * Tracking runs after commit whatever happened there, so a click with invalid fields is still
     * reported.
     */
    public static final void initActivity$lambda_2(CreateInvoiceActivity this$0, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65554, null, this$0, view) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.commit();
            UBCTrackUtils.traceClick(this$0.context, "confrim");
        }
    }

    /**
     * Clicking the root layout empties the suggestion adapter, if it exists, and hides the list.
     */
    public static final void initListener$lambda_3(CreateInvoiceActivity this$0, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65555, null, this$0, view) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            BridgeBaseAdapter bridgeBaseAdapter = this$0.sugAdapter;
            if (bridgeBaseAdapter != null) {
                bridgeBaseAdapter.clear();
            }
            ((DynamicListView) this$0._$_findCachedViewById(R.id.list_view)).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form from the chosen suggestion, then empties and hides the list.
     */
    public static final void initListener$lambda_4(CreateInvoiceActivity this$0, AdapterView parent, View view, int position, long id) {
        String taxno;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65556, null, new Object[]{this$0, parent, view, Integer.valueOf(position), Long.valueOf(id)}) == null) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Stops the companyNameEd text set below from starting a new suggestion query; that
            // field's watcher turns the flag back on.
            this$0.getSuggest = false;
            BridgeBaseAdapter bridgeBaseAdapter = this$0.sugAdapter;
            Object itemAt = bridgeBaseAdapter == null ? null : bridgeBaseAdapter.getItem(position);
            // An item of any other type is treated as null, so the fields below are set to null
            // text.
            InvoiceSugModel.InvoiceSugItemModel invoiceSugItemModel = itemAt instanceof InvoiceSugModel.InvoiceSugItemModel ? (InvoiceSugModel.InvoiceSugItemModel) itemAt : null;
            InvoiceEditView companyNameEd = (InvoiceEditView) this$0._$_findCachedViewById(R.id.companyNameEd);
            // StringUtil.replaceEmTagByEmpty removes em tags from the returned name before it is
            // shown.
            companyNameEd.getEdit().setText(StringUtil.replaceEmTagByEmpty(invoiceSugItemModel == null ? null : invoiceSugItemModel.getEntName()));
            // Places the cursor after the inserted name, measured on the field's text after
            // setText.
            companyNameEd.getEdit().setSelection(companyNameEd.getEdit().getText().toString().length());
            EditText edit = ((InvoiceEditView) this$0._$_findCachedViewById(R.id.naSuiEd)).getEdit();
            String str = null;
            if (invoiceSugItemModel == null) {
                taxno = null;
            } else {
                taxno = invoiceSugItemModel.getTaxno();
            }
            // The tax number is always overwritten, even with null when no item was resolved.
            edit.setText(taxno);
            InvoiceEditView addressEd = (InvoiceEditView) this$0._$_findCachedViewById(R.id.addressEd);
            // Address and phone are only filled when visible, which among the three layouts
            // happens only in the full layout.
            if (addressEd.getVisibility() == 0) {
                addressEd.getEdit().setText(invoiceSugItemModel == null ? null : invoiceSugItemModel.getRegAddr());
            }
            InvoiceEditView phoneEd = (InvoiceEditView) this$0._$_findCachedViewById(R.id.phoneEd);
            if (phoneEd.getVisibility() == 0) {
                EditText edit2 = phoneEd.getEdit();
                if (invoiceSugItemModel != null) {
                    str = invoiceSugItemModel.getTelephone();
                }
                edit2.setText(str);
            }
            // The list is dismissed after filling, matching what a root-layout click does.
            BridgeBaseAdapter bridgeBaseAdapter2 = this$0.sugAdapter;
            if (bridgeBaseAdapter2 != null) {
                bridgeBaseAdapter2.clear();
            }
            ((DynamicListView) this$0._$_findCachedViewById(R.id.list_view)).setVisibility(View.GONE);
        }
    }

    /**
     * Public entry that forwards to initActivity$lambda_0 with the same arguments.
     */
    public static void onInvoiceTypeChecked(CreateInvoiceActivity activity, RadioGroup group, int checkedId) {
        initActivity$lambda_0(activity, group, checkedId);
    }

    /**
     * Public entry that forwards to initActivity$lambda_1 with the same arguments.
     */
    public static void onTaiTouChecked(CreateInvoiceActivity activity, RadioGroup group, int checkedId) {
        initActivity$lambda_1(activity, group, checkedId);
    }

    /**
     * Public entry that forwards to initActivity$lambda_2 with the same arguments.
     */
    public static void onCommitClick(CreateInvoiceActivity activity, View view) {
        initActivity$lambda_2(activity, view);
    }

    /**
     * Public entry that forwards to initListener$lambda_4 with the same arguments.
     */
    public static void onSugItemClick(CreateInvoiceActivity activity, AdapterView parent, View view, int position, long id) {
        initListener$lambda_4(activity, parent, view, position, id);
    }

    /**
     * Public entry that forwards to initListener$lambda_3 with the same arguments.
     */
    public static void onRootLayoutClick(CreateInvoiceActivity activity, View view) {
        initListener$lambda_3(activity, view);
    }

    /**
     * Company layout: only company name and tax number are shown, the header group stays visible,
     * and both fields are refilled from compInvoiceModel.
     */
    final void showCompanyType() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65561, this) == null) {
            ((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.personNameEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.addressEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.phoneEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankNameEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).setVisibility(View.GONE);
            ((RadioGroup) _$_findCachedViewById(R.id.taiTouRg)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).showLine(false);
            ((TextView) _$_findCachedViewById(R.id.caiZhi)).setText("数电发票");
            // Keeps the name refill below from running a suggestion query; the tax number refill
            // does not touch this flag.
            this.getSuggest = false;
            ((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd)).getEdit().setText(this.compInvoiceModel.getName());
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).getEdit().setText(this.compInvoiceModel.getTaxpayerNum());
        }
    }

    /**
     * Personal layout: only the person name is shown and refilled from perInvoiceModel.
     * companyNameEd is not written, so getSuggest is left alone.
     */
    final void showPersonType() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65562, this) == null) {
            ((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.personNameEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.addressEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.phoneEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankNameEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).setVisibility(View.GONE);
            ((RadioGroup) _$_findCachedViewById(R.id.taiTouRg)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).showLine(false);
            ((TextView) _$_findCachedViewById(R.id.caiZhi)).setText("数电发票");
            ((InvoiceEditView) _$_findCachedViewById(R.id.personNameEd)).getEdit().setText(this.perInvoiceModel.getName());
        }
    }

    /**
     * Full layout: every registered field plus remark is visible, the header group is hidden, and
     * the fields are refilled from compInvoiceModel. hideMustIv is called on remarkEd, which
     * initActivity also labels with a hint.
     */
    final void showSingleInvoice() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65563, this) == null) {
            ((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.personNameEd)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.addressEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.phoneEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankNameEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).setVisibility(View.VISIBLE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).hideMustIv();
            ((RadioGroup) _$_findCachedViewById(R.id.taiTouRg)).setVisibility(View.GONE);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).showLine(true);
            ((TextView) _$_findCachedViewById(R.id.caiZhi)).setText("数电发票");
            // Same reason as in showCompanyType: the name refill must not trigger a suggestion
            // request.
            this.getSuggest = false;
            ((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd)).getEdit().setText(this.compInvoiceModel.getName());
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).getEdit().setText(this.compInvoiceModel.getTaxpayerNum());
            // The optional fields are only overwritten when the model has text, so an empty model
            // value leaves the field's current text in place.
            if (!TextUtils.isEmpty(this.compInvoiceModel.getRegAddress())) {
                ((InvoiceEditView) _$_findCachedViewById(R.id.addressEd)).getEdit().setText(this.compInvoiceModel.getRegAddress());
            }
            if (!TextUtils.isEmpty(this.compInvoiceModel.getRegPhone())) {
                ((InvoiceEditView) _$_findCachedViewById(R.id.phoneEd)).getEdit().setText(this.compInvoiceModel.getRegPhone());
            }
            if (!TextUtils.isEmpty(this.compInvoiceModel.getBankName())) {
                ((InvoiceEditView) _$_findCachedViewById(R.id.bankNameEd)).getEdit().setText(this.compInvoiceModel.getBankName());
            }
            if (!TextUtils.isEmpty(this.compInvoiceModel.getBankNum())) {
                ((InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd)).getEdit().setText(this.compInvoiceModel.getBankNum());
            }
            if (!TextUtils.isEmpty(this.compInvoiceModel.getRemark())) {
                ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).getEdit().setText(this.compInvoiceModel.getRemark());
            }
        }
    }

    /**
     * Called by the company-name watcher with the new text. A false getSuggest makes it do
     * nothing, empty text clears and hides the list, and other text starts a suggestion request.
     */
    public final void getInvoiceSug(final String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, content) == null) {
            Intrinsics.checkNotNullParameter(content, "content");
            // Programmatic name changes arrive here with the flag false and are ignored.
            if (!this.getSuggest) {
                return;
            }
            boolean z = false;
            // z is true exactly for an empty string.
            if (content.length() == 0) {
                z = true;
            }
            if (z) {
                BridgeBaseAdapter bridgeBaseAdapter = this.sugAdapter;
                if (bridgeBaseAdapter != null) {
                    bridgeBaseAdapter.clear();
                }
                ((DynamicListView) _$_findCachedViewById(R.id.list_view)).setVisibility(View.GONE);
                return;
            }
            // Without the request object created in initActivity no query is sent.
            InvoiceRequest invoiceRequest2 = this.invoiceRequest;
            if (invoiceRequest2 != null) {
                invoiceRequest2.getInvoiceSug(content, new NetworkRequestCallBack<InvoiceSugModel>() {
                    public static Interceptable $ic;
                    public transient FieldHolder $fh;

                    {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 != null) {
                            InitContext context = TitanRuntime.newInitContext();
                            context.initArgs = new Object[]{CreateInvoiceActivity.this};
                            interceptable2.invokeUnInit(65536, context);
                            if ((context.flag & 1) != 0) {
                                context.thisArg = this;
                                interceptable2.invokeInitBody(65536, context);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(InvoiceSugModel data) {
                        Interceptable interceptable2 = $ic;
                        if (interceptable2 == null || interceptable2.invokeL(1048576, this, data) == null) {
                            // Results are dropped unless the returned query q still equals the
                            // current field text. Example: a reply for "AB" arriving after the
                            // user has typed "ABC" fails the check, so the list is cleared and
                            // hidden instead of showing outdated matches.
                            if (data == null || ListUtil.isEmpty(data.getQueryList()) || !TextUtils.equals(((InvoiceEditView) CreateInvoiceActivity.this._$_findCachedViewById(R.id.companyNameEd)).getEdit().getText().toString(), data.getQ())) {
                                BridgeBaseAdapter bridgeBaseAdapter2 = CreateInvoiceActivity.this.sugAdapter;
                                if (bridgeBaseAdapter2 != null) {
                                    bridgeBaseAdapter2.clear();
                                }
                                ((DynamicListView) CreateInvoiceActivity.this._$_findCachedViewById(R.id.list_view)).setVisibility(View.GONE);
                                return;
                            }
                            // The first usable result creates the adapter and binds it to the
                            // list; later results replace its data.
                            if (CreateInvoiceActivity.this.sugAdapter == null) {
                                CreateInvoiceActivity.this.sugAdapter = new InvoiceSugAdapter(CreateInvoiceActivity.this.context, data.getQueryList());
                                ((DynamicListView) CreateInvoiceActivity.this._$_findCachedViewById(R.id.list_view)).setAdapter(CreateInvoiceActivity.this.sugAdapter);
                            } else {
                                BridgeBaseAdapter bridgeBaseAdapter3 = CreateInvoiceActivity.this.sugAdapter;
                                if (bridgeBaseAdapter3 != null) {
                                    bridgeBaseAdapter3.clearAndSetData(data.getQueryList());
                                }
                            }
                            ((DynamicListView) CreateInvoiceActivity.this._$_findCachedViewById(R.id.list_view)).setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the request helper, attaches handlers to both radio groups and the commit button,
     * shows the amount with a yuan sign, sets input limits, registers the submittable fields with
     * their keys, styles the title bar and finally installs the text watchers.
     */
    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            this.invoiceRequest = new InvoiceRequest(this);
            ((RadioGroup) _$_findCachedViewById(R.id.typeLayoutRG)).setOnCheckedChangeListener(new InvoiceTypeCheckListener(this));
            ((RadioGroup) _$_findCachedViewById(R.id.taiTouRg)).setOnCheckedChangeListener(new TaiTouCheckListener(this));
            ((TextView) _$_findCachedViewById(R.id.valueTv)).setText("¥" + getStringParam("value"));
            ((TextView) _$_findCachedViewById(R.id.commitTv)).setOnClickListener(new CommitClickListener2(this));
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).showLine(false);
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).setEditHint("非必填");
            ((InvoiceEditView) _$_findCachedViewById(R.id.personNameEd)).showLine(false);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).setRawInputType(2);
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).setInputDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
            ((InvoiceEditView) _$_findCachedViewById(R.id.phoneEd)).setEditType(3);
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd)).setEditType(2);
            // Registration order is the order commit visits fields; each key becomes the parameter
            // name sent for that field.
            InvoiceEditView companyNameEd = (InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd);
            Intrinsics.checkNotNullExpressionValue(companyNameEd, "companyNameEd");
            addInvoiceInfoView("name", companyNameEd);
            InvoiceEditView naSuiEd = (InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd);
            Intrinsics.checkNotNullExpressionValue(naSuiEd, "naSuiEd");
            addInvoiceInfoView("taxpayerNum", naSuiEd);
            InvoiceEditView personNameEd = (InvoiceEditView) _$_findCachedViewById(R.id.personNameEd);
            Intrinsics.checkNotNullExpressionValue(personNameEd, "personNameEd");
            // Shares key "name" with companyNameEd; the visibility filter in commit keeps only the
            // shown one.
            addInvoiceInfoView("name", personNameEd);
            InvoiceEditView addressEd = (InvoiceEditView) _$_findCachedViewById(R.id.addressEd);
            Intrinsics.checkNotNullExpressionValue(addressEd, "addressEd");
            addInvoiceInfoView("regAddress", addressEd);
            InvoiceEditView phoneEd = (InvoiceEditView) _$_findCachedViewById(R.id.phoneEd);
            Intrinsics.checkNotNullExpressionValue(phoneEd, "phoneEd");
            addInvoiceInfoView("regPhone", phoneEd);
            InvoiceEditView bankNameEd = (InvoiceEditView) _$_findCachedViewById(R.id.bankNameEd);
            Intrinsics.checkNotNullExpressionValue(bankNameEd, "bankNameEd");
            addInvoiceInfoView("bankName", bankNameEd);
            InvoiceEditView bankAccountEd = (InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd);
            Intrinsics.checkNotNullExpressionValue(bankAccountEd, "bankAccountEd");
            addInvoiceInfoView("bankNum", bankAccountEd);
            // Tapping this right-hand title text opens the dialog built in onTitleRightTvClick.
            setTitleRightText("开票说明");
            setTitleText("填写发票");
            // The right-hand title text gets a fixed grey colour.
            this.mTitleBar.getRightCtv().setTextColor(Color.parseColor("#666666"));
            this.mTitleBar.setTitleLineGone();
            // Runs after the fields above have been found, so the watchers attach to views already
            // in the cache.
            initListener();
        }
    }

    /**
     * Starts in the company layout. When an invoice number extra is present, fetches that invoice
     * and selects the matching type, header and layout with its data.
     */
    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            // Sets up the default form before any fetch, so it is usable even when no number is
            // given or the fetch fails.
            showCompanyType();
            String infoNum = getStringParam("invoiceNum");
            // A null or empty invoice number skips the fetch and the loading view.
            if (!TextUtils.isEmpty(infoNum)) {
                showPageLoadingView();
                InvoiceRequest invoiceRequest2 = this.invoiceRequest;
                if (invoiceRequest2 != null) {
                    invoiceRequest2.getInvoiceDetail(infoNum, new NetworkRequestCallBack<InvoiceDetailModel>() {
                        public static Interceptable $ic;
                        public transient FieldHolder $fh;

                        {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 != null) {
                                InitContext context = TitanRuntime.newInitContext();
                                context.initArgs = new Object[]{CreateInvoiceActivity.this};
                                interceptable2.invokeUnInit(65536, context);
                                if ((context.flag & 1) != 0) {
                                    context.thisArg = this;
                                    interceptable2.invokeInitBody(65536, context);
                                }
                            }
                        }

                        // On failure the base handling runs and the loading view is hidden,
                        // leaving the default company layout.
                        @Override
                        public void onFail(int code, String errorMessage) {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 == null || interceptable2.invokeIL(1048576, this, code, errorMessage) == null) {
                                super.onFail(code, errorMessage);
                                CreateInvoiceActivity.this.setPageLoadingViewGone();
                            }
                        }

                        @Override
                        public void onSuccess(InvoiceDetailModel data) {
                            Interceptable interceptable2 = $ic;
                            if (interceptable2 == null || interceptable2.invokeL(1048577, this, data) == null) {
                                // A null result changes nothing but still reaches the loading-view
                                // hide at the end.
                                if (data != null) {
                                    InvoiceDetailModel.InvoiceInfoModel invoiceInfo = data.getInvoiceInfo();
                                    if (invoiceInfo != null) {
                                        // The top-level remark is copied into the invoice info
                                        // because showSingleInvoice only reads remark from the
                                        // model.
                                        invoiceInfo.setRemark(data.getRemark());
                                    }
                                    // Code "4" selects the full layout, which matches commit
                                    // sending 4 when normalTypeRb is not checked.
                                    if (Intrinsics.areEqual("4", data.getInvoiceTypeCode())) {
                                        ((RadioGroup) CreateInvoiceActivity.this._$_findCachedViewById(R.id.typeLayoutRG)).check(R.id.singleTypeRBb);
                                        CreateInvoiceActivity createInvoiceActivity = CreateInvoiceActivity.this;
                                        InvoiceDetailModel.InvoiceInfoModel invoiceInfo2 = data.getInvoiceInfo();
                                        Intrinsics.checkNotNullExpressionValue(invoiceInfo2, "detailModel.invoiceInfo");
                                        // The model is assigned after check() and the show method
                                        // is called explicitly, so the fields end up filled from
                                        // the fetched data whatever the group listener did on
                                        // check(). Intrinsics throws if getInvoiceInfo() is null
                                        // here.
                                        createInvoiceActivity.compInvoiceModel = invoiceInfo2;
                                        CreateInvoiceActivity.this.showSingleInvoice();
                                    } else {
                                        ((RadioGroup) CreateInvoiceActivity.this._$_findCachedViewById(R.id.typeLayoutRG)).check(2131299264);
                                        // Customer code "2" selects the personal header, matching
                                        // commit sending 2 for a non-company header; any other
                                        // code uses the company header.
                                        if (Intrinsics.areEqual("2", data.getCustomerTypeCode())) {
                                            ((RadioGroup) CreateInvoiceActivity.this._$_findCachedViewById(R.id.taiTouRg)).check(R.id.person);
                                            CreateInvoiceActivity createInvoiceActivity2 = CreateInvoiceActivity.this;
                                            InvoiceDetailModel.InvoiceInfoModel invoiceInfo3 = data.getInvoiceInfo();
                                            Intrinsics.checkNotNullExpressionValue(invoiceInfo3, "detailModel.invoiceInfo");
                                            createInvoiceActivity2.perInvoiceModel = invoiceInfo3;
                                            CreateInvoiceActivity.this.showPersonType();
                                        } else {
                                            ((RadioGroup) CreateInvoiceActivity.this._$_findCachedViewById(R.id.taiTouRg)).check(R.id.company);
                                            CreateInvoiceActivity createInvoiceActivity3 = CreateInvoiceActivity.this;
                                            InvoiceDetailModel.InvoiceInfoModel invoiceInfo4 = data.getInvoiceInfo();
                                            Intrinsics.checkNotNullExpressionValue(invoiceInfo4, "detailModel.invoiceInfo");
                                            createInvoiceActivity3.compInvoiceModel = invoiceInfo4;
                                            CreateInvoiceActivity.this.showCompanyType();
                                        }
                                    }
                                }
                                // Runs for null and non-null data alike, so the loading view never
                                // stays after a successful reply.
                                CreateInvoiceActivity.this.setPageLoadingViewGone();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Installs one watcher per form field that copies its text into compInvoiceModel or
     * perInvoiceModel, plus handlers for root-layout clicks and suggestion item clicks.
     */
    public final void initListener() {
        Interceptable interceptable = $ic;
        // Only afterTextChanged does work in each watcher; beforeTextChanged and onTextChanged
        // just give the interceptor the call.
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            ((InvoiceEditView) _$_findCachedViewById(R.id.companyNameEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        // A null Editable is treated as empty text, which clears and hides the
                        // suggestion list.
                        if (editable == null) {
                            CreateInvoiceActivity.this.getInvoiceSug("");
                        } else {
                            CreateInvoiceActivity.this.getInvoiceSug(editable.toString());
                        }
                        // Set after the query so a suppressed change skips exactly one query and
                        // later typing queries again.
                        CreateInvoiceActivity.this.getSuggest = true;
                        // Keeps compInvoiceModel's name current, so switching to the personal
                        // layout and back restores the typed name.
                        CreateInvoiceActivity.this.compInvoiceModel.setName(editable == null ? null : editable.toString());
                    }
                }

                // Does nothing unless an interceptor is installed.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.naSuiEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // Tax number goes into compInvoiceModel, which the company and full layouts share,
                // so it survives a switch between them.
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.compInvoiceModel.setTaxpayerNum(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.personNameEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // The person name has its own model, so it is kept apart from the company name
                // although both are sent as "name".
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.perInvoiceModel.setName(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.addressEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // Registered address text is stored in compInvoiceModel; only the full layout
                // shows it again.
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.compInvoiceModel.setRegAddress(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.phoneEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // Registered phone text is stored in compInvoiceModel and restored by the full
                // layout when non-empty.
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.compInvoiceModel.setRegPhone(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankNameEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // Bank name is stored in compInvoiceModel and restored by the full layout when
                // non-empty.
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.compInvoiceModel.setBankName(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.bankAccountEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // Bank account text is stored in compInvoiceModel and restored by the full layout
                // when non-empty.
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.compInvoiceModel.setBankNum(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((InvoiceEditView) _$_findCachedViewById(R.id.remarkEd)).setTextWatcher(new TextWatcher() {
                public static Interceptable $ic;
                public transient FieldHolder $fh;

                {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        InitContext context = TitanRuntime.newInitContext();
                        context.initArgs = new Object[]{CreateInvoiceActivity.this};
                        interceptable2.invokeUnInit(65536, context);
                        if ((context.flag & 1) != 0) {
                            context.thisArg = this;
                            interceptable2.invokeInitBody(65536, context);
                        }
                    }
                }

                // Remark text is stored in compInvoiceModel; commit reads remarkEd directly, so
                // this copy only serves the refill when the layout changes.
                @Override
                public void afterTextChanged(Editable editable) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 == null || interceptable2.invokeL(1048576, this, editable) == null) {
                        CreateInvoiceActivity.this.compInvoiceModel.setRemark(editable == null ? null : editable.toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048577, this, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Interceptable interceptable2 = $ic;
                    if (interceptable2 != null) {
                        interceptable2.invokeLIII(1048578, this, s, start, before, count);
                    }
                }
            });
            ((LinearLayout) _$_findCachedViewById(R.id.root_layout)).setOnClickListener(new RootLayoutClickListener(this));
            ((DynamicListView) _$_findCachedViewById(R.id.list_view)).setOnItemClickListener(new InvoiceItemClickListener(this));
        }
    }

    /**
     * Shows a one-button alert with fixed invoicing notes, using the same title as the right-hand
     * title text.
     */
    @Override
    public void onTitleRightTvClick() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setTitle("开票说明");
            // Smaller message text than the dialog default, to fit the five numbered notes.
            dialog.setMessageTextSize(12);
            dialog.setContentGravity(3);
            // The notes are separated by newline characters inside one message string.
            dialog.setMessage("1. 只有一般纳税人可申请增值税专用发票，个人及小规模纳税人无法申请；\n2. 请慎重选择发票类型，发票信息填写、提交前，请认真核对；\n3. 发票金额以平台中可开发票额度为准，因发票金额问题，不予以退回重开；\n4. 增值税专用发票遗失，无法重新开具，根据实际遗失情况提供相应证明后，可提供增值税专用发票底联复印件并加盖发票章；\n5. 其他内容为非必须开票资料，如未提前告知，视为无需填写，不予退换。");
            // A null listener is passed, so tapping the button runs no code from this activity.
            dialog.setPositiveButton("知道了", null);
            dialog.show();
        }
    }
}
