/*
 * Renders a form row in which the user picks one product from a horizontally scrolling strip of
 * tiles, followed by one trailing "add" tile. initView must run before bindData, because bindData
 * writes into the views it looks up. bindData reads the product maps from the row model's product
 * listener, turns each map into a ProductItem, and installs a new ProductAdapter over them. Taps
 * on tiles go to the product listener (select, remove) or to the row click listener (add); the
 * adapter never edits the product list itself. A long press puts the adapter into a delete mode
 * that shows a delete icon on every product tile.
 */
package com.baidu.topsaler.customui.formmanager.view.subview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonkit.log.LogKit;
import com.baidu.commonkit.resource.ResourceKit;
import com.baidu.topsaler.customui.R;
import com.baidu.topsaler.customui.formmanager.core.FormEventHub;
import com.baidu.topsaler.customui.formmanager.core.FormRowModel;
import com.baidu.topsaler.customui.formmanager.core.FormWatcher;
import com.baidu.topsaler.customui.formmanager.core.RowPlaceInfo;
import com.baidu.topsaler.customui.formmanager.core.Validator;
import com.baidu.topsaler.customui.formmanager.core.exception.ActionException;
import com.baidu.topsaler.customui.formmanager.view.FormRowView;
import com.baidu.topsaler.customui.formmanager.view.model.FormItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选品行，带有图片,数据结构
 *
 * [
 *  {productSelect=..., productName=..., productId=...},
 *  ...
 * ]
 */
public class ProductLayoutProvider  implements FormRowView, Serializable {
    private static String DEFAULT_VALUE_KEY = "prodType";
    /**
     * Index 0 picks the first entry of the display and save key lists in updateResult.
     */
    private static int DEFAULT_VALUE_INDEX = 0;
    //记录最后一次选中的
    private int mCurrentSelectPos = 0;
    private Context mContext;
    private FormRowModel mNativeFormRowModel;
    private LinearLayout mOuterLayout;
    private TextView mTitleTextView;
    private TextView mEssentialTextView;
    private RecyclerView mProductRV;
    private TextView mErrorTextView;
    private RowPlaceInfo mRowPlaceInfo;
    private FormEventHub.ProductListener mFBPListenter;
    private FormEventHub.RowClickListener mRowEventListener;
    /**
     * This is the list reference taken from the product listener in bindData. removeObject and the
     * delete icon index into it with adapter positions, which match because fillRenderList adds
     * exactly one item per map, in order.
     */
    private List<Map<String,Object>> mCacheList;
    /**
     * This list is cleared and refilled in place, so an adapter built earlier keeps a reference to
     * the same list object.
     */
    private List<ProductItem> mRenderModels = new ArrayList<>();

    /**
     * NORMAL lets taps select products or open the add action. DELETE shows delete icons, and any
     * tap on a tile returns to NORMAL.
     */
    public static enum ItemMode {
        NORMAL, DELETE
    }

    private FormWatcher mWatcher;
    //页面实例化成功标识
    private boolean initFlag = false;
    private static String TEXT_NULL_ERROR = "表单项不能为空";
    private static String TEXT_DEFAULT_CONSTRAINT_ERROR = "格式错误";
    private List<String> displayKeys;
    private List<String> saveKeys;

    @Override
    public int layoutId(FormItem item) {
        return R.layout.form_item_product_select;
    }

    @Override
    public void bindData(FormRowModel rowModel) {
        // The steps below use mTitleTextView, mEssentialTextView, mProductRV and mErrorTextView,
        // so initView must already have run.
        mNativeFormRowModel = rowModel;
        mFBPListenter = rowModel.getmFormBusinessProductListener();
        // The listener is dereferenced here, so a row model without a product listener throws a
        // NullPointerException before any rendering happens.
        mCacheList = mFBPListenter.getProductList();
        //store display and save keys by order...
        displayKeys = rowModel.getDisplayRuleKey();
        saveKeys = rowModel.getSaveRuleKey();
        //update title
        mTitleTextView.setText(rowModel.getLabel());
        if (rowModel.isEssential()) {
            mEssentialTextView.setVisibility(View.VISIBLE);
        } else {
            mEssentialTextView.setVisibility(View.GONE);
        }
        if (rowModel.getDisplayMapValue()!=null&&rowModel.getDisplayMapValue().size()>0){
            String defaultVlue = (String) rowModel.getDisplayMapValue().get(DEFAULT_VALUE_INDEX);
        }

        // Each step is caught on its own, so a bad product map still lets the strip be rendered
        // with the items built before the failure.
        try{
            fillRenderList();
        }catch (Exception e){
            e.printStackTrace();
            LogKit.error(ProductLayoutProvider.class.getSimpleName(),"fillRenderList error");
        }
        //render rv
        try{
            renderRV();
        }catch (Exception e){
            e.printStackTrace();
            LogKit.error(ProductLayoutProvider.class.getSimpleName(),"renderRV error");
        }

        // Setting this after renderRV does not affect enabled state, because bindHolder reads
        // mProductRV.isEnabled() only when the RecyclerView binds each holder, which happens after
        // bindData returns.
        setEditable(rowModel.isEnabled());
        //clear error state
        clearErrorInfo();
    }

