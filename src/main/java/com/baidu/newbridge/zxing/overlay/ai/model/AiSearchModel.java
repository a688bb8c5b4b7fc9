package com.baidu.newbridge.zxing.overlay.ai.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class AiSearchModel implements KeepAttr {
    private boolean empty;
    private List<String> ocrWords;
    private List<String> entBrandNameList;
    private List<AiSearchWordLocation> wordLocation;
    private boolean crop;
    private List<String> entList;
    private List<String> brandList;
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

    public List<String> getEntList() {
        return entList;
    }

    public List<String> getBrandList() {
        return brandList;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
