/*
 * Collects a table's row and column counts from two text fields and reports them through
 * TableInsertListener, then removes itself from its fragment manager.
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

/**
 * OK hands the typed rows and columns to the listener and closes; an empty or non-numeric field
 * inserts nothing and the fragment stays.
 */
public class EditTableFragment extends Fragment {

    @BindView(R.id.et_rows)
    EditText etRows;
    @BindView(R.id.et_cols)
    EditText etCols;
    private TableInsertListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_table, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setListener(TableInsertListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        // Removes only this fragment; the back arrow inserts nothing.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @OnClick(R.id.btn_ok)
    void onClickOK() {
        int rows, cols;
        // Whitespace around each number is trimmed. If either field fails to parse, the method
        // returns before the listener is called and the fragment stays on screen.
        try {
            rows = Integer.parseInt(etRows.getText().toString().trim());
            cols = Integer.parseInt(etCols.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // Any integer that parses, including 0 or a negative number, is passed on as typed.
        if (listener != null) {
            listener.onInsert(rows, cols);
        }
        // The fragment closes after the listener has run, so it is still attached during the
        // callback.
        onClickBack();
    }

    public interface TableInsertListener {
        void onInsert(int rows, int cols);
    }
}
