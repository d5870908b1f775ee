package app

/** What the manage-space screen is told to do by [ManageSpaceViewModel.uiEvent]. */
enum class ManageSpaceEvent {
    UPDATE_UI,
    DOWNLOAD_DELETE_COMPLETE,
    YOUVIEW_UNPAIR
}
