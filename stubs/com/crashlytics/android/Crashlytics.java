// Stand-in for the crash reporting kit handed to Fabric.with (not served by Maven Central).
package com.crashlytics.android;

public class Crashlytics {
}
