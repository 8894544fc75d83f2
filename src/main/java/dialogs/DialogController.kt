package dialogs

/** A handle on a dialog the controller shows (loading, error); nothing opens one yet. */
class DialogController
