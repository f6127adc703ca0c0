/*
 * Defines three states for a web view's loading: loading, loaded, error.
 */
package unnamed

enum class WebViewState {
    LOADING, LOADED, ERROR
}
