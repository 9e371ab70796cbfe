/*
 * Supplies the Japanese-locale values for the same keys as DefaultResource. ResourceBundle selects
 * this class for a Japanese locale because of its _ja suffix. The OK label, the mnemonic, and the
 * Java type and scope keywords stay untranslated, except the Date type entry. The wizard title
 * patterns place their numbered placeholders in a different order from the base bundle, but they
 * use the same slots.
 */
package oracle.bm.util.res;

import java.util.ListResourceBundle;

/**
 * Default resource for general use (Japanese version)
 */
public class DefaultResource_ja extends ListResourceBundle {


    // keys
    public static final String OK_TEXT = "OK.text";
    /**
     * These key constants are declared again rather than shared with DefaultResource, so renaming
     * or adding a key means editing both classes identically.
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

    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
    public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";

    /**
     * Returns the shared static array, so all instances serve one table.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    // Default contents
static final Object[][] contents = {
        { OK_TEXT, "OK" },
        { CANCEL_TEXT, "取消" },
        { ABORT_TEXT, "中止" },
        { BACK_TEXT, "<戻る" },
        { NEXT_TEXT, "次へ>" },
        { APPLY_TEXT, "適用" },
        { FINISH_TEXT, "終了" },
        { HELP_TEXT, "ヘルプ" },

        { HELP_MNEMONIC, "H"},

        { TYPE_0, "int"}, // Java Base (primitive) types
        { TYPE_1, "char"},
        { TYPE_2, "short"},
        { TYPE_3, "long"},
        { TYPE_4, "float"},
        { TYPE_5, "String"}, // Java Common (string type).
        { TYPE_6, "日付"},

        { SCOPE_0, "package"},
        { SCOPE_1, "private"},
        { SCOPE_2, "public"},
        { SCOPE_3, "protected"},

        { DROP_DOWN_CURSOR, "ドロップダウン・カーソル" },
        { TYPE_TOOLTIP, "Java型" }, // tool tip
        { SCOPE_TOOLTIP, "要素のスコープ" },
        
        { WIZARD_TITLE_PAGED, "{0}ダイアログ" },
        { WIZARD_TITLE_WELCOME, "{0}ウィザード、ようこそ : {3}" },
        { WIZARD_TITLE_COUNTER, "{0}ウィザード {1}/{2}ページ : {3}" },
        { WIZARD_TITLE_FINISH, "{0}ウィザード終了 : {3}" },

};
}
