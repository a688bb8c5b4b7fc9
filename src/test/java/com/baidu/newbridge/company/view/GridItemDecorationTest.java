package com.baidu.newbridge.company.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.newbridge.view.RightSpacesItemDecorationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridItemDecorationTest {

    @Test
    public void columnsShareTheGapsAndRowsBelowTheFirstAreSpaced() {
        GridLayoutManager manager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 4);
        RecyclerView grid = RightSpacesItemDecorationTest.layOut(manager, new GridItemDecoration(4, 8, 6), 5);

        // 4 columns, 8px between them and none at the edges: each column loses 6px.
        for (int i = 0; i < 4; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(6, manager.getLeftDecorationWidth(cell) + manager.getRightDecorationWidth(cell));
            assertEquals(0, manager.getTopDecorationHeight(cell));
        }
        assertEquals(0, manager.getLeftDecorationWidth(grid.getChildAt(0)));
        assertEquals(0, manager.getRightDecorationWidth(grid.getChildAt(3)));
        assertEquals(6, manager.getTopDecorationHeight(grid.getChildAt(4)));
    }
}
