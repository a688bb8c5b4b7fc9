package com.baidu.newbridge.webopen.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;

/**
 * 从百度等应用调起时的“返回”悬浮按钮。The state is process-wide (Companion): WebOpenActivity sets it
 * from the link, every page shows the button while show is set, and AppLifeListenerImpl reports and
 * clears it when the app goes to the background.
 */
public class BackToBaiDuView extends TextView {
    public static final Companion Companion = new Companion();

    public BackToBaiDuView(Context context) {
        super(context);
        int padding = ScreenUtil.dip2px(10f);
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setOnClickListener(v -> onBackClick());
        onStart();
    }

    /**
     * Shows or hides the button after the shared state, and shows the current title.
     */
    public void onStart() {
        if (Companion.isShow()) {
            setText("\u8fd4\u56de" + (Companion.getBackTitle() == null ? "" : Companion.getBackTitle()));
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void onBackClick() {
        Companion.setClicked(true);
        Companion.setShow(false);
        setVisibility(View.GONE);
        String url = Companion.getBackUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        private boolean show;
        private boolean fromBaidu;
        private boolean clicked;
        private long openTime;
        private String backTitle;
        private String backUrl;

        private Companion() {
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isFromBaidu() {
            return fromBaidu;
        }

        public void setFromBaidu(boolean fromBaidu) {
            this.fromBaidu = fromBaidu;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public long getOpenTime() {
            return openTime;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public String getBackTitle() {
            return backTitle;
        }

        public void setBackTitle(String backTitle) {
            this.backTitle = backTitle;
        }

        public String getBackUrl() {
            return backUrl;
        }

        public void setBackUrl(String backUrl) {
            this.backUrl = backUrl;
        }
    }
}
