package com.baidu.newbridge.search.normal.view.patent.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class PatentModel implements IPageModel<PatentModel.ListModel>, KeepAttr {
    private List<ListModel> list;
    private List<FacetBean> facets;
    private List<ValuesBean> order;
    private int total;

    public List<FacetBean> getFacets() {
        return facets;
    }

    public List<ValuesBean> getOrder() {
        return order;
    }

    public int getTotal() {
        return total;
    }


    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<ListModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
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
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
