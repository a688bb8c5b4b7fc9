package com.baidu.newbridge.main.mine.invoice.fragment;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.main.mine.invoice.IInvoiceView;
import com.baidu.newbridge.main.mine.invoice.activity.MyInvoiceActivity;
import com.baidu.newbridge.main.mine.invoice.presenter.InvoicePresenter;
import com.baidu.xin.aiqicha.R;

/**
 * 发票记录列表
 */
public class InvoiceRecordFragment extends LoadingBaseFragment implements IInvoiceView {

    public InvoicePresenter presenter;
    public PageListView pageListView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invoice_record;
    }

    @Override
    public void initFragment() {
        setTitleBarGone();
        pageListView = (PageListView) findViewById(R.id.pageListView);
        pageListView.setEmpty("", "暂无发票记录");
        // 发票记录不分 tab，tabType 只用于可开票列表
        presenter = new InvoicePresenter(this, MyInvoiceActivity.MEMBER);
    }

    @Override
    public void intData() {
        presenter.startRequestInvoiceRecord();
    }

    @Override
    public PageListView getPageListView() {
        return pageListView;
    }
}
