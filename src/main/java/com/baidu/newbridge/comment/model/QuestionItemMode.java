/*
 * A paged list model whose items are IQuestionItem entries. It adds no fields or behaviour beyond
 * what AQCBaseListModel provides, apart from the interception check in its constructor.
 */
package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.net.AQCBaseListModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class QuestionItemMode extends AQCBaseListModel<IQuestionItem> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public QuestionItemMode() {
        super();
        // When the static $ic is set, construction is first reported to it. If it sets bit 1 of
        // the returned flag, it runs the constructor body itself and this constructor returns at
        // once.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
