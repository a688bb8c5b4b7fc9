/*
 * Clickable span for an image in rich text. On a tap it turns the shared list of image URLs into
 * ImageData entries, takes each height from the DetailImageGetter's recorded sizes, and opens
 * ImageDetailActivity on the tapped URL.
 */
package com.baidu.newbridge.view.textview;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.newbridge.activity.image.ImageDetailActivity;
import com.baidu.newbridge.activity.model.ImageData;
import com.baidu.crm.utils.ListUtil;

import java.util.ArrayList;

public class ClickableImage extends ClickableSpan {

    private Context context;

    private String imgURL;

    /**
     * This list is shared with the tag handler that built the span, so it holds every URL
     * collected so far, not only this one.
     */
    private ArrayList<String> image;

    private DetailImageGetter getter;

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public ClickableImage(Context context, String imgURL, ArrayList<String> image, DetailImageGetter getter) {
        this.context = context;
        this.imgURL = imgURL;
        this.image = image;
        this.getter = getter;
    }

    @Override
    public void onClick(View widget) {
        ArrayList<ImageData> list = new ArrayList<>();
        for (String url : image) {
            ImageData data = new ImageData();
            data.picUrl = url;
            int[] size = getter.getImgWH(url);
            // Images whose size the getter has not recorded yet get a height of 0.
            data.height = size != null ? size[1] : 0;
            list.add(data);
        }
        if (ListUtil.isEmpty(list)) {
            return;
        }
        ImageDetailActivity.start(context, list, imgURL);
    }
}
