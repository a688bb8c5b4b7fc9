/*
 * Turns a confirmed phone entry into the submission map for AiBotPatentView's commit listener. It
 * reads the selected type, the switch state and the description from the view through the owning
 * click listener, and sends nothing when the contact is empty or no listener is set.
 */
package com.baidu.newbridge.company.aibot.view;

import android.text.TextUtils;

import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.view.edit.OnPhoneListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SubmitPhoneListener extends OnPhoneListener {
    private final SubmitClickListener owner;

    public SubmitPhoneListener(SubmitClickListener o) {
        owner = o;
    }

    @Override
    public void onCommit(String content, String phone) {
        // The base onCommit runs before the empty-contact check, so it also runs for rejected
        // entries.
        super.onCommit(content, phone);
        {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToastCenter("请输入联系方式");
                return;
            }
            // The selected type is sent as a one-element list, not as a plain string.
            List<String> listContent = new ArrayList<>();
            listContent.add(owner.view.spinnerView.getTextTv().getText().toString());
            Map<String, Object> map = new HashMap<>();
            map.put("意图", "服务咨询");
            map.put("电话号码", content);
            map.put("详细信息", listContent);
            // The switch goes in as a Boolean and phoneCheck as the integer 3. The keys are these
            // literal strings, so any consumer of the map must match them exactly.
            map.put("是否允许线索分发", owner.view.switchButton.isChecked());
            map.put("详细描述", owner.view.detailDesEdt.getText().toString());
            map.put("phoneCheck", 3);
            if (owner.view.commitListener != null) {
                owner.view.commitListener.onCommit(map);
            }
        }
    }
}
