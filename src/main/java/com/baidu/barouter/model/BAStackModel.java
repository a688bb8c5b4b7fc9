/*
 * Keeps the activities opened under one module name as a stack, seeded with the activity passed to
 * the constructor. Index 0 is the oldest activity and the top is the newest. Lookups by class
 * name, pops and removals all work on this single shared stack.
 */
package com.baidu.barouter.model;

import android.app.Activity;

import java.util.Stack;

public class BAStackModel {

    public Stack<Activity> activities = new Stack<>();

    public String moduleName;


    public BAStackModel(String moduleName, Activity activity) {
        this.moduleName = moduleName;
        activities.push(activity);
    }

    /**
     * An index at or past the size gives null, but a negative index is not guarded and makes
     * Stack.get throw.
     */
    public Activity getActivity(int index){
        if (activities.size() <= index) {
            return null;
        }
        return activities.get(index);
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSize(){
        return activities.size();
    }

    /**
     * Matches by class name, so any instance of the same class counts. A null activity throws
     * here.
     */
    public boolean hasActivity(Activity activity) {
        return hasActivity(activity.getClass().getName());
    }

    public boolean hasActivity(String activityClassName) {

        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(activityClassName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null on an empty stack instead of letting Stack.pop throw.
     */
    public Activity popActivity() {
        if (activities.size() == 0) {
            return null;
        }
        return activities.pop();
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * Removes the first equal element from anywhere in the stack, not only the top.
     */
    public boolean removeActivity(Activity activity){
        if (activities.size() == 0) {
            return false;
        }
        return activities.remove(activity);
    }
}
