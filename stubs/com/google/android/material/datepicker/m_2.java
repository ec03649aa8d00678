// Stand-in for Material's MaterialCalendar (obfuscated com.google.android.material.datepicker.m_2),
// whose year-grid decoration leaked into the app's ItemSpacingDecoration (kind 1, never built).
package com.google.android.material.datepicker;

public class m_2 {
}
