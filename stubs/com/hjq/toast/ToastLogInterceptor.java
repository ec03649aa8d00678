// Stand-in for Toaster's ToastLogInterceptor (com.hjq.toast, obfuscated).
package com.hjq.toast;

public class ToastLogInterceptor {
}
