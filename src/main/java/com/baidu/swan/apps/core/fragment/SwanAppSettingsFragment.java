/*
 * Builds a settings page with a message-settings row and an authority row under a white action bar
 * titled from the menu's setting string. onCreateView inflates the layout, sets up the bar, binds
 * the row views into the public fields, then wraps the content for immersion, agent-mode night
 * styling and sliding. Tapping the message row hands off to the runtime's settings-page extension.
 * Tapping the authority row asks for a screen unlock and pushes the authority page only once
 * unlocked. Font size changes rescale the row texts and icons through the fields that initView
 * sets.
 */
package com.baidu.swan.apps.core.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.api.module.lockscreen.LockScreenHelper;
import com.baidu.swan.apps.embed.page.ISwanPageManager;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.menu.SwanAppMenuHelper;
import com.baidu.swan.apps.menu.fontsize.FontSizeSettingHelper;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;

public class SwanAppSettingsFragment extends SwanAppBaseFragment implements View.OnClickListener {

    /**
     * Bound by initView during onCreateView and null before it runs; notifyFontSizeChange reads
     * all four text and image fields.
     */
    public TextView mMessageText;
    public TextView mAuthorityText;
    public ImageView mMessageImage;
    public ImageView mAuthorityImage;
    public RelativeLayout mMessageSetting;
    public RelativeLayout mAuthoritySetting;

    public static SwanAppSettingsFragment newInstance(@NonNull PageContainerType pageContainerType) {
        return new SwanAppSettingsFragment(pageContainerType);
    }

    public SwanAppSettingsFragment(@NonNull PageContainerType pageContainerType) {
        super(pageContainerType);
    }

    /**
     * Left empty so the page builds no tool menu.
     */
    @Override
    public void initToolMenu() {
    }

    @Override
    public void initActionBar(@NonNull View parent) {
        initBaseActionBarView(parent);
        setActionBarBackgroundColor(Color.WHITE);
        setNavigationBarFrontColor(Color.BLACK);
        setActionbarTitle(getResourcesSafely().getString(com.baidu.swan.menu.R.string.swan_app_menu_setting));
        setBackViewVisible(true);
        setRightZoneVisibility(false);
    }

    /**
     * Pressing the setting button on this page does nothing.
     */
    @Override
    public void onActionBarSettingPressed() {

    }

    private void initView(View rootView) {
        mMessageSetting = rootView.findViewById(R.id.message_item);
        mMessageSetting.setOnClickListener(this);
        mMessageText = rootView.findViewById(R.id.message_item_text);
        mMessageImage = rootView.findViewById(R.id.message_item_image);
        mAuthorityText = rootView.findViewById(R.id.authority_item_text);
        mAuthorityImage = rootView.findViewById(R.id.authority_item_image);
        // The message row is hidden in teen mode or when SwanAppUtils.isBaiduBoxApp() is false;
        // its listener stays attached, but a GONE view takes no taps.
        if (SwanAppRuntime.getTeenModeRuntime().isTeenMode() || !SwanAppUtils.isBaiduBoxApp()) {
            //youth mode need gone
            mMessageSetting.setVisibility(View.GONE);
        }
        mAuthoritySetting = rootView.findViewById(R.id.authority_item);
        mAuthoritySetting.setOnClickListener(this);
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false so this fragment never consumes the back press itself.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; clicks from any other view are ignored.
        if (view.getId() == R.id.message_item) {
            SwanAppRuntime.getSwanAppSettingsPageExt().launchMessageSettingFragment();
        } else if (view.getId() == R.id.authority_item) {
            startAuthoritySettingFragment();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.swan_app_settings_layout, container, false);
        initActionBar(view);
        initView(view);

        View contentView = view;
        // Immersion replaces contentView, so the night-mode decoration and sliding wrap the
        // immersion container rather than the raw inflated layout.
        if (immersionEnabled()) {
            contentView = initImmersion(view);
        }
        contentView = SwanAppUIUtils.decorateNightModeIfInAgentMode(contentView);

        return enableSliding(contentView, this);
    }

    @Override
    public boolean isShowFloatButton() {
        return false;
    }

    private void startAuthoritySettingFragment() {
        ISwanPageManager swanPageManager = getSwanPageManager();
        // Without a page manager, a toast is shown and the method returns before the unlock
        // request and the statistic, so no event is logged.
        if (swanPageManager == null) {
            UniversalToast.makeText(mPageContainer.getContext(), R.string.aiapps_open_fragment_failed_toast)
                    .showToast();

            return;
        }

        // The push runs later inside the callback and only when unlocked is true; a false result
        // leaves the page unchanged.
        LockScreenHelper.unlockScreenWithTimeoutFallback(Swan.get(), new TypedCallback<Boolean>() {
            @Override
            public void onCallback(Boolean unlocked) {
                if (unlocked) {
                    swanPageManager.createTransaction("navigateTo")
                            .setCustomAnimations(ISwanPageManager.ANIM_ENTER, ISwanPageManager.ANIM_HOLD)
                            .pushFragment("authority", null)
                            .commit();
                }
            }
        });
        // Logged right after the unlock is requested, whatever its outcome.
        SwanAppMenuHelper.doUBCEventStatistic("permission");
    }

    @Override
    public void notifyFontSizeChange(float scale) {
        super.notifyFontSizeChange(scale);

        // Each view scales the same dimension by the current font-size ratio; the images pass it
        // as both width and height, so they stay square.
        FontSizeTextViewExtKt.setScaledSizeRes(mMessageText, R.dimen.swan_app_setting_fragment_item_size, FontSizeSettingHelper.getFontSizeRadio());
        FontSizeTextViewExtKt.setScaledSizeRes(mAuthorityText, R.dimen.swan_app_setting_fragment_item_size, FontSizeSettingHelper.getFontSizeRadio());
        FontSizeViewExtKt.setScaledSizeRes(mMessageImage, R.dimen.swan_app_setting_fragment_item_size, R.dimen.swan_app_setting_fragment_item_size, FontSizeSettingHelper.getFontSizeRadio());
        FontSizeViewExtKt.setScaledSizeRes(mAuthorityImage, R.dimen.swan_app_setting_fragment_item_size, R.dimen.swan_app_setting_fragment_item_size, FontSizeSettingHelper.getFontSizeRadio());
    }

    @Override
    public boolean isTabFragment() {
        return false;
    }
}
