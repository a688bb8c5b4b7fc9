/*
 * Runs image searches through a lazily created shared instance. Each search overload funnels into
 * the five-argument search, which turns a file or bitmap into a Base64 string and records it with
 * the word positions and an isBitmap flag before calling requestData. Because those inputs are
 * kept, reRequest can replay the last search without the caller holding them. requestData cancels
 * any pending request and clears the stored model before it sends the new one. It then sorts the
 * response into fail (null), empty (no enterprise and no brand results) or success, and keeps the
 * model for getData.
 */
package com.baidu.newbridge.zxing.overlay.ai.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.PrivacyManger;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchModel;
import com.baidu.newbridge.zxing.overlay.ai.model.FontPosition;
import com.baidu.newbridge.zxing.overlay.ai.request.AiSearchRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/**
 * 以图搜索管理者
 */
public class AiSearchManger {

    public static final int EMPTY_CODE = -200;
    public static final int EMPTY_CODE1 = 3;
    public static final int EMPTY_CODE2 = 2;

    public BridgeRequest bridgeRequest;

    public static AiSearchManger instance;

    public AiSearchModel aiSearchModel;

    /**
     * Only file searches overwrite this field; a bitmap or words-only search leaves the previous
     * file in place, and only destory clears it.
     */
    public File imageFile;

    // 上一次搜索的调用参数
    public String lastFileStr;
    /**
     * True whenever a bitmap was passed, even if a file was passed too; it is copied onto the
     * response through setCrop.
     */
    public boolean isBitmap;
    public List<FontPosition> lastWords;

    public AiSearchManger() {

    }

    /**
     * Created on the first call, then the same object is returned, so search state is shared by
     * every caller.
     */
    public static AiSearchManger getInstance() {
        if (instance == null) {
            instance = new AiSearchManger();
        }
        return instance;
    }

    public AiSearchModel getData() {
        return aiSearchModel;
    }

    public String getFilePath() {
        if (imageFile == null) {
            return null;
        }
        return imageFile.getAbsolutePath();
    }

    /**
     * 根据文件图片搜索
     *
     * @param context
     * @param file
     */
    public void search(Context context, File file, OnAISearchListener listener) {
        search(context, file, null, listener);
    }

    public void search(Context context, File file, List<FontPosition> words, OnAISearchListener listener) {
        search(context, file, null, words, listener);
    }

    /**
     * 根据Bitmap图片进行搜索
     *
     * @param context
     * @param bitmap
     */
    public void search(Context context, Bitmap bitmap, OnAISearchListener listener) {
        search(context, null, bitmap, null, listener);
    }

    /**
     * Both file and bitmap end up null here, so the request carries a null image string and only
     * the word positions.
     */
    public void search(Context context, List<FontPosition> words, OnAISearchListener listener) {
        search(context, null, words, listener);
    }

    /**
     * 根据文件或Bitmap图片进行搜索
     *
     * @param context
     * @param bitmap
     */
    public void search(Context context, File file, Bitmap bitmap, List<FontPosition> words, OnAISearchListener listener) {
        // A file takes precedence over a bitmap; if both are null, imageStr stays null.
        String imageStr = null;
        if (file != null) {
            imageFile = file;
            imageStr = StringUtil.imageToBase64(file.getAbsolutePath());
        } else if (bitmap != null) {
            imageStr = bitmapToBase64(bitmap);
        }
        lastFileStr = imageStr;
        lastWords = words;
        isBitmap = bitmap != null;
        requestData(context, imageStr, words, listener);
    }

    /**
     * 重新搜索
     *
     * @param context
     * @param listener
     */
    public void reRequest(Context context, OnAISearchListener listener) {
        // Replays the inputs stored by the last search; before any search, all of them are null.
        requestData(context, lastFileStr, lastWords, listener);
    }

    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100; if compression yields no bytes, the method returns null rather than
        // an empty string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        if (bytes != null && bytes.length != 0) {
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        return null;
    }

    private void requestData(Context context, String imageStr, List<FontPosition> fontPositions, final OnAISearchListener listener) {
        // Cleared first so getData returns null while the new request is pending, not the previous
        // result.
        aiSearchModel = null;
        if (bridgeRequest != null) {
            bridgeRequest.cancelRequest();
            bridgeRequest = null;
        }
        // The handle is kept so that cancel and the next requestData can abort this request.
        bridgeRequest = new AiSearchRequest(context).search(imageStr, fontPositions, new NetworkRequestCallBack<AiSearchModel>() {
            @Override
            public void onSuccess(AiSearchModel responseData) {
                if (responseData == null) {
                    if (listener != null) {
                        listener.onFail("服务异常");
                    }
                } else {
                    // The result is empty only when both lists are null or empty; for example,
                    // enterprise results with a null brand list still count as success.
                    if ((responseData.getEntList() == null || ListUtil.isEmpty(responseData.getEntList().getResultList()))
                            && (responseData.getBrandList() == null || ListUtil.isEmpty(responseData.getBrandList().getList()))) {
                        // The empty result is stored too, but unlike the success branch it gets no
                        // file path.
                        aiSearchModel = responseData;
                        responseData.setCrop(isBitmap);
                        if (listener != null) {
                            listener.onEmpty(responseData);
                        }
                    } else {
                        aiSearchModel = responseData;
                        responseData.setCrop(isBitmap);
                        if (imageFile != null) {
                            aiSearchModel.setPath(imageFile.getAbsolutePath());
                        }
                        if (listener != null) {
                            listener.onSuccess(responseData);
                        }
                    }
                }
                // This runs after every successful response, including null and empty ones, but
                // not in onFail.
                PrivacyManger.getInstance().onTrace("picture", 1);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFail(errorMessage);
                }
            }
        });
    }

    /**
     * Only aborts the request; the stored model and the handle stay in place.
     */
    public void cancel() {
        if (bridgeRequest != null) {
            bridgeRequest.cancelRequest();
        }
    }

    /**
     * The last search inputs are kept, so reRequest still works after this.
     */
    public void destory() {
        this.aiSearchModel = null;
        imageFile = null;
    }

}
