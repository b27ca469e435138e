package com.eltavik.richeditor.b;

import com.richtext.editor.ActionType;

/**
 * Receives the editor menu's actions; value actions carry their argument in object[0].
 */
public interface EventListener {
    void onEvent(ActionType action, Object... object);
}
