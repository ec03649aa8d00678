package app;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Adds device data to crash reports.
 */
public class CrashReporter {
    public void putUserData(String key, String value) {
        CrashReport.putUserData(common.AppContext.getApp(), key, value);
    }
}
