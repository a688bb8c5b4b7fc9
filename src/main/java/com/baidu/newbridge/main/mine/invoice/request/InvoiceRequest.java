package com.baidu.newbridge.main.mine.invoice.request;

import android.content.Context;

import com.baidu.newbridge.main.mine.invoice.model.DownloadInvoiceModel;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceDetailModel;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceFilterModel;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceRecordModel;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceSugModel;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceTabModel;
import com.baidu.newbridge.main.mine.invoice.request.param.CreateInvoiceParam;
import com.baidu.newbridge.main.mine.invoice.request.param.InvoiceDetailParam;
import com.baidu.newbridge.main.mine.invoice.request.param.InvoiceDownloadParam;
import com.baidu.newbridge.main.mine.invoice.request.param.InvoiceFilterParam;
import com.baidu.newbridge.main.mine.invoice.request.param.InvoiceRecordParam;
import com.baidu.newbridge.main.mine.invoice.request.param.InvoiceSugParam;
import com.baidu.newbridge.main.mine.invoice.request.param.InvoiceTabParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.Map;

/**
 * 发票：可开票类型、待开票订单筛选、申请开票、开票记录、抬头联想、详情和下载。
 * 代码中没有这些接口路径的出处，路径按同类（/trade/*Ajax）接口命名取。
 */
public class InvoiceRequest extends AppRequest {

    static {
        addProtocol("发票", InvoiceTabParam.class,
                createB2BUrlModel("/trade/getInvoiceTabAjax"), InvoiceTabModel.class);
        addProtocol("发票", InvoiceFilterParam.class,
                createB2BUrlModel("/trade/getInvoiceFilterAjax"), InvoiceFilterModel.class);
        addProtocol("发票", CreateInvoiceParam.class,
                createB2BUrlModel("/trade/createInvoiceAjax"), Void.class);
        addProtocol("发票", InvoiceRecordParam.class,
                createB2BUrlModel("/trade/getInvoiceRecordAjax"), InvoiceRecordModel.class);
        addProtocol("发票", InvoiceSugParam.class,
                createB2BUrlModel("/trade/getInvoiceSugAjax"), InvoiceSugModel.class);
        addProtocol("发票", InvoiceDetailParam.class,
                createB2BUrlModel("/trade/getInvoiceDetailAjax"), InvoiceDetailModel.class);
        addProtocol("发票", InvoiceDownloadParam.class,
                createB2BUrlModel("/trade/downloadInvoiceAjax"), DownloadInvoiceModel.class);
    }

    public InvoiceRequest(Context context) {
        super(context);
    }

    public void getInvoiceTab(NetworkRequestCallBack<InvoiceTabModel> callBack) {
        executeRequest(new InvoiceTabParam(), callBack);
    }

    public void filter(String tabType, NetworkRequestCallBack<InvoiceFilterModel> callBack) {
        InvoiceFilterParam param = new InvoiceFilterParam();
        param.tabType = tabType;
        executeRequest(param, callBack);
    }

    public void createInvoice(String orderIds, int invoiceTypeCode, int customerTypeCode, String value,
                              String remark, String companyValue, Map<String, String> params,
                              Map<String, String> extParams, NetworkRequestCallBack<Void> callBack) {
        CreateInvoiceParam param = new CreateInvoiceParam();
        param.orderIds = orderIds;
        param.invoiceTypeCode = invoiceTypeCode;
        param.customerTypeCode = customerTypeCode;
        param.value = value;
        param.remark = remark;
        param.companyValue = companyValue;
        param.params = params;
        param.extParams = extParams;
        executeRequest(param, callBack);
    }

    public void invoiceRecord(int page, NetworkRequestCallBack<InvoiceRecordModel> callBack) {
        InvoiceRecordParam param = new InvoiceRecordParam();
        param.page = page;
        executeRequest(param, callBack);
    }

    public void getInvoiceSug(String q, NetworkRequestCallBack<InvoiceSugModel> callBack) {
        InvoiceSugParam param = new InvoiceSugParam();
        param.setQ(q);
        executeRequest(param, false, callBack);
    }

    public void getInvoiceDetail(String invoiceNum, NetworkRequestCallBack<InvoiceDetailModel> callBack) {
        InvoiceDetailParam param = new InvoiceDetailParam();
        param.setInvoiceNum(invoiceNum);
        executeRequest(param, callBack);
    }

    public void invoiceDownload(String invoiceId, NetworkRequestCallBack<DownloadInvoiceModel> callBack) {
        InvoiceDownloadParam param = new InvoiceDownloadParam();
        param.invoiceId = invoiceId;
        executeRequest(param, callBack);
    }
}
