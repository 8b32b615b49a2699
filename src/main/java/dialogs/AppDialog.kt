package dialogs

/** The dialog a plant screen may hold open (dismissed when the screen goes): a plain Dialog. */
typealias AppDialog = android.app.Dialog