    /**
     * rendering the recycler view
     */
    private void renderRV() throws Exception{
        // A new adapter starts in NORMAL mode, so every rebind drops any delete mode that was
        // showing.
        ProductAdapter adapter = new ProductAdapter(mContext,R.layout.product_recycler_item,mRenderModels);
        mProductRV.setAdapter(adapter);
        //scroll back to the last selected item
        mProductRV.getLayoutManager().scrollToPosition(mCurrentSelectPos);
    }

    /**
     * 每次渲染前重建产品实体，不是最佳实现
     * @throws Exception 数据格式错误时抛出异常
     */
    private void fillRenderList() throws Exception{
        // The list is rebuilt from scratch on every call, so stale items never survive a data
        // change. An empty or null cache leaves only the add tile on screen.
        mRenderModels.clear();
        if (mCacheList==null){
            return;
        }
        for (int i = 0;i<mCacheList.size();i++){
            Map<String, Object> tmpMapTarget = mCacheList.get(i);
            ProductItem tmpProductItem = new ProductItem();
            // String.valueOf turns a missing productId into the text "null" instead of throwing.
            String oId = String.valueOf(tmpMapTarget.get("productId"));
            tmpProductItem.productId = oId;
            // A missing productSelect entry is null and fails when unboxed into the boolean field.
            // That exception stops the loop, and callers catch and log it.
            Boolean oSelect =  (Boolean)(tmpMapTarget.get("productSelect"));
            tmpProductItem.selected = oSelect;
            // The product id also becomes the image key, so an item with id 7 looks for the
            // drawable "select_product_7" or "noselect_product_7".
            tmpProductItem.setId(String.valueOf(tmpMapTarget.get("productId")));
            tmpProductItem.productName = (String)tmpMapTarget.get("productName");

            mRenderModels.add(tmpProductItem);
        }
    }

    @Override
    public void resultWatcher(FormWatcher watcher) {
        mWatcher = watcher;
    }

    @Override
    public void initView(View view) {
        mContext = view.getContext();
        mOuterLayout = (LinearLayout) view.findViewById(R.id.ll_outer);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        mEssentialTextView = view.findViewById(R.id.tv_essential);
        mProductRV = view.findViewById(R.id.rv_product_type);
        // A grid with span count 1 in horizontal orientation lays every tile out in a single row
        // that scrolls sideways.
        GridLayoutManager mgr = new GridLayoutManager(view.getContext(),1, GridLayoutManager.HORIZONTAL,false);
        mProductRV.setLayoutManager(mgr);
        mProductRV.setItemAnimator( new DefaultItemAnimator() );
        mProductRV.setHasFixedSize(false);
        mProductRV.setNestedScrollingEnabled(false);

        mErrorTextView = (TextView) view.findViewById(R.id.tv_error_info);
        // getInitViewFlag reports this flag, so callers can tell whether the views exist before
        // they bind data.
        initFlag = true;
    }

