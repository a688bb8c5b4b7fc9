/*
 * Binds tool items to grid cells: each cell shows a title, an icon, an optional tag image and a
 * red dot, and tapping it opens the item's jump URL. The base adapter inflates each cell from
 * getViewLayoutId, wraps it with createViewHolder, and fills it in adapterView. A tap goes through
 * onClick: items that need login pass through LoginCheck.check before reaching jump, and the
 * others reach jump directly. jump opens the URL through WebOpenAppRouter and then sends a click
 * event.
 */
package com.baidu.newbridge.main.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.imageview.OnImageLoadListener;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.facebook.imagepipeline.image.ImageInfo;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.mine.model.MineUserCenterItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 我的-常用工具列表适配器
 */
public class MineCommonAdapter extends BridgeBaseAdapter<MineUserCenterItemModel> {

  public MineCommonAdapter(Context context,
                           List<MineUserCenterItemModel> list) {
    super(context, list);
  }

  /**
   * Opens the item's URL and sends a click event under "mine"/"nine_square" with the item title.
   */
  private void jump(MineUserCenterItemModel itemModel) {
    WebOpenAppRouter router = new WebOpenAppRouter();
    String url = itemModel.getJumpUrl();
    // Only share-app links get a page=mine parameter. An empty or null URL is passed to the router
    // unchanged.
    if ( !TextUtils.isEmpty( url ) && url.contains( "aiqicha://open.app/shareApp" ) ) {
      // The separator depends on the URL's current shape. "…/shareApp?" becomes
      // "…/shareApp?page=mine", "…/shareApp?a=1" becomes "…/shareApp?a=1&page=mine", and
      // "…/shareApp" becomes "…/shareApp?page=mine".
      if ( url.endsWith( "?" ) ) {
        url += "page=mine";
      } else if (url.contains("?")){
        url += "&page=mine";
      } else {
        url += "?page=mine";
      }
    }
    router.jump(mContext, url);
    UBCTrackUtils.traceClick( "mine", "nine_square","name", itemModel.getTitle());
  }

  private void onToggle(MineUserCenterItemModel itemModel, boolean isChecked) {
    jump(itemModel);
  }

  /**
   * Items that need login go through the login check, and its callback then opens the item. The
   * view argument is not used.
   */
  private void onClick(MineUserCenterItemModel itemModel, View view) {
    if (itemModel.isNeedLogin()) {
      LoginCheck.check(isLogin -> onToggle(itemModel, isLogin));
    } else {
      jump(itemModel);
    }
  }

  @Override
  public void adapterView(Object holder, final int position, View contentView, ViewGroup container, int type) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    final MineUserCenterItemModel itemModel = (MineUserCenterItemModel) getItem(position);
    // The tag image and red dot are hidden first so that a reused holder does not keep the
    // previous item's state.
    viewHolder.labelIv.setVisibility(View.GONE);
    viewHolder.redPoint.setVisibility(View.GONE);
    viewHolder.nameTv.setText(itemModel.getTitle());
    viewHolder.iconIv.setCorner(0);
    viewHolder.labelIv.setCorner(0);
    viewHolder.iconIv.setImageURI(itemModel.getImg());
    if (!TextUtils.isEmpty(itemModel.getTag())) {
      // The listener is set before setImageURI so it is in place when the tag image finishes
      // loading.
      viewHolder.labelIv.setOnImageLoadListener(new OnImageLoadListener() {
        @Override
        public void onSuccess() {
          ImageInfo imageInfo = viewHolder.labelIv.getImageInfo();
          if (imageInfo != null) {
            // Scales the tag view's width to the image's aspect ratio at the view's current
            // height. For example, a 120×40 image in a view 20 px high gives a width of
            // 1.0*120/40*20 = 60 px.
            viewHolder.labelIv.getLayoutParams().width = (int) (1.0f*imageInfo.getWidth()/imageInfo.getHeight()*viewHolder.labelIv.getHeight());
            viewHolder.labelIv.requestLayout();
          }
        }

        @Override
        public void onFail() {

        }
      });
      viewHolder.labelIv.setVisibility(View.VISIBLE);
      viewHolder.labelIv.setImageURI(itemModel.getTag());
    } else {
      viewHolder.labelIv.setVisibility(View.GONE);
    }
    viewHolder.redPoint.setVisibility(itemModel.isDot() ? View.VISIBLE : View.GONE);
    // The listener is set again on every bind so it always points at the item now shown at this
    // position.
    contentView.setOnClickListener(v -> onClick(itemModel, v));
  }

  @Override
  public int getViewLayoutId(int ViewType, int position) {
    return R.layout.item_mime_tool;
  }

  @Override
  public Object createViewHolder(int ViewType, View view, ViewGroup viewGroup, int position) {
    return new ViewHolder(view);
  }

  /**
   * Caches the cell's views once, so each bind does not have to look them up again.
   */
  public class ViewHolder {
    public CornerImageView iconIv;//常用工具图标
    public TextView nameTv;//常用工具名称
    public CornerImageView labelIv;
    public View redPoint;//红点

    public ViewHolder(View view) {
      iconIv = (CornerImageView) view.findViewById(R.id.common_tool_icon_iv);
      nameTv = (TextView) view.findViewById(R.id.common_tool_name_tv);
      redPoint = view.findViewById(R.id.common_tool_red_point);
      // The tag view's id comes from the com.baidu.crm.splash R class, not the app's own R class.
      labelIv = view.findViewById(com.baidu.crm.splash.R.id.label_iv);
    }
  }
}
