/*
 * Binds one SupplierServerItemModel into a row showing a name, optional brand and spec labels, and
 * an optional picture. onCreateRecycleView inflates the layout and caches its child views in
 * fields, and onRecycleDataAdapter then fills them, so creation must come before binding. Tapping
 * the picture packs it into an ImageData and routes to the supplier module's image page.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.newbridge.search.supplier.model.detail.SupplierServerItemModel;
import com.baidu.xin.aiqicha.R;

public class ServerOtherItemView implements IRecycleView<SupplierServerItemModel> {

    public View content;
    public TextView name;
    public TextView brandTv, modelTv;
    public CornerImageView imageView;

    @Override
    public View onCreateRecycleView(int position, final Context context) {
        // Inflated with a null parent, so the root element's own layout attributes are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_supplier_server_other_layout, null);
        content = view;
        name = view.findViewById(R.id.name);
        brandTv = view.findViewById(R.id.brand);
        modelTv = view.findViewById(R.id.model);
        imageView = view.findViewById(R.id.image);
        return view;
    }

    @Override
    public void onRecycleDataAdapter(final SupplierServerItemModel itemModel) {
        name.setText(itemModel.getFullName());
        // Each optional field sets visibility both ways because a reused row may still show a
        // value from an earlier model.
        if (TextUtils.isEmpty(itemModel.getBrand())) {
            brandTv.setVisibility(View.GONE);
        } else {
            brandTv.setVisibility(View.VISIBLE);
            // The brand text is shown only when non-empty, prefixed with a fixed label; the model
            // line below follows the same rule.
            brandTv.setText("品牌：" + itemModel.getBrand());
        }
        if (TextUtils.isEmpty(itemModel.getModel())) {
            modelTv.setVisibility(View.GONE);
        } else {
            modelTv.setVisibility(View.VISIBLE);
            modelTv.setText("规格：" + itemModel.getModel());
        }
        if(TextUtils.isEmpty(itemModel.getPicUrl())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(itemModel.getPicUrl());
            // The listener is attached only when a picture exists; with no picture the view is
            // hidden, so a listener left from an earlier bind cannot be tapped.
            imageView.setOnClickListener(v -> onImageClick(itemModel, v));
        }
        // isLast picks the bottom card drawable for the final item; every other row gets the
        // normal drawable.
        if (itemModel.isLast()) {
            content.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
        } else {
            content.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        }
    }

    /**
     * Takes the URL and name from the model captured at bind time, but takes the context from the
     * image view.
     */
    private void onImageClick(SupplierServerItemModel model, View view) {
        lookBigImage(imageView.getContext(), model.getPicUrl(), model.getFullName());
    }

    /**
     * 查看大图
     */
    private void lookBigImage(Context context, String imageUrl, String imageDesc) {
        // The URL and the full name become the picture and its description, passed under the key
        // "data" to page "image" of module "supplier".
        ImageData imageData = new ImageData();
        imageData.picUrl = imageUrl;
        imageData.desc = imageDesc;
        BARouterModel routerModel = new BARouterModel("supplier");
        routerModel.setPage("image");
        routerModel.addParams("data", imageData);
        BARouter.start(context, routerModel);
    }
}
