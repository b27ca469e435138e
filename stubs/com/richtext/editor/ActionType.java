// Stand-in for the rich editor library's ActionType, written for this app.
package com.richtext.editor;

/**
 * Editor actions. Toolbar actions carry the page's document.execCommand command and optional
 * value; the rest (CODE_VIEW, SIZE, ... LINK) carry none.
 */
public enum ActionType {
    BOLD("bold"),
    ITALIC("italic"),
    UNDERLINE("underline"),
    STRIKETHROUGH("strikeThrough"),
    SUBSCRIPT("subscript"),
    SUPERSCRIPT("superscript"),
    NORMAL("formatBlock", "p"),
    H1("formatBlock", "h1"),
    H2("formatBlock", "h2"),
    H3("formatBlock", "h3"),
    H4("formatBlock", "h4"),
    H5("formatBlock", "h5"),
    H6("formatBlock", "h6"),
    INDENT("indent"),
    OUTDENT("outdent"),
    JUSTIFY_LEFT("justifyLeft"),
    JUSTIFY_CENTER("justifyCenter"),
    JUSTIFY_RIGHT("justifyRight"),
    JUSTIFY_FULL("justifyFull"),
    ORDERED("insertOrderedList"),
    UNORDERED("insertUnorderedList"),
    LINE("insertHorizontalRule"),
    BLOCK_CODE("formatBlock", "pre"),
    BLOCK_QUOTE("formatBlock", "blockquote"),
    CODE_VIEW,
    SIZE,
    LINE_HEIGHT,
    FORE_COLOR,
    BACK_COLOR,
    FAMILY,
    IMAGE,
    TABLE,
    LINK;

    private final String command;
    private final String value;

    ActionType() {
        this(null, null);
    }

    ActionType(String command) {
        this(command, null);
    }

    ActionType(String command, String value) {
        this.command = command;
        this.value = value;
    }

    /** execCommand name, or null. */
    public String getCommand() {
        return command;
    }

    /** execCommand value, or null. */
    public String getValue() {
        return value;
    }
}
