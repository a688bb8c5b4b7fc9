/*
 * Fills sign-in rows, each showing a count and a time taken from SignInfoModel items. When an item
 * is marked as checked, the row shows the signed icon with a yellow background and red-orange
 * count text. Otherwise, the row has a gray background and gray text. The base adapter inflates
 * item_sign_info, builds the ViewHolder and then calls adapterView.
 */
package com.baidu.newbridge.main.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.newbridge.main.mine.model.SignInfoModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class SignInfoAdapter extends BridgeBaseAdapter<SignInfoModel.SignInfoItemModel> {

  public SignInfoAdapter(Context context,
                         List<SignInfoModel.SignInfoItemModel> list) {
    super(context, list);
  }

  @Override
  public int getViewLayoutId(int ViewType, int position) {
    return R.layout.item_sign_info;
  }

  @Override
  public Object createViewHolder(int ViewType, View view, ViewGroup viewGroup, int position) {
    return new ViewHolder(view);
  }

  @Override
  public void adapterView(Object holder, final int position, View contentView, ViewGroup container, int type) {
    ViewHolder viewHolder = (ViewHolder) holder;
    // The item is read from getData directly, not through getItem. The row is left unbound if the
    // list is null.
    List<SignInfoModel.SignInfoItemModel> list = getData();
    if (list == null) {
      return;
    }
    SignInfoModel.SignInfoItemModel model = list.get(position);
    // A null entry leaves the row as it was last bound.
    if (model == null) {
      return;
    }
    viewHolder.idolCount.setText(model.getNum());
    viewHolder.signTime.setText(model.getTime());
    // Both branches set the icon, background and text color so that a reused row never keeps the
    // other state's styling.
    if (model.isCheck()) {
      viewHolder.signed.setVisibility(View.VISIBLE);
      contentView.setBackground(mContext.getResources().getDrawable(R.drawable.sign_item_bg_yellow));
      viewHolder.idolCount.setTextColor(mContext.getResources().getColor(R.color._FFF72A0C));
    } else {
      viewHolder.signed.setVisibility(View.GONE);
      contentView.setBackground(mContext.getResources().getDrawable(R.drawable.sign_item_bg_gray));
      viewHolder.idolCount.setTextColor(mContext.getResources().getColor(R.color._FF999999));
    }
  }

  /**
   * Holds the views for the count, the signed icon and the time, looked up once per inflated row.
   */
  public class ViewHolder {
    public TextView idolCount;
    public ImageView signed;
    public TextView signTime;

    public ViewHolder(View view) {
      idolCount = (TextView) view.findViewById(R.id.idol_count_tv);
      signed = (ImageView) view.findViewById(R.id.signed_iv);
      signTime = (TextView) view.findViewById(R.id.sign_time_tv);
    }
  }
}
