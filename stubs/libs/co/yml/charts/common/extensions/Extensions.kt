// Stand-in for ycharts' co.yml.charts.common.extensions.isNotNull (the registry does not serve
// ycharts): the one extension the app calls.
package co.yml.charts.common.extensions

fun Any?.isNotNull(): Boolean = this != null
