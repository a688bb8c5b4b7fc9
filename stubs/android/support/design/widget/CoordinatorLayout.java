// Stand-in for the Android support library class of this name, which SmartRefreshLayout (refresh-layout-kernel,
// built against the support library and normally jetified to AndroidX by the Android build) links to.
// Not on Maven Central; this one hands the work to its AndroidX successor.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
