/*
 * An insertion-ordered map from string keys to ConditionItemModel entries, implementing KeepAttr
 * and adding no members of its own.
 */
package com.baidu.newbridge.search.senior.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.LinkedHashMap;

public class SeniorConditionModel extends LinkedHashMap<String, ConditionItemModel> implements
        KeepAttr {

}
