package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.ArrayList;
import java.util.List;

public class AiSearchModel implements KeepAttr {
    private boolean empty;
    private List<String> ocrWords;
    private List<String> entBrandNameList;
    private List<AiSearchWordLocation> wordLocation;
    private boolean crop;
    private EntListModel entList;
    private BrandListModel brandList;
    private String path;

    public boolean isEmpty() {
        return empty;
    }

    public List<String> getOcrWords() {
        return ocrWords;
    }

    public List<String> getEntBrandNameList() {
        return entBrandNameList;
    }

    public List<AiSearchWordLocation> getWordLocation() {
        return wordLocation;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public EntListModel getEntList() {
        return entList;
    }

    public BrandListModel getBrandList() {
        return brandList;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 识别出的企业
     */
    public static class EntListModel implements KeepAttr {
        private ArrayList<AiSearchCompanyItemModel> resultList;

        public ArrayList<AiSearchCompanyItemModel> getResultList() {
            return resultList;
        }
    }

    /**
     * 识别出的品牌；total 为品牌总数，可能多于 list
     */
    public static class BrandListModel implements KeepAttr {
        private int total;
        private ArrayList<AiSearchBrandItemModel> list;

        public int getTotal() {
            return total;
        }

        public ArrayList<AiSearchBrandItemModel> getList() {
            return list;
        }
    }
}
