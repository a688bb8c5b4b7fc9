/*
 * Lists every MarketDialogManger.DialogType with its description, its key and a switch that shows
 * whether that key is in the stored QA key list for pageType. initFragment attaches a
 * DialogTypeAdapter to the list, and getView binds each row through a ViewHolder. Flipping a row's
 * switch goes through handleCheckChanged to updateSelected, which rewrites the stored list for
 * pageType. Each time a row is bound it reads the stored list again, so it shows what
 * updateSelected last saved.
 */
package com.baidu.newbridge.debug.market;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.SwitchButton;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.main.market.MarketDialogManger;
import com.baidu.xin.aiqicha.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarketDialogTypeFragmentView extends BaseFastFragmentView {

    /**
     * Key under which the selected dialog keys are read and written; when it is null or empty,
     * updateSelected stores nothing.
     */
    public String pageType;

    public class ViewHolder {

        public TextView nameTv;
        public TextView keyTv;
        public SwitchButton switchButton;

        public ViewHolder(View view) {
            nameTv = (TextView) view.findViewById(R.id.dialog_name);
            keyTv = view.findViewById(R.id.dialog_key);
            switchButton = (SwitchButton) view.findViewById(R.id.dialog_switch);
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                    handleCheckChanged(buttonView, isChecked);
                }
            });
        }

        private void handleCheckChanged(SwitchButton buttonView, boolean isChecked) {
            // The tag is set in bind, so a switch that has not been bound yet has a null tag and
            // its change is ignored.
            MarketDialogManger.DialogType dialogType = (MarketDialogManger.DialogType) buttonView.getTag();
            if(dialogType == null){
                return;
            }
            MarketDialogTypeFragmentView.this.updateSelected(dialogType.getKey(), isChecked);
        }

        public void bind(MarketDialogManger.DialogType dialogType) {
            nameTv.setText(dialogType.getDesc());
            keyTv.setText(dialogType.getKey());
            // The tag is set before setChecked, so any change callback raised here already
            // resolves to this row's type.
            switchButton.setTag(dialogType);
            List<String> keyList = MarketDialogManger.getQaDialogTypeKeys(pageType);
            boolean b = keyList.contains(dialogType.getKey());
            // The effect is turned off only around the programmatic setChecked and turned back on
            // right after.
            switchButton.setEnableEffect(false);
            switchButton.setChecked(b);
            switchButton.setEnableEffect(true);
        }
    }

    public class DialogTypeAdapter extends BaseAdapter {

        private DialogTypeAdapter() {
        }

        @Override
        public int getCount() {
            return MarketDialogManger.DialogType.values().length;
        }

        @Override
        public MarketDialogManger.DialogType getItem(int position) {
            MarketDialogManger.DialogType[] dialogTypes = MarketDialogManger.DialogType.values();
            // Items come in reverse enum order: with three constants, position 0 returns index 2
            // and position 2 returns index 0.
            return dialogTypes[dialogTypes.length - 1 - position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means a new row is inflated and its holder is kept in the view
            // tag; recycled rows reuse that holder.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_market_dialog_debug, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //设置数据
            viewHolder.bind(getItem(position));
            return convertView;
        }
    }

    public MarketDialogTypeFragmentView(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_market_dialog_type;
    }

    @Override
    public void initData() {

    }

    private void updateSelected(String key, boolean isSelected) {
        if (TextUtils.isEmpty(pageType)) {
            return;
        }
        List<String> oldKeys = MarketDialogManger.getQaDialogTypeKeys(pageType);
        // Copying into a set makes adding a key that is already there, or removing one that is
        // absent, a no-op, and it drops the original key order.
        Set<String> newKeys = new HashSet<>(oldKeys);
        if (isSelected) {
            //开启
            newKeys.add(key);
        } else {
            newKeys.remove(key);
        }
        // The whole updated set replaces the stored keys for this page type.
        MarketDialogManger.setQaDialogTypeKeys(pageType, newKeys);
    }


    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new DialogTypeAdapter());
    }

}
