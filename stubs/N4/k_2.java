// Stand-in for Toaster's ToastLogInterceptor (com.hjq.toast, obfuscated N4.k_2).
package N4;

public class k_2 {
}
