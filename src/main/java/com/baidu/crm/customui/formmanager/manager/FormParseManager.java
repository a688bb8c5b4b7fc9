/*
 * Turns a server form template (groups of rows) into native group and row models, fills them with
 * default or cached JSON values, and renders them as views inside a caller-supplied FrameLayout.
 * The usual order is initViewTemplate, then optionally initDefaultValue or initCacheValue, then
 * build, then inject; inject renders mNativeFormGroupModels, which build creates. Row models, the
 * flat view list mFormViews and each row's RowPlaceInfo are kept in step when rows are added or
 * deleted at runtime, because click handlers find rows by position. Results are read back as JSON
 * keyed by template tag and row key, and linked-field clearing goes through FormManagerRepository
 * across related managers.
 */
package com.baidu.crm.customui.formmanager.manager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel.ClearAppointRowValueListener;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel.EventListenerType;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel.RowValueChangeListener;
import com.baidu.crm.customui.formmanager.manager.NativeFormRowModel.SelectReferenceModel;
import com.baidu.crm.customui.formmanager.manager.exception.ClassTypeErrorException;
import com.baidu.crm.customui.formmanager.manager.exception.FormModelNullException;
import com.baidu.crm.customui.formmanager.servermodel.ServerFormGroup;
import com.baidu.crm.customui.formmanager.servermodel.ServerFromRowItem;
import com.baidu.crm.customui.formmanager.servermodel.ServerViewModel;
import com.baidu.crm.customui.formmanager.utils.FormJavaTool;
import com.baidu.crm.customui.formmanager.view.FormUiProtocol;
import com.baidu.crm.customui.formmanager.view.GroupLayoutProvider;
import com.baidu.crm.customui.formmanager.view.RowLayoutProvider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormParseManager {

    /**
     * Template id used before initViewTemplate runs and restored by recycleFormManager.
     */
    public static final int DEFAULT_TEMPLATE_ID = -1;

    /**
     * Host view set by inject; refreshViewTemplate and refreshViewModel re-render into it only
     * when it is non-null.
     */
    public FrameLayout mContainer;
    /**
     * Flat list of rendered views in screen order: each group's header view followed by its row
     * views. notifyViewAdd and notifyViewDelete keep it aligned with the children of the vertical
     * LinearLayout built by inject.
     */
    public List<View> mFormViews;
    public FormEventListener mFormEventListener;
    /**
     * Per instance, so a nested form's manager keeps its own template; initViewTemplate,
     * refreshViewTemplate or recycleFormManager change or clear only this manager's.
     */
    public ServerViewModel mTemplateViewModel;
    /**
     * Built by parseViewModelToNative. Each row's RowPlaceInfo (group index, row index) must match
     * its position in these lists, so every insert or removal renumbers the affected group.
     */
    public List<NativeFormGroupModel> mNativeFormGroupModels;
    public String mFromTitle;
    public FormBusinessProductListener mFormBusinessProductListener;
    public FormUiToastListener mFormUiToastListener;
    /**
     * Set from the template by initViewTemplate and passed to requestRefreshForm when a
     * refresh-on-change row is edited.
     */
    public int mTemplateId;
    /**
     * Outer JSON key of the result and cache objects, set from the template's form tag; it starts
     * as an empty string.
     */
    public String mTemplateTag;

    /**
     * Comma separator used by parseCommaSepartorString for save rules, display rules, effected
     * tags and default values.
     */
    public static final String SERVER_DATA_STRINGN_SEPARATOR = ",";     // select控件分隔符

    /**
     * In value data each row entry is a JSON object; the array under this key holds the display
     * strings, and every other key holds save data.
     */
    public static final String SHOW_VALUE_SERVER_JSON_KEY = "showValue"; // 服务器json数据中存储数据集对应在json中哪个key

    /**
     * Key looked up inside a row's style JSON by getTipFormStyleJson.
     */
    public static final String TIP_VALUE_SERVER_JSON_KEY = "tipdefaultvalue"; // 服务器json数据中存储tip对应在json中的哪个key

    /**
     * Default values with the outer template tag already removed; build consumes them and then
     * sets this field to null.
     */
    public JSONObject mDefaultValueData;
    /**
     * Cached values with the outer template tag removed; when both are present they take
     * precedence over mDefaultValueData. They are set by initCacheValue or by a refresh-on-change
     * row, and build clears them.
     */
    public JSONObject mCacheData;

    /**
     * Map handed in by setmNowOperationData; getProductFormData writes product keys into this same
     * map object rather than a copy.
     */
    public Map<String, Object> mNowOperationData;
    /**
     * When true, build passes the product row data to mFormBusinessProductListener.addModel.
     */
    public boolean mAgainAddProduct;

    /**
     * Set as a side effect of getProductFormData to the save-map key of the last product row entry
     * it reads.
     */
    public String productRowSaveKey;               // 产品选择控件回显字段用
    public String productRowDisplayKey;            // 产品选择控件回显字段用
    public String productRowTag;                   // 产品选择控件模型对应的tag

    /**
     * Every manager registers itself with FormManagerRepository here, so linked-field clearing can
     * reach it. The registration lasts until recycleFormManager removes it.
     */
    public FormParseManager() {
        mTemplateId = DEFAULT_TEMPLATE_ID;
        mTemplateTag = "";
        mAgainAddProduct = false;
        FormManagerRepository.addFormManager(this);
    }

    public int getTemplateId() {
        return mTemplateId;
    }

    public String getTemplateTag() {
        return mTemplateTag;
    }

    /**
     * 把缓存数据设置到baseItems上
     * 注意：务必在build后才能调用
     */
    private void setValueToRowModel() {

        // Picks the data source: cache wins over defaults because it is assigned second; with
        // neither present nothing is written.
        JSONObject data = null;
        if (mDefaultValueData != null) {
            data = mDefaultValueData;
        }
        if (mCacheData != null) {
            data = mCacheData;//优先使用cache数据
        }
        if (data == null) {
            return;
        }
        // Must run after parseViewModelToNative and checkAddDynamicRow, so the duplicated rows
        // already exist to receive their element of each value array.
        if (null == mNativeFormGroupModels || 0 == mNativeFormGroupModels.size()) {
            return;
        }
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> rows = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < rows.size(); j++) {
                NativeFormRowModel temp = rows.get(j);
                try {
                    // A row whose key is missing from the data makes get throw JSONException; it
                    // is caught below and only that row is skipped.
                    JSONArray dataSet = (JSONArray) data.get(temp.getRowKey());
                    if (temp.isFormRow()) {
                        List<NativeFormRowModel> sameTagFormRowModels = new ArrayList<>();  // 查找所有baseItems tag相同的Item, 后直接在结果集中查找对应得index
                        // Collects rows in the same group that share this row's key. The row's
                        // position among them selects its element of the array; for example, the
                        // second of three "contact" rows reads element 1.
                        for (int k = 0; k < rows.size(); k++) {
                            if (rows.get(k).getRowKey().equals(temp.getRowKey())) {
                                sameTagFormRowModels.add(rows.get(k));
                            }
                        }
                        int index = sameTagFormRowModels.indexOf(temp);
                        if (index < 0) {
                            continue;
                        }
                        // Element index is past the array end: parseFormDataSetRowData returns
                        // empty lists, and the following dataSet.get throws JSONException, which
                        // skips the cache step for this row.
                        setRowModelData(temp, parseFormDataSetRowData(dataSet, index));
                        // Besides the save and display values, each non-showValue key of the
                        // element is wrapped in a one-key JSON object and stored as this row's
                        // next-page cache, which the next form page can read back.
                        JSONObject rowDataSet = (JSONObject) dataSet.get(index);
                        Iterator keys = rowDataSet.keys();
                        while(keys.hasNext()){
                            String key = (String) keys.next();
                            if (!SHOW_VALUE_SERVER_JSON_KEY.equals(key)) {
                                JSONObject rowData = new JSONObject();
                                rowData.put(key, rowDataSet.get(key));
                                SerializableCacheFormData cacheFormData = new SerializableCacheFormData();
                                cacheFormData.setCacheData(rowData.toString());
                                temp.setCacheNextFormPageValue(cacheFormData);
                            }
                        }
                    } else if (temp.isFormMultipleRow()) {
                        // form multiple 直接存JSONArray
                        SerializableCacheFormData cacheFormData = new SerializableCacheFormData();
                        // A form-multiple row keeps the whole array text as its next-page cache
                        // rather than one element of it.
                        cacheFormData.setCacheData(dataSet.toString());
                        temp.setCacheNextFormPageValue(cacheFormData);
                    } else {
                        // Any other row takes every element of its array, in order, as parallel
                        // save and display maps.
                        setRowModelData(temp, parseNormalDataSetRowData(dataSet));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback installed on each row layout provider; both methods receive the row's current
     * RowPlaceInfo and resolve the model through getRowModelByPath.
     */
    public interface RowEventListener {
        void onRowClick(RowPlaceInfo rowPlaceInfo) throws FormModelNullException;

        void onRowDelete(RowPlaceInfo rowPlaceInfo) throws FormModelNullException;
    }

    /**
     * Host hooks: toastMsg is used when a delete is refused, requestRefreshForm when a
     * refresh-on-change row changes, and onRowClick for clicks on any row that is not an add-item
     * row.
     */
    public interface FormEventListener {
        void toastMsg(String tips);

        void requestRefreshForm(int nextTemplateId, String nextTemplateModelTag);

        void onRowClick(NativeFormRowModel nativeBaseItem);

        interface RefreshModelListener {
            void onResult(ServerViewModel refreshModel);
        }
    }

    /**
     * UI hooks passed to every row model created after they are set, and used by build for the
     * title and the first right title-bar button.
     */
    public interface FormUiToastListener {

        void setFormTitle(String from);

        void setFormTitleRightFirstBtnType(FormUiProtocol.TitleBarRightBtnType type);

        void showTipDialog(String title);

        void toastTipMsg(String tipMsg);
    }

    /**
     * 组装视图模型
     * 1、转化ViewModel
     * 2、保存表单标题
     * 3、设置表单标题
     * 4、设置表单右侧按钮样式和文案
     * 4、动态添加 item 复制行
     * 5、赋值到所有 item
     * 6、清空缓存
     */
    public void build() {
        // 转化 view model
        if (null != mTemplateViewModel) {
            // With no template, this step is skipped and any existing mNativeFormGroupModels are
            // kept, which the steps below then read.
            parseViewModelToNative(mTemplateViewModel);
        }

        // Title and button type are computed from the freshly built rows, so this must follow
        // parsing. getTitleRightFirstBtnType iterates mNativeFormGroupModels, which therefore must
        // not be null here.
        if (null != mFormUiToastListener) {
            mFormUiToastListener.setFormTitle(mFromTitle);
            mFormUiToastListener.setFormTitleRightFirstBtnType(getTitleRightFirstBtnType());
        }

        if (mDefaultValueData != null || mCacheData != null) {
            // Copies rows before values are assigned, so each copy can take its own element of the
            // value array; clearing last stops a later build from applying the same values again.
            checkAddDynamicRow();        // 已经保存后再进来的需要动态添加
            setValueToRowModel();
            clearCacheAndDefault();      // 清除默认和缓存
        }

        // 产品选择数据回传
        if (mAgainAddProduct && getProductFormData().size() > 0) {
            // Requires mFormBusinessProductListener to be set whenever mAgainAddProduct is true
            // and a product row has a saved value.
            mFormBusinessProductListener.addModel(getProductFormData());
        }
    }

    /**
     * 根据mTemplateViewModel, 构建整个表单
     */
    private void parseViewModelToNative(ServerViewModel viewModel) {
        // Replaces the whole model list, so any rows added or values entered in earlier models are
        // dropped.
        mNativeFormGroupModels = new ArrayList<>();
        mFromTitle = viewModel.getFromName();
        List<ServerFormGroup> serverFormGroups = viewModel.getServerFormGroups();

        // Group index i becomes the group part of every row's RowPlaceInfo, so group order here
        // fixes how clicks are resolved later.
        for (int i = 0; i < serverFormGroups.size(); i++) {
            ServerFormGroup serverFormGroup = serverFormGroups.get(i);
            NativeFormGroupModel NativeFormGroupModel = new NativeFormGroupModel();
            NativeFormGroupModel.groupName = serverFormGroup.getGroupName();
            NativeFormGroupModel.groupTag = serverFormGroup.getGroupTag();
            NativeFormGroupModel.order = serverFormGroup.getOrder();
            // Each group gets its own new layout provider instance, because the provider keeps the
            // view it was bound to.
            NativeFormGroupModel.layout = FormLayoutMap.newInstance(FormLayoutMap.getGroupLayout());
            NativeFormGroupModel.isVisible = serverFormGroup.isVisible();

            List<ServerFromRowItem> serverFormRowItems = serverFormGroup.getSeverFromRowItems();
            if (null != serverFormRowItems && 0 < serverFormRowItems.size()) {
                for (int j = 0; j < serverFormRowItems.size(); j++) {
                    ServerFromRowItem serverRowModel = serverFormRowItems.get(j);
                    if (null == serverRowModel) {
                        continue;
                    }
                    // The row index is the position in the native row list, so skipped null entries
                    // are not counted.
                    NativeFormRowModel NativeFormRowModel = convertServerToNative(serverRowModel, new RowPlaceInfo(i, NativeFormGroupModel.getNativeFormRowModels().size()));
                    NativeFormGroupModel.getNativeFormRowModels().add(NativeFormRowModel);
                }
            }

            mNativeFormGroupModels.add(NativeFormGroupModel);
        }

    }

    /**
     * 把服务器来的json格式转化为前端自己的item
     * @param serverRowModel 服务器传过来的json数据
     * @return 前端定义的item
     */
    private NativeFormRowModel convertServerToNative(ServerFromRowItem serverRowModel, RowPlaceInfo rowPlaceInfo) {
        // Builds one row model from its server definition: copies attributes, attaches validators,
        // resolves the component type, style and layout provider, adds type-specific data,
        // installs click and delete handling, sets default values, parses the event type and
        // passes the listeners on. The same path serves initial parsing, dynamic copies and rows
        // added by the user, so listeners set after a row is created do not reach it.
        NativeFormRowModel NativeFormRowModel = new NativeFormRowModel();
        // 1、设置rowItem内容完整属性
        NativeFormRowModel.setRowPlaceInfo(rowPlaceInfo);

        NativeFormRowModel.setRowId(serverRowModel.getItemId());
        NativeFormRowModel.setRowKey(serverRowModel.getTag());
        NativeFormRowModel.setLabel(serverRowModel.getDisplayName());
        NativeFormRowModel.setHint(serverRowModel.getHint());
        NativeFormRowModel.setEnabled(serverRowModel.getEnabled());
        NativeFormRowModel.setVisible(serverRowModel.isVisible());
        NativeFormRowModel.setOrder(serverRowModel.getOrder());
        NativeFormRowModel.setEssential(serverRowModel.isEssential());
        NativeFormRowModel.setConstraint(serverRowModel.getConstraint());
        NativeFormRowModel.setConstraintFailedToast(serverRowModel.getConstraintFailedToast());
        // Save rule, display rule and effected tags are comma lists; for example "id,code" becomes
        // ["id","code"].
        NativeFormRowModel.setSaveRule(parseCommaSepartorString(serverRowModel.getSaveValueRule()));
        NativeFormRowModel.setDisplayRule(parseCommaSepartorString(serverRowModel.getShowValueRule()));
        NativeFormRowModel.setEffectedTags(parseCommaSepartorString(serverRowModel.getEeffectedTags()));
        NativeFormRowModel.setPrefix(serverRowModel.getPrefix());
        NativeFormRowModel.setSuffix(serverRowModel.getSuffix());
        // The style string must not be null here because trim is called on it; only a non-blank
        // style is searched for a tip value.
        if (!TextUtils.isEmpty(serverRowModel.getStyle().trim())) {
            NativeFormRowModel.setmTipValue(getTipFormStyleJson(serverRowModel.getStyle()));
        }

        // 设置RowModel校验
        List<RowValidator> validators = initRowValidatorList(NativeFormRowModel);
        // Validators are derived from the essential flag and the constraint set just above, so
        // those setters must run first.
        try {
            NativeFormRowModel.setRowValidators(validators);
        } catch (ClassTypeErrorException e) {
            e.printStackTrace();
        }

        // 2、转化组件类型
        FormLayoutComponentType componentType = FormLayoutMap.parseComponentType(serverRowModel.getComponentType());
        // The parsed component type drives the is...Row checks below and the choice of layout
        // provider.
        NativeFormRowModel.setComponentType(componentType);

        // 3、设置自定义view的style属性
        int customViewStyle = FormLayoutMap.getRowStyle(serverRowModel.getStyle(), serverRowModel.getComponentType(), NativeFormRowModel.getComponentType());
        // The style depends on both the raw server type and the parsed type, so it is computed
        // after setComponentType.
        NativeFormRowModel.setLayoutProviderStyle(customViewStyle);

        // 4、根据RowModel中的组件类型设置对应的rowLayoutProvider
        try {
            // A failed layout lookup is only logged and leaves the row without a layout. The click
            // listener installed below reads getLayout, so that step depends on this one
            // succeeding.
            NativeFormRowModel.setLayout(FormLayoutMap.newInstance(FormLayoutMap.getRowLayout(NativeFormRowModel.getComponentType())));
        } catch (ClassTypeErrorException e) {
            e.printStackTrace();
        }

        // 5、为row类型不同的RowModel设置额外属性
        if (NativeFormRowModel.isSuggestRow() || NativeFormRowModel.isMultiSuggest() || NativeFormRowModel.isNextButtonRow() || NativeFormRowModel.isCommitButtonRow()) {
            // Suggest, multi-suggest, next-button and commit-button rows share the request URL,
            // parameter names, suggestion UI rule and search hint settings.
            NativeFormRowModel.setSuggestViewStructure(FormLayoutMap.getSuggestView(serverRowModel.getSuggestUitype()));
            NativeFormRowModel.setRequestUrl(serverRowModel.mRequestUrl);
            NativeFormRowModel.setParamNames(serverRowModel.mParamNames);
            NativeFormRowModel.setSuggestUiRule(serverRowModel.mSuggestUiRule);
            NativeFormRowModel.setSearchHint(serverRowModel.mSearchHint);
        } else if (NativeFormRowModel.isSelectRow() || NativeFormRowModel.isUnfoldSelectRow() || NativeFormRowModel.isRadioExpandRow() || NativeFormRowModel.isProductRow() || NativeFormRowModel.isProductTypeRow()){
            // Select-style rows, including product and product-type rows, get their option list;
            // an empty or missing server list gives null.
            NativeFormRowModel.setSelectReferenceModels(parseSelectValue(serverRowModel.mReferenceValues));
        } else if (NativeFormRowModel.isAddItemRow()) {
            // Add-item rows keep the tag of the row they duplicate, taken from the event listener
            // string with FormJavaTool.subString between double quotes.
            NativeFormRowModel.setAddItemTargetTag(FormJavaTool.subString(serverRowModel.getEventListener(), "\"", "\""));
        }

        // 6、设置部分控件的点击监听
        NativeFormRowModel.getLayout().setRowEventListener(new RowEventListener() {
            @Override
            public void onRowClick(RowPlaceInfo rowPlaceInfo) throws FormModelNullException {
                // The row is looked up by its current position at click time, not captured here,
                // because insertions and deletions renumber rows after this listener is installed.
                NativeFormRowModel nativeRowItem = getRowModelByPath(rowPlaceInfo);
                if (nativeRowItem.isAddItemRow()) {
                    // The new row is built from the first server row with the target tag and
                    // placed after the last native row with that tag; at least one such native row
                    // must exist or get(size - 1) fails.
                    ServerFromRowItem serverRowItem = getServerRowItemByTag(nativeRowItem.getAddItemTargetTag());
                    List<NativeFormRowModel> theSameTagRowItems = getNativeRowItemByTag(nativeRowItem.getAddItemTargetTag());
                    NativeFormRowModel lastRowItem = theSameTagRowItems.get(theSameTagRowItems.size() - 1);
                    RowPlaceInfo lastRowPlacePath = lastRowItem.getRowPlaceInfo();
                    NativeFormRowModel newAddRow = null;
                    if (serverRowItem != null && lastRowPlacePath != null) {
                        // The new row's index is the last copy's index plus one, which is where
                        // addItem inserts it; addItem then renumbers the whole group anyway.
                        newAddRow = convertServerToNative(serverRowItem, new RowPlaceInfo(lastRowPlacePath.getGroupIndex(), lastRowPlacePath.getRowIndex() + 1));
                    }
                    if (newAddRow != null) {
                        // No row is added when the target tag has no server template or the last
                        // copy has no position info.
                        addItem(lastRowItem, newAddRow);
                    }
                } else if (mFormEventListener != null) {
                    // Clicks on all other rows go to the host only if an event listener is set;
                    // otherwise they do nothing here.
                    mFormEventListener.onRowClick(nativeRowItem); //自定义点击监听
                }
            }

            @Override
            public void onRowDelete(RowPlaceInfo rowPlaceInfo) throws FormModelNullException {
                // Deletion goes through deleteItem, which refuses to remove the last remaining row
                // with this key.
                NativeFormRowModel nativeRowItem = getRowModelByPath(rowPlaceInfo);
                deleteItem(nativeRowItem);
            }
        });

        // 7、设置rowModel默认值
        NativeFormRowModel.setSaveAndDisplayMapValue(
                parseSaveDefaultValue(serverRowModel.getSaveValueRule(), serverRowModel.getDefaultValueId()),
                parseDisplayDefaultValue(serverRowModel.getShowValueRule(), serverRowModel.getDefaultDisplayValue()));

        // 8、设置rowModel事件监听
        EventListenerType eventType = parseEventListenerType(serverRowModel.getEventListener());
        // Default save and display values were set just above; setValueToRowModel can later
        // replace them with default or cached data during build.
        NativeFormRowModel.setEventListenerType(eventType);

        // 9、传递监听器
        if (null != mFormBusinessProductListener) {
            // Listeners are passed only if already set, so setProductBusinessManagerListener and
            // setFormUiListener must be called before build for rows to receive them.
            NativeFormRowModel.setmFormBusinessProductListener(mFormBusinessProductListener);
        }
        if (null != mFormUiToastListener) {
            NativeFormRowModel.setmFormUiToastListener(mFormUiToastListener);
        }

        return NativeFormRowModel;
    }

    /**
     * Parses the style text as JSON and returns its tip value; invalid JSON, a missing key or a
     * non-string value all return an empty string, the last through the generic Exception catch.
     */
    public String getTipFormStyleJson(String serverStyle) {
        String tipValue = "";
        try {
            JSONObject dataJson = new JSONObject(serverStyle);
            if (dataJson.has(TIP_VALUE_SERVER_JSON_KEY)) {
                // The cast throws ClassCastException when the value is not a string; the second
                // catch handles it.
                tipValue = (String) dataJson.get(TIP_VALUE_SERVER_JSON_KEY);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipValue;
    }

    /**
     * 校验
     * @return
     */
    public boolean validate() {
        // Validates the current models; before build, mNativeFormGroupModels is null and the
        // result is true.
        return validateItems(mNativeFormGroupModels);
    }

    /**
     * 校验
     * @param nativeFormGroupModels
     * @return
     */
    public boolean validateItems(List<NativeFormGroupModel> nativeFormGroupModels) {
        // Returns true only when every validator on every visible row passes; a null list counts
        // as valid.
        boolean result = true;
        if (nativeFormGroupModels == null) {
            return result;
        }
        for (int i = 0; i < nativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = nativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < nativeFormRowModels.size(); j++) {
                NativeFormRowModel nativeFormRowModel = nativeFormRowModels.get(j);
                // Hidden rows are skipped entirely, so required or constrained hidden fields never
                // block submission.
                if (nativeFormRowModel.isVisible()) {
                    List<RowValidator> rowValidators = nativeFormRowModel.getRowValidators();
                    if (rowValidators != null && rowValidators.size() > 0) {
                        for (int k = 0; k < rowValidators.size(); k++) {
                            RowValidator rowValidator = rowValidators.get(k);
                            // All validators of every row run even after a failure, so every
                            // failing row can show its error through onValidateFailed at once.
                            if (!rowValidator.validate(nativeFormRowModel)) {
                                if (nativeFormRowModel.getLayout() != null) {
                                    rowValidator.onValidateFailed(nativeFormRowModel, nativeFormRowModel.getLayout());
                                }
                                // A failure is recorded even when the row has no layout to report
                                // it to.
                                result = false;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取选择控件的参照数据
     */
    private List<SelectReferenceModel> parseSelectValue(List<ServerFromRowItem.SelectReferenceValue> referenceModels) {
        // SelectReferenceModel is an inner class of NativeFormRowModel, so a new outer instance is
        // created for each option just to construct it.
        List<SelectReferenceModel> selectReferenceModels = new ArrayList<>();
        if (referenceModels != null && referenceModels.size() > 0) {
            for (ServerFromRowItem.SelectReferenceValue referenceValue : referenceModels) {
                NativeFormRowModel nativeFormRowModel = new NativeFormRowModel();
                // Each option keeps the server id and the display text in the same order as the
                // server list.
                SelectReferenceModel selectModelRow = nativeFormRowModel.new SelectReferenceModel(referenceValue.mSelectSeverId, referenceValue.mSelectDisplayText);
                selectReferenceModels.add(selectModelRow);
            }
            return selectReferenceModels;
        }
        // Null rather than an empty list is returned for missing or empty input.
        return null;
    }

    /**
     * json转化成 jsonArray存储对象
     */
    private Map<String, List<Map<String, Object>>> parseFormDataSetRowData(JSONArray rowData, int index) {
        // Reads only the array element at index, for one copy of a repeated form row; an index
        // past the end returns empty SAVE and DISPLAY lists.
        List<Map<String, Object>> displayMapList = new ArrayList<>();
        List<Map<String, Object>> saveMapList = new ArrayList<>();
        // Example: element {"visit":{...},"showValue":["Done"]} gives SAVE
        // [{"form":"{\"visit\":{...}}"}] and DISPLAY [{"Done":"Done"}].
        if (rowData.length() > index) {
            Map<String, Object> displayMap = new HashMap<>();
            Map<String, Object> saveMap = new HashMap<>();
            try {
                JSONObject conversionJson = (JSONObject) rowData.get(index);
                Iterator keys = conversionJson.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (SHOW_VALUE_SERVER_JSON_KEY.equals(key)) {
                        JSONArray displayValue = (JSONArray) conversionJson.get(key);
                        if (displayValue != null) {
                            for (int j = 0; j < displayValue.length(); j++) {
                                Object displayNext = displayValue.get(j);
                                // Display strings are stored keyed by their own string form, so
                                // duplicate strings collapse into one entry.
                                displayMap.put(String.valueOf(displayNext), displayNext);
                            }
                        }
                    } else {
                        JSONObject formItemJson = new JSONObject();
                        formItemJson.put(key, conversionJson.get(key));
                        // Every non-showValue key is written under the single "form" key, so when
                        // an element has several such keys only the last one iterated remains.
                        saveMap.put("form", formItemJson.toString());
                    }
                }
                displayMapList.add(displayMap);
                saveMapList.add(saveMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Map<String, List<Map<String, Object>>> formDataSet = new HashMap<>();
        formDataSet.put("SAVE", saveMapList);
        formDataSet.put("DISPLAY", displayMapList);
        return formDataSet;
    }

    /**
     * json转化成 jsonArray存储对象
     */
    private Map<String, List<Map<String, Object>>> parseNormalDataSetRowData(JSONArray rowData) {
        // Turns every element of the array into one save map and one display map, keeping array
        // order, for ordinary rows.
        List<Map<String, Object>> displayMapList = new ArrayList<>();
        List<Map<String, Object>> saveMapList = new ArrayList<>();
        // An element that throws JSONException is skipped, so the two lists then have fewer
        // entries than the array but stay the same length as each other.
        for (int index = 0; index < rowData.length(); index++) {
            try {
                JSONObject conversionJson = (JSONObject) rowData.get(index);
                Iterator keys = conversionJson.keys();
                Map<String, Object> displayMap = new HashMap<>();
                Map<String, Object> saveMap = new HashMap<>();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (SHOW_VALUE_SERVER_JSON_KEY.equals(key)) {
                        JSONArray displayValue = (JSONArray) conversionJson.get(key);
                        if (displayValue != null) {
                            for (int j = 0; j < displayValue.length(); j++) {
                                Object displayNext = displayValue.get(j);
                                displayMap.put(String.valueOf(displayNext), displayNext);
                            }
                        }
                    } else {
                        // Save data keeps each original key; for example
                        // {"id":7,"showValue":["North"]} gives save {"id":7} and display
                        // {"North":"North"}.
                        saveMap.put(key, conversionJson.get(key));
                    }
                }
                displayMapList.add(displayMap);
                saveMapList.add(saveMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Map<String, List<Map<String, Object>>> formDataSet = new HashMap<>();
        formDataSet.put("SAVE", saveMapList);
        formDataSet.put("DISPLAY", displayMapList);
        return formDataSet;
    }

    /**
     * 根据precondition分析事件监听类型
     */
    private EventListenerType parseEventListenerType(String eventListenerStr) {
        // Returns null for strings that match neither pattern; eventListenerStr must not be null,
        // because contains and switch both dereference it.
        EventListenerType type = null;
        final String EVENT_CHANGE_REFRESH = "onchange=refresh()";
        final String EVENT_ON_CLICK_ADD_ITEM = "onclick=addItem";
        // The refresh check ignores case and needs the whole string; the add-item check only needs
        // the substring, so text such as onclick=addItem("contact") still matches.
        if (EVENT_CHANGE_REFRESH.equalsIgnoreCase(eventListenerStr)) {
            type = EventListenerType.CHANGE_REFRESH;
        } else if (eventListenerStr.contains(EVENT_ON_CLICK_ADD_ITEM)) {
            type = EventListenerType.ADD_ITEM_ROW;
        }
        // The switch is case-sensitive and only reassigns the same types for exact matches, so it
        // never changes the result of the checks above.
        switch (eventListenerStr) {
            case EVENT_CHANGE_REFRESH:
                type = EventListenerType.CHANGE_REFRESH;
                break;
            case EVENT_ON_CLICK_ADD_ITEM:
                type = EventListenerType.ADD_ITEM_ROW;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 查找服务器返回的FromRowItem模型
     */
    private ServerFromRowItem getServerRowItemByTag(String tag) {
        // Scans the template groups in order and returns the first row with this tag, which serves
        // as the blueprint for copied and user-added rows; it returns null with no template or no
        // match.
        if (mTemplateViewModel != null) {
            List<ServerFormGroup> severFromGroups = mTemplateViewModel.getServerFormGroups();
            for (int i = 0; i < severFromGroups.size(); i++) {
                ServerFormGroup theGroup = severFromGroups.get(i);
                List<ServerFromRowItem> rowItems = theGroup.getSeverFromRowItems();
                if (rowItems == null) {
                    continue;
                }
                for (int j = 0; j < rowItems.size(); j++) {
                    ServerFromRowItem rowItem = rowItems.get(j);
                    // Null row entries are skipped here just as parseViewModelToNative skips them.
                    if (rowItem != null && rowItem.getTag().equals(tag)) {
                        return rowItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 找出相同tag的NativeFormRowModel
     */
    private List<NativeFormRowModel> getNativeRowItemByTag(String findTag) {
        // Collects every row with this key across all groups in group then row order, so the last
        // element is the lowest one on screen; with no models it returns an empty list.
        List<NativeFormRowModel> rowList = new ArrayList<>();
        if (mNativeFormGroupModels == null || mNativeFormGroupModels.size() <= 0) {
            return rowList;
        }
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < nativeFormRowModels.size(); j++) {
                if (nativeFormRowModels.get(j).getRowKey().equals(findTag)) {
                    rowList.add(nativeFormRowModels.get(j));
                }
            }
        }
        return rowList;
    }

    /**
     * 根据位置信息取出对应的RowModel
     */
    private NativeFormRowModel getRowModelByPath(RowPlaceInfo path) throws FormModelNullException {
        // Throws FormModelNullException when the form has not been built or has been recycled;
        // otherwise the path must be in range or List.get throws.
        if (mNativeFormGroupModels == null) {
            throw new FormModelNullException("表单视图数据不能为空, 请重新加载");
        }
        // Correct only while each row's RowPlaceInfo matches its list position, which addItem,
        // deleteItem and copyDynamicNativeRowModel maintain by renumbering.
        return mNativeFormGroupModels.get(path.getGroupIndex()).getNativeFormRowModels().get(path.getRowIndex());
    }

    /**
     * 把NativeRowModel转化为view
     * @param rowModel
     * @param container
     * @return
     */
    private View getRowViewByModel(NativeFormRowModel rowModel, ViewGroup container) {
        // The layout provider chooses its layout resource from the row's style value.
        final RowLayoutProvider rowLayoutProvider = rowModel.getLayout();
        // Inflated without attaching, so the caller decides where the view goes: inject appends
        // it, and notifyViewAdd inserts it after its neighbour.
        View view = LayoutInflater.from(container.getContext()).inflate(rowLayoutProvider.layoutId(rowModel.getLayoutProviderStyle()), container, false);

        // The view's tag is the row model itself; notifyViewAdd and notifyViewDelete find views by
        // comparing tags with models.
        view.setTag(rowModel);
        // The watcher is set before initView and bindData, so edits made through the view flow
        // back into the row's save and display values.
        rowLayoutProvider.resultWatcher(new RowResultWatcher() {
            @Override
            public void updateSaveAndDisplayValue(List<Map<String, Object>> saveMap, List<Map<String, Object>> displayMap) {
                rowModel.setSaveAndDisplayMapValue(saveMap, displayMap);
            }
        });
        rowLayoutProvider.initView(view);
        rowLayoutProvider.bindData(rowModel);
        rowLayoutProvider.updateRowPlaceInfo(rowModel.getRowPlaceInfo());
        rowLayoutProvider.setRowVisibility(rowModel.isVisible());
        // Swipe delete starts off for every row; appendFormLogic enables it later only for
        // adjacent rows that share a key.
        rowLayoutProvider.setSwipeDeleteEnable(false);
        return view;
    }

    /**
     * 初始化校验器
     */
    private List<RowValidator> initRowValidatorList(NativeFormRowModel rowModel) {
        // Required rows get NoNullValidator before ConstraintValidator, so in validateItems the
        // emptiness check runs first.
        List<RowValidator> rowValidators = new ArrayList<>();
        if (rowModel != null && rowModel.isEssential()) {
            rowValidators.add(new NoNullValidator());
        }
        if (rowModel != null && !TextUtils.isEmpty(rowModel.getConstraint())) {
            rowValidators.add(new ConstraintValidator());
        }
        return rowValidators;
    }

    /**
     * 分析保存的默认值
     */
    private List<Map<String, Object>> parseSaveDefaultValue(String saveRule, String defaultValueId) {
        // Turns the save rule and the default ids into at most one map; with no keys or no
        // defaults the list is empty rather than holding an empty map.
        List<String> saveKeys = parseCommaSepartorString(saveRule);
        List<String> defaultIds = parseCommaSepartorString(defaultValueId);
        List<Map<String, Object>> maps = new ArrayList<>();
        Map<String, Object> defaultMaps = new HashMap<>();
        // Keys and ids are paired by position, e.g. rule "id,code" with default "7,A" gives
        // [{id:7,code:A}]; keys without a default and extra defaults are ignored.
        if (saveKeys.size() > 0 && defaultIds.size() > 0) {
            for (int k = 0; k < saveKeys.size() && k < defaultIds.size(); k++) {
                defaultMaps.put(saveKeys.get(k), defaultIds.get(k));
            }
            maps.add(defaultMaps);
        }
        return maps;
    }

    /**
     * 分析显示的默认值
     */
    private List<Map<String, Object>> parseDisplayDefaultValue(String displayRule, String defaultDisplayValue) {
        // Builds the display default map the same way, pairing each display key with the default
        // display value at the same position.
        List<String> displayKeys = parseCommaSepartorString(displayRule);
        List<String> defaultDisplays = parseCommaSepartorString(defaultDisplayValue);
        List<Map<String, Object>> maps = new ArrayList<>();
        Map<String, Object> defaultMaps = new HashMap<>();
        if (displayKeys.size() > 0 && defaultDisplays.size() > 0) {
            // The loop is bounded by the number of display keys, so the default display list must
            // have at least as many entries.
            for (int k = 0; k < displayKeys.size(); k++) {
                defaultMaps.put(displayKeys.get(k), defaultDisplays.get(k));
            }
            maps.add(defaultMaps);
        }
        return maps;
    }

    /**
     * 按逗号分割字符串
     * @param ruleStr
     * @return 处理完成的字符串集合
     */
    private List parseCommaSepartorString(String ruleStr) {
        // Null or empty input gives an empty list, and text without a comma gives a one-element
        // list; for example "name" gives ["name"].
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(ruleStr) && ruleStr.contains(SERVER_DATA_STRINGN_SEPARATOR)) {
            // String.split drops trailing empty parts, so "a,b," gives ["a","b"]; the list from
            // Arrays.asList is fixed-size.
            list = Arrays.asList(ruleStr.split(SERVER_DATA_STRINGN_SEPARATOR));
        } else if (!TextUtils.isEmpty(ruleStr) && !ruleStr.contains(SERVER_DATA_STRINGN_SEPARATOR)) {
            // Only this branch and the empty case return a growable ArrayList.
            list.add(ruleStr);
        }
        return list;
    }

    /**
     * 往目标item后插入一条item
     * 1、添加到所在group的集合中
     * 2、更新该group内所有item的rowPosition
     * 3、更新view
     */
    private void addItem(NativeFormRowModel targetItem, NativeFormRowModel newRowItem) {
        // Only the first group that contains targetItem is changed; isBreak stops the search after
        // that group.
        boolean isBreak = false;
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            int indexOfFound = nativeFormRowModels.indexOf(targetItem);
            if (indexOfFound >= 0) {
                // The new row goes directly after the target, for example after row 3 at index 4,
                // so later rows move down by one.
                nativeFormRowModels.add(indexOfFound + 1, newRowItem);
                // Every row in the group gets a fresh RowPlaceInfo equal to its new index, so
                // click and delete lookups by path stay correct.
                for (int j = 0; j < nativeFormRowModels.size(); j++) {
                    nativeFormRowModels.get(j).setRowPlaceInfo(new RowPlaceInfo(i, j));
                }
                // The view is inserted only after the model list and positions are updated, so it
                // is bound with the correct path.
                notifyViewAdd(targetItem, newRowItem);
                // Re-running the logic attaches event listeners to the new row and enables swipe
                // delete on it and its same-key neighbours.
                appendFormLogic();
                isBreak = true;
            }
            if (isBreak) {
                break;
            }
        }
    }

    /**
     * 删除item（同tag只剩一个时不删除）
     * 1、从mNativeFormGroupModels数据结构删除
     * 2、更新所有受删除item影响的其他item的rowPosition
     * 3、更新view
     */
    private boolean deleteItem(NativeFormRowModel targetItem) {
        // Returns true only when the row was removed; it is false when the row is not found or is
        // the only row with its key in its group.
        boolean isFound = false;
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            if (nativeFormRowModels.contains(targetItem)) {
                // Only rows in the same group are counted, so a key repeated in another group does
                // not allow deleting this one.
                int sameTagcount = 0;
                for (int j = 0; j < nativeFormRowModels.size(); j++) {
                    if (targetItem.getRowKey().equals(nativeFormRowModels.get(j).getRowKey())) {
                        sameTagcount++;
                    }
                }
                // Example: with two "contact" rows in the group, deleting one leaves one, and
                // later delete attempts on that one are refused.
                if (sameTagcount > 1) {
                    // The view is removed while the model is still in the list, since the view is
                    // found by matching its tag to the model.
                    notifyViewDelete(targetItem);
                    nativeFormRowModels.remove(targetItem);
                    for (int k = 0; k < nativeFormRowModels.size(); k++) {
                        // Rows after the removed one move up by one index, and each gets a fresh
                        // RowPlaceInfo.
                        nativeFormRowModels.get(k).setRowPlaceInfo(new RowPlaceInfo(i, k));
                    }
                    isFound = true;
                } else {
                    // The refusal only disables swipe and shows a message when an event listener
                    // is set; without one the call just returns false.
                    isFound = false;
                    if (null != mFormEventListener) {
                        targetItem.getLayout().setSwipeDeleteEnable(false);
                        mFormEventListener.toastMsg("就剩一个了, 别删了");
                    }
                }
            }
        }
        return isFound;
    }

    /**
     * 根据 group 返回每条 item 对应的 view
     * @param viewGroup
     * @return all item view
     */
    private List<View> getAllFormViews(ViewGroup viewGroup) {
        // Rebuilds mFormViews from scratch, so each inject discards the previous view list.
        mFormViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        for (NativeFormGroupModel nativeFormGroupModel : mNativeFormGroupModels) {
            final GroupLayoutProvider layoutProvider = nativeFormGroupModel.layout;
            // Group header views are added untagged, so tag lookups in notifyViewAdd and
            // notifyViewDelete only ever match row views.
            View groupItemView = inflater.inflate(layoutProvider.layoutId(), viewGroup, false);
            layoutProvider.initView(groupItemView);
            layoutProvider.bindData(nativeFormGroupModel);
            layoutProvider.setRowVisibility(nativeFormGroupModel.isVisible);
            mFormViews.add(groupItemView);
            for (NativeFormRowModel rowModel : nativeFormGroupModel.getNativeFormRowModels()) {
                // Rows follow their group header in model order, which matches the order inject
                // adds them to the LinearLayout.
                View view = getRowViewByModel(rowModel, viewGroup);
                mFormViews.add(view);
            }
        }
        return mFormViews;
    }

    private void notifyViewAdd(NativeFormRowModel targetItem, NativeFormRowModel newBaseItem) {
        // Before inject there are no views, so only the model changes.
        if (mFormViews == null || mFormViews.size() <= 0) {
            return;
        }
        for (int i = 0; i < mFormViews.size(); i++) {
            View temp = mFormViews.get(i);
            // Matching uses equals against the view's tag, which getRowViewByModel set to the row
            // model.
            if (null != temp.getTag() && temp.getTag().equals(targetItem)) {
                // The parent is the vertical LinearLayout created by inject, hence the cast; the
                // new view takes the index right after the target's.
                int selfIndex = ((ViewGroup) temp.getParent()).indexOfChild(temp);
                LinearLayout temp1 = (LinearLayout) temp.getParent();
                View addModelView = getRowViewByModel(newBaseItem, temp1);
                temp1.addView(addModelView, selfIndex + 1);
                // The new view is also inserted into mFormViews right after the target, so the
                // list keeps screen order.
                mFormViews.add(i + 1, addModelView);
            }
        }
    }

    private void notifyViewDelete(NativeFormRowModel targetItem) {
        // Does nothing before inject, when no views exist.
        if (mFormViews == null || mFormViews.size() <= 0) {
            return;
        }
        for (int i = 0; i < mFormViews.size(); i++) {
            View temp = mFormViews.get(i);
            if (null != temp.getTag() && temp.getTag().equals(targetItem)) {
                ((LinearLayout) temp.getParent()).removeView(temp);
                // The view is removed both from the screen and from mFormViews, keeping the two in
                // step.
                mFormViews.remove(temp);
            }
        }
    }

    /**
     * 判断是否有事件监听并做相关处理
     */
    private void appendEventListenerLogic(final NativeFormRowModel rowModel) {
        // For refresh-on-change rows, every value change snapshots the whole form into mCacheData
        // and asks the host to reload the template, so the rebuilt form comes back with the
        // entered values.
        if (rowModel.getEventListenerType() == EventListenerType.CHANGE_REFRESH) {
            rowModel.setRowValueChangeListener(new RowValueChangeListener() {
                @Override
                public void onRowValueDataChange() {
                    // The snapshot has the template tag as its outer key; removeTemplateTag strips
                    // it to the same shape initCacheValue produces.
                    SerializableCacheFormData cacheFormData = cacheFormData();
                    String saveJsonString = cacheFormData.getCacheData();
                    JSONObject rowJson;
                    try {
                        rowJson = new JSONObject(saveJsonString);
                        mCacheData = removeTemplateTag(rowJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (mFormEventListener != null) {
                        // The second argument is the full result JSON text from getResultString,
                        // not a tag.
                        mFormEventListener.requestRefreshForm(mTemplateId, getResultString());
                    }
                }
            });
        }
        // Rows that list effected tags get a listener that clears those linked fields, passing the
        // list to updateAppointFormRowValue.
        if (rowModel.getEffectedTags() != null && rowModel.getEffectedTags().size() > 0) {
            rowModel.setClearAppointRowValueListener(new ClearAppointRowValueListener() {
                @Override
                public void resetAppointModelValue(List<String> tags) {
                    updateAppointFormRowValue(tags);
                }
            });
        }
    }

    /**
     * 需要进行添加的辅助逻辑
     */
    private void appendFormLogic() {
        // Runs after inject and after each addItem; it sets the listeners again on every row,
        // including rows that already had them.
        if (mNativeFormGroupModels == null || mNativeFormGroupModels.size() <= 0) {
            return;
        }
        for (int groupi = 0; groupi < mNativeFormGroupModels.size(); groupi++) {
            List<NativeFormRowModel> rowModels = mNativeFormGroupModels.get(groupi).getNativeFormRowModels();
            for (int j = 0; j < rowModels.size(); j++) {
                NativeFormRowModel curr = rowModels.get(j);
                // 添加事件监听
                appendEventListenerLogic(curr);
                // 添加UI逻辑
                NativeFormRowModel next = null;
                // The last row in a group has no next row, so swipe pairing never crosses into the
                // next group.
                if (j != rowModels.size() - 1) {
                    next = rowModels.get(j + 1);
                }
                // Only adjacent rows are compared, so two same-key rows separated by another row
                // do not get swipe delete from each other.
                appendUiLogic(curr, next);
            }
        }
    }

    /**
     * 相邻两行tag相同时，两行都开启侧滑删除
     */
    private void appendUiLogic(NativeFormRowModel one, NativeFormRowModel other) {
        // Both rows must have layouts here, since setSwipeDeleteEnable is called on each.
        if (one != null && other != null && one.getRowKey().equals(other.getRowKey())) {
            one.getLayout().setSwipeDeleteEnable(true);
            other.getLayout().setSwipeDeleteEnable(true);
        }
    }

    /**
     * 检查是否需要动态复制行
     * 1、根据tag把所有isFormRow的baseItem放同一个集合里
     * 2、遍历一边把集合里面的baseItem
     * 3、根据每个baseItem取出defaultValueData中的JSONArray，当然了是根据baseItem的key去取
     * 4、取出的JSONArray里面存的就是每个baseItem相同tag对应的数据
     * 5、符合条件就动态添加baseItem
     */
    private void checkAddDynamicRow() {
        // Keeps one form row per key; because put replaces, the last such row in group and row
        // order is the one copied.
        Map<String, NativeFormRowModel> sameTagChangeModel = new HashMap<>();
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> rows = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < rows.size(); j++) {
                NativeFormRowModel temp = rows.get(j);
                if (temp.isFormRow()) {
                    // Only form rows are considered; other rows with repeated data are not
                    // duplicated here.
                    sameTagChangeModel.put(temp.getRowKey(), temp);
                }
            }
        }
        if (sameTagChangeModel.size() > 0) {
            Set<String> keys = sameTagChangeModel.keySet();
            for (String key : keys) {
                int rowNum = 0;
                JSONArray array = getDataFromDefaultAndCacheByTag(key);
                // An array of n elements needs n - 1 extra rows, since one row already exists; for
                // example 3 elements add 2 copies, and 0 or 1 adds none.
                if (array != null && array.length() > 1) {
                    rowNum = array.length() - 1;
                    NativeFormRowModel temp = sameTagChangeModel.get(key);
                    copyDynamicNativeRowModel(temp, rowNum);
                }
            }
        }
    }

    /**
     * 复制一个baseItemModel, 用来展示多个表单结构的某些baseItem
     * 1、从serverRowModel中拷贝一个行属性模板的nativeRowModel
     * 2、设置行属性模板相对于原位置的位置信息（原位置的位置加上一定偏移量）
     * 3、把复制的baseItemModel集合插入到原集合中，注意一下原集合的插入位置
     * 4、更新原集合中原位置后的baseItem的位置信息
     */
    private void copyDynamicNativeRowModel(NativeFormRowModel originRow, int repeaterNum) {
        // Copies are built first and inserted afterwards, so the indexOf search is not affected by
        // rows added during the loop.
        List<NativeFormRowModel> copyItems = new ArrayList<>();
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> rowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            int index = rowModels.indexOf(originRow);
            if (index >= 0) {
                for (int j = 0; j < repeaterNum; j++) {
                    // Every copy is built from the same server template row, found by the origin
                    // row's key.
                    ServerFromRowItem serverRowModel = getServerRowItemByTag(originRow.getRowKey());
                    RowPlaceInfo selfRowPlacePath = originRow.getRowPlaceInfo();
                    if (serverRowModel != null && selfRowPlacePath != null) {
                        // Provisional positions are the origin index plus 1 + j; for example an
                        // origin at row 2 gives copies at rows 3 and 4.
                        NativeFormRowModel addModel = convertServerToNative(serverRowModel, new RowPlaceInfo(selfRowPlacePath.getGroupIndex(), selfRowPlacePath.getRowIndex() + 1 + j));
                        copyItems.add(addModel);
                    }
                }
            }
        }
        // No copies are created when the origin row has no template or no position info.
        if (copyItems.size() > 0) {
            for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
                List<NativeFormRowModel> rowList = mNativeFormGroupModels.get(i).getNativeFormRowModels();
                int index = rowList.indexOf(originRow);
                if (index >= 0) {
                    // Copies go right after the origin in one block, keeping their order.
                    rowList.addAll(index + 1, copyItems);
                    // The whole group is renumbered, which also corrects the provisional positions
                    // and shifts later rows by the number of copies.
                    for (int k = 0; k < rowList.size(); k++) {
                        rowList.get(k).setRowPlaceInfo(new RowPlaceInfo(i, k));
                    }
                }
            }
        }
    }

    /**
     * 清除默认值和缓存值
     * 注意：只能在build后才调用
     */
    private void clearCacheAndDefault() {
        // Prevents a later build from applying the same defaults or cache a second time.
        mDefaultValueData = null;
        mCacheData = null;
    }

    /**
     * 设置默认值，和缓存（缓存是next的表单数据）
     * 注意：务必在build前调用
     */
    public FormParseManager initDefaultValue(JSONObject defaultValue) {
        // The outer template tag is stripped, so values are looked up directly by row key; a null
        // argument leaves any earlier defaults in place.
        if (defaultValue != null) {
            mDefaultValueData = removeTemplateTag(defaultValue);
        }
        return this;
    }

    /**
     * Loads saved form data, usually produced by cacheFormData; call it before build, which
     * applies and then clears it.
     */
    public FormParseManager initCacheValue(SerializableCacheFormData cacheFormData) {
        if (cacheFormData != null) {
            String cacheText = cacheFormData.getCacheData();
            JSONObject cacheJson;
            try {
                // Text that is not valid JSON is only logged, and mCacheData keeps its previous
                // value.
                cacheJson = new JSONObject(cacheText);
                // 剥去最外层的模板tag
                mCacheData = removeTemplateTag(cacheJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * 和serverRowModel一样是个json，把根上的 tag 剥去，代码里面直接用第一个key对应的value
     * 比如：
     * {
     *      facility:{}
     * }
     * 到这里对应 {}
     */
    private JSONObject removeTemplateTag(JSONObject json) {
        // Only an object with exactly one key is unwrapped; null, empty or multi-key input gives a
        // new empty JSONObject. For example {"facility":{"a":[]}} gives {"a":[]}.
        if (json != null && json.length() == 1) {
            Iterator<String> i = json.keys();
            while (i.hasNext()) {
                String key = i.next();
                try {
                    // The single value must be a JSON object for the cast to succeed.
                    return (JSONObject) json.get(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty object still counts as present data for build, so the dynamic-row and value
        // steps run but find no keys.
        return new JSONObject();
    }

    /**
     * 设置 server 返回的row数据
     */
    private void setRowModelData(NativeFormRowModel rowModel, Map<String, List<Map<String, Object>>> rowData) {
        // Both lists must be present; parse results without either one leave the row's values
        // unchanged.
        if (rowData != null && rowData.containsKey("SAVE") && rowData.containsKey("DISPLAY")) {
            rowModel.setSaveAndDisplayMapValue(rowData.get("SAVE"), rowData.get("DISPLAY"));
        }
    }

    /**
     * 根据tag从缓存或默认值中取出数据，优先使用缓存
     */
    private JSONArray getDataFromDefaultAndCacheByTag(String tag) {
        // Cache data is checked first; if its value for the tag cannot be read, the defaults are
        // tried next.
        if (mCacheData != null && mCacheData.has(tag)) {
            try {
                return (JSONArray) mCacheData.get(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns null when neither source has the tag, and checkAddDynamicRow then adds no
        // copies.
        if (mDefaultValueData != null && mDefaultValueData.has(tag)) {
            try {
                return (JSONArray) mDefaultValueData.get(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 此处应该返回一个所有表单item填完后的数据
     * @return String
     */
    public String getResultString() {
        // The cast relies on getResultObject returning the JSONObject built by
        // getResultObjectByViewModel.
        JSONObject jsonObject = (JSONObject) getResultObject();
        return getResultString(jsonObject);
    }

    /**
     * Returns the object's own toString text; for a JSONObject that is its compact JSON form.
     */
    public static String getResultString(Object object) {
        Gson gson = new Gson();
        String josn = gson.toJson(object);
        return object.toString();
    }

    /**
     * 此处应该返回一个所有表单item填完后的数据
     * @return Object
     */
    public Object getResultObject() {
        // Requires built models, since getResultObjectByViewModel iterates the list directly.
        return getResultObjectByViewModel(mNativeFormGroupModels);
    }

    /**
     * Same shape as the result, but built from each row's cache data rather than its save data.
     */
    public SerializableCacheFormData cacheFormData() {
        return cacheFormData(mNativeFormGroupModels);
    }

    /**
     * 此处应该返回一个所有表单item填完后的数据
     * @param groupModels
     * @return JSONObject
     */
    public JSONObject getResultObjectByViewModel(List<NativeFormGroupModel> groupModels) {
        // Output shape is {templateTag: {rowKey: JSONArray}}; rows sharing a key are merged into
        // one array in form order.
        JSONObject resultTemplateJson = new JSONObject();
        JSONObject templateJson = new JSONObject();
        for (NativeFormGroupModel item : groupModels) {
            List<NativeFormRowModel> rowModels = item.getNativeFormRowModels();
            for (int i = 0; i < rowModels.size(); i++) {
                try {
                    NativeFormRowModel rowModel = rowModels.get(i);
                    // A repeated key appends this row's entries to those already collected under
                    // the key.
                    if (templateJson.has(rowModel.getRowKey())) {
                        JSONArray preArray = (JSONArray) templateJson.get(rowModel.getRowKey());
                        JSONArray curArray = (JSONArray) rowModels.get(i).getRowSaveData();
                        JSONArray finalArray = new JSONArray();
                        // An empty side contributes one empty object, so each row keeps a slot.
                        // For example, a first row [{"x":1}] and a second empty row give
                        // [{"x":1},{}].
                        if (preArray.length() > 0) {
                            for (int k = 0; k < preArray.length(); k++) {
                                finalArray.put((JSONObject) preArray.get(k));
                            }
                        } else {
                            finalArray.put(new JSONObject());
                        }
                        if (curArray.length() > 0) {
                            for (int k = 0; k < curArray.length(); k++) {
                                finalArray.put((JSONObject) curArray.get(k));
                            }
                        } else {
                            finalArray.put(new JSONObject());
                        }
                        // The merged array replaces the entry, so a third row with the same key
                        // extends the two-row result.
                        templateJson.put(rowModel.getRowKey(), finalArray);
                    } else {
                        templateJson.put(rowModel.getRowKey(), rowModels.get(i).getRowSaveData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Row data is wrapped under the template tag, the shape removeTemplateTag strips again
            // when the data is loaded.
            resultTemplateJson.put(mTemplateTag, templateJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultTemplateJson;
    }

    /**
     * Mirrors getResultObjectByViewModel using getRowCacheData; null or empty input gives "{}",
     * without the template tag wrapper.
     */
    public SerializableCacheFormData cacheFormData(List<NativeFormGroupModel> groupModels) {
        JSONObject resultTemplateJson = new JSONObject();
        JSONObject templateJson = new JSONObject();
        if (null != groupModels && 1 <= groupModels.size()) {
            for (NativeFormGroupModel item : groupModels) {
                List<NativeFormRowModel> rowModels = item.getNativeFormRowModels();
                for (int i = 0; i < rowModels.size(); i++) {
                    try {
                        NativeFormRowModel rowModel = rowModels.get(i);
                        if (templateJson.has(rowModel.getRowKey())) {
                            JSONArray preArray = (JSONArray) templateJson.get(rowModel.getRowKey());
                            // The cached value must be a JSONArray; a ClassCastException skips
                            // only this row.
                            JSONArray curSaveArray = (JSONArray) rowModels.get(i).getRowCacheData();
                            JSONArray finalArray = new JSONArray();
                            if (preArray.length() > 0) {
                                for (int k = 0; k < preArray.length(); k++) {
                                    finalArray.put((JSONObject) preArray.get(k));
                                }
                            } else {
                                finalArray.put(new JSONObject());
                            }
                            if (curSaveArray.length() > 0) {
                                for (int k = 0; k < curSaveArray.length(); k++) {
                                    finalArray.put((JSONObject) curSaveArray.get(k));
                                }
                            } else {
                                finalArray.put(new JSONObject());
                            }
                            templateJson.put(rowModel.getRowKey(), finalArray);
                        } else {
                            templateJson.put(rowModel.getRowKey(), rowModels.get(i).getRowCacheData());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                resultTemplateJson.put(mTemplateTag, templateJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The JSON text is wrapped in a SerializableCacheFormData so it can be carried to another
        // page and loaded with initCacheValue.
        SerializableCacheFormData cacheFormData = new SerializableCacheFormData();
        cacheFormData.setCacheData(resultTemplateJson.toString());
        return cacheFormData;
    }

    /**
     * 组装产品选择控件回传给业务层的数据
     * @return
     */
    private Map<String, Object> getProductFormData() {
        // Starts from the caller's operation map when one is set, so the keys below are written
        // into that same map.
        Map<String, Object> formData = new HashMap<>();
        if (mNowOperationData != null) {
            formData = mNowOperationData;
        }
        if (mNativeFormGroupModels == null || mNativeFormGroupModels.size() <= 0) {
            return formData;
        }
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < nativeFormRowModels.size(); j++) {
                NativeFormRowModel temp = nativeFormRowModels.get(j);
                // Product rows also record their key, save key and display key in the product
                // fields as a side effect.
                if (temp.isProductRow()) {
                    productRowTag = temp.getRowKey();
                    Map<String, Object> saveMapValue = temp.getSaveObjectSingle();
                    List<String> displayStrs = temp.getDisplayMapValue();
                    // Each save entry writes to the same map keys, so with several entries or
                    // several product rows the last one written remains.
                    if (saveMapValue.size() > 0) {
                        for (Map.Entry<String, Object> entry : saveMapValue.entrySet()) {
                            productRowSaveKey = entry.getKey();
                            productRowDisplayKey = SHOW_VALUE_SERVER_JSON_KEY;
                            formData.put(FormBusinessProductListener.KEY_PRODUCT_ID, entry.getValue());
                            if (displayStrs != null && displayStrs.size() > 0) {
                                // The product name is the first display string, when there is one.
                                formData.put(FormBusinessProductListener.KEY_PRODUCT_NAME, displayStrs.get(0));
                            }
                            // The whole model list and template go with the product data so the
                            // business layer can restore this form.
                            formData.put(FormBusinessProductListener.KEY_PRODUCT_SELECT, true);
                            formData.put(FormBusinessProductListener.KEY_FORM_VIEW_MODEL, mNativeFormGroupModels);
                            formData.put(FormBusinessProductListener.KEY_FORM_TEMPLATE, mTemplateViewModel);
                        }
                    }
                }
            }
        }
        return formData;
    }

    public NativeFormRowModel getTitleBarRightFirstBtnItemModel() {
        // Returns the last next-button or commit-button row in the form, or null when there is
        // none; models must be built first.
        NativeFormRowModel rightFirstBtnItemModel = null;
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < nativeFormRowModels.size(); j++) {
                NativeFormRowModel temp = nativeFormRowModels.get(j);
                if (temp.isNextButtonRow() || temp.isCommitButtonRow()) {
                    rightFirstBtnItemModel = temp;
                }
            }
        }
        return rightFirstBtnItemModel;
    }

    private FormUiProtocol.TitleBarRightBtnType getTitleRightFirstBtnType() {
        // The last next or commit row found decides the type, so a commit row below a next row
        // gives COMMIT.
        FormUiProtocol.TitleBarRightBtnType titleRightBtnType = null;
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < nativeFormRowModels.size(); j++) {
                NativeFormRowModel temp = nativeFormRowModels.get(j);
                if (temp.isNextButtonRow()) {
                    titleRightBtnType = FormUiProtocol.TitleBarRightBtnType.NEXT_STEP;
                } else if (temp.isCommitButtonRow()) {
                    titleRightBtnType = FormUiProtocol.TitleBarRightBtnType.COMMIT;
                }
            }
        }
        // Forms with neither button row default to save-and-finish.
        if (titleRightBtnType == null) {
            titleRightBtnType = FormUiProtocol.TitleBarRightBtnType.SAVE_AND_FINISH;
        }
        return titleRightBtnType;

    }

    public void setProductBusinessManagerListener(FormBusinessProductListener businessProductListener) {
        // Must be set before build for rows to receive it, and whenever mAgainAddProduct is true.
        mFormBusinessProductListener = businessProductListener;
    }

    public FormParseManager inject(FrameLayout container, boolean cover) {
        mContainer = container;
        // With cover false, a container that already has children is rejected; with cover true its
        // children are discarded.
        if (container.getChildCount() > 0 && !cover) {
            throw new IllegalStateException("Form 不能注入，因为 container 已经包含了 Child View");
        }
        // Requires build to have run first, because getAllFormViews iterates
        // mNativeFormGroupModels.
        container.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(mContainer.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // All header and row views go into one vertical LinearLayout, which notifyViewAdd and
        // notifyViewDelete later cast and edit.
        List<View> views = getAllFormViews(linearLayout);
        for (View view : views) {
            linearLayout.addView(view);
        }
        // Focus is requested on the form's root layout.
        linearLayout.requestFocus();
        container.addView(linearLayout);
        // Row listeners and swipe pairing are set up after the views exist, so the layout
        // providers already hold their views.
        appendFormLogic();
        return this;
    }

    public void refreshViewTemplate(ServerViewModel viewModel) {
        // The template id and tag stay as before; only initViewTemplate changes them.
        mTemplateViewModel = viewModel;
        // Any mCacheData saved by a refresh-on-change row is applied by this build, so entered
        // values survive the reload.
        build();
        if (mContainer != null) {
            inject(mContainer, true);
        }
    }

    public FormParseManager initViewTemplate(ServerViewModel viewModel) {
        // A null template throws IllegalStateException; otherwise the id and tag used in results
        // and refresh requests come from it.
        if (viewModel != null) {
            mTemplateViewModel = viewModel;
            mTemplateId = mTemplateViewModel.getTemplateId();
            mTemplateTag = mTemplateViewModel.getFromTag();
        } else {
            throw new IllegalStateException("表单布局不可为空");
        }
        return this;
    }

    public void setmNowOperationData(Map<String, Object> nowMoveData) {
        // Stores the map itself; getProductFormData later writes product keys into it.
        this.mNowOperationData = nowMoveData;
    }

    public void refreshViewModel(List<NativeFormGroupModel> nativeFormGroupModels) {
        // Swaps in existing models without running build, so no defaults, cache or dynamic copies
        // are applied; rendering happens only after inject.
        mNativeFormGroupModels = nativeFormGroupModels;
        if (mContainer != null) {
            inject(mContainer, true);
        }
    }

    public void setmAgainAddProduct(boolean mAgainAddProduct) {
        this.mAgainAddProduct = mAgainAddProduct;
    }

    public void setFormEventListener(FormEventListener eventListener) {
        mFormEventListener = eventListener;
    }

    public void setFormUiListener(FormUiToastListener formUiListener){
        mFormUiToastListener = formUiListener;
    }

    /**
     * 树形选择表单中要有一个控件，当该控件类型改变后，影响的其他控件数据清空
     * @param clearAppointModels
     */
    private void updateAppointFormRowValue(List<String> clearAppointModels) {
        // Handles the effected-tag list of a row whose value changed; entries without "route:" are
        // ignored.
        if (clearAppointModels != null && clearAppointModels.size() > 0) {
            for (int i = 0; i < clearAppointModels.size(); i++) {
                String clearLogic = clearAppointModels.get(i);
                // Each "route:" entry is parsed into an AppointModel naming the template, group
                // and item to clear.
                if (!TextUtils.isEmpty(clearLogic) && clearLogic.contains("route:")) {
                    AppointModel appointModel = FormManagerRepository.parseLogicStr(clearLogic);
                    FormManagerRepository.clearParentAndCurrentFormAppointRowValue(appointModel);
                    // Parent and current forms are cleared through the repository first, then any
                    // nested form data held in this form.
                    clearChidlFormAppointData(appointModel);
                }
            }
        }
    }

    private void clearChidlFormAppointData(AppointModel clearAppointModel) {
        // Nested form data lives in form and form-multiple rows as JSON text under the "form" save
        // key; the matching item is emptied inside that text.
        if (clearAppointModel != null && mNativeFormGroupModels != null) {
            for (NativeFormGroupModel group : mNativeFormGroupModels) {
                List<NativeFormRowModel> nativeFormRowModele = group.getNativeFormRowModels();
                for (int j = 0; j < nativeFormRowModele.size(); j++) {
                    NativeFormRowModel nativeItem = nativeFormRowModele.get(j);
                    // Only form and form-multiple rows that already hold a saved value are
                    // examined.
                    if (nativeItem.hasSaveValue() && (nativeItem.isFormRow() || nativeItem.isFormMultipleRow())) {
                        // The saved "form" value must be a string for the cast; an empty one is
                        // skipped.
                        String saveKey = (String) nativeItem.getSaveObjectSingle().get("form");
                        if (!TextUtils.isEmpty(saveKey)) {
                            try {
                                JSONObject currentItemSaveJson = new JSONObject(saveKey);
                                // The parsed copy is edited in place and then written back as a
                                // new one-entry save list, keeping the row's existing display
                                // data.
                                clearJsonPointData(currentItemSaveJson, clearAppointModel);
                                List<Map<String, Object>> saveList = new ArrayList<>();
                                Map<String, Object> saveMap = new HashMap<>();
                                saveMap.put("form", currentItemSaveJson.toString());
                                saveList.add(saveMap);
                                // Display data is taken from the row's current save and display
                                // data under "DISPLAY", so the visible text is unchanged.
                                nativeItem.setSaveAndDisplayMapValue(saveList, (List) nativeItem.getRowSaveDisplayData().get("DISPLAY"));
                                SerializableCacheFormData cacheFormData = nativeItem.getCacheNextFormPageValue();
                                String cacheJsonStr = cacheFormData.getCacheData();
                                JSONObject cacheJson = new JSONObject(cacheJsonStr);
                                // The next-page cache is cleared the same way, so opening the
                                // nested form does not restore the cleared value; the row must
                                // have such a cache object.
                                clearJsonPointData(cacheJson, clearAppointModel);
                                cacheFormData.setCacheData(cacheJson.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if (clearAppointModel != null) {
            // After the form rows, the shared FormCache is also cleared for this target.
            FormCache.clearAppointValue(clearAppointModel);
        }
    }

    private void clearJsonPointData(JSONObject jsonObject, AppointModel clearModel) {
        // When this object has the target template tag as a key, the item under it is replaced by
        // an empty array and the search stops at that level.
        if (jsonObject != null && jsonObject.has(clearModel.getTemplateTag())) {
            Iterator i = jsonObject.keys();
            while (i.hasNext()) {
                String theKey = (String) i.next();
                if (theKey.equals(clearModel.getTemplateTag())) {
                    try {
                        JSONObject itemSaveSet = (JSONObject) jsonObject.get(theKey);
                        if (itemSaveSet.has(clearModel.getItemTag())) {
                            // Example: {"facility":{"contact":[{...}]}} with template "facility"
                            // and item "contact" becomes {"facility":{"contact":[]}}. A missing
                            // item is left as it is.
                            itemSaveSet.put(clearModel.getItemTag(), new JSONArray());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (jsonObject != null) {
            // Otherwise every nested object, and every object inside a nested array, is searched
            // again, so the tag is found at any depth.
            Iterator i = jsonObject.keys();
            while (i.hasNext()) {
                String key = (String) i.next();
                Object o = null;
                try {
                    o = jsonObject.get(key);
                    if (o instanceof JSONArray) {
                        JSONArray array = (JSONArray) o;
                        for (int j = 0; j < array.length(); j++) {
                            try {
                                JSONObject subJsonObj = (JSONObject) array.get(j);
                                // Array elements that are not JSON objects make the cast throw;
                                // the exception is caught and that element is skipped.
                                clearJsonPointData(subJsonObj, clearModel);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (o instanceof JSONObject) {
                        clearJsonPointData((JSONObject) o, clearModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface FormBusinessProductListener {

        /**
         * Map keys shared with the business layer; getProductFormData writes all of these except
         * KEY_FORM_CACHE.
         */
        String KEY_PRODUCT_ID = "productId";
        String KEY_PRODUCT_NAME = "productName";
        String KEY_PRODUCT_SELECT = "productSelect";
        String KEY_FORM_VIEW_MODEL = "formViewModel";
        String KEY_FORM_TEMPLATE = "formTemplate";
        String KEY_FORM_CACHE = "formCache";

        void onModelSelect(int position);

        void addModel(Map<String, Object> object);

        void deleteProduct(Map<String, Object> sreverItem);

        List<Map<String, Object>> getModelInfos();
    }

    /**
     * @param targetTag
     * @param nativeRowPlacePath
     * @return 以目标item为基准不同次放在相同的一个List, 并返回在当前List的index, 找不到时返回List的大小
     */
    public int getIndexInSameTagList(String targetTag, RowPlaceInfo nativeRowPlacePath){
        // Returns this path's position among the rows with the target key; for rows at (0,2) and
        // (0,3), path (0,3) gives 1, and an unmatched path gives 2.
        List<NativeFormRowModel> sameTagRowItems = new ArrayList<>();
        for (int i = 0; i < mNativeFormGroupModels.size(); i++) {
            List<NativeFormRowModel> nativeFormRowModels = mNativeFormGroupModels.get(i).getNativeFormRowModels();
            for (int j = 0; j < nativeFormRowModels.size(); j++) {
                NativeFormRowModel temp = nativeFormRowModels.get(j);
                if (temp.getRowKey().equals(targetTag)) {
                    sameTagRowItems.add(temp);
                }
            }
            // Only the first group containing the key is collected, so same-key rows in later
            // groups are never counted.
            if (sameTagRowItems.size() > 0) {
                break;
            }
        }
        if (sameTagRowItems.size() > 0) {
            for (int i = 0; i < sameTagRowItems.size(); i++) {
                // Relies on RowPlaceInfo equality, which is why rows are renumbered after each
                // insert and delete.
                if (sameTagRowItems.get(i).getRowPlaceInfo().equals(nativeRowPlacePath)) {
                    return i;
                }
            }
        }
        return sameTagRowItems.size();
    }

    public List<String> getDisplayListByItemTag(String itemTag) {
        // Returns the display values of the last row with this key, or an empty list when no row
        // matches or the form is not built.
        List<String> items = new ArrayList<>();
        if (mNativeFormGroupModels != null && mNativeFormGroupModels.size() > 0) {
            for (NativeFormGroupModel group : mNativeFormGroupModels) {
                List<NativeFormRowModel> nativeFormRowModels = group.getNativeFormRowModels();
                for (int j = 0; j < nativeFormRowModels.size(); j++) {
                    NativeFormRowModel curItem = nativeFormRowModels.get(j);
                    if (curItem.getRowKey().equals(itemTag)) {
                        items = curItem.getDisplayMapValue();
                    }
                }
            }
        }
        return items;
    }

    public String getFromTitle() {
        // Null or empty titles come back as an empty string, for example before build.
        return TextUtils.isEmpty(mFromTitle) ? "" : mFromTitle;
    }

    public void recycleFormManager() {
        // Removing the manager from the repository stops linked-field clearing from reaching this
        // form.
        FormManagerRepository.removeFormManager(this);
        mContainer = null;
        mFormViews = null;
        mFormEventListener = null;
        mTemplateViewModel = null;
        mNativeFormGroupModels = null;
        mFromTitle = null;
        mTemplateId = DEFAULT_TEMPLATE_ID;
        // The tag becomes null rather than the constructor's empty string, and the models become
        // null, so the manager is not usable again until it is rebuilt; defaults, cache and the
        // product and UI listeners are not reset.
        mTemplateTag = null;
        mNowOperationData = null;
        productRowTag = null;
        productRowSaveKey = null;
        productRowDisplayKey = null;
    }

    public List<NativeFormGroupModel> getNativeFormGroupModels() {
        // Both getters return the live list, so changes made by callers affect this manager's form
        // directly.
        return mNativeFormGroupModels;
    }

    public List<NativeFormGroupModel> getmNativeFormGroupModels() {
        return mNativeFormGroupModels;
    }

    /**
     * 清除当前表单因为联动清空的数据
     * model
     * @param appointModel
     */
    public void clearCurrentFormAppointRowSaveDisplayValue(AppointModel appointModel) {
        // Called for linked-field clearing; only rows matching the template tag, group tag and row
        // key together are cleared.
        if (appointModel != null && mNativeFormGroupModels != null) {
            for (NativeFormGroupModel group : mNativeFormGroupModels) {
                List<NativeFormRowModel> nativeFormRowModele = group.getNativeFormRowModels();
                for (int j = 0; j < nativeFormRowModele.size(); j++) {
                    NativeFormRowModel nativeItem = nativeFormRowModele.get(j);
                    // Save and display values are both set to null for the matching rows; views
                    // are not redrawn here.
                    if (mTemplateTag.equals(appointModel.getTemplateTag()) && group.getGroupTag().equals(appointModel.getGroupTag()) && nativeItem.getRowKey().equals(appointModel.getItemTag())) {
                        nativeItem.setSaveAndDisplayMapValue(null, null);
                    }
                }
            }
        }

    }

}
