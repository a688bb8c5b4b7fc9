package com.baidu.crm.utils.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.crm.utils.company.CompanyTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    private static class StubTask extends CompanyTask {
        @Override
        public void startTask() {
            onTaskShowLoading();
        }
    }

    @Test
    public void groupReportsStartThenSuccessOnceEveryTaskSucceededAndFirstFailure() {
        List<String> events = new ArrayList<>();
        TaskManager manager = new TaskManager();
        StubTask first = new StubTask();
        StubTask second = new StubTask();
        manager.addTask(first);
        manager.addTask(second);
        manager.setTaskListener(new TaskListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFail(Object data) {
                events.add("fail " + data);
            }
        });

        manager.start();
        first.onTaskSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "start"), events);
        second.onTaskSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "start", "success"), events);

        events.clear();
        manager.start();
        first.onTaskFail("down");
        second.onTaskFail("again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "start", "fail down"), events);

        events.clear();
        manager.release();
        manager.start();
        first.onTaskFail("late");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), events);
    }

    @Test
    public void aTaskThatFinishesAtOnceDoesNotReportTheGroupBeforeTheOthersFinish() {
        List<String> events = new ArrayList<>();
        TaskManager manager = new TaskManager();
        // Answers from a cache while startTask runs.
        CompanyTask cached = new CompanyTask() {
            @Override
            public void startTask() {
                onTaskSuccess();
            }
        };
        StubTask remote = new StubTask();
        manager.addTask(cached);
        manager.addTask(remote);
        manager.setTaskListener(new TaskListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFail(Object data) {
                events.add("fail " + data);
            }
        });

        manager.start();
        remote.onTaskSuccess();
        assertEquals(List.of("success"), events);

        events.clear();
        manager.start();
        assertEquals(List.of(), events);
        remote.onTaskSuccess();
        assertEquals(List.of("success"), events);
    }
}
