/*
 * Dialog offering to rate the app now, never, or later, writing the choice through the preferences
 * editor passed in from AppRater. Rating or declining sets "dontshowagain", so AppRater stops
 * prompting. "Later" resets the first-launch date to now, which restarts the two-day wait while
 * the launch count stays past its threshold.
 */
package ru.renvenia.pubgassistant.dialogs;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.renvenia.pubgassistant.R;

public class RateDialog extends DialogFragment {

    private final static String APP_PNAME = "ru.renvenia.pubgassistant";
    private SharedPreferences.Editor editor;
    private Button rate, forget, later;


    /**
     * The editor is kept on the fragment rather than in arguments. A recreated dialog therefore
     * lacks it, and onAttach closes the activity.
     */
    static public RateDialog newInstance(SharedPreferences.Editor editor) {
        RateDialog rateDialog = new RateDialog();
        rateDialog.editor = editor;
        return rateDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rate_me_dialog, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (editor == null) {
            getActivity().finish();
        }
    }

    private void initView(View view) {
        rate = view.findViewById(R.id.rate_now_button);
        forget = view.findViewById(R.id.rate_forget_button);
        later = view.findViewById(R.id.rate_later_button);

        // Opens the app's store page with a market: URI. The flag is written only if startActivity
        // did not throw, for example when no app handles the URI, and the dialog closes either
        // way.
        rate.setOnClickListener(view1 -> {
            try {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + APP_PNAME)));
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
            } catch (Exception e) {
                Log.d("rate dlg", e.getMessage());
            }
            dismiss();
        });

        // commit writes synchronously, unlike the apply used in AppRater.
        forget.setOnClickListener(view1 -> {
            if (editor != null) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
            dismiss();
        });

        later.setOnClickListener(view1 -> {
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
            editor.commit();
            dismiss();
        });
    }
}
