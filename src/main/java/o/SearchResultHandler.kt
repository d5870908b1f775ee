/*
 * Checks a download with the repository, then either proceeds at once or shows a retry dialog with
 * a SearchOutcomeListener. deliverSearchOutcome handles a dialog answer: -1 delivers true and
 * proceeds as the empty-message path does, while any other value delivers false.
 */
package o

import com.bt.tve.otg.download.DownloadClientRepository

internal suspend fun searchAndShow(query: String, emitter: Emitter<Boolean>, output: DownloadViewModel, target: DownloadTarget, first: String, second: String, third: String, flagA: Boolean, flagB: Boolean, flagC: Boolean, flagD: Boolean) {
    val message = DownloadClientRepository.validateDownload(query);
    // An empty message lets the download go ahead without asking
    if (message.length == 0) {
        emitter.deliver(true);
        DownloadViewModel.proceedWithDownload(query, target, first, second, third, flagA, flagB);
    } else {
        // flagC and flagD go only to the dialog, while flagA and flagB go only to the download.
        DownloadViewModel.showRetryDialog(message, flagC, flagD, SearchOutcomeListener(emitter, output, query, target, first, second, third, flagA, flagB));
    }
}

fun deliverSearchOutcome(emitter: Emitter<Boolean>, output: DownloadViewModel, query: String, target: DownloadTarget, first: String, second: String, third: String, flagA: Boolean, flagB: Boolean, which: Int) {
    if (which == -1) {
        emitter.deliver(true);
        DownloadViewModel.proceedWithDownload(query, target, first, second, third, flagA, flagB);
    } else {
        emitter.deliver(false);
    }
}
