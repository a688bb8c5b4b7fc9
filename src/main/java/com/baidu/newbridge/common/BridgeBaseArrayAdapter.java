/*
 * Gives list adapters a view-holder pattern over their own items list and inflater. getView
 * inflates a new row only when no recycled view is offered, creates a holder for it through the
 * subclass and stores that holder in the view's tag. On reuse it reads the holder back from the
 * tag, and every row is then bound through bindHolder. Subclasses supply the layout, holder and
 * binding, and they must set items and inflater because neither is assigned here.
 */
package com.baidu.newbridge.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class BridgeBaseArrayAdapter<T> extends ArrayAdapter<T> {

    protected List<T> items;
    protected LayoutInflater inflater;

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int itemViewType = getItemViewType(position);

        Object holder;

        if (convertView == null) {
            // The row is inflated without being attached to a parent, because the list view
            // attaches the returned row itself.
            convertView = createView(getLayoutId(position, itemViewType));
            holder = createHolder(position, convertView, parent, itemViewType);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }

        bindHolder(holder, position, convertView, parent, itemViewType);

        return convertView;
    }

    protected View createView(int resource){
        return createView(resource, null);
    }
    protected View createView(int resource, ViewGroup root) {
        return inflate(resource, root, false);
    }

    protected View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    public abstract int getLayoutId(int position, int itemViewType);

    public abstract Object createHolder(int position, View convertView, ViewGroup parent, int itemViewType);

    public abstract void bindHolder(Object holder, int position, View convertView, ViewGroup parent, int itemViewType);

    protected BridgeBaseArrayAdapter(Context context) {
        super(context, 0);
    }

}
