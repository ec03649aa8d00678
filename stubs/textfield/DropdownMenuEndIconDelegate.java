// Stands in for Material's DropdownMenuEndIconDelegate (obfuscated internals under an app name):
// the field and its end icon.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView editText;
    public View endIconView;
}
