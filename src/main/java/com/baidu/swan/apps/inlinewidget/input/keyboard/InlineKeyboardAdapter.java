/*
 * Supplies the key cells of an on-screen keyboard grid from a string array, one cell per entry.
 * getView builds a cell only when no recycled view is given and tags it with a holder, and every
 * call then rewrites a text cell's label. Two positions are special: 11 shows an image cell
 * instead of text, and 9 gets a background chosen by whether its string is empty.
 */
package com.baidu.swan.apps.inlinewidget.input.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.R;

/**
 * 虚拟键盘的子View的Adapter
 *
 */
public class InlineKeyboardAdapter extends BaseAdapter {

    /**
     * Position of the X key; it is the only cell whose background is set here.
     */
    public static final int INDEX_X_KEY = 9;
    /**
     * Evaluates to 11; with a 12-entry list this is the last cell, and a list shorter than 12
     * never reaches it.
     */
    public static final int INDEX_DELETE_KEY = INDEX_X_KEY + 2;

    public Context mContext;
    /**
     * Held by reference, not copied; getCount, getItem and getView all read it.
     */
    public String[] mKeyList;

    /**
     * 虚拟键盘Adapter构造函数
     * @param context Context
     * @param keyList Array of String to load in adapterView
     */
    public InlineKeyboardAdapter(Context context, @NonNull String[] keyList) {
        mContext = context;
        mKeyList = keyList;
    }

    @Override
    public int getCount() {
        return mKeyList.length;
    }

    @Override
    public Object getItem(int position) {
        return mKeyList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // A reused view keeps its layout, tag and background, and only its text is refreshed
        // below.
        if (convertView == null) {
            // 如果是删除按钮，加载对应的图片文件
            if (position == INDEX_DELETE_KEY) {
                view = View.inflate(mContext, R.layout.aiapps_keyboard_img_item, null);

                // Holder Class
                ImgViewHolder imgViewHolder = new ImgViewHolder();
                imgViewHolder.deleteKeyImageView = view.findViewById(R.id.delete_key_img_view);

                view.setTag(imgViewHolder);
            } else {
                view = View.inflate(mContext, R.layout.aiapps_keyboard_text_item, null);

                TextViewHolder textViewHolder = new TextViewHolder();
                textViewHolder.keyboardTextView = view.findViewById(R.id.key_text_view);

                view.setTag(textViewHolder);
                // 如果是X号按钮：没有值时设置固定背景色，有值时设置可点击的背景选择器
                if (position == INDEX_X_KEY) {
                    // Index 9 is in bounds here, since position 9 exists only when the list has at
                    // least 10 entries.
                    if (TextUtils.isEmpty(mKeyList[INDEX_X_KEY])) {
                        view.setBackgroundColor(mContext.getResources()
                                .getColor(R.color.aiapps_keyboard_non_number_item_background_normal));
                    } else {
                        view.setBackgroundResource(R.drawable.aiapps_keyboard_non_number_item_selector);
                    }
                }
            }
        } else {
            view = convertView;
        }

        Object tag = view.getTag();
        // 删除按钮使用的是ImgViewHolder，只有文字按钮需要设置文本
        if (position != INDEX_DELETE_KEY && tag instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) tag;
            textViewHolder.keyboardTextView.setText(mKeyList[position]);
        }

        return view;
    }

    public static final class ImgViewHolder {
        public ImageView deleteKeyImageView;

        private ImgViewHolder() {
        }
    }

    public static final class TextViewHolder {
        public TextView keyboardTextView;

        private TextViewHolder() {
        }
    }
}
