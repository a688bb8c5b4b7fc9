package com.baidu.newbridge.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RightSpacesItemDecorationTest {

    /** A list of count fixed 50x50 cells, laid out in a 1000x1000 box. */
    public static RecyclerView layOut(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration, int count) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 1000);
        return recyclerView;
    }

    @Test
    public void itemsAreSpacedOnTheRightExceptTheLast() {
        LinearLayoutManager manager = new LinearLayoutManager(RuntimeEnvironment.getApplication(),
                RecyclerView.HORIZONTAL, false);
        RecyclerView list = layOut(manager, new RightSpacesItemDecoration(9), 3);

        assertEquals(0, list.getChildAt(0).getLeft());
        assertEquals(59, list.getChildAt(1).getLeft());
        assertEquals(118, list.getChildAt(2).getLeft());
        assertEquals(0, manager.getRightDecorationWidth(list.getChildAt(2)));
    }
}
