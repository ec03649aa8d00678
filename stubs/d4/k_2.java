// Stands in for material dropdown end-icon delegate (obfuscated): h the text view, m popup state (library internals, not public API): only the members this project uses.
package d4;

public class k_2 {
    public android.widget.AutoCompleteTextView h;
    public boolean m;

    public void t(boolean showing) {
    }
}
