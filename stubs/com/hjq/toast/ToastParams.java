// Stand-in for Toaster's ToastParams (com.hjq.toast, obfuscated).
package com.hjq.toast;

public class ToastParams {
    public int duration;
    public Object text;
    public Object style;
    public Object strategy;
    public Object interceptor;
}
