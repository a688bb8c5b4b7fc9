/*
 * Condition click listener: each tap on a condition clears focus from the search box and reruns
 * the activity's result count, so the shown total follows the new selection. The key and string
 * arguments are not used.
 */
package com.baidu.newbridge.linksearch.activity;

import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;

    public class LinkSearchFilterActivity$5 implements OnConditionClickListener {

        public final LinkSearchFilterActivity activity;

        public LinkSearchFilterActivity$5(LinkSearchFilterActivity linksearchfilteractivity) {
            this.activity = linksearchfilteractivity;
        }

        @Override
        public void onClick(ConditionKey conditionKey, String s) {
            LinkSearchFilterActivity.getSearchEdit(this.activity).clearFocus();
            LinkSearchFilterActivity.invokeSearchCount(this.activity);
        }
    }
