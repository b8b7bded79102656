package app.ui.navigation

/** App-wide navigation state: the splash screen leaves here the callback that ends it. */
object AppState {
    var onSplashFinished: (() -> Unit)? = null
}
