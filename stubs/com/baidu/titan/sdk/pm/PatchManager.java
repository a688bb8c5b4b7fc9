/*
 * Stand-in for the Titan hot-fix runtime's patch manager: no patch is ever installed, so each install
 * reports a failure to its observer at once.
 */
package com.baidu.titan.sdk.pm;

import android.net.Uri;
import android.os.Bundle;

public class PatchManager {
    /** Result code of an install that did not happen. */
    public static final int INSTALL_STATE_NOT_SUPPORTED = -1;

    private static final PatchManager INSTANCE = new PatchManager();

    public interface PatchInstallObserver {
        void onPatchInstalled(int result, Bundle resultExtra);
    }

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    public void installPatch(Uri uri, Bundle extra, PatchInstallObserver observer) {
        if (observer != null) {
            observer.onPatchInstalled(INSTALL_STATE_NOT_SUPPORTED, new Bundle());
        }
    }
}
