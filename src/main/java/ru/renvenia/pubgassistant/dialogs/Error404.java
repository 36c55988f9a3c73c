/*
 * Full-width error dialog with two buttons: one dismisses it, and the other dumps the device log
 * to a file in external storage and opens an email chooser with that file attached. Sending first
 * asks for storage permissions, then starts logcat. It then builds a content URI through
 * FileProvider and grants the receiving app read access to it.
 */
package ru.renvenia.pubgassistant.dialogs;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

import ru.renvenia.pubgassistant.R;

public class Error404 extends DialogFragment {

    private Button ok, send;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.error404_dialog, container, false);

        ok = view.findViewById(R.id.err404_ok);
        send = view.findViewById(R.id.send_logs);
        ok.setOnClickListener(view1 -> dismiss());
        send.setOnClickListener(view1 -> sendLogs());
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // intentionally does not save state
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resized in onResume, once the dialog window exists, so it spans the screen width and
        // fits its content height.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void sendLogs() {
        Intent emailIntent;
        String logFile = "logcat.txt";
        getPermissions();
        File logcatFile = new File(Environment.getExternalStorageDirectory(), logFile);

        Uri uri = Uri.fromFile(logcatFile);
        Log.i("Log", uri.toString());

        try {
            // -d dumps the log and exits. exec starts logcat without waiting for it, so the file
            // may still be filling when the email intent is sent.
            String[] command = {"logcat", "-d", "-f", logcatFile.getAbsolutePath()};
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri path = FileProvider.getUriForFile(getActivity(), "ru.renvenia.pubgassistant.provider", logcatFile);

        emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        // Lets the chosen email app read the content URI without holding storage permission
        // itself.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        emailIntent.putExtra(Intent.EXTRA_STREAM, path);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "PUBG Assistant Error 404");
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * On API 23 and above, this requests both storage permissions with request code 1 when neither
     * is granted. The request is asynchronous, so this method returns before the user answers.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.
                    WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    getActivity().checkSelfPermission(Manifest.permission.
                            READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.
                                permission.WRITE_EXTERNAL_STORAGE, Manifest.
                                permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }

    }
}
