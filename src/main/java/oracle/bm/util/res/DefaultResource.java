/*
 * Provides the base-locale UI strings as a ListResourceBundle. The public constants are the lookup
 * keys, and getContents hands ResourceBundle the static key/value table that those keys index.
 * ResourceBundle.getBundle picks a suffixed sibling such as DefaultResource_ja for a matching
 * locale. That sibling overrides entries whose key strings are identical. The wizard title values
 * hold numbered placeholders for the caller to fill: {0} and {3} appear in every title, while {1}
 * and {2} appear only in the counter title.
 */
package oracle.bm.util.res;

import java.util.ListResourceBundle;

/**
 * Default resource for general use
 */
public class DefaultResource extends ListResourceBundle {


    // keys
    public static final String OK_TEXT = "OK.text";
    /**
     * Each key string must stay character-for-character identical to its twin in
     * DefaultResource_ja, because a localized bundle replaces an entry only where the keys match
     * exactly.
     */
    public static final String CANCEL_TEXT = "Cancel.text";
    public static final String BACK_TEXT = "Back.text";
    public static final String NEXT_TEXT = "Next.text";
    public static final String APPLY_TEXT = "Apply.text";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String HELP_TEXT = "Help.text";
    public static final String FINISH_TEXT = "Finish.text";
    
    public static final String DROP_DOWN_CURSOR = "Drop_Down_Cursor";
    public static final String HELP_MNEMONIC = "Help.mnemonic";
    
    /**
     * Type and scope keys are numbered from 0 with no gaps: seven type entries (0 to 6) and four
     * scope entries (0 to 3).
     */
    public static final String TYPE_0 = "Type.0";
    public static final String TYPE_1 = "Type.1";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_3 = "Type.3";
    public static final String TYPE_4 = "Type.4";
    public static final String TYPE_5 = "Type.5";
    public static final String TYPE_6 = "Type.6";

    public static final String SCOPE_0 = "Scope.0";
    public static final String SCOPE_1 = "Scope.1";
    public static final String SCOPE_2 = "Scope.2";
    public static final String SCOPE_3 = "Scope.3";

    public static final String TYPE_TOOLTIP = "Type.tooltip";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";

    /**
     * The values for these keys are patterns rather than finished text; for example, the counter
     * title fills {1} and {2} with page numbers such as 2 and 5.
     */
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
    public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";

    /**
     * Returns the shared static array itself, so every instance of this bundle serves the same
     * single table.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    // Default contents
static final Object[][] contents = {
        { OK_TEXT, "OK" },
        { CANCEL_TEXT, "Cancel" },
        { ABORT_TEXT, "Abort" },
        { BACK_TEXT, "<Back" },
        { NEXT_TEXT, "Next>" },
        { APPLY_TEXT, "Apply" },
        { FINISH_TEXT, "Finish" },
        { HELP_TEXT, "Help" },

        { HELP_MNEMONIC, "H"},

        { TYPE_0, "int"}, // Java Base (primitive) types
        { TYPE_1, "char"},
        { TYPE_2, "short"},
        { TYPE_3, "long"},
        { TYPE_4, "float"},
        { TYPE_5, "String"}, // Java Common (string type).
        { TYPE_6, "Date"},

        { SCOPE_0, "package"},
        { SCOPE_1, "private"},
        { SCOPE_2, "public"},
        { SCOPE_3, "protected"},

        { DROP_DOWN_CURSOR, "Drop Down Cursor" },
        { TYPE_TOOLTIP, "Java type" }, // tool tip
        { SCOPE_TOOLTIP, "Scope of element" },
        
        { WIZARD_TITLE_PAGED, "{0} dialog" },
        { WIZARD_TITLE_WELCOME, "{0} wizard, welcome : {3}" },
        { WIZARD_TITLE_COUNTER, "{0} wizard page {1} of {2} : {3}" },
        { WIZARD_TITLE_FINISH, "Finish {0} wizard : {3}" },

};
}
