/*
 * Opens a WeChat mini program page and closes itself. initActivity builds a web URL that carries
 * the AES-encrypted user id, URL-encodes it as the url query of a mini program path, and passes it
 * to ShareWXUtil. Any exception is printed, and the activity finishes either way.
 */
package com.baidu.newbridge.main.mine.activity;

import com.baidu.crm.utils.coder.AES;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class WechatSubscribeActivity extends LoadingBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_wechat_subscribe;
    }

    @Override
    public void initActivity() {
        setTitleText("开通微信订阅服务");
        try {
            // The whole web URL is encoded so that its own ? and & stay inside the mini program's
            // url parameter instead of splitting it.
            String partUrl = URLEncoder.encode(BridgeGatewayApi.getB2BHost()
                    + "/m/app/wechat?origin=app&ud=" + AES.encrypt2("YOUR_KEY", AccountUtils.getInstance().getUid())
                    , "UTF-8");
            ShareWXUtil.jumpToMiniProgram("YOUR_MINI_PROGRAM_ID", "/pages/indexwebview/index?url=" + partUrl, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void initData() {
    }

    /**
     * The key's bytes are cut or zero-filled to exactly 16, giving an AES-128 key. A 5-byte key
     * keeps 5 bytes plus 11 zeros, and a 20-byte key keeps its first 16. Returns Base64
     * ciphertext, or null if anything throws.
     */
    private String encrypt(String key, String content) {
        try {
            byte[] raw = key.getBytes();
            byte[] paddedRaw = new byte[16];
            for (int i = 0; i < 16; i++) {
                if (i < raw.length) {
                    paddedRaw[i] = raw[i];
                } else {
                    paddedRaw[i] = 0;
                }
            }
            SecretKeySpec skeySpec = new SecretKeySpec(paddedRaw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");   //"算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(content.getBytes());
            return Base64.encodeBase64String(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
