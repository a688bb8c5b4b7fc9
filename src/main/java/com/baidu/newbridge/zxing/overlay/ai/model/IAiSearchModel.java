package com.baidu.newbridge.zxing.overlay.ai.model;

/**
 * 识图结果列表里的一项：企业（AiSearchCompanyItemModel）或品牌（AiSearchBrandItemModel）
 */
public interface IAiSearchModel {
}
