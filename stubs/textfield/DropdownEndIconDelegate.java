// Stands in for material dropdown end-icon delegate (obfuscated): autoCompleteTextView the text view, dropdownPopupDirty popup state (library internals, not public API): only the members this project uses.
package textfield;

public class DropdownEndIconDelegate {
    public android.widget.AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    public void setEndIconChecked(boolean showing) {
    }
}
