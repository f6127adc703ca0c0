/*
 * Shows a tooltip bubble next to a composable and toggles it when that composable is tapped. Each
 * time the requester is laid out, calculateTooltipPopupPosition picks the side of the anchor with
 * more room in the visible window frame. The inner TooltipPopup turns that position into a Popup
 * alignment and offset. A callback given to the position provider writes the arrow's x into state,
 * and BubbleLayout reads it to draw a triangle on the bubble's top or bottom edge.
 */
package com.welbelio.zabano.presentation.common.tooltip

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    requesterView: @Composable (Modifier) -> Unit,
    tooltipContent: @Composable () -> Unit
) {
    var isShowTooltip by remember { mutableStateOf(false) }
    var position by remember { mutableStateOf(TooltipPopupPosition()) }
    // The root view is used only to read the window's visible display frame when positioning.
    val rootView = LocalView.current.rootView

    // The popup is composed only while shown, and its dismiss request flips the flag back to
    // hidden.
    if (isShowTooltip) {
        TooltipPopup(
            position = position,
            onDismissRequest = { isShowTooltip = !isShowTooltip },
            content = { tooltipContent() }
        )
    }

    // The requester must apply the modifier it receives, or taps and positioning never reach this
    // state.
    requesterView(
        modifier
            .noRippleClickable { isShowTooltip = !isShowTooltip }
            .onGloballyPositioned { coordinates ->
                position = calculateTooltipPopupPosition(rootView, coordinates)
            }
    )
}

@Composable
fun TooltipPopup(
    position: TooltipPopupPosition,
    backgroundShape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.onBackground,
    arrowHeight: Dp = 12.dp,
    horizontalPadding: Dp = 5.dp,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    var popupAlignment: Alignment = Alignment.TopCenter
    var offset = position.offset
    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.toPx() }
    val arrowHeightPx = with(LocalDensity.current) { arrowHeight.toPx() }

    // This is remembered without a key, so after the first composition only the provider callback
    // changes it.
    var arrowPositionX by remember { mutableStateOf(position.centerPositionX) }

    // For example, 12dp at density 2 gives 24px, so the step is 72. TopCenter then gets y = anchor
    // height + 72 - 65, or anchor height + 7.
    val offsetStep = arrowHeightPx.roundToInt() * 3
    when (position.alignment) {
        TooltipAlignment.TopCenter -> {
            popupAlignment = Alignment.TopCenter
            offset =
                offset.copy(y = position.offset.y + offsetStep - 65)
        }

        // This mirrors TopCenter. With the same numbers, y = -(anchor height) - 72 + 65.
        TooltipAlignment.BottomCenter -> {
            popupAlignment = Alignment.BottomCenter
            offset =
                offset.copy(y = position.offset.y - offsetStep + 65)
        }

        else -> Unit
    }

    val centerPositionX = position.centerPositionX
    // The provider is rebuilt only when the alignment or offset changes. A new centerPositionX or
    // padding alone keeps the old provider.
    val popupPositionProvider = remember(popupAlignment, offset) {
        TooltipAlignmentOffsetPositionProvider(
            alignment = popupAlignment,
            offset = offset,
            centerPositionX = centerPositionX,
            minMargin = horizontalPaddingPx
        ) { arrowPositionX = it }
    }
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            dismissOnBackPress = false
        )
    ) {
        BubbleLayout(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .background(backgroundColor, RoundedCornerShape(32f)),
            alignment = position.alignment,
            arrowHeight = arrowHeight,
            arrowPositionX = arrowPositionX,
            content = { content() }
        )
    }
}

@Composable
fun BubbleLayout(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowHeight: Dp,
    arrowPositionX: Float,
    content: @Composable () -> Unit
) {
    val arrowHeightPx = with(LocalDensity.current) { arrowHeight.toPx() }
    val backgroundColor = MaterialTheme.colors.onBackground

    Box(
        modifier = modifier
            .drawBehind {
                // A non-positive x, such as before the provider reports, draws no arrow.
                if (arrowPositionX <= 0f) return@drawBehind

                val trianglePath = Path()
                // The base spans twice arrowHeightPx along the top edge, and the apex lies
                // arrowHeightPx above it. drawBehind paints outside the Box bounds here.
                if (alignment == TooltipAlignment.TopCenter) {
                    trianglePath.moveTo(arrowPositionX, 0f)
                    trianglePath.lineTo(arrowPositionX - arrowHeightPx, 0f)
                    trianglePath.lineTo(arrowPositionX, 0f - arrowHeightPx)
                    trianglePath.lineTo(arrowPositionX + arrowHeightPx, 0f)
                    trianglePath.lineTo(arrowPositionX, 0f)
                } else {
                    // Mirrored case: the apex lies arrowHeightPx below the bottom edge.
                    trianglePath.moveTo(arrowPositionX, size.height)
                    trianglePath.lineTo(arrowPositionX + arrowHeightPx, size.height)
                    trianglePath.lineTo(arrowPositionX, size.height + arrowHeightPx)
                    trianglePath.lineTo(arrowPositionX - arrowHeightPx, size.height)
                    trianglePath.lineTo(arrowPositionX, size.height)
                }

                drawPath(trianglePath, color = backgroundColor)
                trianglePath.close()
            }
    ) {
        content()
    }
}

// Places the tooltip on the side of the anchor that has more room in the visible frame.
fun calculateTooltipPopupPosition(view: View, coordinates: LayoutCoordinates?): TooltipPopupPosition {
    // Without coordinates, the default position is returned.
    if (coordinates == null) return TooltipPopupPosition()

    val drawableFrameRect = Rect()
    view.getWindowVisibleDisplayFrame(drawableFrameRect)
    val bounds = coordinates.boundsInWindow()
    // topY is the room above the anchor inside the frame. bottomY is the frame height minus the
    // anchor's bottom. For example, with a frame 50..2000 and an anchor 300..400, topY = 250 and
    // bottomY = 1550.
    val topY = bounds.top - drawableFrameRect.top
    val bottomY =
        drawableFrameRect.bottom - drawableFrameRect.top - bounds.bottom
    // centerXOfScreen is the anchor centre relative to the frame centre. For example, with a frame
    // 0..1080 and an anchor 100..300, centerX = 200 and the x offset is -340.
    val centerX = bounds.right - (bounds.right - bounds.left) / 2
    val centerXOfScreen = centerX - drawableFrameRect.centerX()

    // More room below gives TopCenter, pushed down by the anchor height. Ties and more room above
    // give BottomCenter, pushed up.
    return if (topY < bottomY) {
        TooltipPopupPosition(
            offset = IntOffset(
                x = centerXOfScreen.toInt(),
                y = coordinates.size.height
            ),
            alignment = TooltipAlignment.TopCenter,
            centerPositionX = centerX
        )
    } else {
        TooltipPopupPosition(
            offset = IntOffset(
                x = centerXOfScreen.toInt(),
                y = -1 * (coordinates.size.height)
            ),
            alignment = TooltipAlignment.BottomCenter,
            centerPositionX = centerX
        )
    }
}

/**
 * composed gives each use site its own remembered interaction source. With indication null, the
 * tap shows no ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}
