/*
 * Runs once, just before an investment path's TextView is first drawn, to fit that path to the
 * owning view's line limit. When the laid-out text has more lines than maxLines, an open item gets
 * the collapse icon appended to its full text. A closed item is instead cut near the end of the
 * last allowed line and given the expand icon. The builder passed in is the same one the owner
 * sets on the TextView, so appending to it changes the shown text in place, and a static
 * Interceptable, when set, can take over construction and onPreDraw.
 */
package com.baidu.newbridge.boss.view;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BossStockPathView$1 implements ViewTreeObserver.OnPreDrawListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BossStockPathView outer;
    public final String name;
    public final PersonHoldModel.PersonPathData data;
    public final PersonHoldModel holdModel;
    public final SpannableStringBuilder stringBuilder;
    public final TextView textView;

    public BossStockPathView$1(BossStockPathView view, TextView textView, PersonHoldModel.PersonPathData personPathData, SpannableStringBuilder spannableStringBuilder, String personName, PersonHoldModel personHoldModel) {
        Interceptable interceptable = $ic;
        // With an interceptor installed, the fields are still assigned before the init body is
        // handed to it.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {view, textView, personPathData, spannableStringBuilder, personName, personHoldModel};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                this.outer = view;
                this.textView = textView;
                this.data = personPathData;
                this.stringBuilder = spannableStringBuilder;
                this.name = personName;
                this.holdModel = personHoldModel;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.outer = view;
        this.textView = textView;
        this.data = personPathData;
        this.stringBuilder = spannableStringBuilder;
        this.name = personName;
        this.holdModel = personHoldModel;
    }

    @Override
    public boolean onPreDraw() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV2 = interceptable.invokeV(1048576, this);
            // A non-null result from the interceptor replaces the whole method; null falls through
            // to the normal path.
            if (invokeV2 != null) {
                return invokeV2.booleanValue;
            }
        }
        // Removing itself first limits this to one run; otherwise each setText below would trigger
        // the check again on the next pre-draw and keep cutting text or appending icons.
        this.textView.getViewTreeObserver().removeOnPreDrawListener(this);
        Layout layout = this.textView.getLayout();
        // With the default maxLines of Integer.MAX_VALUE nothing changes; getLayout is null until
        // the TextView has been laid out.
        if (this.textView.getLineCount() > this.outer.maxLines && layout != null) {
            if (this.data.isOpen()) {
                this.stringBuilder.append(BossStockPathView.accessCloseString(this.outer, this.name, this.data, this.textView, this.stringBuilder, this.holdModel));
                this.textView.setText(this.stringBuilder);
            } else {
                // Cut the text at the last allowed line, leaving room for the expand icon
                CharSequence endText = this.stringBuilder.subSequence(0, layout.getLineEnd(this.outer.maxLines - 1) - 5);
                SpannableStringBuilder resultBuilder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(endText)) {
                    resultBuilder.append(endText);
                }
                resultBuilder.append(BossStockPathView.accessOpenString(this.outer, this.name, this.data, this.textView, this.stringBuilder, this.holdModel));
                this.textView.setText(resultBuilder);
            }
        }
        // Returning false cancels this draw pass, so the frame is drawn with the replaced text
        // instead of the uncut version.
        return false;
    }
}
