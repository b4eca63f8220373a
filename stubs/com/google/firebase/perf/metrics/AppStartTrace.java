/*
 * Stand-in for Firebase Performance's AppStartTrace, which is not served: the three static calls
 * the activities make, doing nothing.
 */
package com.google.firebase.perf.metrics;

public class AppStartTrace {

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
