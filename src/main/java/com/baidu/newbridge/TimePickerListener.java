/*
 * Selection callback for a picker in the time picker dialog that forwards each picked item to
 * TimePickerDialog.handleYearSelected, together with the dialog, the three pickers, the data list
 * and the positions captured at construction. Every captured field is final, so an instance always
 * reports against the same pickers and positions.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.dialog.TimePickerDialog;
import com.baidu.newbridge.view.picker.GetConfigReq;
import com.baidu.newbridge.view.picker.PickerScrollView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class TimePickerListener implements PickerScrollView.OnSelectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final TimePickerDialog dialog;
    public final int position;
    public final PickerScrollView firstPicker;
    public final List dataList;
    public final PickerScrollView secondPicker;
    public final int secondPosition;
    public final PickerScrollView thirdPicker;
    public final int thirdPosition;

    /**
     * dataList is stored by reference, so any changes its creator makes later are seen when a
     * selection arrives.
     */
    public TimePickerListener(TimePickerDialog dialog, int position, PickerScrollView firstPicker, List dataList, PickerScrollView secondPicker, int secondPosition, PickerScrollView thirdPicker, int thirdPosition) {
        this.dialog = dialog;
        this.position = position;
        this.firstPicker = firstPicker;
        this.dataList = dataList;
        this.secondPicker = secondPicker;
        this.secondPosition = secondPosition;
        this.thirdPicker = thirdPicker;
        this.thirdPosition = thirdPosition;
    }

    @Override
    public final void onSelect(GetConfigReq.DatasBean datasBean) {
        Interceptable interceptable = $ic;
        // When the interceptor returns a result, the selection is not forwarded at all.
        if (interceptable == null || interceptable.invokeL(1048576, this, datasBean) == null) {
            TimePickerDialog.handleYearSelected(dialog, position, firstPicker, dataList, secondPicker, secondPosition, thirdPicker, thirdPosition, datasBean);
        }
    }
}
