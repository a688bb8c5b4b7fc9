package com.baidu.newbridge.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.newbridge.businesscard.activity.BusinessCardListActivity;
import com.baidu.newbridge.businesscard.activity.EditBusinessCardActivity;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.businesscard.request.BusinessCardRequest;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardType;
import com.baidu.newbridge.module.RoutesOpenTest;
import com.baidu.newbridge.order.OrderJobTest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.standin.SharedStandIn;
import com.baidu.xin.aiqicha.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Business cards from the running program: the card list of the signed-in user, a card added
 * through the add page appears in the list, and a card's detail lists the companies of its person.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardJobTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedStandIn.start();
    }

    static Activity openRoute(Activity host, BARouterModel model) throws Exception {
        BARouter.start(host, model);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return RoutesOpenTest.open(intent).get();
    }

    static String shown(Activity activity) {
        return String.join(" | ", RoutesOpenTest.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void aCardAddedShowsInTheListAndItsDetailAndADeleteRemovesIt() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        // the screens opened from here are tall enough to show whole lists
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        Activity list = openRoute(host, new BARouterModel("connections"));
        assertTrue(shown(list), shown(list).contains("林远") && shown(list).contains("周青禾"));

        list.findViewById(R.id.add).performClick();
        EditBusinessCardActivity add = (EditBusinessCardActivity) RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
        // each field has its title, each control its word or icon
        assertTrue(shown(add), shown(add).contains("姓名") && shown(add).contains("任职单位"));
        assertEquals("[]", RoutesOpenTest.unusable(add.getWindow().getDecorView()).toString());
        View form = add.mEditInfoView;
        ((EditText) form.findViewById(R.id.name_view).findViewById(R.id.contents_edt)).setText("林小禾");
        ((EditText) form.findViewById(R.id.phone_view).findViewById(R.id.edit_phone)).setText("13900000021");
        // the remark, tapped as a user does (touch mode) and typed, leaves the page at rest: the list's layout
        // moved the focus away and back, and the clear icon asked for another layout on every frame
        EditText note = form.findViewById(R.id.note);
        // the remark spans its row beside its title 备注, with its hint
        View remark = form.findViewById(R.id.note_view);
        ViewGroup remarkRow = (ViewGroup) remark.getParent();
        TextView remarkTitle = (TextView) remarkRow.getChildAt(0);
        assertEquals("备注", remarkTitle.getText().toString());
        assertTrue(remark.getLeft() + "-" + remark.getRight() + " / " + remarkRow.getWidth(), remark.getLeft() == remarkTitle.getRight()
                && remark.getRight() == remarkRow.getWidth() && remarkRow.getWidth() == ((View) remarkRow.getParent()).getWidth());
        assertEquals("请输入备注", String.valueOf(note.getHint()));
        int spans = remark.getWidth();
        int[] at = new int[2];
        note.getLocationInWindow(at);
        add.getWindow().injectInputEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0));
        add.getWindow().injectInputEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0] + 2, at[1] + 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        note.setText("展会客户");
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(note.hasFocus() && shadowOf(Looper.getMainLooper()).isIdle());
        // typed, it keeps the row's width
        assertTrue(remark.getWidth() + " / " + spans + ", " + note.getWidth(), remark.getWidth() == spans && note.getWidth() > spans * 3 / 4);
        add.findViewById(R.id.save).performClick();
        RoutesOpenTest.settle(4);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        list = openRoute(host, new BARouterModel("connections"));
        // the phone is kept as typed (not as the number 1.3900000021E10)
        assertTrue(shown(list), shown(list).contains("林小禾") && shown(list).contains("13900000021"));
        // and the card's detail shows the remark
        ((View) OrderJobTest.withText(list.getWindow().getDecorView(), "林小禾").getParent()).findViewById(R.id.item_layout).performClick();
        Activity added = RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        assertTrue(shown(added), shown(added).contains("展会客户"));
        // a new card with that number is a duplicate: the page asks which card to keep
        list.findViewById(R.id.add).performClick();
        add = (EditBusinessCardActivity) RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
        ((EditText) add.mEditInfoView.findViewById(R.id.name_view).findViewById(R.id.contents_edt)).setText("林禾");
        ((EditText) add.mEditInfoView.findViewById(R.id.phone_view).findViewById(R.id.edit_phone)).setText("13900000021");
        add.findViewById(R.id.save).performClick();
        RoutesOpenTest.settle(4);
        assertEquals(View.VISIBLE, add.findViewById(R.id.save_old_tv).getVisibility());
        assertFalse(add.isFinishing());
        // the row's delete, confirmed, takes the card away again
        ((View) OrderJobTest.withText(list.getWindow().getDecorView(), "林小禾").getParent()).findViewById(R.id.delete).performClick();
        OrderJobTest.tapTarget(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        RoutesOpenTest.settle(3);
        assertFalse(shown(list), shown(list).contains("林小禾"));

        BARouterModel detail = new BARouterModel("connections");
        detail.setPage("detail");
        detail.addParams("ID", 6001L);
        Activity info = openRoute(host, detail);
        assertTrue(shown(info), shown(info).contains("星河物流有限公司"));
        // the card's rows: each value beside its title, the numbers read-only (no add control)
        assertTrue(shown(info), shown(info).contains("任职单位 | 星河数据科技有限公司") && shown(info).contains("手机 | 13800000011"));
        // the rows in the order of the edit form, the remark titled, the edit link under them
        assertTrue(shown(info), shown(info).matches("(?s).* 地址 \\|.* 任职单位 \\|.* 邮箱 \\|.* 固定电话 \\|.* 姓名 \\|.* 备注 \\|.* 手机 \\|.* 职位 \\|.* 编辑 \\|.*"));
        assertEquals("[]", RoutesOpenTest.unusable(info.getWindow().getDecorView()).toString());
    }

    @Test
    public void aCardEditedFromItsDetailIsStoredAndShown() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        Activity list = openRoute(host, new BARouterModel("connections"));
        // 林远's row opens his card, whose "编辑" opens the edit page
        ((View) OrderJobTest.withText(list.getWindow().getDecorView(), "林远").getParent()).findViewById(R.id.item_layout).performClick();
        Activity info = RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
        RoutesOpenTest.settle(2);
        assertTrue(shown(info), shown(info).contains("执行董事"));
        info.findViewById(R.id.edit_person_tv).performClick();
        EditBusinessCardActivity edit = (EditBusinessCardActivity) RoutesOpenTest.open(shadowOf(info).getNextStartedActivity()).get();
        EditBusinessCardModel before = edit.mEditInfoView.getData();
        try {
            assertTrue(shown(edit), shown(edit).contains("编辑名片"));
            assertEquals("linyuan@xinghe.example", before.getEmail());
            // without a name nothing is sent
            EditText name = edit.mEditInfoView.findViewById(R.id.name_view).findViewById(R.id.contents_edt);
            name.setText("");
            edit.findViewById(R.id.save).performClick();
            assertEquals("请录入姓名", ShadowToast.getTextOfLatestToast());
            name.setText("林远");
            ((EditText) edit.mEditInfoView.findViewById(R.id.position_view).findViewById(R.id.contents_edt)).setText("总经理");
            edit.findViewById(R.id.save).performClick();
            RoutesOpenTest.settle(4);
            assertEquals("已成功更新名片", ShadowToast.getTextOfLatestToast());
            assertTrue(edit.isFinishing());
            assertTrue(shown(info), shown(info).contains("总经理"));
            // read back from the server
            BARouterModel detail = new BARouterModel("connections");
            detail.setPage("detail");
            detail.addParams("ID", 6001L);
            Activity again = openRoute(host, detail);
            RoutesOpenTest.settle(2);
            assertTrue(shown(again), shown(again).contains("总经理") && !shown(again).contains("执行董事"));
        } finally {
            EditBusinessCardParam param = new EditBusinessCardParam();
            param.setData(before);
            param.setType(EditBusinessCardType.UPDATE.getType());
            param.setId("6001");
            new BusinessCardRequest(host).editBusinessCard(param, new NetworkRequestCallBack<EditBusinessCardModel>() {
                @Override
                public void onSuccess(EditBusinessCardModel data) {
                }
            });
            RoutesOpenTest.settle(2);
        }
    }

    @Test
    public void backingOutOfThePicturePickerLeavesTheCardFormOpen() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        Activity list = openRoute(host, new BARouterModel("connections"));
        list.findViewById(R.id.add).performClick();
        EditBusinessCardActivity add = (EditBusinessCardActivity) RoutesOpenTest.open(shadowOf(list).getNextStartedActivity()).get();
        // the head photo's picker, album allowed, left with back: a cancelled result without data
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        add.mEditInfoView.findViewById(R.id.head_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_CANCELED, null);
        RoutesOpenTest.settle(2);
        assertFalse(add.isFinishing());
        assertTrue(shown(add), shown(add).contains("姓名"));
    }

    /** The star button of the card row showing that name. */
    static TextView star(Activity list, String name) {
        return ((View) OrderJobTest.withText(list.getWindow().getDecorView(), name).getParent()).findViewById(R.id.start);
    }

    @Test
    public void aStarredCardStaysStarredWhenReadBack() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        Activity list = openRoute(host, new BARouterModel("connections"));
        assertEquals("取消星标好友", star(list, "林远").getText().toString());
        String unstarred = star(list, "周青禾").getText().toString();
        assertFalse(unstarred.equals("取消星标好友"));
        try {
            star(list, "周青禾").performClick();
            RoutesOpenTest.settle(2);
            assertEquals("取消星标好友", star(list, "周青禾").getText().toString());
            list = openRoute(host, new BARouterModel("connections"));
            assertEquals("取消星标好友", star(list, "周青禾").getText().toString());
        } finally {
            new BusinessCardRequest(host).startRadar(6002, false, null);
            RoutesOpenTest.settle(2);
        }
    }

    @Test
    public void aCardStarredWhileSearchingLeavesTheOtherCardsInTheList() throws Exception {
        Activity host = RoutesOpenTest.startSignedIn();
        RuntimeEnvironment.setQualifiers("w360dp-h2000dp");
        BusinessCardListActivity list = (BusinessCardListActivity) openRoute(host, new BARouterModel("connections"));
        try {
            list.searchEditText.search.setText("周青禾");
            RoutesOpenTest.settle(1);
            assertFalse(shown(list), shown(list).contains("林远"));
            // the row's star (the search box holds the same text)
            ((View) OrderJobTest.withText(list.radarExpandListView, "周青禾").getParent()).findViewById(R.id.start).performClick();
            RoutesOpenTest.settle(2);
            // an empty search shows the list kept in the cache again
            list.searchEditText.search.setText("");
            RoutesOpenTest.settle(2);
            assertTrue(shown(list), shown(list).contains("林远") && shown(list).contains("周青禾"));
        } finally {
            new BusinessCardRequest(host).startRadar(6002, false, null);
            RoutesOpenTest.settle(2);
        }
    }
}
