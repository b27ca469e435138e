/*
 * Shows each font name string as one row of item_font_setting, with the text placed in tv_content
 * through BaseQuickAdapter's convert callback.
 */
package com.eltavik.richeditor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavik.richeditor.R;

import java.util.List;

public class FontAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FontAdapter(List<String> data) {
        super(R.layout.item_font_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);
    }
}
