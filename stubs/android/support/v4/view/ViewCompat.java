// Stand-in for the Android support library class of this name, which SmartRefreshLayout (refresh-layout-kernel,
// built against the support library and normally jetified to AndroidX by the Android build) links to.
// Not on Maven Central; this one hands the work to its AndroidX successor.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
