package app.ledger.ui;

/**
 * Styles that the code applies, from the aapt-made R.
 */
public final class StyleIds {
    public static final int dialog = R.style.dialog;
}
