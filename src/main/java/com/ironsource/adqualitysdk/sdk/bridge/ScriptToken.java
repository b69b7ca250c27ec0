package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One token of a script: its kind (number, string, word or symbol), its text and its line.
 */
final class ScriptToken {
    static final int NUMBER = 0;
    static final int STRING = 1;
    static final int WORD = 2;
    static final int SYMBOL = 3;
    static final int END = 4;

    final int kind;
    final String text;
    final int line;

    ScriptToken(int kind, String text, int line) {
        this.kind = kind;
        this.text = text;
        this.line = line;
    }

    boolean is(String symbol) {
        // Only symbol and word tokens match, so a string token with the same text never counts as
        // that symbol.
        return (kind == SYMBOL || kind == WORD) && text.equals(symbol);
    }

    @Override
    public String toString() {
        // An END token prints as a phrase, since its text is not shown.
        return kind == END ? "end of script" : text;
    }
}