    @Override
    public void setRowVisibility(boolean visible) {
        if (visible) {
            mOuterLayout.setVisibility(View.VISIBLE);
        } else {
            mOuterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeDeleteEnable(boolean swipeDeleteEnable) {
        //DO NOTHING
    }

    @Override
    public void setRowEventListener(FormEventHub.RowClickListener listener) {
        mRowEventListener = listener;
    }

    @Override
    public void validatorFailed(Validator.ValidationFailure failure) {
        // A NOT_NULL failure always shows the fixed empty-field text. Any other failure prefers
        // the row's own constraint message and falls back to the generic format text only when
        // that message is null or empty.
        if (failure == Validator.ValidationFailure.NOT_NULL) {
            showErrorInfo(TEXT_NULL_ERROR);
        } else {
            if (mNativeFormRowModel.getConstraintFailedToast() != null && !mNativeFormRowModel.getConstraintFailedToast().equals("")) {
                showErrorInfo(mNativeFormRowModel.getConstraintFailedToast());
            } else {
                showErrorInfo(TEXT_DEFAULT_CONSTRAINT_ERROR);
            }
        }
    }

    @Override
    public void updateRowPlaceInfo(RowPlaceInfo rowPlaceInfo) {
        this.mRowPlaceInfo = rowPlaceInfo;
    }


    @Override
    public boolean getInitViewFlag(){
        return this.initFlag;
    }

    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
        private Context context;
        private final List<ProductItem> items;
        private LayoutInflater inflater;
        private int layoutResId;
        // 设置默认的模式，普通模式
        private ItemMode mode = ItemMode.NORMAL;

        /**
         * The second argument is the item layout resource, not a list position; renderRV passes
         * R.layout.product_recycler_item.
         */
        public ProductAdapter(final Context context, final int position, final List<ProductItem> items) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.layoutResId = position;
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(final ViewGroup parent, final int viewType){
            return createHolder(parent,viewType);
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position){
            bindHolder(holder, position);
        }

        public Holder createHolder(final ViewGroup parent, final int viewType) {
            return new Holder(inflater.inflate(layoutResId,parent,false));
        }

        public void bindHolder(final Holder holder, final int position) {
            try{
                // Holders copy the RecyclerView's enabled state, so after setEditable(false) a
                // disabled tile does not deliver its click listeners.
                holder.containerLayout.setEnabled(mProductRV.isEnabled());
                holder.deleteView.setEnabled(mProductRV.isEnabled());
                // The count is one more than the list size, so the last position is the add tile
                // and has no ProductItem behind it. With 3 products the count is 4, positions 0 to
                // 2 are products and position 3 is the add tile.
                if (position == getItemCount()-1){
                    //The last item of the rv
                    holder.textView.setVisibility(View.INVISIBLE);
                    // Holders are recycled, so every product-only setting is undone here: the text
                    // is hidden but keeps its space, the delete icon and image are cleared, and
                    // the long press is removed.
                    holder.deleteView.setVisibility(View.GONE);
                    holder.containerLayout.setBackground(ResourceKit.getDrawable("bg_add_product_item"));
                    holder.imageView.setImageResource(0);
                    holder.containerLayout.setOnLongClickListener(null);
                    holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mode == ItemMode.NORMAL ){
                                try{
                                    // The add tile hands the row's place info to the row listener.
                                    // If the listener throws an ActionException, the selected
                                    // position is not updated.
                                    mRowEventListener.onRowClick(mRowPlaceInfo);
                                    mCurrentSelectPos = position;
                                }catch (ActionException ae){
                                    ae.printStackTrace();
                                    LogKit.error(ProductLayoutProvider.class.getSimpleName(),"onRowClick error...");
                                }
                            }
                        }
                    });
                }else{
                    //The normal product item
                    final ProductItem productItem = items.get(position);
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.textView.setText(processStr(productItem.productName));

                    // The selected tile gets the blue bordered background with white text, and
                    // every other tile gets the plain bordered background with black text.
                    if (productItem.selected){
                        holder.containerLayout.setBackground(ResourceKit.getDrawable("shape_corner_with_bolder_blue"));
                        holder.textView.setTextColor(ResourceKit.getColor(R.color.white));
                    }else{
                        holder.containerLayout.setBackground(ResourceKit.getDrawable("shape_corner_with_bolder"));
                        holder.textView.setTextColor(ResourceKit.getColor(R.color.black));
                    }
                    holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping an already selected tile does nothing. Tapping another tile
                            // only reports the position to the product listener; the tile's
                            // colours change only after that listener changes the data and the row
                            // is bound again.
                            if (  mode == ItemMode.NORMAL){
                                if (! productItem.selected  ){
                                    if (mFBPListenter!=null){
                                        mCurrentSelectPos = position;
                                        mFBPListenter.onProductSelected(position);
                                    }
                                }
                            }else if (mode == ItemMode.DELETE){
                                // In delete mode a tile tap only leaves delete mode, and
                                // notifyDataSetChanged rebinds every holder to hide the delete
                                // icons.
                                mode = ItemMode.NORMAL;
                                notifyDataSetChanged();
                            }
                        }
                    });
                    // A long press toggles between NORMAL and DELETE. It returns true, so the
                    // release does not also click.
                    holder.containerLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mode == ItemMode.NORMAL){
                                mode = ItemMode.DELETE;
                            }else{
                                mode = ItemMode.NORMAL;
                            }
                            notifyDataSetChanged();
                            return true;
                        }
                    });

                    // The icon is listened to in both modes, but it is hidden in NORMAL and the
                    // handler checks DELETE again. It calls the remover with the source map, not
                    // with the ProductItem.
                    holder.deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((mode == ItemMode.DELETE)){
                                if (mFBPListenter!=null){
                                    // The position is the one captured when this holder was bound.
                                    // The listener receives mCacheList.get(position) because
                                    // product positions match the cache order one to one.
                                    mFBPListenter.onProductRemoved(mCacheList.get(position));
                                    //reset...
                                    mFBPListenter.onProductSelected(0);
                                    mCurrentSelectPos = 0;
                                    mode = ItemMode.NORMAL;
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });

                    // Mode belongs to the adapter, so switching it and calling
                    // notifyDataSetChanged updates the delete icon on every visible product tile
                    // together.
                    switch (mode){
                        case NORMAL:
                            holder.deleteView.setVisibility(View.GONE);
                            break;

                        case DELETE:
                            holder.deleteView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            holder.deleteView.setVisibility(View.GONE);
                            break;
                    }
                    // getImageName always adds a prefix, so an image is looked up for every
                    // product tile; the state-dependent prefix swaps between the selected and
                    // unselected artwork.
                    if (!TextUtils.isEmpty(productItem.getImageName())){
                        holder.imageView.setImageDrawable(ResourceKit.getDrawable(productItem.getImageName()));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                LogKit.error(ProductAdapter.class.getName(),"onBindViewHolder error ....");
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the trailing add tile, so an empty product list still shows one
            // tile.
            return items == null ? 0 : (items.size()+1);
        }

        public class Holder extends RecyclerView.ViewHolder {
            private TextView textView;
            private TextView secondaryTextView;
            private ImageView imageView;
            //secondary layer
            private ImageView deleteView;
            private RelativeLayout containerLayout;
            private View rootView;
            public Holder(final View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text);
                secondaryTextView = itemView.findViewById(R.id.text1);
                imageView = itemView.findViewById(R.id.img);
                deleteView = itemView.findViewById(R.id.del);
                containerLayout = itemView.findViewById(R.id.ll_grid_item_container);
                rootView = itemView.findViewById(R.id.rootLayout);
                rootView = itemView;
            }
        }

    }


    /**
     * 更新表单项结果
     */
    private void updateResult(final ProductItem target) {
        // Only the first display key and the first save key are filled. For displayKeys ["name"],
        // saveKeys ["id"] and a product named "A" with id "12", the watcher receives the save list
        // [{id=12}] and the display list [{name=A}].
        Map<String, Object> display = new HashMap<>();
        Map<String, Object> save = new HashMap<>();
        // With no keys, an empty map is still wrapped in a one-element list and passed to the
        // watcher.
        if (displayKeys!=null
                && displayKeys.size()>0){
            display.put(displayKeys.get(DEFAULT_VALUE_INDEX),target.productName);
        }
        if (saveKeys!=null
                && saveKeys.size()>0){
            save.put(saveKeys.get(DEFAULT_VALUE_INDEX),String.valueOf(target.productId));
        }

        List<Map<String,Object>> saveValues = new ArrayList<>();
        saveValues.add(save);
        List<Map<String,Object>> dis = new ArrayList<>();
        dis.add(display);
        // mWatcher is set only through resultWatcher, so that call must come before this method
        // runs.
        mWatcher.onResult(saveValues, dis);
    }

    /**
     * 展示错误信息
     */
    private void showErrorInfo(String errorInfo) {
        mErrorTextView.setText(errorInfo);
        // After setting the text, this asks the enclosing parent to bring the row into view and
        // focus, so the error is visible on the screen.
        ViewParent parent = mOuterLayout.getParent();
        parent.requestChildFocus(mOuterLayout, mOuterLayout);
    }
    /**
     * 清除错误信息
     */
    private void clearErrorInfo() {
        mErrorTextView.setText("");
    }

    /**
     * 设置当前可编辑
     */
    private void setEditable(boolean isEditable) {
        mProductRV.setEnabled(isEditable);
    }

    /**
     * Removes an entry from the shared cache list and then rebuilds both the items and the
     * adapter. A position outside the list throws from List.remove before the try block, so that
     * exception reaches the caller.
     */
    private void removeObject(int position){
        if (mCacheList!=null && mCacheList.size()>0){
            mCacheList.remove(position);
            try{
                //re fill the render list for the data changes in the cache list
                fillRenderList();
                renderRV();
            }catch (Exception e){
                e.printStackTrace();
                LogKit.error(ProductLayoutProvider.class.getSimpleName(),"removeObject error");
            }
        }
    }
    /**
     * Returns an empty string for null or empty input, so setText never receives null.
     */
    private static String processStr(final String des){
        if (TextUtils.isEmpty(des)){
            return "";
        }
        return des;
    }

    /**
     * One product tile's data, built from a source map by fillRenderList.
     */
    public class ProductItem{
        public String productName;
        public String productId;
        public boolean selected ;   //default is false..
        private String imageKey;    //used for image resource name
        /**
         * The image name depends on the current selection: an item with key 5 gives
         * "select_product_5" when selected and "noselect_product_5" otherwise.
         */
        public String getImageName() {
            if (selected ){
                return "select_product_"+imageKey;
            }else{
                return "noselect_product_"+imageKey;
            }
        }
        /**
         * This stores the image key only; productId is a separate field and is assigned on its
         * own.
         */
        public void setId(String id){
            imageKey = id;
        }
    }

}
