// Stands in for the Play services interface com.google.android.gms.tasks.OnCompleteListener (not on
// Maven Central).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
