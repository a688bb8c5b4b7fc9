/*
 * A press-and-hold speech button that consumes every touch on itself and turns the gesture into
 * OnTouchMoveListener callbacks. A release within 500 ms is a click, a later release is onUp, and
 * dragging upward more than cancelDistance raw pixels from the press point marks the touch as out,
 * so releasing then reports onCancel. While pressed, an animated GIF replaces the static icon.
 * Child views are looked up through an id-to-view cache map.
 */
package com.baidu.newbridge.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.newbridge.view.speech.OnTouchMoveListener;
import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChatSpeechTouchView extends BaseView {

    /**
     * Compared directly with raw screen Y values with no dp conversion, so it is in pixels.
     */
    public int cancelDistance = 50;
    public OnTouchMoveListener onTouchMoveListener;
    /**
     * Time of the last ACTION_DOWN, used for the 500 ms click threshold on release.
     */
    public long startTime;
    /**
     * True while the finger is beyond the cancel line. It is reset on each press.
     */
    public boolean isOut;
    /**
     * Raw Y recorded at press time. It is not updated during moves, so the cancel line stays fixed
     * for the whole gesture.
     */
    public float lastY;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public ChatSpeechTouchView(Context context) {
        super(context);
    }

    public ChatSpeechTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSpeechTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int getCancelDistance() {
        return this.cancelDistance;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_chat_speech_touch_view;
    }

    public final OnTouchMoveListener getOnTouchMoveListener() {
        return this.onTouchMoveListener;
    }

    @Override
    public void init(Context context) {
        ((AImageView) this._$_findCachedViewById(R.id.gif_view)).loadResGif(R.drawable.icon_chat_speeching);
    }

    public final void setCancelDistance(int cancelDistance) {
        this.cancelDistance = cancelDistance;
    }

    public final void setOnTouchMoveListener(OnTouchMoveListener onTouchMoveListener) {
        this.onTouchMoveListener = onTouchMoveListener;
    }


    /**
     * Exactly one of the two images is visible. INVISIBLE keeps the hidden one's space, so the
     * layout does not shift.
     */
    public final void showGifView(boolean isShow) {
        if (isShow) {
            ((AImageView) this._$_findCachedViewById(R.id.gif_view)).setVisibility(View.VISIBLE);
            ((ImageView) this._$_findCachedViewById(R.id.normal_view)).setVisibility(View.INVISIBLE);
        } else {
            ((AImageView) this._$_findCachedViewById(R.id.gif_view)).setVisibility(View.INVISIBLE);
            ((ImageView) this._$_findCachedViewById(R.id.normal_view)).setVisibility(View.VISIBLE);
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without a listener the events are still consumed, but nothing changes, not even the
        // image.
        if (this.onTouchMoveListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Being out takes priority over timing, so even a quick release after dragging
                    // out is a cancel. This branch leaves the image as it is.
                    if (isOut) {
                        if (onTouchMoveListener != null) {
                            onTouchMoveListener.onCancel(event.getX(), event.getY());
                        }

                    } else if (System.currentTimeMillis() - startTime < 500L) {
                        if (onTouchMoveListener != null) {
                            onTouchMoveListener.onClick();
                        }
                        showGifView(false);
                    } else {
                        if (onTouchMoveListener != null) {
                            onTouchMoveListener.onUp(event.getX(), event.getY());
                        }
                        showGifView(false);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    isOut = false;
                    if (onTouchMoveListener != null) {
                        onTouchMoveListener.onDown(event.getX(), event.getY());
                    }
                    lastY = event.getRawY();
                    showGifView(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (onTouchMoveListener != null) {
                        onTouchMoveListener.onMove(event.getX(), event.getY());
                    }
                    // With lastY=1200 and a distance of 50, rawY 1149 is out but 1150 is not.
                    // Returning inside while out fires onInSize once, and further inside moves
                    // fire nothing extra.
                    if (event.getRawY() < lastY - cancelDistance) {
                        isOut = true;
                        OnTouchMoveListener listener = onTouchMoveListener;
                        if (listener != null) {
                            listener.onOutSize(event.getX(), event.getY());
                        }
                        showGifView(true);
                    } else if (isOut) {
                        isOut = false;
                        OnTouchMoveListener listener = onTouchMoveListener;
                        if (listener != null) {
                            listener.onInSize(event.getX(), event.getY());
                        }
                        showGifView(true);
                    } else {
                        isOut = false;
                    }
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    isOut = true;
                    OnTouchMoveListener listener = onTouchMoveListener;
                    if (listener != null) {
                        listener.onOutSize(event.getX(), event.getY());
                    }
                    showGifView(true);
                    break;
                // A system cancel only notifies the listener. It does not reset isOut or the
                // image.
                case MotionEvent.ACTION_CANCEL:
                    if (onTouchMoveListener != null) {
                        onTouchMoveListener.onCancel(event.getX(), event.getY());
                    }
                    break;
            }
        }
        // Returning true without calling super keeps this view receiving the move and up events.
        // Its children never receive touches.
        return true;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int id) {
        // 父类构造期间调用时字段初始化尚未执行
        if (_$_findViewCache == null) {
            _$_findViewCache = new LinkedHashMap<>();
        }
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        // Only found views are cached, so an id with no matching view is looked up again on every
        // call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

}
