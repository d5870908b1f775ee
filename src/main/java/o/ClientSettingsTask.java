/*
 * Batch step whose write applies the stored change function to the stored settings view model and
 * returns the long that SettingsViewModel.applyChange gives back.
 */
package o;

public final class ClientSettingsTask extends BatchBuilder {
    private SettingsViewModel viewModel;
    private SettingsViewModel.Change changeFn;

    ClientSettingsTask(SettingsViewModel welViewModel, SettingsViewModel.Change changeFn, String name) {
        super(name);
        this.viewModel = welViewModel;
        this.changeFn = changeFn;
    }

    @Override // o.BatchBuilder
    public final long write() {
        return SettingsViewModel.applyChange(this.viewModel, this.changeFn);
    }
}
