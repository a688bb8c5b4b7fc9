/*
 * Shows a list of strings by building each row from the list_item layout, with the string set as
 * the text of tv_content and as the row's tag. The list given to the constructor is kept as
 * mDataLists, and both getView and getDataLists read it. When the static $ic hook is set and
 * returns a non-null result, that result is returned in place of the method's own work.
 */
package com.baidu.crm.customui.formmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public class ListAdapter extends ArrayAdapter<String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public List<String> mDataLists;
    public Context mContext;
    /**
     * Holds only the text view of the row built most recently, because each getView call
     * overwrites it.
     */
    public TextView mContentTextView;

    public ListAdapter(Context context, List<String> dataList) {
        // getView never reads this layout because it inflates list_item itself.
        super(context, android.R.layout.activity_list_item, dataList);
        mContext = context;
        mDataLists = dataList;
    }

    public List<String> getDataLists() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        return mDataLists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeILL(1048577, this, position, convertView, parent);
            if (result != null) {
                return (View) result.objValue;
            }
        }
        // A fresh row is inflated on every call, so convertView is never reused.
        View view = View.inflate(mContext, R.layout.list_item, null);
        mContentTextView = (TextView) view.findViewById(R.id.tv_content);
        // position must be within mDataLists, or get throws IndexOutOfBoundsException.
        String dataContentItem = mDataLists.get(position);
        mContentTextView.setText(dataContentItem);
        view.setTag(dataContentItem);
        return view;
    }
}
