// Stands in for material time picker internals (obfuscated) (library internals, not public API): only the members this project uses.
package com.google.android.material.timepicker;

public class e_2 {
    public void f() {
    }
}
