package com.baidu.newbridge.main.mine.invoice.model;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 待开票订单的筛选项：按购买主体（企业）筛选
 */
public class InvoiceFilterModel implements KeepAttr {
    private Facets facets;

    public Facets getFacets() {
        return facets;
    }

    public static class Facets implements KeepAttr {
        private List<ConditionItemModel.ConditionSubItemModel> company;

        public List<ConditionItemModel.ConditionSubItemModel> getCompany() {
            return company;
        }
    }
}
