package com.baidu.crm.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProcedureMangerTest {

    private final List<String> events = new ArrayList<>();

    private OnProcedureListener recorder() {
        return new OnProcedureListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(Object data) {
                events.add("success:" + data + ":" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFailure(Object data) {
                events.add("failure:" + data + ":" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFinish(Object data) {
                events.add("finish:" + data);
            }
        };
    }

    private Procedure step(String name, boolean fail) {
        return new Procedure() {
            @Override
            public void doProcedure(Object data) {
                events.add(name + ":" + data);
                if (fail) {
                    procedureFailure(name + "-failed");
                } else {
                    nextProcedure(data + "+" + name);
                }
            }
        };
    }

    @Test
    public void nextRunsEachStepInOrderThenSucceedsAndFinishes() {
        ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(step("a", false)).addProcedure(step("b", false));
        manger.setOnProcedureListener(recorder());

        manger.start("in");

        assertEquals(List.of("start", "a:in", "b:in+a", "success:in+a+b:true", "finish:in+a+b"), events);
    }

    @Test
    public void failureReachesTheListenerOnTheMainThreadAndStopsTheChain() throws Exception {
        ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(step("a", true)).addProcedure(step("b", false));
        manger.setOnProcedureListener(recorder());

        CountDownLatch started = new CountDownLatch(1);
        Thread worker = new Thread(() -> {
            manger.start("in");
            started.countDown();
        });
        worker.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("start", "a:in", "failure:a-failed:true", "finish:a-failed"), events);
    }

    @Test
    public void skippedStepsAreFollowedAndBreakEndsAtOnce() {
        ProcedureManger manger = new ProcedureManger();
        manger.addProcedure(new Procedure() {
            @Override
            public boolean enterProcedure(Object data) {
                return false;
            }

            @Override
            public void doProcedure(Object data) {
                events.add("skipped ran");
            }
        }).addProcedure(new Procedure() {
            @Override
            public void doProcedure(Object data) {
                events.add("second:" + data);
                breakProcedure("stop");
            }
        }).addProcedure(step("third", false));
        manger.setOnProcedureListener(recorder());

        manger.start("in");

        assertEquals(List.of("start", "second:in", "success:stop:true", "finish:stop"), events);
    }
}
