/*
 * Shows the stability-data button on a fragment and sets what its clicks do, and is built to be
 * run as a Runnable. The button is looked up in the given view only when the fragment's
 * mObtainStabilityDataButton field is still null, and it is stored there so later runs reuse it.
 * The two flags decide the click handler: one removes the obtain-data view, the other calls
 * switchButtonTextAndSendJsMessage after the fragment's isStabilityProfilePause flag is reset.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;
import android.widget.Button;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.console.SwanAppLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class StabilityDataButtonRunnable implements Runnable {
    private final View view;
    private final boolean canObtainData;
    private final SwanAppBaseFragment fragment;
    private final boolean isOpenStabilityProfile;

    public StabilityDataButtonRunnable(final SwanAppBaseFragment fragment,
                                       final boolean canObtainData, final boolean isOpenStabilityProfile,
                                       View view) {
        this.fragment = fragment;
        this.canObtainData = canObtainData;
        this.isOpenStabilityProfile = isOpenStabilityProfile;
        this.view = view;
    }

    @Override
    public void run() {
        // With both flags false, nothing is touched and the button keeps whatever state it had.
        if (!canObtainData && !isOpenStabilityProfile) {
            return;
        }
        if (fragment.mObtainStabilityDataButton == null) {
            // Without a view the button cannot be found, so this run only logs and returns without
            // showing anything.
            if (view == null) {
                SwanAppLog.d("SwanAppBaseFragment", "view为null");
                return;
            }
            // The id must resolve to a Button, or the cast throws ClassCastException.
            fragment.mObtainStabilityDataButton = (Button) view.findViewById(R.id.swanapp_obtain_stability_data_btn);
        }
        fragment.mObtainStabilityDataButton.setVisibility(View.VISIBLE);
        if (canObtainData) {
            fragment.mObtainStabilityDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.removeObtainStabilityDataView();
                }
            });
        }
        // The profile listener replaces the obtain-data listener when both are enabled.
        if (isOpenStabilityProfile) {
            // Each profiling run replaces the flag with a new unpaused one, dropping any earlier
            // pause state.
            fragment.isStabilityProfilePause = new AtomicBoolean(false);
            fragment.mObtainStabilityDataButton.setText(R.string.swanapp_stability_profile_pause);
            fragment.mObtainStabilityDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.switchButtonTextAndSendJsMessage();
                }
            });
        }
    }
}
