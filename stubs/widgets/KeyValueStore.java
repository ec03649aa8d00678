// Stands in for Material's EditTextUtils (internal, under an app name): whether a field is editable.
package widgets;

import android.text.InputType;
import android.widget.EditText;

public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
