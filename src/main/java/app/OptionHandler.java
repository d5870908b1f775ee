package app;

/** Hears which option of an OptionSet was picked, from a row (OptionClickListener) or a dialog button (DialogOptionClickListener). */
public interface OptionHandler {
    void onOptionSelected(OptionSet.Option option);
}
