/*
 * Builds the login screen: a nickname field, a system radio group, a region spinner and a button
 * that starts the login. The system choice decides which region enum fills the spinner and which
 * hint the field shows. getRegion and getShard read the same choice back, so the shard is the
 * system and region joined by a hyphen. On creation, the saved shard and user name from
 * preferences are split and put back into the controls. The presenter does the network work and
 * calls back show404 or showError.
 */
package ru.renvenia.pubgassistant.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.conductor.MvpController;

import ru.renvenia.pubgassistant.MainActivity;
import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.R;
import ru.renvenia.pubgassistant.data.constant.Region;
import ru.renvenia.pubgassistant.data.constant.RegionXbox;
import ru.renvenia.pubgassistant.dialogs.Error404;

public class LoginController extends MvpController<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {
    /**
     * System prefixes of a shard; the radio buttons map to them by position.
     */
    public static final String XBOX = "xbox";
    public static final String PC = "pc";
    private EditText nickname;
    private ImageButton okButton;
    private RadioGroup radioSystem;
    private Spinner regionSpinner;
    private TextView loginHint;
    private TextView telegram;


    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.login_view, container, false);
        initView(view);
        return view;
    }

    @NonNull
    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(getRouter());
    }

    @NonNull
    @Override
    public Context getPassContext(){
        return getApplicationContext();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
    }

    @NonNull
    @Override
    public String getNickname() {
        // Before the view is built there is no field, so the name reads as empty.
        if ( nickname == null ) return "";
        return nickname.getText().toString();
    }

    @Override
    public void showError(@NonNull String e) {
        Toast.makeText(getActivity(),e,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
    }

    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public String getSystem() {

        // Maps the checked button to its position in the group: the first child is xbox, the
        // second pc. With nothing checked the id is -1, no child matches, and the result is an
        // empty string.
        switch (radioSystem.indexOfChild(radioSystem.findViewById(radioSystem.getCheckedRadioButtonId()))) {
            case 0:
                return XBOX;
            case 1:
                return PC;
        }
        return "";
    }

    /**
     * Checks the radio button for the saved system prefix; checking it also fires the listener set
     * in initView, which fills the spinner.
     */
    private void setSystem(String[] s) {
        if ( s.length > 0) {
            switch (s[0]) {
                case XBOX:
                    radioSystem.check(R.id.radio_xbox);
                    break;
                case PC:
                    radioSystem.check(R.id.radio_pc);
                    break;
            }
        }
    }

    @Override
    public String getRegion() {
        switch (getSystem()) {
            case XBOX:
                // Spinner positions match the ordinals of the enum shown for that system, so the
                // selected position indexes straight into values(); with no system the region is
                // empty.
                return RegionXbox.values()[regionSpinner.getSelectedItemPosition()].name();
            case PC:
                return Region.values()[regionSpinner.getSelectedItemPosition()].name();
        }
        return "";
    }

    private void setRegion(String[] s) {
        // Needs both the system and region parts; a saved shard without a hyphen, such as an empty
        // one, returns before anything is set. A region name that valueOf rejects only logs a
        // stack trace.
        if (s.length < 2) return;
        switch (getSystem()) {
            case XBOX:
                regionSpinner.setAdapter(new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, RegionXbox.values()));
                nickname.setHint(R.string.enter_your_playertag);
                loginHint.setText(R.string.enter_your_playertag);
                try {
                    regionSpinner.setSelection(RegionXbox.valueOf(s[1]).ordinal());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PC:
                regionSpinner.setAdapter(new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_item, Region.values()));
                nickname.setHint(R.string.enter_your_nickname);
                loginHint.setText(R.string.enter_your_nickname);
                try {
                    regionSpinner.setSelection(Region.valueOf(s[1]).ordinal());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void show404() {
        try {
            // A failure to show the dialog is reported as a toast and logged.
            new Error404().show(getMainActivity().getFragmentManager(), "404_error");
        } catch (Exception e) {
            showError(e.getMessage());
            Log.e("Login controller 404",e.getMessage());
        }
    }

    private void initView(View view) {
        okButton = view.findViewById(R.id.okButton);
        nickname = view.findViewById(R.id.etNickname);
        nickname.setText(((PassApplication) getPassContext()).getPreferenceDataManager().getUserName());
        radioSystem = view.findViewById(R.id.radio_system);
        regionSpinner = view.findViewById(R.id.spinner_region);
        loginHint = view.findViewById(R.id.login_hint);

        okButton.setOnClickListener(view1 -> {
            // Checks run in this order and stop at the first failure, each with its own message;
            // only then does the presenter start the login.
            if ( getShard().equals("") ) {
                showError(getActivity().getString(R.string.select_u_region));
                return;
            }
            if ( getSystem().equals("") ) {
                showError(getActivity().getString(R.string.select_u_system));
                return;
            }
            if ( getNickname().equals("") ) {
                showError(getActivity().getString(R.string.enter_u_nick));
                return;
            }
            getPresenter().showMain();
        });

        // Each system switch rebuilds the spinner from that system's region enum and changes the
        // nickname hint to match.
        radioSystem.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_pc:
                    regionSpinner.setAdapter(new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_item, Region.values()));
                    nickname.setHint(R.string.enter_your_nickname);
                    loginHint.setText(R.string.enter_your_nickname);
                    break;
                case R.id.radio_xbox:
                    regionSpinner.setAdapter(new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_item, RegionXbox.values()));
                    nickname.setHint(R.string.enter_your_playertag);
                    loginHint.setText(R.string.enter_your_playertag);
                    break;
            }
        });

        telegram = view.findViewById(R.id.our_telegram);
        telegram.setMovementMethod(LinkMovementMethod.getInstance());
        // Opens an invite link with ACTION_VIEW; when no app handles it, a toast says so.
        telegram.setOnClickListener(view1 -> {
            Intent telegram = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://join?invite=EXAMPLE_INVITE_ID"));
            try {
                startActivity(telegram);
            } catch (ActivityNotFoundException e) {
                showError("No Telegram app found");
            }
        });


        // Runs after the listener is set, so checking the system also fills the spinner; setRegion
        // then selects the saved region. For example, "pc-X" splits into {"pc", "X"}, and X
        // selects only if it names a Region constant.
        String shard = ((PassApplication) getPassContext())
                .getPreferenceDataManager().getShard();

        String[] s = shard.split("-");

        setSystem(s);
        setRegion(s);
    }

    @Override
    public String getShard() {
        // With nothing checked this yields just the hyphen, since both parts are empty.
        String region = getRegion();
        return getSystem() + "-" + region;
    }
}
