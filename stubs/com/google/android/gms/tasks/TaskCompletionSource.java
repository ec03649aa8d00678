// Stand-in for Google Play services' TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public T result;
    public boolean complete;

    public void setResult(T result) {
        this.result = result;
        this.complete = true;
    }
}
