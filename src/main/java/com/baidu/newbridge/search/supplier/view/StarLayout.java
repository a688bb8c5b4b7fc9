/*
 * Horizontal row that shows a score as five star images followed by a text label. Every
 * constructor runs initViews, which adds the five stars and the label, so setScore can be called
 * at once. setScore clamps the value, converts it to half-star units and passes them to setStar,
 * which chooses a full, half or empty image for each star.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.R;

import java.util.ArrayList;
import java.util.List;

public class StarLayout extends LinearLayout {
    /**
     * Filled by initViews in display order; setStar indexes it from the left.
     */
    public List<ImageView> starViews=new ArrayList<>();
    /**
     * Set by createScoreText and written by setScore.
     */
    public TextView scoreView;
    public StarLayout(Context context) {
        super(context);
        initViews();
    }

    public StarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * num counts half stars and must stay within 0 to 10 so it fits the five images; setScore
     * keeps it there. For num 7 the loop fills three full stars, the odd remainder makes the
     * fourth a half star, and the last one is set empty.
     */
    private void setStar(int num){
//        只支持整数
        int index = 0 ;
        for (; index < (num/2); index++) {
            starViews.get(index).setImageResource(R.mipmap.ic_star_pre);
        }
        if(num%2>0){
            starViews.get(index).setImageResource(R.mipmap.ic_star_half);
            index++;
        }
        for (int i = index; i < starViews.size(); i++) {
            starViews.get(i).setImageResource(R.mipmap.ic_star_no);
        }
    }

    /**
     * Each call builds a new label and replaces scoreView with it.
     */
    public final View createScoreText(){
        scoreView=new TextView(getContext());
        scoreView.setTextColor(Color.parseColor("#FF6600"));
        scoreView.setTextSize(10);
        MarginLayoutParams layoutParams=new MarginLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=ScreenUtil.dip2px(6);
        scoreView.setLayoutParams(layoutParams);
        return scoreView;
    }
    public final void initViews(){
        setGravity(Gravity.CENTER_VERTICAL);
        // One params object is shared by all five star images, so changing it resizes them all.
        MarginLayoutParams layoutParams=new MarginLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.height= ScreenUtil.dip2px(11);
        layoutParams.width= ScreenUtil.dip2px(11);
        // Each call appends five more stars and another label to the row.
        for (int i = 0; i < 5; i++) {
            ImageView imageView=new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.ic_star_no);
            starViews.add(imageView);
            addView(imageView);
        }
        addView(createScoreText());
    }

    /**
     * Values below 0 or above 5 show as 0; 3.5 becomes 35 tenths, then 7 half stars, drawn as
     * three full stars and a half.
     */
    public void setScore(float value){
        if(value<0|| value>5){
            value=0;
        }
        setStar((int)(value*10)/5);
        // The label shows the clamped float followed by a fixed suffix, for example 3.5 for an
        // input of 3.5.
        scoreView.setText(value+"星");
    }
}
