/*
 * Holds two drawable resources, each built by its init_ function only when first read.
 */
package telsario.composemultiplatformmediaplayer.generated.resources

import org.jetbrains.compose.resources.DrawableResource

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object CommonMainDrawable0 {
  /**
   * The by delegation reads resize_fillLazy.value, so init_resize_fill runs once and its result is
   * cached.
   */
  private val resize_fillLazy: Lazy<DrawableResource> = lazy { init_resize_fill() }
  public val resize_fill: DrawableResource by resize_fillLazy
  private val resize_fitLazy: Lazy<DrawableResource> = lazy { init_resize_fit() }
  public val resize_fit: DrawableResource by resize_fitLazy
}
