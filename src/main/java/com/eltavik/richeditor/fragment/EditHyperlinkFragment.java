/*
 * Collects a link address and display text from two input fields, hands both strings to a
 * registered listener when OK is tapped, and then removes itself from its fragment manager.
 * ButterKnife fills the fields and click handlers in onCreateView, so the fields are null before
 * the view exists. setListener must be called before OK is tapped for anything to happen.
 */
package com.eltavik.richeditor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltavik.richeditor.R;

public class EditHyperlinkFragment extends Fragment {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_display_text)
    EditText etDisplayText;
    private OnConfirmListener listener;

    // Inflates the hyperlink editor layout and binds its views.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_hyperlink, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    // Closes this fragment through its fragment manager.
    @OnClick(R.id.iv_back)
    void onClickBack() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @OnClick(R.id.btn_ok)
    void onClickOK() {
        // Without a listener, OK does nothing: the fragment stays open and the typed input is
        // kept.
        if (listener != null) {
            listener.onConfirm(etAddress.getText().toString(), etDisplayText.getText().toString());
            onClickBack();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String address, String textToDisplay);
    }

}
