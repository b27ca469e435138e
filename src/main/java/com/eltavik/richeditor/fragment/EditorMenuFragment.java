/*
 * Turns taps on the rich editor's menu into ActionType events for one EventListener, and mirrors
 * the page's reported state back into the menu. Toolbar buttons map to types through two
 * index-aligned lists. The two palettes send FORE_COLOR or BACK_COLOR with a colour string. The
 * font rows open a FontSettingFragment whose picked value comes back as a FAMILY, SIZE or
 * LINE_HEIGHT event. updateState is the reverse path: the host passes reported values in, and the
 * text views and palettes show them.
 */
package com.eltavik.richeditor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltavik.richeditor.R;
import com.eltavik.richeditor.b.EventListener;
import com.eltavik.richeditor.widget.ColorPaletteView;
import com.richtext.editor.ActionType;

import java.util.Arrays;
import java.util.List;

/**
 * The action panel's menu: font family, size and line height lists, the two colour palettes, and
 * buttons whose ActionType goes to the listener.
 */
public class EditorMenuFragment extends Fragment {
    /**
     * Index-aligned with actionTypes: the view with actionViews.get(i) gives actionTypes.get(i).
     */
    private static final List<Integer> actionViews = Arrays.asList(
            R.id.iv_action_bold, R.id.iv_action_italic, R.id.iv_action_underline, R.id.iv_action_strikethrough,
            R.id.iv_action_justify_left, R.id.iv_action_justify_center, R.id.iv_action_justify_right, R.id.iv_action_justify_full,
            R.id.iv_action_subscript, R.id.iv_action_superscript,
            R.id.iv_action_insert_numbers, R.id.iv_action_insert_bullets,
            R.id.iv_action_indent, R.id.iv_action_outdent,
            R.id.iv_action_code_view, R.id.iv_action_blockquote, R.id.iv_action_code_block,
            R.id.ll_normal, R.id.ll_h1, R.id.ll_h2, R.id.ll_h3, R.id.ll_h4, R.id.ll_h5, R.id.ll_h6,
            R.id.iv_action_insert_image, R.id.iv_action_insert_link, R.id.iv_action_table, R.id.iv_action_line);
    /**
     * Must keep the same length and order as actionViews. A new button needs its id and its type
     * added at the same index, or taps would send the wrong action.
     */
    private static final List<ActionType> actionTypes = Arrays.asList(
            ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE, ActionType.STRIKETHROUGH,
            ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.JUSTIFY_FULL,
            ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT,
            ActionType.ORDERED, ActionType.UNORDERED,
            ActionType.INDENT, ActionType.OUTDENT,
            ActionType.CODE_VIEW, ActionType.BLOCK_QUOTE, ActionType.BLOCK_CODE,
            ActionType.NORMAL, ActionType.H1, ActionType.H2, ActionType.H3, ActionType.H4, ActionType.H5, ActionType.H6,
            ActionType.IMAGE, ActionType.LINK, ActionType.TABLE, ActionType.LINE);

    @BindView(R.id.tv_font_size)
    TextView tvFontSize;
    @BindView(R.id.tv_font_name)
    TextView tvFontName;
    @BindView(R.id.tv_font_spacing)
    TextView tvFontSpacing;
    @BindView(R.id.cpv_font_text_color)
    ColorPaletteView cpvFontTextColor;
    @BindView(R.id.cpv_highlight_color)
    ColorPaletteView cpvHighlightColor;

    private EventListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_menu, null);
        ButterKnife.bind(this, view);
        // The palette's colour string becomes object[0] of a FORE_COLOR event; the highlight
        // palette below does the same for BACK_COLOR.
        cpvFontTextColor.setOnColorChangeListener(new ColorPaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(String color) {
                sendEvent(ActionType.FORE_COLOR, color);
            }
        });
        cpvHighlightColor.setOnColorChangeListener(new ColorPaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(String color) {
                sendEvent(ActionType.BACK_COLOR, color);
            }
        });
        return view;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the page's reported font family, size, line height and colours.
     */
    public void updateState(ActionType type, String value) {
        // The views are null until onCreateView binds them, so state reported earlier is dropped.
        // Only tvFontName is checked because a single ButterKnife.bind call binds all of them
        // together.
        if (tvFontName == null) {
            return;
        }
        // Only the five value types are shown; toggle types such as BOLD fall to default and
        // change nothing here.
        switch (type) {
            case FAMILY:
                tvFontName.setText(value);
                break;
            case SIZE:
                tvFontSize.setText(value);
                break;
            case LINE_HEIGHT:
                tvFontSpacing.setText(value);
                break;
            case FORE_COLOR:
                // When the value is not one of the palette's strings, no swatch is marked.
                cpvFontTextColor.setSelectedColor(value);
                break;
            case BACK_COLOR:
                cpvHighlightColor.setSelectedColor(value);
                break;
            default:
                break;
        }
    }

    @OnClick
    void onClickFontFamily() {
        // Each font row passes its own string array as the list and its own type for the result,
        // so the picked string arrives as object[0] of that type's event.
        openFontSetting(R.array.font_families, ActionType.FAMILY);
    }

    @OnClick
    void onClickFontSize() {
        openFontSetting(R.array.font_sizes, ActionType.SIZE);
    }

    @OnClick
    void onClickLineHeight() {
        openFontSetting(R.array.line_heights, ActionType.LINE_HEIGHT);
    }

    @OnClick
    void onClickAction(View view) {
        // indexOf compares the boxed id by equals, and a view missing from the list gives -1 and
        // sends nothing. Example: R.id.iv_action_table sits at index 26, so a tap on it sends
        // ActionType.TABLE.
        int index = actionViews.indexOf(view.getId());
        if (index > -1) {
            // Button actions carry no argument, so the event's object array is empty.
            sendEvent(actionTypes.get(index));
        }
    }

    /**
     * The list covers this menu in its own container until a value is picked.
     */
    private void openFontSetting(int valuesId, final ActionType type) {
        // The list is added to the same container that holds this menu (getId()), layered over it,
        // and is tagged with its class name.
        FontSettingFragment fragment = new FontSettingFragment();
        fragment.setValues(Arrays.asList(getResources().getStringArray(valuesId)));
        fragment.setOnResultListener(new FontSettingFragment.OnResultListener() {
            @Override
            public void onResult(String result) {
                // type is final so the anonymous listener can capture it and send the picked value
                // under the right action.
                sendEvent(type, result);
            }
        });
        getFragmentManager().beginTransaction()
                .add(getId(), fragment, FontSettingFragment.class.getName())
                .commit();
    }

    /**
     * With no listener the event is dropped; args passes through as the varargs array the listener
     * receives.
     */
    private void sendEvent(ActionType type, Object... args) {
        if (listener != null) {
            listener.onEvent(type, args);
        }
    }
}
