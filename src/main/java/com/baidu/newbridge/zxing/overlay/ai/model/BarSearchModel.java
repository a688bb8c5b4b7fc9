package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 条码查询结果：每项是商品及其生产企业
 */
public class BarSearchModel implements KeepAttr {
    private List<BarItemModel> list;

    public List<BarItemModel> getList() {
        return list;
    }

    public static class BarItemModel implements KeepAttr {
        private AiSearchCompanyItemModel entData;
        private BarProductModel productData;

        public AiSearchCompanyItemModel getEntData() {
            return entData;
        }

        public BarProductModel getProductData() {
            return productData;
        }
    }
}
