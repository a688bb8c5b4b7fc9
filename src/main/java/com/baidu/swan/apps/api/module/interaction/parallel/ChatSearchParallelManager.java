/*
 * Shows a web page in a pull-to-close panel over a host ViewGroup and manages that panel. The
 * panel is a ParallelLayout built lazily with a ParallelWebView inside. The first show builds the
 * panel, then loads the URL, sets the title, attaches it at a height share and animates it in; the
 * other public methods pass on to the panel and do nothing while it is null. Listeners are stored
 * in fields and read only when the web view or the panel fires a callback, so they can be set
 * before or after show. Pulling the panel down calls destory, which releases it and clears the
 * field so the next show builds a new one, and then reports the close type.
 */
package com.baidu.swan.apps.api.module.interaction.parallel;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.newbridge.KotlinUnit;
import com.baidu.newbridge.ResultSupplier;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ChatSearchParallelManager {
    // Titan hotfix hook: when set, a patch may take over each method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Called with the close type after a pull-down has already released the panel; while null,
     * nobody is told.
     */
    public Function1<? super String, KotlinUnit> closeListener;
    /**
     * Decides whether the web view's request to open a URL in a container is handled; its Boolean
     * goes back to the web view, and false is returned while unset.
     */
    public Function1<? super String, Boolean> openContainerListener;
    /**
     * Invoked when the panel is pulled up to the ceiling; null means nothing happens.
     */
    public ResultSupplier<KotlinUnit> openListener;
    /**
     * Null before the first show, after a null context in show, and after destory; every
     * forwarding method checks it, so those calls do nothing.
     */
    public ParallelLayout parallelLayout;

    public ChatSearchParallelManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only when the hook sets bit 1 of the flag does it run the constructor body itself;
            // otherwise construction leaves every field at its default.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * onKeyboardHide passes 0 here, so a height of 0 means the keyboard is gone.
     */
    private final void startKeyboardAnimation(int keyboardHeight) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65541, this, keyboardHeight) == null) {
            ParallelLayout parallelLayout2 = this.parallelLayout;
            if (parallelLayout2 != null) {
                parallelLayout2.startKeyboardAnimation(keyboardHeight);
            }
        }
    }

    /**
     * With a null context no panel is built, so parallelLayout stays null and show skips all of
     * its setup.
     */
    private final void initParallelLayout(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65540, this, context) == null) {
            if (context != null) {
                // Held in a final local so the web view callbacks act on this panel even after the
                // field is cleared or replaced.
                final ParallelLayout parallelLayout2 = new ParallelLayout(context);
                ParallelWebView webView = new ParallelWebView(context, new ParallelWebViewLoadListener() {
                    // The loading view is hidden first, then the error page is shown at the
                    // panel's half-screen percent; noResult is handed on to the error page.
                    public void fail(boolean noResult) {
                        parallelLayout2.hideLoadingView();
                        parallelLayout2.showErrorPage(noResult, parallelLayout2.getHalfScreenPercent());
                    }

                    public void success() {
                        parallelLayout2.hideErrorPage();
                    }

                    public void pageVisible() {
                        parallelLayout2.hideLoadingView();
                    }

                    public boolean openContainerWithUrl(String url) {
                        Intrinsics.checkNotNullParameter(url, "url");
                        // Read at call time, so a listener set later with setOpenContainerListener
                        // still takes effect.
                        Function1 p = ChatSearchParallelManager.this.openContainerListener;
                        if (p != null) {
                            return ((Boolean) p.invoke(url)).booleanValue();
                        }
                        return false;
                    }
                });
                parallelLayout2.addWebView(webView);
                // The field is set only after the web view is added, so no caller sees a panel
                // without its web view.
                this.parallelLayout = parallelLayout2;
            }
        }
    }

    public final void setCloseType(String closeType) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, closeType) == null) {
            // checkNotNullParameter throws on a null closeType before any panel check.
            Intrinsics.checkNotNullParameter(closeType, "closeType");
            ParallelLayout parallelLayout2 = this.parallelLayout;
            if (parallelLayout2 != null) {
                parallelLayout2.setCloseType(closeType);
            }
        }
    }

    /**
     * Closes the panel but keeps it, unlike destory, so a later show reuses the same panel and web
     * view.
     */
    public final void dismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            ParallelLayout parallelLayout2 = this.parallelLayout;
            if (parallelLayout2 != null) {
                parallelLayout2.close();
            }
        }
    }

    public final void destory() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            ParallelLayout parallelLayout2 = this.parallelLayout;
            if (parallelLayout2 != null) {
                parallelLayout2.release();
            }
            // Clearing the field makes isShowing return false and makes the next show build a new
            // panel.
            this.parallelLayout = null;
        }
    }

    public final boolean isShowing() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Showing means a panel exists and is attached to a parent view; a panel that is kept but
        // has no parent counts as not showing.
        ParallelLayout parallelLayout2 = this.parallelLayout;
        return (parallelLayout2 == null || (parallelLayout2 != null ? parallelLayout2.getParent() : null) == null) ? false : true;
    }

    public final void sendMessageToWebView(String jsString) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, jsString) == null) {
            // A null jsString throws here; with no panel the message is dropped silently.
            Intrinsics.checkNotNullParameter(jsString, "jsString");
            ParallelLayout parallelLayout2 = this.parallelLayout;
            if (parallelLayout2 != null) {
                parallelLayout2.sendMessageToWebView(jsString);
            }
        }
    }

    public final void setOnOpenListener(ResultSupplier<KotlinUnit> openListener2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048584, this, openListener2) == null) {
            // Stored only; read each time the panel is pulled to the ceiling.
            this.openListener = openListener2;
        }
    }

    public final void setOnCloseListener(Function1<? super String, KotlinUnit> closeListener2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048583, this, closeListener2) == null) {
            // Stored only; read after a pull-down has released the panel.
            this.closeListener = closeListener2;
        }
    }

    public final void setOpenContainerListener(Function1<? super String, Boolean> listener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, listener) == null) {
            // Stored only; read each time the web view asks to open a URL in a container.
            this.openContainerListener = listener;
        }
    }

    public final void show(ViewGroup parent, String title, String parallelUrl, float heightPercent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048586, this, new Object[]{parent, title, parallelUrl, heightPercent}) == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // A kept panel, for example one closed by dismiss, is reused instead of rebuilt.
            if (this.parallelLayout == null) {
                initParallelLayout(parent.getContext());
            }
            ParallelLayout parallelLayout2 = this.parallelLayout;
            // Still null when the parent's context was null, so show then does nothing.
            if (parallelLayout2 != null) {
                // The URL and title are set before the panel is attached to the parent at
                // heightPercent and animated in.
                parallelLayout2.loadUrl(parallelUrl);
                parallelLayout2.setTitle(title);
                parallelLayout2.attachToParent(parent, heightPercent);
                parallelLayout2.startAnimation();
                // A new callback is set on each show, replacing the one set by the previous show.
                parallelLayout2.setCallback(new ParallelLayout.ParallelLayoutCallback() {
                    public void onPullToCelling() {
                        ResultSupplier supplier = ChatSearchParallelManager.this.openListener;
                        if (supplier != null) {
                            supplier.invoke();
                        }
                    }

                    public void onPullToFloor(String closeType) {
                        Intrinsics.checkNotNullParameter(closeType, "closeType");
                        // destory runs before the close listener, so during the listener isShowing
                        // is already false and a show called from it builds a new panel.
                        ChatSearchParallelManager.this.destory();
                        Function1 listener = ChatSearchParallelManager.this.closeListener;
                        if (listener != null) {
                            listener.invoke(closeType);
                        }
                    }
                });
            }
        }
    }

    public final void onKeyboardShow(int keyboardHeight) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, keyboardHeight) == null) {
            // The height goes to the panel unchanged; with no panel nothing happens.
            startKeyboardAnimation(keyboardHeight);
        }
    }

    public final void onKeyboardHide() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Passes a height of 0 to the panel's keyboard animation.
            startKeyboardAnimation(0);
        }
    }

    public final void updateNightMode() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048587, this) == null) {
            ParallelLayout parallelLayout2 = this.parallelLayout;
            if (parallelLayout2 != null) {
                // Lets the panel update its night-mode look; does nothing before the first show or
                // after destory.
                parallelLayout2.updateNightMode();
            }
        }
    }
}
