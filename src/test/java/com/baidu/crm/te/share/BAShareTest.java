package com.baidu.crm.te.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.te.share.channel.BACopyUrlChannel;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareData;
import com.baidu.crm.te.share.data.ConfigData;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.te.share.view.BAShareItemView;
import com.baidu.crm.utils.app.ResourcesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BAShareTest {

    private static final String LINK = "https://127.0.0.1/company?pid=42";

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    /** A channel of the app's kind: offered for links only. */
    static class ReportChannel extends BAShareBaseChannel {
        final List<String> shared = new ArrayList<>();

        @Override
        public void initShare(Context context, ConfigData config) {
        }

        @Override
        public int getChannelType() {
            return 7;
        }

        @Override
        public String getBtnText() {
            return "举报";
        }

        @Override
        public int getBtnImage() {
            return R.drawable.bashare_icon_share_long_pic;
        }

        @Override
        public boolean checkSupport(Context context, String shareType) {
            return "SHARE_URL".equals(shareType);
        }

        @Override
        public void onShare(Context context, String shareType, BAShareData data, OnBAPriShareListener listener) {
            shared.add(data.getTitle() + "|" + data.getUrl());
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResourcesManager.init(activity);
        BAShareManager.channelMap.clear();
        // As the app's ShareInitializer does; WeChat is not installed on this device.
        BAShareManager.setWeChatFriendChannel(activity, "wx-test-app");
        BAShareManager.setWeChatTimeLineChannel(activity, "wx-test-app");
    }

    private BAShare newShare() {
        BAShare share = new BAShare(activity);
        share.setOnShareListener(new OnShareListener() {
            @Override
            public void onSuccess(int channelType) {
                events.add("success:" + channelType);
            }

            @Override
            public void onShareClick(int channelType) {
                events.add("click:" + channelType);
            }

            @Override
            public void onNotSupport() {
                events.add("notSupport");
            }

            @Override
            public void onDialogDismiss() {
                events.add("dismiss");
            }
        });
        return share;
    }

    private List<BAShareItemView> items(Dialog dialog) {
        LinearLayout content = dialog.findViewById(R.id.contentView);
        List<BAShareItemView> items = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof BAShareItemView) {
                items.add((BAShareItemView) child);
            }
        }
        return items;
    }

    @Test
    public void shareDialogOffersTheSupportedChannelsAndCopyLinkCopiesTheLink() {
        BAShare share = newShare();
        share.setShareTarget(true);
        ReportChannel report = new ReportChannel();
        share.addShareChannel(new BACopyUrlChannel());
        share.addBeforeShareChannel(report);

        share.shareUrl("Acme Ltd", "company profile", LINK, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<BAShareItemView> items = items(dialog);
        // The WeChat channels are registered but left out: WeChat is not installed.
        assertEquals(2, items.size());
        assertEquals("举报", items.get(0).textView.getText().toString());
        assertEquals("复制链接", items.get(1).textView.getText().toString());

        items.get(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK + "&shareTarget=copyUrl", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("click:-102", "success:-102", "dismiss"), events);
        assertFalse(dialog.isShowing());

        share.shareUrl("Acme Ltd", "company profile", LINK, 0);
        items(ShadowDialog.getLatestDialog()).get(0).performClick();
        assertEquals(List.of("Acme Ltd|" + LINK), report.shared);
    }

    @Test
    public void secondShareOnTheSameInstanceSharesItsOwnContent() {
        BAShare share = newShare();
        ReportChannel report = new ReportChannel();
        share.addShareChannel(report);
        share.shareUrl("Acme Ltd", "company profile", LINK, 0);
        share.dismissDialog();

        share.shareUrl("Beta Ltd", "company profile", LINK + "1", 0);
        items(share.getDialog()).get(0).performClick();
        assertEquals(List.of("Beta Ltd|" + LINK + "1"), report.shared);
    }

    @Test
    public void noDialogWhenNoChannelSupportsTheShare() {
        BAShare share = newShare();
        share.addShareChannel(new BACopyUrlChannel());

        share.shareImg("https://127.0.0.1/logo.png");

        assertEquals(List.of("notSupport"), events);
        assertNull(share.getDialog());
    }
}
