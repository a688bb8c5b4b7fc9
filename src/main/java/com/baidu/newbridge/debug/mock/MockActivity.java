/*
 * Shows a debug screen listing every config from MockManager.getMockModels(), grouped by module
 * name into an expandable list with one switch per config and one per group. init() builds the
 * groups once and hands them to MockExpandableAdapter, whose row views bind reused rows through
 * GroupViewHold and ChildViewHold. A child switch writes its state into its MockConfig, and a
 * group switch turned off clears the whole group. Either change calls notifyDataSetChanged so
 * every row rebinds from the configs. saveMockConfig() runs when the activity is destroyed.
 */
package com.baidu.newbridge.debug.mock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.okhttp.mock.MockConfig;
import com.baidu.crm.okhttp.mock.MockManager;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.walletsdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockActivity extends BaseFragActivity {
    /**
     * Set in init(); the holders null-check it before calling notifyDataSetChanged.
     */
    public BaseExpandableListAdapter adapter;
    public ExpandableListView expandableListView;

    /**
     * Stored as the tag of a group row's view, so one holder and its listener serve whichever
     * group the list binds to that view.
     */
    public class GroupViewHold {
        public List<MockConfig> groupConfigs;
        public TextView title;
        public SwitchButton switchButton;
        /**
         * True only while bind() sets the switch, so onSwitchChecked can tell that change from a
         * user tap.
         */
        public boolean binding = false;

        public GroupViewHold(View convertView) {
            this.title = (TextView) convertView.findViewById(androidx.media.R.id.title);
            SwitchButton switchButton = (SwitchButton) convertView.findViewById(com.baidu.xin.aiqicha.R.id.group_switch);
            this.switchButton = switchButton;
            switchButton.setOnCheckedChangeListener(new GroupCheckListener(this));
        }

        /**
         * Only a change to off acts: every config of the group gets mock false, and the rebind
         * then shows each child off. Switching the group on changes no config. Ignored while
         * binding or before the first bind.
         */
        void onSwitchChecked(SwitchButton switchButton, boolean isChecked) {
            if (!this.binding && this.groupConfigs != null && !isChecked) {
                for (MockConfig config : this.groupConfigs) {
                    config.setMock(false);
                }
                if (MockActivity.this.adapter != null) {
                    MockActivity.this.adapter.notifyDataSetChanged();
                }
            }
        }

        public void bind(List<MockConfig> groupConfigs) {
            this.groupConfigs = groupConfigs;
            // get(0) relies on buildGroupedConfigs never making an empty group; all configs in a
            // group share one module name.
            this.title.setText(groupConfigs.get(0).getModuleName());
            this.binding = true;
            // The switch shows on when any child is mocked, e.g. false, true, false gives on; the
            // binding flag keeps this setChecked from reaching onSwitchChecked, where off would
            // clear the group.
            this.switchButton.setChecked(MockActivity.this.isAnyChildMock(groupConfigs));
            this.binding = false;
        }
    }

    public class ChildViewHold {
        public MockConfig config;
        public TextView title;
        public SwitchButton switchButton;
        public boolean binding = false;

        public ChildViewHold(View convertView) {
            this.title = (TextView) convertView.findViewById(androidx.media.R.id.title);
            SwitchButton switchButton = (SwitchButton) convertView.findViewById(com.baidu.xin.aiqicha.R.id.switchbutton);
            this.switchButton = switchButton;
            switchButton.setOnCheckedChangeListener(new ChildCheckListener(this));
        }

        /**
         * Mirrors the switch into the config and rebinds all rows so the parent group's switch
         * recomputes; skipped during bind() and before a config is bound.
         */
        void onSwitchChecked(SwitchButton switchButton, boolean isChecked) {
            if (!this.binding && this.config != null) {
                this.config.setMock(isChecked);
                if (MockActivity.this.adapter != null) {
                    MockActivity.this.adapter.notifyDataSetChanged();
                }
            }
        }

        public void bind(MockConfig config) {
            this.config = config;
            this.title.setText(config.getUrlPath());
            // Same guard as the group holder, so showing the state never writes it back or starts
            // another rebind; the effect is off only for this programmatic setChecked.
            this.binding = true;
            this.switchButton.setEnableEffect(false);
            this.switchButton.setChecked(config.isMock());
            this.switchButton.setEnableEffect(true);
            this.binding = false;
        }
    }

    /**
     * Returns true at the first mocked config; a null or empty list gives false.
     */
    private boolean isAnyChildMock(List<MockConfig> models) {
        if (models == null) {
            return false;
        }
        for (MockConfig config : models) {
            if (config.isMock()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups by getModuleName() in a HashMap: each list keeps the order from getMockModels(), but
     * group order is undefined. Example: A("x"), B("y"), C("x") give [A, C] and [B] in either
     * order. A list is created only when its first config arrives, so no group is empty; a null
     * module name forms its own group.
     */
    private List<List<MockConfig>> buildGroupedConfigs() {
        Map<String, List<MockConfig>> map = new HashMap<>();
        List<MockConfig> list = MockManager.getInstance().getMockModels();
        for (MockConfig config : list) {
            List<MockConfig> items = map.get(config.getModuleName());
            if (items == null) {
                items = new ArrayList<>();
                map.put(config.getModuleName(), items);
            }
            items.add(config);
        }
        return new ArrayList<>(map.values());
    }

    @Override
    public int getLayoutId() {
        return com.baidu.xin.aiqicha.R.layout.activity_mock;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void prepareHeaderView() {
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void init() {
        initTitleBar();
        this.expandableListView = (ExpandableListView) findViewById(com.baidu.xin.aiqicha.R.id.listview);
        // Built once; toggles change the MockConfig objects in place, so the adapter's lists stay
        // current without rebuilding.
        this.adapter = new MockExpandableAdapter(buildGroupedConfigs());
        this.expandableListView.setAdapter(this.adapter);
    }

    private void initTitleBar() {
        BGATitleBar titleBar = (BGATitleBar) findViewById(R.id.title_bar);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                // Only the left title button acts; finishing leads to onDestroy, which saves the
                // configs.
                MockActivity.this.finish();
            }

            @Override
            public void onClickRightCtv() {
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All toggles are saved in this one call; the switch handlers never call saveMockConfig.
        MockManager.getInstance().saveMockConfig();
    }

    public class MockExpandableAdapter extends BaseExpandableListAdapter {
        public List<List<MockConfig>> groups;

        public MockExpandableAdapter(List<List<MockConfig>> groups) {
            this.groups = groups;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return this.groups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view;
            ChildViewHold holder;
            MockConfig childData = this.groups.get(groupPosition).get(childPosition);
            // With no row to reuse, inflate the child layout without a parent and keep the new
            // holder as its tag; otherwise read that tag back.
            if (convertView == null) {
                View view2 = MockActivity.this.getLayoutInflater().inflate(com.baidu.xin.aiqicha.R.layout.mock_list_child_item, (ViewGroup) null);
                ChildViewHold holder2 = new ChildViewHold(view2);
                view2.setTag(holder2);
                view = view2;
                holder = holder2;
            } else {
                view = convertView;
                holder = (ChildViewHold) convertView.getTag();
            }
            // Runs for new and reused views alike, so a recycled row never shows the previous
            // config.
            holder.bind(childData);
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return this.groups.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this.groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this.groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view;
            GroupViewHold holder;
            List<MockConfig> groupData = this.groups.get(groupPosition);
            if (convertView == null) {
                // Same reuse scheme as getChildView, keyed on the group layout's holder tag.
                View view2 = MockActivity.this.getLayoutInflater().inflate(com.baidu.xin.aiqicha.R.layout.mock_group_item, (ViewGroup) null);
                GroupViewHold holder2 = new GroupViewHold(view2);
                view2.setTag(holder2);
                view = view2;
                holder = holder2;
            } else {
                view = convertView;
                holder = (GroupViewHold) convertView.getTag();
            }
            holder.bind(groupData);
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable, so taps act only through the switches.
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            // Reports non-empty even when there are zero groups.
            return false;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
        }
    }
}
