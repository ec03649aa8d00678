package app.theme;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that tells whether its theme is light (dark bar icons) or dark.
 */
public abstract class ThemeProvider extends AppCompatActivity {
    public boolean lightTheme = true;
}
