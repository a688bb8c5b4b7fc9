/*
 * Supplies a page list of hot-talk questions. IPageHotTalkListAdapter turns each page request into
 * getHotTalkList, which asks CommentRequest for a page of ten items of the current type and hands
 * the result to HotTalkPresenter$1. It then builds a HotTalkAdapter over the rows with the context
 * given to the constructor. Each request reads the type field when it is sent, so setType must
 * come before the requests it should affect.
 */
package com.baidu.newbridge.comment.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.comment.adapter.HotTalkAdapter;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class HotTalkPresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Single page adapter created in the constructor and returned by getAdapter.
     */
    public IPageHotTalkListAdapter mAdapter;
    public CommentRequest mCommentRequest;
    public Context mContext;
    /**
     * Sent with every request; null until setType is called.
     */
    public String type;

    public class IPageHotTalkListAdapter implements IPageListAdapter<QuestionItemModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public IPageHotTalkListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[1];
                newInitContext.initArgs = objArr;
                objArr[0] = HotTalkPresenter.this;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048577, this, i, onPageDataListener) == null) {
                // Only the page number is passed on; page size and type are added by
                // getHotTalkList.
                HotTalkPresenter.this.getHotTalkList(i, onPageDataListener);
            }
        }

        @Override
        public BridgeBaseAdapter<QuestionItemModel> createAdapter(List<QuestionItemModel> list) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            // Uses the context given to the presenter's constructor, not the application context.
            return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, list)) == null) ? new HotTalkAdapter(HotTalkPresenter.getContext(HotTalkPresenter.this), list) : (BridgeBaseAdapter) invokeL.objValue;
        }
    }

    public HotTalkPresenter(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = context;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mAdapter = new IPageHotTalkListAdapter();
        // Requests use the application context, while mContext is kept for building the list
        // adapter.
        this.mCommentRequest = new CommentRequest(NewBridgeApplication.context);
        this.mContext = context;
    }

    public static Context getContext(HotTalkPresenter hotTalkPresenter) {
        return hotTalkPresenter.mContext;
    }

    public IPageHotTalkListAdapter getAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.mAdapter : (IPageHotTalkListAdapter) invokeV.objValue;
    }

    public void getHotTalkList(int page, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, page, onPageDataListener) == null) {
            // Page size is fixed at 10, and type is read at this moment, so a later setType
            // affects only later requests.
            this.mCommentRequest.requestHotTalk(page, 10, this.type, new HotTalkPresenter$1(this, onPageDataListener));
        }
    }

    public void setType(String type) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, type) == null) {
            this.type = type;
        }
    }
}
