/*
 * Draws a radar chart of 0–100 scores in Compose. A Canvas draws five concentric polygon rings,
 * spokes, a centre dot, and then the score polygon with an animated fill and point markers. Text
 * labels are placed around the chart as offset boxes. Spokes, vertices and labels all share one
 * angle formula: index times 2π/count minus π/2. Index 0 therefore points straight up, and later
 * indices go clockwise, since screen y grows downward. The step comes from the size of values, so
 * labels line up with spokes only when both lists have the same length.
 */
package com.welbelio.zabano.presentation.placement

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SimpleRadar(
    values: List<Float>,
    labels: List<String>,
    modifier: Modifier = Modifier.size(360.dp)
) {
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
    val fillColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
    val strokeColor = MaterialTheme.colorScheme.primary
    val pointColor = MaterialTheme.colorScheme.primary
    val visibleScores = values
    val textColor = MaterialTheme.colorScheme.onSurface
    val centerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)

    val infiniteTransition = rememberInfiniteTransition(label = "radar")
    // The alpha moves linearly from 0.3 to 0.7 over 2000 ms, then reverses, forever. It replaces
    // the fill's alpha in the drawPath call, so the 0.15 set on fillColor never shows in the fill.
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "radar_alpha"
    )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val count = visibleScores.size
        // With no values, step is 0 and nothing divides by zero. The canvas loops then draw
        // nothing, and every label sits straight above the centre. Five values give a step of
        // about 1.2566 rad (72°).
        val step = if (count > 0) (2 * Math.PI / count).toFloat() else 0f

        Canvas(modifier = Modifier.fillMaxSize()) {
            // The chart radius is 70% of half the shorter side. On the default 360dp square that
            // is 126dp.
            val radius = size.minDimension / 2f * 0.7f
            val center = Offset(size.width / 2f, size.height / 2f)
            val levels = 5

            // Ring k has radius k/5 of the full radius, so the rings mark scores 20, 40, 60, 80
            // and 100.
            for (level in 1..levels) {
                val r = radius * level / levels
                val path = Path()
                for (i in 0 until count) {
                    val angle = step * i - (Math.PI / 2).toFloat()
                    val x = center.x + cos(angle) * r
                    val y = center.y + sin(angle) * r
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
                drawPath(path = path, color = gridColor, style = Stroke(width = 1.dp.toPx()))
            }

            for (i in 0 until count) {
                val angle = step * i - (Math.PI / 2).toFloat()
                val x = center.x + cos(angle) * radius
                val y = center.y + sin(angle) * radius
                drawLine(
                    color = gridColor,
                    start = center,
                    end = Offset(x, y),
                    strokeWidth = 1.dp.toPx()
                )
            }

            // Centro
            drawCircle(color = centerColor, radius = 8.dp.toPx(), center = center)

            if (visibleScores.isNotEmpty()) {
                val path = Path()
                visibleScores.forEachIndexed { i, score ->
                    val magnitude = (score / 100f).coerceIn(0f, 1f) * radius
                    val angle = step * i - (Math.PI / 2).toFloat()
                    val x = center.x + cos(angle) * magnitude
                    val y = center.y + sin(angle) * magnitude
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
                // The fill is drawn before the 3dp outline, so the outline stays on top of the
                // translucent area.
                drawPath(path = path, color = fillColor.copy(alpha = animatedAlpha))
                drawPath(path = path, color = strokeColor, style = Stroke(width = 3.dp.toPx()))

                // The vertex math is repeated rather than read back from the path. Each marker is
                // a translucent 8dp halo under a solid 5dp dot.
                visibleScores.forEachIndexed { i, score ->
                    val magnitude = (score / 100f).coerceIn(0f, 1f) * radius
                    val angle = step * i - (Math.PI / 2).toFloat()
                    val x = center.x + cos(angle) * magnitude
                    val y = center.y + sin(angle) * magnitude
                    val point = Offset(x, y)
                    drawCircle(strokeColor.copy(alpha = 0.3f), 8.dp.toPx(), point)
                    drawCircle(pointColor, 5.dp.toPx(), point)
                }
            }
        }

        labels.forEachIndexed { i, label ->
            val angle = step * i - (Math.PI / 2).toFloat()
            // Label offsets are fixed dp distances from the Box centre and do not depend on the
            // canvas size. Each component is 160dp times cos or sin, clamped to ±140dp. For index
            // 0, x is 0 and y is -160dp, which is clamped to -140dp.
            val labelRadius = 160.dp
            val x = (labelRadius * cos(angle)).coerceIn(-140.dp, 140.dp)
            val y = (labelRadius * sin(angle)).coerceIn(-140.dp, 140.dp)

            Box(
                modifier = Modifier
                    .offset(x = x, y = y)
                    .size(80.dp, 40.dp),
                contentAlignment = Alignment.Center
            ) {
                // Two lines at a 12sp line height fit inside the 40dp label box. Longer labels are
                // cut off after the second line.
                Text(
                    text = label,
                    color = textColor,
                    lineHeight = 12.sp,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }
        }
    }
}
