package app;

/**
 * Hears which option of an OptionSet was picked, from a row (OptionClickListener) or a dialog button
 * (DialogOptionClickListener); the packshot tap menu, PackshotOnTapMenuHelper, hears its rows.
 */
public interface OptionHandler {
    void onOptionSelected(OptionSet.Option option);
}
