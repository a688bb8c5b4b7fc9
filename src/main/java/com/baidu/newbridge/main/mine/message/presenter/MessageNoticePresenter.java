/*
 * Drives four paged message lists: system notices, feedback, daily monitor and cooperation intent.
 * Each list has one IPageListAdapter inner class, and all share a MessageNoticeRequest built from
 * the view's context. A start method attaches the matching adapter to a PageListView and starts
 * it. The adapter's requestPageData then passes the page number through a presenter fetch method
 * to the request, with a per-kind callback that reports back to the list's listener. createAdapter
 * builds the row adapter from the view's context. Only the system-notice path keeps its row
 * adapter in a field and also pushes each loaded model to the view.
 */
package com.baidu.newbridge.main.mine.message.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.main.mine.message.IMessageNoticeView;
import com.baidu.newbridge.main.mine.message.adapter.CooperationIntentAdapter;
import com.baidu.newbridge.main.mine.message.adapter.FeedbackAdapter;
import com.baidu.newbridge.main.mine.message.adapter.MonitorAdapter;
import com.baidu.newbridge.main.mine.message.adapter.SystemNoticeAdapter;
import com.baidu.newbridge.main.mine.message.model.CooperationIntentModel;
import com.baidu.newbridge.main.mine.message.model.FeedBackItemModel;
import com.baidu.newbridge.main.mine.message.model.MessageUnreadModel;
import com.baidu.newbridge.main.mine.message.model.MonitorItemModel;
import com.baidu.newbridge.main.mine.message.model.SystemNoticeItemModel;
import com.baidu.newbridge.main.mine.message.request.MessageNoticeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public final class MessageNoticePresenter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CooperationIntentListAdapter cooperationIntentAdapter;
    public FeedBackListAdapter feedBackListAdapter;
    public MonitorListAdapter monitorListAdapter;
    public MessageNoticeRequest request;
    /**
     * Null until SystemNoticeListAdapter.createAdapter first runs, then replaced on each later
     * run. The other three kinds keep no row adapter in the presenter.
     */
    public SystemNoticeAdapter systemNoticeAdapter;
    public SystemNoticeListAdapter systemNoticeListAdapter;
    /**
     * Supplies the context for every row adapter. On system-notice success it also receives the
     * loaded model.
     */
    public IMessageNoticeView view;

    /**
     * The four list adapters are inner classes, so each is bound to this presenter when created
     * here. The request is built last because it needs the view's context.
     */
    public MessageNoticePresenter(IMessageNoticeView view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {view};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Throws if view is null, before any field is set.
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.systemNoticeListAdapter = new SystemNoticeListAdapter();
        this.feedBackListAdapter = new FeedBackListAdapter();
        this.monitorListAdapter = new MonitorListAdapter();
        this.cooperationIntentAdapter = new CooperationIntentListAdapter();
        Context viewContext = view.getViewContext();
        // Throws if the view reports a null context, so a presenter never holds a request without
        // a context.
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.viewContext");
        this.request = new MessageNoticeRequest(viewContext);
    }

    /**
     * The adapter must be attached before start, so that starting the list has something to ask
     * for page data.
     */
    public final void startRequestSystemNotice(PageListView pageListView) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048596, this, pageListView) == null) {
            Intrinsics.checkNotNullParameter(pageListView, "listView");
            // The field is read at call time, so a setSystemNoticeListAdapter call made earlier
            // decides which adapter is used.
            pageListView.setPageListAdapter(this.systemNoticeListAdapter);
            pageListView.start();
        }
    }

    public final void startRequestFeedback(PageListView pageListView) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048594, this, pageListView) == null) {
            Intrinsics.checkNotNullParameter(pageListView, "listView");
            pageListView.setPageListAdapter(this.feedBackListAdapter);
            pageListView.start();
        }
    }

    /**
     * Same steps as the other start methods, but using the daily-monitor adapter.
     */
    public final void startRequestMonitorDaily(PageListView pageListView) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048595, this, pageListView) == null) {
            Intrinsics.checkNotNullParameter(pageListView, "listView");
            pageListView.setPageListAdapter(this.monitorListAdapter);
            pageListView.start();
        }
    }

    public final void startRequestCooperationIntent(PageListView pageListView) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048593, this, pageListView) == null) {
            Intrinsics.checkNotNullParameter(pageListView, "listView");
            pageListView.setPageListAdapter(this.cooperationIntentAdapter);
            pageListView.start();
        }
    }

    /**
     * Reached in the shown code only through SystemNoticeListAdapter.requestPageData, which has
     * already checked the listener. It asks for pages of 10. It passes this presenter to the
     * callback so a successful page also reaches the view.
     */
    private final void systemNotice(int i, OnPageDataListener onPageDataListener) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeIL(65538, this, i, onPageDataListener) == null) {
            this.request.systemNotice(i, 10, new MessageNoticePresenter$systemNotice$1(onPageDataListener, this));
        }
    }

    /**
     * Called by FeedBackListAdapter. It asks for pages of 20, twice the size used for system
     * notices and daily monitor.
     */
    public final void feedBack(int i, OnPageDataListener onPageDataListener) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeIL(1048578, this, i, onPageDataListener) == null) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
            this.request.feedback(i, 20, new MessageNoticePresenter$feedBack$1(onPageDataListener));
        }
    }

    /**
     * Called by MonitorListAdapter. It asks for pages of 10. Its callback reports only to the
     * listener, not to the view.
     */
    public final void monitorDaily(int i, OnPageDataListener onPageDataListener) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeIL(1048587, this, i, onPageDataListener) == null) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
            this.request.monitorDaily(i, 10, new MessageNoticePresenter$monitorDaily$1(onPageDataListener));
        }
    }

    /**
     * Called by CooperationIntentListAdapter. Only the page number is passed, so the page size is
     * left to the request.
     */
    public final void cooperationIntent(int i, OnPageDataListener onPageDataListener) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeIL(1048576, this, i, onPageDataListener) == null) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
            this.request.cooperationIntent(i, new MessageNoticePresenter$cooperationIntent$1(onPageDataListener));
        }
    }

    /**
     * Throws if the key is null. A null callback goes to the request, so the outcome of the read
     * mark is not reported back here.
     */
    public final void markRead(String str) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048586, this, str) == null) {
            Intrinsics.checkNotNullParameter(str, "mk");
            this.request.markRead(str, null);
        }
    }

    /**
     * Takes no argument and passes no callback, so nothing is reported back to the presenter.
     */
    public final void cooperationIntentRead() {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeV(1048577, this) == null) {
            this.request.cooperationIntentRead();
        }
    }

    /**
     * Unlike the list fetches, the caller's own callback is passed straight through, with no
     * null-model handling added here.
     */
    public final void unReadCount(NetworkRequestCallBack<MessageUnreadModel> networkRequestCallBack) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048597, this, networkRequestCallBack) == null) {
            Intrinsics.checkNotNullParameter(networkRequestCallBack, "callBack");
            this.request.unReadCount(networkRequestCallBack);
        }
    }

    /**
     * Read by the system-notice callback and by every createAdapter. A non-null interceptor result
     * is returned in place of the field.
     */
    public final IMessageNoticeView getView() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048585, this)) != null) {
            return (IMessageNoticeView) invokeV.objValue;
        }
        return this.view;
    }

    public final SystemNoticeListAdapter getSystemNoticeListAdapter() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048584, this)) != null) {
            return (SystemNoticeListAdapter) invokeV.objValue;
        }
        return this.systemNoticeListAdapter;
    }

    /**
     * Returns null if the system-notice list has not yet built its row adapter.
     */
    public final SystemNoticeAdapter getSystemNoticeAdapter() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048583, this)) != null) {
            return (SystemNoticeAdapter) invokeV.objValue;
        }
        return this.systemNoticeAdapter;
    }

    public final MonitorListAdapter getMonitorListAdapter() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048581, this)) != null) {
            return (MonitorListAdapter) invokeV.objValue;
        }
        return this.monitorListAdapter;
    }

    public final CooperationIntentListAdapter getCooperationIntentAdapter() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048579, this)) != null) {
            return (CooperationIntentListAdapter) invokeV.objValue;
        }
        return this.cooperationIntentAdapter;
    }

    public final FeedBackListAdapter getFeedBackListAdapter() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048580, this)) != null) {
            return (FeedBackListAdapter) invokeV.objValue;
        }
        return this.feedBackListAdapter;
    }

    /**
     * Replacing an adapter changes only what later start calls attach, because each start method
     * reads the field when it runs.
     */
    public final void setCooperationIntentAdapter(CooperationIntentListAdapter cooperationIntentListAdapter) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048588, this, cooperationIntentListAdapter) == null) {
            this.cooperationIntentAdapter = cooperationIntentListAdapter;
        }
    }

    public final void setFeedBackListAdapter(FeedBackListAdapter feedBackListAdapter2) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048589, this, feedBackListAdapter2) == null) {
            this.feedBackListAdapter = feedBackListAdapter2;
        }
    }

    public final void setMonitorListAdapter(MonitorListAdapter monitorListAdapter2) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048590, this, monitorListAdapter2) == null) {
            this.monitorListAdapter = monitorListAdapter2;
        }
    }

    public final void setSystemNoticeAdapter(SystemNoticeAdapter systemNoticeAdapter2) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048591, this, systemNoticeAdapter2) == null) {
            this.systemNoticeAdapter = systemNoticeAdapter2;
        }
    }

    public final void setSystemNoticeListAdapter(SystemNoticeListAdapter systemNoticeListAdapter2) {
        Interceptable ic = $ic;
        if (ic == null || ic.invokeL(1048592, this, systemNoticeListAdapter2) == null) {
            this.systemNoticeListAdapter = systemNoticeListAdapter2;
        }
    }

    public final MessageNoticeRequest getRequest() {
        InterceptResult invokeV;
        Interceptable ic = $ic;
        if (ic != null && (invokeV = ic.invokeV(1048582, this)) != null) {
            return (MessageNoticeRequest) invokeV.objValue;
        }
        return this.request;
    }

    /**
     * Unlike the other three list adapters, this one stores each row adapter it creates in the
     * presenter and reads it back through the getter. That lets the getter reach the adapter
     * behind the system-notice list.
     */
    public final class SystemNoticeListAdapter implements IPageListAdapter<SystemNoticeItemModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override
        public BridgeBaseAdapter<SystemNoticeItemModel> createAdapter(List<SystemNoticeItemModel> list) {
            InterceptResult invokeL;
            Interceptable ic = $ic;
            if (ic != null && (invokeL = ic.invokeL(1048576, this, list)) != null) {
                return (BridgeBaseAdapter) invokeL.objValue;
            }
            MessageNoticePresenter messageNoticePresenter = MessageNoticePresenter.this;
            // Each call replaces the stored adapter, so the field always holds the latest one
            // built from the given list.
            messageNoticePresenter.setSystemNoticeAdapter(new SystemNoticeAdapter(messageNoticePresenter.getView().getViewContext(), list));
            SystemNoticeAdapter systemNoticeAdapter = MessageNoticePresenter.this.getSystemNoticeAdapter();
            // Throws if the getter returns null. With no interceptor set, it returns the adapter
            // stored just above.
            Intrinsics.checkNotNull(systemNoticeAdapter);
            return systemNoticeAdapter;
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable ic = $ic;
            if (ic == null || ic.invokeIL(1048577, this, i, onPageDataListener) == null) {
                Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
                // Routes to the presenter's private systemNotice. This is the only way into it in
                // the shown code.
                MessageNoticePresenter.this.systemNotice(i, onPageDataListener);
            }
        }

        /**
         * The outer presenter is the only init argument, because an inner-class instance cannot
         * exist without it.
         */
        public SystemNoticeListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {MessageNoticePresenter.this};
                newInitContext.initArgs = objArr;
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
    }

    /**
     * Builds a new MonitorAdapter on every createAdapter call without storing it. Page requests go
     * through monitorDaily.
     */
    public final class MonitorListAdapter implements IPageListAdapter<MonitorItemModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override
        public BridgeBaseAdapter<MonitorItemModel> createAdapter(List<MonitorItemModel> list) {
            InterceptResult invokeL;
            Interceptable ic = $ic;
            if (ic != null && (invokeL = ic.invokeL(1048576, this, list)) != null) {
                return (BridgeBaseAdapter) invokeL.objValue;
            }
            return new MonitorAdapter(MessageNoticePresenter.this.getView().getViewContext(), list);
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable ic = $ic;
            if (ic == null || ic.invokeIL(1048577, this, i, onPageDataListener) == null) {
                Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
                MessageNoticePresenter.this.monitorDaily(i, onPageDataListener);
            }
        }

        public MonitorListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {MessageNoticePresenter.this};
                newInitContext.initArgs = objArr;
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
    }

    /**
     * Builds a new CooperationIntentAdapter on every createAdapter call without storing it. Page
     * requests go through cooperationIntent, which sends no page size.
     */
    public final class CooperationIntentListAdapter implements IPageListAdapter<CooperationIntentModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override
        public BridgeBaseAdapter<CooperationIntentModel> createAdapter(List<CooperationIntentModel> list) {
            InterceptResult invokeL;
            Interceptable ic = $ic;
            if (ic != null && (invokeL = ic.invokeL(1048576, this, list)) != null) {
                return (BridgeBaseAdapter) invokeL.objValue;
            }
            return new CooperationIntentAdapter(MessageNoticePresenter.this.getView().getViewContext(), list);
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable ic = $ic;
            if (ic == null || ic.invokeIL(1048577, this, i, onPageDataListener) == null) {
                Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
                MessageNoticePresenter.this.cooperationIntent(i, onPageDataListener);
            }
        }

        public CooperationIntentListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {MessageNoticePresenter.this};
                newInitContext.initArgs = objArr;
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
    }

    /**
     * Builds a new FeedbackAdapter on every createAdapter call without storing it. Page requests
     * go through feedBack, which asks for 20 items per page.
     */
    public final class FeedBackListAdapter implements IPageListAdapter<FeedBackItemModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        @Override
        public BridgeBaseAdapter<FeedBackItemModel> createAdapter(List<FeedBackItemModel> list) {
            InterceptResult invokeL;
            Interceptable ic = $ic;
            if (ic != null && (invokeL = ic.invokeL(1048576, this, list)) != null) {
                return (BridgeBaseAdapter) invokeL.objValue;
            }
            return new FeedbackAdapter(MessageNoticePresenter.this.getView().getViewContext(), list);
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable ic = $ic;
            if (ic == null || ic.invokeIL(1048577, this, i, onPageDataListener) == null) {
                Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
                MessageNoticePresenter.this.feedBack(i, onPageDataListener);
            }
        }

        public FeedBackListAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = {MessageNoticePresenter.this};
                newInitContext.initArgs = objArr;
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
    }
}
