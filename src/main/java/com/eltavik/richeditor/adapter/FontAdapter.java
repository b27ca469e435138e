package com.eltavik.richeditor.adapter;

import com.b.a.a.a.b_2;
import com.eltavik.richeditor.R;

import java.util.List;

public class FontAdapter extends com.b.a.a.a.a_2<String, b_2> {

    public FontAdapter(List<String> data) {
        super(R.layout.item_font_setting, data);
    }

    /**
     * Only R.id.tv_content receives the item string; nothing else in the row is set here.
     */
    @Override
    protected void a(b_2 helper, String item) {
        helper.a(R.id.tv_content,item);
    }
}
