/*
 * Selection listener for a picker that captures a TimePickerDialog, two PickerScrollViews and
 * three int indices when built. On each selection it passes all of them, plus the selected
 * DatasBean, unchanged to the static TimePickerDialog.onTimeSelected. A non-null result from the
 * interceptor $ic skips that call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.dialog.TimePickerDialog;
import com.baidu.newbridge.view.picker.GetConfigReq;
import com.baidu.newbridge.view.picker.PickerScrollView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TimePickerSelectListener implements PickerScrollView.OnSelectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final TimePickerDialog dialog;
    public final PickerScrollView pickerView;
    /**
     * The indices are final copies taken at construction, so a later change in the dialog does not
     * reach an existing listener.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final PickerScrollView linkedPickerView;
    public final int thirdIndex;

    public TimePickerSelectListener(TimePickerDialog timePickerDialog, PickerScrollView pickerScrollView, int firstIndex, int secondIndex, PickerScrollView linkedPickerScrollView, int thirdIndex) {
        this.dialog = timePickerDialog;
        this.pickerView = pickerScrollView;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.linkedPickerView = linkedPickerScrollView;
        this.thirdIndex = thirdIndex;
    }

    @Override
    public final void onSelect(GetConfigReq.DatasBean datasBean) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, datasBean) == null) {
            // The argument order must match onTimeSelected: dialog, picker, first and second
            // index, linked picker, third index, then the selected item.
            TimePickerDialog.onTimeSelected(this.dialog, this.pickerView, this.firstIndex, this.secondIndex, this.linkedPickerView, this.thirdIndex, datasBean);
        }
    }
}
