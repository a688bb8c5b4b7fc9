/*
 * Renders a form row whose value is picked from a sideways strip of product tiles, one per saved
 * entry, followed by a trailing add tile. initView must run first: it finds the views and sets up
 * a single-row horizontal grid; bindData then copies the row model's display labels and save maps
 * into ProductItem entries and installs a fresh ProductAdapter over them. Tapping an unselected
 * tile makes it the only selected one and reports its display and save values to the FormWatcher.
 * A long press switches every tile into a delete mode, where the delete button removes the entry
 * from the shared lists and reports what remains. Tapping the add tile forwards the row's place
 * info to the row click listener.
 */
package com.baidu.topsaler.customui.formmanager.view.subview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonkit.log.LogHelper;
import com.baidu.commonkit.res.ResourceHelper;
import com.baidu.topsaler.customui.R;
import com.baidu.topsaler.customui.formmanager.core.FormEventHub;
import com.baidu.topsaler.customui.formmanager.core.FormRowModel;
import com.baidu.topsaler.customui.formmanager.core.FormWatcher;
import com.baidu.topsaler.customui.formmanager.core.RowPlaceInfo;
import com.baidu.topsaler.customui.formmanager.core.Validator;
import com.baidu.topsaler.customui.formmanager.core.exception.ActionException;
import com.baidu.topsaler.customui.formmanager.view.FormRowView;
import com.baidu.topsaler.customui.formmanager.view.item.FormItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductTypeLayoutProvider implements FormRowView, Serializable{

    /**
     * NORMAL lets tile taps select and lets the add tile fire; DELETE shows every tile's delete
     * button, and a tile tap only switches back to NORMAL.
     */
    public enum AdapterMode {
        NORMAL, DELETE
    }


    private LinearLayout mOuterLayout;
    private TextView mTitleTextView;
    private TextView mEssentialTextView;
    private RecyclerView mProductRV;
    private TextView mErrorTextView;

    /**
     * Kept so validatorFailed can read the model's custom constraint message.
     */
    private FormRowModel mNativeFormRowModel;
    private RowPlaceInfo mRowPlaceInfo;
    private FormEventHub.RowClickListener mRowEventListener;
    private Context mContext;
    private FormWatcher mWatcher;

    /**
     * Labels and save maps are index-aligned: entry i of each describes tile i, and removeObject
     * removes from these same list objects by that index.
     */
    private List<String> mLabelList;
    private List<Map<String,Object>> mIdMapList;

    private List<String> displayKeys;
    private List<String> saveKeys;
    /**
     * Told about selections and deletions; every call site checks it for null first.
     */
    private FormEventHub.ProductListener mFBPListenter;


    /**
     * The first display and save key (index 0) is the only one used; "prodType" is the lookup key
     * when no usable save key exists.
     */
    private static String DEFAULT_VALUE_KEY = "prodType";
    private static int DEFAULT_VALUE_INDEX = 0;

    private static String TEXT_NULL_ERROR = "表单项不能为空";
    private static String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";

    /**
     * Set once initView has found the views, and reported through getInitViewFlag.
     */
    private boolean initFlag = false;

    //记录UI渲染的行数据
    private List<ProductItem> mRenderModels = new ArrayList<ProductItem>();

    /**
     * updateResult and removeObject call the watcher without a null check, so it must be set
     * before any tile is tapped or deleted.
     */
    public void resultWatcher(FormWatcher watcher) {
        this.mWatcher = watcher;
    }

    /**
     * 提供给行资源的View
     */
    public int layoutId(FormItem row) {

        return R.layout.form_item_product_select;
    }


    /**
     * 对当前行View进行绑定
     */
    @Override
    public void bindData(FormRowModel rowModel) {

        mNativeFormRowModel = rowModel;
        mLabelList = rowModel.getDisplayMapValue();
        mIdMapList = rowModel.getSaveObjecMultiple();

        displayKeys = rowModel.getDisplayRuleKey();
        saveKeys =  rowModel.getSaveRuleKey();

        mTitleTextView.setText(rowModel.getLabel());

        if (rowModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }

        if (rowModel.getDisplayMapValue() != null
                && rowModel.getDisplayMapValue().size() > 0) {
            String text = rowModel.getDisplayMapValue().get(DEFAULT_VALUE_INDEX);
        }

        // Each step is wrapped on its own, so a failure while building the item list still lets
        // the adapter be installed with whatever items were added, and the editability and error
        // reset below still run.
        try {
            fillRenderList();
        }catch (Exception e){
            e.printStackTrace();
            LogHelper.error(ProductTypeLayoutProvider.class.getSimpleName(), "fillRenderList error...");
        }

        try {
            renderRV();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.error(ProductTypeLayoutProvider.class.getSimpleName(), "renderRV error...");
        }


        setEditable(rowModel.isEnabled());
        clearErrorInfo();

    }


    private   void renderRV() throws Exception{

        // A new adapter is built on every bind, so delete mode is reset to NORMAL; it shares
        // mRenderModels by reference. The scroll goes to the last product tile: with 3 items,
        // position 2.
        ProductAdapter adapter = new ProductAdapter(mContext,R.layout.product_recycler_item,mRenderModels);
        mProductRV.setAdapter(adapter);
        mProductRV.getLayoutManager().scrollToPosition(mRenderModels.size() - 1);
    }

    private void fillRenderList() throws Exception{

        // Cleared first so that rebinding the same provider does not append a second copy of the
        // tiles.
        mRenderModels.clear();

        // Without save maps the list stays empty and the adapter shows only the add tile.
        if(mIdMapList == null){
            return;
        }

        ProductItem item = null;
        // Every label becomes an unselected tile, so any earlier selection is dropped on rebind.
        for(String value: mLabelList){
            item = new ProductItem();
            item.selected = false;
            item.displayText = value;
            mRenderModels.add(item);
        }

        // Pairs save map i with tile i, which expects at least as many labels as save maps;
        // otherwise get(i) throws and bindData logs it.
        for(int i = 0 ; i < mIdMapList.size(); i++){
            Map<String,Object> object = mIdMapList.get(i);
            item = mRenderModels.get(i);
            // Both the icon value and the save value are read under the key from getDisplayRowKey.
            // With no save keys and a map {prodType=2}, value becomes "2" and the icon name
            // becomes "noselect_product_2"; a missing key gives the string "null".
            item.setValue(String.valueOf(object.get(getDisplayRowKey())));
            item.saveValue = String.valueOf(object.get(getDisplayRowKey()));
        }
    }


    /**
     * 返回保存规则的第一个key，没有时使用默认key
     */
    private String getDisplayRowKey() {

        // Falls back to "prodType" when there is no save key or the first one is empty. The value
        // lookup uses this key.
        if (saveKeys == null || saveKeys.size() <= 0
                || TextUtils.isEmpty(saveKeys.get(DEFAULT_VALUE_INDEX))) {
            return DEFAULT_VALUE_KEY;
        } else {
            return saveKeys.get(DEFAULT_VALUE_INDEX);
        }
    }

    public void initView(View rootView) {
        mContext = rootView.getContext();
        mOuterLayout = rootView.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) rootView.findViewById(R.id.tv_title);
        mEssentialTextView = (TextView) rootView.findViewById(R.id.tv_essential);
        mProductRV = (RecyclerView) rootView.findViewById(R.id.rv_product_type);
        // A span count of 1 with HORIZONTAL orientation lays the tiles out as one row that scrolls
        // sideways.
        mProductRV.setLayoutManager(new GridLayoutManager(rootView.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        mProductRV.setItemAnimator(new DefaultItemAnimator());
        mProductRV.setHasFixedSize(false);
        // Keeps the strip from passing its scrolling on to an enclosing scrolling parent.
        mProductRV.setNestedScrollingEnabled(false);
        mErrorTextView = (TextView) rootView.findViewById(R.id.tv_error_info);
        initFlag = true;
    }


    /**
     * GONE rather than INVISIBLE, so a hidden row takes up no space in the form.
     */
    public void setRowVisibility(boolean visibility) {
        if (visibility) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }


    public void setSwipeDeleteEnable(boolean swipeDeleteEnable) {
    }


    public void setRowEventListener(FormEventHub.RowClickListener rowEventListener) {
        this.mRowEventListener = rowEventListener;
    }


    /**
     * NOT_NULL shows the fixed empty-value message; any other failure shows the model's constraint
     * message, or the default format message when that text is null or empty.
     */
    public void validatorFailed(Validator.ValidationFailure failure) {
        if (failure == Validator.ValidationFailure.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mNativeFormRowModel.getConstraintFailedToast() == null
                    || mNativeFormRowModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            } else {
                showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
            }
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowInfo) {
        this.mRowPlaceInfo = rowInfo;
    }

    @Override
    public boolean getInitViewFlag() {
        return initFlag;
    }



    /**
     * One tile's state; value picks the icon drawable name, displayText is the label, and
     * saveValue is what updateResult reports.
     */
    public class ProductItem {
        private String value;
        public  String displayText;
        public String saveValue;

        public boolean selected;
        public String getValue() {
            return value;
        }
        /**
         * Builds a drawable name from the selection state and value: selected with value "3" gives
         * "select_product_3".
         */
        public String getIconName(){
            if(selected){
                return "select_product_"+value;
            }else{
                return "noselect_product_"+value;
            }
        }

        /**
         * Fallback drawable names with a fixed suffix, used by bindHolder when value is empty or
         * "null".
         */
        public String getDefaultIconName(){
            if(selected){
                return "select_product_1";
            }else{
                return "noselect_product_1";
            }
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    /**
     * Single-selection adapter over the shared mRenderModels list, plus one extra add position at
     * the end; mode belongs to this adapter instance and is shared by all of its tiles.
     */
    public class ProductAdapter extends RecyclerView.Adapter {

        private AdapterMode mode = AdapterMode.NORMAL;

        private  final List<ProductItem> models;
        private LayoutInflater inflater;
        private int layoutRes;
        private Context context;


        public ProductAdapter(final Context context, final int layoutRes,
                          final List<ProductItem> models) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.layoutRes = layoutRes;
            this.models = models;

        }

        /**
         * Every position uses the same item layout; the add tile is told apart only by its
         * position in bindHolder.
         */
        public Holder createHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(layoutRes, parent, false));
        }

        public void bindHolder(final Holder holder,final int position) {


            try {

                // getItemCount adds one position, so the last one is always the add tile and never
                // indexes into models.
                if(position == getItemCount() - 1){//最后一个确定是添加控件

                    holder.label.setVisibility(View.INVISIBLE);
                    holder.deleteButton.setVisibility(View.GONE);
                    // Image and long-click listener are cleared because holders are recycled, and
                    // one that last showed a product tile may be reused for the add tile.
                    holder.container.setBackground(ResourceHelper.getDrawable("bg_add_product_item"));

                    holder.image.setImageResource(0);
                    holder.container.setOnLongClickListener(null);

                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {

                            // In DELETE mode the add tile ignores taps, apart from the click
                            // tracking below.
                            if (mode == AdapterMode.NORMAL) {

                                try {
                                    // mRowEventListener must already be set through
                                    // setRowEventListener; an ActionException from it is logged
                                    // and swallowed.
                                    mRowEventListener.onRowClick(mRowPlaceInfo);
                                } catch (ActionException e) {
                                    e.printStackTrace();
                                    LogHelper.error(ProductTypeLayoutProvider.class.getSimpleName(),
                                            "onRowClick error...");
                                }
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });


                }else {//目前界面是已经添加的，可移除或者替换

                    // Tiles before the last one map one to one onto models.
                    final ProductItem item = models.get(position);




                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText(processStr(item.displayText));

                    final boolean checked = item.selected;

                    // The background and text color follow the selected flag, so changing
                    // selection needs a redraw to show.
                    if (checked) {//如果选中，则背景是用户选择的
                        holder.container.setBackground(ResourceHelper.getDrawable("shape_corner_with_bolder_blue"));
                        holder.label.setTextColor(ResourceHelper.getColor(R.color.white));
                    } else {
                        holder.container.setBackground(ResourceHelper.getDrawable("shape_corner_with_bolder"));
                        holder.label.setTextColor(ResourceHelper.getColor(R.color.black));
                    }

                    // The listeners are attached again on every bind because holders are recycled;
                    // each one captures the item and position of this bind.
                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {

                            if (mode == AdapterMode.NORMAL) {
                                // The listener hears of the new position before the selection
                                // flags change, and only when a different tile is tapped.
                                if(!item.selected&&mFBPListenter!=null){
                                    //如果当前项没有被选中，则通告监听器
                                    mFBPListenter.onItemSelected(position);
                                }
                                // Clears every tile's flag, marks this one, reports it through
                                // updateResult, then redraws all tiles so the old selection loses
                                // its highlight. Tapping the tile that is already selected changes
                                // nothing.
                                if (!item.selected) {
                                    for (ProductItem other : models) {
                                        other.selected = false;
                                    }
                                    item.selected = true;
                                    updateResult(item);
                                    notifyDataSetChanged();
                                }
                            } else if (mode == AdapterMode.DELETE) {
                                mode = AdapterMode.NORMAL;
                                notifyDataSetChanged();
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // The mode is shared, so one long press switches every tile at once, and the
                    // full redraw shows or hides every delete button.
                    holder.container.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mode == AdapterMode.NORMAL) {
                                mode = AdapterMode.DELETE;

                            } else {
                                mode = AdapterMode.NORMAL;
                            }
                            notifyDataSetChanged();
                            // Returns true, so the long press is marked as consumed.
                            return true;
                        }
                    });

                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {

                            // The delete button acts only in DELETE mode, where bindHolder makes
                            // it visible.
                            if (mode == AdapterMode.DELETE) {
                                if (mFBPListenter != null) {

                                    // The listener gets the save map before removeObject removes
                                    // it, then is told that position 0 is selected.
                                    mFBPListenter.onItemDeleted(mIdMapList.get(position));

                                    mFBPListenter.onItemSelected(0);

                                    mode = AdapterMode.NORMAL;
                                    notifyDataSetChanged();
                                }
                                // removeObject removes the entry at the same position from both
                                // shared lists and reports what remains to the watcher.
                                removeObject(position);
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    // The delete button is shown only in DELETE mode; the default branch hides it
                    // as NORMAL does.
                    switch (mode) {

                        case NORMAL:
                            holder.deleteButton.setVisibility(View.GONE);
                            break;

                        case DELETE:
                            holder.deleteButton.setVisibility(View.VISIBLE);
                            break;

                        default:
                            holder.deleteButton.setVisibility(View.GONE);
                            break;
                    }

                    // "null" is what String.valueOf gives in fillRenderList when the key is
                    // missing, so it gets the default icon, like an empty value.
                    if ("null".equals(item.getValue())) {
                        holder.image.setImageDrawable(ResourceHelper.getDrawable(item.getDefaultIconName()));
                    } else {

                        if (!TextUtils.isEmpty(item.getValue())) {
                            holder.image.setImageDrawable(ResourceHelper.getDrawable(item.getIconName()));
                        } else {
                            holder.image.setImageDrawable(ResourceHelper.getDrawable(item.getDefaultIconName()));
                        }
                    }
                }
            } catch (Resources.NotFoundException e) {
                // A missing drawable name surfaces as NotFoundException and is logged apart from
                // other failures; either way the holder may be left half bound instead of the list
                // crashing.
                e.printStackTrace();

                LogHelper.error(ProductAdapter.class.getName(), "onBindViewHolder Image Res NotFoundException ....");
            } catch (Exception e) {
                e.printStackTrace();

                LogHelper.error(ProductAdapter.class.getName(), "onBindViewHolder error ....");
            }

        }

        @Override
        public int getItemCount() {
            // With 2 products the count is 3: positions 0 and 1 are products and 2 is the add
            // tile. A null list gives 0, so not even the add tile is shown.
            return models == null ? 0 : models.size() + 1;//末尾多出一个添加条目

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



            // The cast holds because onCreateViewHolder always returns a Holder from createHolder.
            bindHolder((Holder) holder, position);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            Holder holder = createHolder(parent, viewType);

            return holder;
        }

        /**
         * Caches the tile's child views, looked up once per inflated item.
         */
        public class Holder extends RecyclerView.ViewHolder {
            private TextView label;
            private TextView subtitle;
            private ImageView image;
            private ImageView deleteButton;

            private RelativeLayout container;

            private View rootView;

            public Holder(View itemView) {
                super(itemView);
                label = (TextView) itemView.findViewById(R.id.text);
                subtitle = (TextView) itemView.findViewById(R.id.text1);
                image = (ImageView) itemView.findViewById(R.id.img);
                deleteButton = (ImageView) itemView.findViewById(R.id.del);
                container = (RelativeLayout) itemView.findViewById(R.id.ll_grid_item_container);
                rootView = itemView.findViewById(R.id.rootLayout);
                rootView = itemView;
            }
        }
    }




    /**
     * Reports a single selection as two one-entry lists: the display text under the first display
     * key and the save value under the first save key. With display key "name", save key "type",
     * text "A" and save value "2", the watcher gets [{type=2}] and [{name=A}]. An empty key list
     * leaves its map empty, and a null save value becomes the text "null".
     */
    private void updateResult(ProductItem item){


        Map<String,Object> displayMap = new HashMap<>();
        Map<String,Object> saveMap = new HashMap<>();

        if(displayKeys != null && displayKeys.size() > 0){
            displayMap.put(displayKeys.get(DEFAULT_VALUE_INDEX),item.displayText);
        }

        if(saveKeys != null && saveKeys.size() > 0){
            saveMap.put(saveKeys.get(DEFAULT_VALUE_INDEX),item.saveValue + "");
        }

        List<Map<String,Object>> saveobjects = new ArrayList<>();
        saveobjects.add(saveMap);

        List<Map<String,Object>> hidedisplayobjects = new ArrayList<>();
        hidedisplayobjects.add(displayMap);

        mWatcher.onResult(saveobjects,hidedisplayobjects);

    }



    /**
     * Asks the parent to give the row focus, so the error is brought into view.
     */
    private void showErrorInfo(String errorInfo) {
        mErrorTextView.setText(errorInfo);
        this.mOuterLayout.getParent().requestChildFocus(mOuterLayout, mOuterLayout);
    }

    private void clearErrorInfo() {
        mErrorTextView.setText("");
    }


    private void setEditable(boolean enalbe) {
        // Only the RecyclerView's own enabled flag is changed here.
        mProductRV.setEnabled(enalbe);
    }


    /**
     * Does nothing when there are no save maps. Otherwise it removes index from both aligned
     * lists, rebuilds one display map per remaining label, and reports the remaining save maps
     * with them: removing index 1 of 3 reports two save maps and two display maps.
     */
    private void removeObject(int index){

        if(mIdMapList!=null && mIdMapList.size()>0){

            mIdMapList.remove(index);
            mLabelList.remove(index);


            List<Map<String,Object>> hidedisplayobjects = new ArrayList<>();
            for(int i = 0 ; i < mLabelList.size() ; i++){
                Map<String,Object> displayMap = new HashMap<>();

                if(displayKeys != null && displayKeys.size() > 0){
                    displayMap.put(displayKeys.get(DEFAULT_VALUE_INDEX),mLabelList.get(i));
                }
                hidedisplayobjects.add(displayMap);
            }

            mWatcher.onResult(mIdMapList,hidedisplayobjects);
        }

    }


    /**
     * Turns null or empty text into "", so a tile's label is never set to null.
     */
    private static String processStr(String value){
        if(TextUtils.isEmpty(value)){
            return "";
        }else{
            return value;
        }
    }


}
