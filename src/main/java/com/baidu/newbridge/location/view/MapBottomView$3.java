/*
 * Acts only when a drag on the range seek bar ends: the progress becomes a distance string, which
 * is stored on the view and then passed to the listener.
 */
package com.baidu.newbridge.location.view;

import android.widget.SeekBar;

public class MapBottomView$3 implements SeekBar.OnSeekBarChangeListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$3(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (MapBottomView.getBottomViewListener(this.mapBottomView) != null) {
            // snap to steps of 5 and convert to kilometres
            double d = seekBar.getProgress() / 5 * 5 / 10.0F;
            // Progress 27 snaps to 25 and gives 2.5, kept as "2.5"; progress 40 gives 4.0, shown
            // as "4".
            MapBottomView.setDisString(this.mapBottomView, String.valueOf(d).endsWith("5") ? String.valueOf(d) : String.valueOf((int) d));
            MapBottomView.getBottomViewListener(this.mapBottomView).selectionLocation(MapBottomView.getDisStringOf(this.mapBottomView));
        }
    }
}
