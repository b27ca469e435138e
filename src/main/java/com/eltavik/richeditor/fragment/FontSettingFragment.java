/*
 * Shows a list of strings and hands the tapped one back through OnResultListener, then removes
 * itself. setValues must be called before the view is created, because onCreateView builds the
 * FontAdapter from the list at that moment.
 */
package com.eltavik.richeditor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavik.richeditor.R;
import com.eltavik.richeditor.adapter.FontAdapter;

import java.util.List;

/**
 * Lists font families, sizes or line heights; a tap hands the value back and closes the list.
 */
public class FontSettingFragment extends Fragment {

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    private List<String> values;
    private OnResultListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_setting, null);
        ButterKnife.bind(this, view);
        final FontAdapter adapter = new FontAdapter(values);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                if (listener != null) {
                    // position indexes the same list the adapter was built from, so the result is
                    // exactly the string shown in the tapped row.
                    listener.onResult(values.get(position));
                }
                // The fragment is removed after the callback, so the listener runs while it is
                // still attached.
                getFragmentManager().beginTransaction().remove(FontSettingFragment.this).commit();
            }
        });
        // A vertical linear layout shows one value per row in array order.
        rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContainer.setAdapter(adapter);
        return view;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void onResult(String result);
    }
}
