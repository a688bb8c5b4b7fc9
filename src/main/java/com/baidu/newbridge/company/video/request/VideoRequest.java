/*
 * Fetches the video links for a page ID. The static block registers this request's protocol once,
 * when the class loads: VideoParam is mapped to the endpoint path and the response to a list of
 * VideoModel. getViewUrl fills in the page ID and runs the request.
 */
package com.baidu.newbridge.company.video.request;

import android.content.Context;

import com.baidu.newbridge.company.video.model.VideoModel;
import com.baidu.newbridge.company.video.request.param.VideoParam;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VideoRequest extends AppRequest {

	public static final int VIDEO_TYPE = 0;

	static {
		addProtocol("视频", VideoParam.class,
				AppRequest.createB2BCrmUrlModel("/business/center/getVideoLinkByPageId"),
				new TypeToken<List<VideoModel>>() {
				}.getType());
	}

	public VideoRequest(Context context) {
		super(context);
	}

	/**
	 * 按页面 ID 获取视频链接
	 */
	public void getViewUrl(String pageId, NetworkRequestCallBack<List<VideoModel>> callBack) {
		VideoParam param = new VideoParam();
		param.pageId = pageId;
		executeRequest(param,false,callBack);
	}

}
