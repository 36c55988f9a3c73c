/*
 * Single activity of the app: it sets a layout holding a container for the Conductor router, a
 * shared progress overlay and its line of text, then starts the router at the login screen unless
 * a saved stack was restored. Screens call back into it to show or hide progress, show the mode
 * button bar, read the selected mode from those buttons and restyle menu items with the app font.
 * Back presses go to the router before the activity's own handling.
 */
package ru.renvenia.pubgassistant;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import ru.renvenia.pubgassistant.customs.FontCache;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.dialogs.AppRater;
import ru.renvenia.pubgassistant.login.LoginController;
import ru.renvenia.pubgassistant.main.MainController;

/**
 * The one activity: hosts the Conductor router, starting at the login screen, and the progress
 * overlay that every screen shares.
 */
public class MainActivity extends AppCompatActivity {

    private Router router;
    private View progressLayout;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_main);
        progressLayout = findViewById(R.id.progress_layout);
        loadingText = (TextView) findViewById(R.id.loading_text);

        // Passing savedInstanceState lets the router rebuild its back stack after recreation; a
        // rebuilt stack already has a root, so the login screen is set only on a fresh start.
        router = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.controller_container), savedInstanceState);
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(new LoginController()));
        }
        AppRater.app_launched(this);
    }

    @Override
    public void onBackPressed() {
        // The router pops its own stack first; only when it has nothing left to pop does the
        // activity's default back handling run.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Hiding the overlay also hides its line of text, so a later load does not show a stale one.
     */
    public void showProgress(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            loadingText.setVisibility(View.GONE);
        }
    }

    public void showLoadingText(String text, boolean show) {
        // The text is replaced on every call, including one that hides the line.
        loadingText.setText(text);
        loadingText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The bar of mode buttons belongs to the main screen, so there is none to show before login.
     */
    public void showButtonsLayout(boolean show) {
        View buttons = findViewById(R.id.mode_buttons);
        if (buttons != null) {
            buttons.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the four mode buttons in the current layout and leaves it to MainController to turn
     * their state into a Mode.
     */
    public Mode getCurrentMode() {
        return MainController.modeButtonPressed(findViewById(R.id.fpp_button), findViewById(R.id.solo_button),
                findViewById(R.id.duo_button), findViewById(R.id.squad_button));
    }

    public void applyFontToMenuItem(MenuItem item) {
        // The font is captured in a final local so the anonymous span below can use it.
        final Typeface font = FontCache.getTypeface(PassApplication.PUBG_FONT_NAME, this);
        SpannableString title = new SpannableString(item.getTitle());
        // Setting the typeface for both measuring and drawing keeps the measured width equal to
        // the drawn text; the span covers the whole title and, being inclusive at both ends, also
        // covers text later inserted at either end.
        title.setSpan(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(font);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(font);
            }
        }, 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(title);
    }
}
