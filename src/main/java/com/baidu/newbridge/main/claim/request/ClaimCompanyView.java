package com.baidu.newbridge.main.claim.request;

import java.util.List;

/**
 * Suggestion callback for the company lookup; T1 is the suggestion item type.
 */
public interface ClaimCompanyView<T1> {

    /**
     * @param list 联想结果
     */
    public void suggestSuccess(List<T1> list);


    /**
     * @param errorNo  错误码
     * @param errorMsg 错误描述
     */
    public void failed(String errorNo, String errorMsg);

}
