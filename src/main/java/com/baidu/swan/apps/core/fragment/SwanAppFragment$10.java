/*
 * Listener that wires web-view widgets into the owning fragment as they are inserted or removed.
 * On insert it attaches the fragment's transparent-bar scroll listener, installs the fragment's
 * widget event listener and notifies the page monitor. On remove it detaches the same scroll
 * listener and notifies the monitor, but does not clear the event listener. Both callbacks ignore
 * a null widget.
 */
package com.baidu.swan.apps.core.fragment;

import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewWidget;
import com.baidu.swan.apps.core.listener.IWebViewWidgetChangeListener;
import com.baidu.swan.apps.monitor.SwanAppPageMonitor;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SwanAppFragment$10 implements IWebViewWidgetChangeListener {
    // Titan hotfix interceptor; when set it may take over constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owning fragment that supplies the scroll listener and the widget event listener.
     */
    public SwanAppFragment this$0;

    public SwanAppFragment$10(SwanAppFragment swanAppFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = swanAppFragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = swanAppFragment;
    }

    @Override
    public void onWebViewWidgetInsert(ISwanAppWebViewWidget iSwanAppWebViewWidget) {
        Interceptable interceptable = $ic;
        // The body is skipped when an interceptor returns a non-null result from invokeL.
        if (interceptable == null || interceptable.invokeL(1048576, this, iSwanAppWebViewWidget) == null) {
            if (iSwanAppWebViewWidget != null) {
                // The same mOnScrollChangedForTransparentBar instance is handed to
                // removeOnScrollChangedListener on removal, so replacing that field between insert
                // and remove would leave the old listener registered on the widget.
                iSwanAppWebViewWidget.addOnScrollChangedListener(this.this$0.mOnScrollChangedForTransparentBar);
                // A fresh lookup through getWebViewWidgetEventListener on each insert, so every
                // inserted widget gets the fragment's listener current at that moment.
                iSwanAppWebViewWidget.setSwanAppWebViewWidgetListener(this.this$0.getWebViewWidgetEventListener());
                SwanAppPageMonitor.getInstance().onWebViewWidgetInsert(iSwanAppWebViewWidget);
            }
        }
    }

    @Override
    public void onWebViewWidgetRemove(ISwanAppWebViewWidget iSwanAppWebViewWidget) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, iSwanAppWebViewWidget) == null) {
            if (iSwanAppWebViewWidget != null) {
                // Removal only undoes the scroll listener and monitor registration; the event
                // listener set on insert stays on the widget.
                iSwanAppWebViewWidget.removeOnScrollChangedListener(this.this$0.mOnScrollChangedForTransparentBar);
                SwanAppPageMonitor.getInstance().onWebViewWidgetRemove(iSwanAppWebViewWidget);
            }
        }
    }
}
