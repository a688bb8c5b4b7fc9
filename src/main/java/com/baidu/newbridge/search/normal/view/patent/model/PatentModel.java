package com.baidu.newbridge.search.normal.view.patent.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class PatentModel implements IPageModel<PatentModel.ListModel>, KeepAttr {
    private List<ListModel> list;
    private String facets;
    private List<FacetBean> order;
    private String total;

    public String getFacets() {
        return facets;
    }

    public List<FacetBean> getOrder() {
        return order;
    }

    public String getTotal() {
        return total;
    }


    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return toInt(total);
    }

    @Override
    public List<ListModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }


    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class FacetBean implements KeepAttr {
        private String code;
        private List<PatentModel.ValuesBean> values;

        public String getCode() {
            return code;
        }

        public List<PatentModel.ValuesBean> getValues() {
            return values;
        }
    }

    public static class ValuesBean implements KeepAttr {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    public static class ListModel implements KeepAttr {
    }
}
