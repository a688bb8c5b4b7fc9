package com.baidu.newbridge.module;

import static com.baidu.newbridge.module.PersonJobsTest.findText;
import static com.baidu.newbridge.module.PersonJobsTest.openStarted;
import static com.baidu.newbridge.module.PersonJobsTest.route;
import static com.baidu.newbridge.module.PersonJobsTest.shown;
import static com.baidu.newbridge.module.PersonJobsTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.baidu.android.imsdk.chatmessage.messages.MsgRepliedData;
import com.baidu.android.imsdk.chatmessage.messages.TextMsg;
import com.baidu.newbridge.company.im.detail.activity.ChatActivity;
import com.baidu.newbridge.company.im.detail.view.chat.ChatRightTextView;
import com.baidu.newbridge.company.im.detail.view.replay.ReplayView;
import com.baidu.newbridge.company.im.list.activity.SessionActivity;
import com.baidu.newbridge.company.im.list.activity.TranSessionActivity;
import com.baidu.newbridge.standin.ImStandIn;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The IM screens of u3001 as the running program reaches them (route `chat`): the sessions with 林远
 * and 周青禾 the IM stand-in keeps, and the interaction messages (comments, likes).
 */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    @Test
    public void sessionListShowsTheSessions() throws Exception {
        Activity host = PersonJobsTest.start();
        String shown = shown(route(host, "chat", null, null));
        assertTrue(shown, shown.contains("林远 | 2025-12-14 | 企业数据处理和技术咨询，详情可以电话沟通：010-60000001 | 1"));
        assertTrue(shown, shown.contains("周青禾 | 2025-12-12 | 您好，青禾农业的东北长粒香大米有批发价，需要的话可以联系我。"));
        assertTrue(shown, shown.indexOf("林远") < shown.indexOf("周青禾 | 2025-12-12"));
        assertTrue(shown, shown.contains("互动消息 | 2025-12-14 | 周青禾：分析得很到位，星河数据的合规做法值得参考"));
    }

    @Test
    public void interactionsShowTheCommentsAndTheLikes() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity sessions = route(host, "chat", null, null);
            sessions.findViewById(R.id.hu_dong_view).performClick();
            Activity hudong = openStarted(sessions);
            String shown = shown(hudong);
            assertTrue(shown, shown.contains("周青禾 | 评论了你 | 2025-12-14 | 分析得很到位，星河数据的合规做法值得参考 | 星河数据的数据合规实践"));
            assertTrue(shown, shown.contains("陈书 | 回复了你 | 2025-12-14 | 同意，物流数据也是一样"));
            assertFalse(shown, shown.contains("赞了你的内容"));
            tap(hudong, "收到的赞");
            shown = shown(hudong);
            assertTrue(shown, shown.contains("林远 | 赞了你的内容 | 2025-12-13 | 青禾农业的大米怎么样"));
        } finally {
            kept.restore();
        }
    }

    @Test
    public void chatShowsTheConversationAndASentMessageAppears() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity sessions = route(host, "chat", null, null);
            tap(sessions, "林远");
            Activity chat = openStarted(sessions);
            String shown = shown(chat);
            assertTrue(shown, shown.contains("林远 | 星河数据科技有限公司 执行董事"));
            assertTrue(shown, shown.indexOf("您好，看到您关注了星河数据，想聊聊数据合作。")
                    < shown.indexOf("好的，请问贵司主要提供哪些数据服务？"));
            assertTrue(shown, shown.contains("企业数据处理和技术咨询，详情可以电话沟通：010-60000001"));

            send(chat, "下周二上午方便通话吗？");
            shown = shown(chat);
            assertTrue(shown, shown.endsWith(" | 下周二上午方便通话吗？"));
            assertTrue(shown, shown.indexOf("企业数据处理和技术咨询") < shown.indexOf("下周二上午方便通话吗？"));
            // read back: the session list shows it as the last message, read
            sessions = route(host, "chat", null, null);
            shown = shown(sessions);
            assertTrue(shown, shown.contains("下周二上午方便通话吗？ | 周青禾"));
            assertFalse(shown, shown.contains("企业数据处理和技术咨询"));
        } finally {
            kept.restore();
        }
    }

    @Test
    public void clearingUnreadIsStoredAndReadBack() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity sessions = route(host, "chat", null, null);
            assertTrue(shown(sessions), shown(sessions).contains("010-60000001 | 1 | 周青禾"));
            assertTrue(sessions.findViewById(R.id.red_point_view).isShown());
            ((SessionActivity) sessions).onTitleRightTvClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            findText(confirm.getWindow().getDecorView(), "确定").performClick();
            RoutesOpenTest.settle(4);
            // the list keeps its rows: the interaction shows once, in the 互动消息 entry, and no session row joins
            String cleared = shown(sessions);
            assertTrue(cleared, cleared.indexOf("分析得很到位") == cleared.lastIndexOf("分析得很到位"));
            // and the 互动消息 entry's red dot is gone at once
            assertFalse(sessions.findViewById(R.id.red_point_view).isShown());
            sessions = route(host, "chat", null, null);
            String shown = shown(sessions);
            assertTrue(shown, shown.contains("010-60000001 | 周青禾"));
            assertTrue(shown, shown.endsWith("需要的话可以联系我。"));
            assertFalse(sessions.findViewById(R.id.red_point_view).isShown());
        } finally {
            kept.restore();
        }
    }

    @Test
    public void aMessageIsForwardedToThePickedSession() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            route(host, "chat", null, null);
            Activity chat = route(host, "chat", "message", null, "uid", "4101");
            // a session that the next sync brings (陈书's) is named in the pick list too
            kept.receive(4103, "您好，南山医疗的新品目录已发您邮箱。");
            findText(chat.getWindow().getDecorView(), "好的，请问贵司主要提供哪些数据服务？").performLongClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
            Activity pick = openStarted(chat);
            assertTrue(pick instanceof TranSessionActivity);
            assertTrue(shown(pick), shown(pick).contains("陈书"));
            tap(pick, "周青禾");
            tap(pick, "发送");
            assertTrue(pick.isFinishing());
            String shown = shown(route(host, "chat", null, null));
            // 周青禾's session comes first now, with the forwarded text as its last message
            int forwarded = shown.indexOf("好的，请问贵司主要提供哪些数据服务？");
            assertTrue(shown, shown.indexOf("周青禾 | ") < forwarded && forwarded < shown.indexOf("林远 | "));
        } finally {
            kept.restore();
        }
    }

    /** User info that comes without the own model still lets a message be quoted in a reply and the reply go out. */
    @Test
    public void aReplyGoesOutWhenUserInfoLacksTheOwnModel() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity chat = route(host, "chat", "message", null, "uid", "4101");
            ((ChatActivity) chat).userInfo.mineModel = null;
            findText(chat.getWindow().getDecorView(), "好的，请问贵司主要提供哪些数据服务？").performLongClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3));
            send(chat, "主要是企业数据处理");
            String shown = shown(chat);
            assertTrue(shown, shown.contains("主要是企业数据处理"));
        } finally {
            kept.restore();
        }
    }

    /** A row that showed a message without a quote, bound again to a reply (as a recycled row is), shows the quote. */
    @Test
    public void aRowReboundToAReplyShowsTheQuote() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity chat = route(host, "chat", "message", null, "uid", "4101");
            findText(chat.getWindow().getDecorView(), "好的，请问贵司主要提供哪些数据服务？").performLongClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3));
            send(chat, "主要是企业数据处理");
            View plain = findText(chat.getWindow().getDecorView(), "好的，请问贵司主要提供哪些数据服务？");
            View reply = findText(chat.getWindow().getDecorView(), "主要是企业数据处理");
            while (!(plain instanceof ChatRightTextView)) {
                plain = (View) plain.getParent();
            }
            while (!(reply instanceof ChatRightTextView)) {
                reply = (View) reply.getParent();
            }
            assertTrue(((ChatRightTextView) plain).replayView.getVisibility() != View.VISIBLE);
            ((ChatRightTextView) plain).adapterItemData(((ChatRightTextView) reply).mCurrentModel, null);
            assertTrue(((ChatRightTextView) plain).replayView.getVisibility() == View.VISIBLE);
        } finally {
            kept.restore();
        }
    }

    /** A reused quote view bound to a reply whose display body is not JSON keeps nothing of the earlier reply. */
    @Test
    public void aQuoteWithAPlainDisplayBodyKeepsNoEarlierText() throws Exception {
        ReplayView view = new ReplayView(PersonJobsTest.start());
        TextMsg msg = new TextMsg();
        msg.setReplyMsgData(new MsgRepliedData("林远", 0, "{\"text\":\"旧的引用\"}", null));
        view.setData(msg, null);
        msg.setReplyMsgData(new MsgRepliedData("林远", 0, "新的引用", null));
        view.setData(msg, null);
        String shown = view.emotionTextView.getText().toString();
        assertFalse(shown, shown.contains("旧的引用"));
    }

    /** A voice take whose press is cancelled gives the audio focus, taken at its start, back. */
    @Test
    public void aCancelledVoiceTakeGivesTheAudioFocusBack() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity chat = route(host, "chat", "message", null, "uid", "4101");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ChatActivity.AUDIO, ChatActivity.READ_SD);
            View voice = chat.findViewById(R.id.voice_text);
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            AudioManager audio = (AudioManager) chat.getSystemService(Context.AUDIO_SERVICE);
            assertTrue(shadowOf(audio).getLastAudioFocusRequest() != null);
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            assertTrue(shadowOf(audio).getLastAbandonedAudioFocusRequest() != null);
        } finally {
            kept.restore();
        }
    }

    /** Before the other side has written, one message may go; an unknown user shows the code's error page. */
    @Test
    public void sendingStopsAtTheLimitBeforeAReplyAndAnUnknownUserIsRefused() throws Exception {
        ImStandIn kept = ImStandIn.keep();
        try {
            Activity host = PersonJobsTest.start();
            Activity chat = route(host, "chat", "message", null, "uid", "4103");
            assertTrue(shown(chat), shown(chat).startsWith("陈书 | 南山医疗器械有限公司 总经理"));
            send(chat, "您好，想了解南山医疗的产品");
            send(chat, "在吗？");
            String shown = shown(chat);
            assertTrue(shown, shown.contains("您好，想了解南山医疗的产品"));
            assertFalse(shown, shown.contains("在吗？"));
            assertTrue(shown, shown.contains("对方回复前，您只能发送1条消息"));

            Activity unknown = route(host, "chat", "message", null, "uid", "9999");
            assertTrue(shown(unknown), shown(unknown).contains("用户不存在"));
        } finally {
            kept.restore();
        }
    }

    static void send(Activity chat, String text) throws Exception {
        EditText input = chat.findViewById(R.id.input_text_edit);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RoutesOpenTest.settle(4);
    }
}
