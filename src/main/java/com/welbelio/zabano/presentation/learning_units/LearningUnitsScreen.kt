/*
 * Renders the learning-units screen as a vertical winding path: units are grouped by level, each
 * group gets a header with accent filter chips, and each unit becomes a circular node joined to
 * the next one by a drawn curve. LearningUnitsScreen forces left-to-right layout and passes the
 * view model's state into LearningUnitsScreenContent. LearningUnitsContent owns the list scroll
 * state and the accent filter shared by every header, and it auto-scrolls to the unit after the
 * last finished one. PathNode places a node in one of three horizontal slots and draws the
 * connector toward the next slot, while UnitCircle styles the node as locked, finished or open.
 * The lock rule (is_locked, a known user, no subscription) is written out both in the click
 * handler and in UnitCircle, so both must change together.
 */
package com.welbelio.zabano.presentation.learning_units

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welbelio.zabano.domain.model.LearningUnit
import com.welbelio.zabano.domain.model.WhoAmI

// ─── Screen ───────────────────────────────────────────────────────────────────

@Composable
fun LearningUnitsScreen(
    onNavigateToActivities: (activities: String) -> Unit,
    onNavigateBack: () -> Unit,
    onLockedNavigate: () -> Unit,
    viewModel: LearningUnitsViewModel = hiltViewModel()
) {
    // collectAsState yields a State object, and that object rather than its current value is
    // handed to LearningUnitsScreenContent, so the value is read there.
    val uiState = viewModel.uiState.collectAsState()

    // Forcing LTR here means every Start/End alignment, the LEFT/RIGHT path slots and the signed x
    // offsets below land on the same physical side whatever the device locale, even though the
    // labels are Persian.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // TopBarContent(onNavigateBack) is called and its result is invoked at once by the
        // trailing (), which places the bar content in the topBar slot.
        Scaffold(
            containerColor = MaterialTheme.colorScheme.background,
            topBar = {
                TopBarContent(onNavigateBack)()
            }
        ) { innerPadding ->
            LearningUnitsScreenContent(
                paddingValues = innerPadding,
                onNavigateToActivities = onNavigateToActivities,
                onLockedNavigate = onLockedNavigate,
                uiState = uiState,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Builds one flat LazyColumn in which each level contributes a header item, its visible unit
 * nodes, then a spacer item; getFlatIndexOfUnit depends on exactly this order to compute scroll
 * targets.
 */
@Composable
fun LearningUnitsContent(
    units: List<LearningUnit>,
    whoAmi: WhoAmI?,
    onUnitClick: (String) -> Unit,
    onLockedUnit: () -> Unit
) {
    // Created here so the auto-scroll effect and the LazyColumn drive the same scroll position.
    val listState = rememberLazyListState()
    
    // Group units by level
    val groupedUnits = units.groupBy { it.level_text }
    
    // Maps raw level_text keys to display labels. A level_text that is missing from this map is
    // shown as its raw key, because the header call falls back to levelText.
    val levels = mapOf(
        "beginner" to "شروع مسیر (A1)",
        "lower intermediate" to "قدم‌های اول (A2)",
        "intermediate" to "در مسیر یادگیری (B1)",
        "upper intermediate" to "نزدیک به حرفه‌ای (B2)",
        "advanced" to "حرفه‌ای واقعی! (C1)",
        "business" to "انگلیسی بیزینسی (C1–C2)"
    )

    // Maps the integer knowledge_level values 1 to 6 onto the raw keys used by levels.
    val levelKeys = mapOf(
        1 to "beginner",
        2 to "lower intermediate",
        3 to "intermediate",
        4 to "upper intermediate",
        5 to "advanced",
        6 to "business"
    )

    // A null user or a null knowledge_level falls back to 1, giving "beginner". A value outside
    // 1..6 yields null, which the header call also resolves to the beginner label. For example,
    // knowledge_level 3 gives "intermediate", which becomes the B1 label.
    val userLevelKey = levelKeys[whoAmi?.userpreference?.knowledge_level ?: 1]

    // Global accent filter — shared across all level headers
    var selectedAccent by remember { mutableStateOf<String?>(null) }

    // Auto-scroll to next unit after last finished unit
    LaunchedEffect(units) {
        // An empty list has nothing to scroll to. The effect reruns whenever units changes, and a
        // new run cancels any scroll still pending from the old one.
        if (units.isEmpty()) return@LaunchedEffect
        // Takes the highest order_by_level among finished units across all levels; when several
        // share that order, the first one in the list wins.
        val lastFinished = units.filter { it.is_finished }.maxByOrNull { it.order_by_level }
        // Searches only the last finished unit's own level. For example, if orders 1 and 2 are
        // finished in a level holding 1 to 5, the target is order 3. If the finished unit is the
        // last one in its level, firstOrNull returns null and no scroll happens.
        val targetUnit = if (lastFinished != null) {
            units.filter { it.level_text == lastFinished.level_text }
                .sortedBy { it.order_by_level }
                .firstOrNull { it.order_by_level > lastFinished.order_by_level }
        } else {
            // When nothing is finished, the target is the unit with the lowest order_by_level
            // anywhere in the list.
            units.minByOrNull { it.order_by_level }
        }
        targetUnit?.let {
            // Waits 120 ms before scrolling; being a suspending call inside LaunchedEffect, it is
            // cancelled if units changes first.
            kotlinx.coroutines.delay(120)
            // The index is computed from groupedUnits, which holds each level's full unit list
            // rather than the accent-filtered one.
            val idx = groupedUnits.getFlatIndexOfUnit(it)
            listState.animateScrollToItem(idx)
        }
    }

    // The bottom padding of 100dp leaves empty space below the last level's spacer.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 100.dp)
    ) {
        // groupBy keeps levels in the order they first appear in units, so the headers follow the
        // incoming list order rather than the order of the levels map.
        groupedUnits.forEach { (levelText, levelUnits) ->

            // ── Level Header (with accent filter) ──────────────────────────
            item(key = "header_$levelText") {
                // The header receives the level's unfiltered units, so its chips still list every
                // accent of that level while a filter hides some of them, which lets the user
                // clear the filter. userLevel is a display label so that it compares equal to
                // level.
                LevelHeader(
                    level = levels[levelText] ?: levelText,
                    units = levelUnits,
                    selectedAccent = selectedAccent,
                    userLevel = levels[userLevelKey ?: "beginner"] ?: "beginner",
                    onAccentSelected = { accent -> selectedAccent = accent }
                )
            }

            // Units filtered by selected accent (if any)
            val visibleUnits = selectedAccent?.let { accent ->
                levelUnits.filter { u -> u.accents.any { it.equals(accent, ignoreCase = true) } }
            } ?: levelUnits

            // Unit ids serve as item keys, so they must be unique across all levels; LazyColumn
            // does not accept duplicate keys.
            items(visibleUnits, key = { it.id }) { unit ->
                val index = visibleUnits.indexOf(unit)
                // PathPosition has exactly the three constants LEFT, CENTER and RIGHT, because the
                // when expressions in PathNode cover them with no else. index % size cycles
                // through them, and nextPosition is the following slot, so each connector ends
                // where the next node sits. The index counts within visibleUnits, so applying a
                // filter reassigns the slots.
                val positions = PathPosition.values()
                // showConnector is false for the last visible unit of a level, so no curve runs
                // into the spacer. When whoAmi is null the unit counts as unlocked, and a click
                // navigates with the id converted to a string.
                PathNode(
                    unit = unit,
                    position = positions[index % positions.size],
                    showConnector = index < visibleUnits.lastIndex,
                    whoAmi = whoAmi,
                    nextPosition = positions[(index + 1) % positions.size],
                    onClick = {
                        if (unit.is_locked && whoAmi != null && !whoAmi.has_subscription) onLockedUnit()
                        else onUnitClick(unit.id.toString())
                    }
                )
            }

            // This spacer is one of the two non-unit items per level that getFlatIndexOfUnit
            // counts.
            item(key = "spacer_$levelText") { Spacer(Modifier.height(24.dp)) }
        }
    }
}

// Helper to find exact flat index of a specific unit
private fun Map<String, List<LearningUnit>>.getFlatIndexOfUnit(unit: LearningUnit): Int {
    // Holds the flat index of the header of the level currently being examined.
    var currentIndex = 0
    for ((levelText, units) in this) {
        // Levels are matched by level_text first, so a unit is only looked up inside its own
        // group.
        if (unit.level_text == levelText) {
            // Units are matched by id, not by equality, so a unit object from a newer list still
            // finds its position.
            val indexInLevel = units.indexOfFirst { it.id == unit.id }
            if (indexInLevel != -1) {
                // The +1 skips the level's header. For example, with level A holding 3 units and
                // level B holding 2, B's second unit gives 5 + 1 + 1 = 7: A fills items 0 to 4
                // (header, three units, spacer), B's header is item 5, and its units are items 6
                // and 7.
                return currentIndex + 1 + indexInLevel
            }
        }
        // Each level that is passed over adds its header, all of its units and its spacer.
        currentIndex += 1 + units.size + 1
    }
    // A unit that is not found scrolls to the top of the list.
    return 0
}

// ─── Level Header ─────────────────────────────────────────────────────────────

@Composable
fun LevelHeader(
    level: String,
    units: List<LearningUnit>,
    selectedAccent: String?,
    userLevel: String,
    onAccentSelected: (String?) -> Unit
) {
    // level holds the display label, not the raw key. The caller passes levels[levelText], such as
    // "شروع مسیر (A1)", and userLevel is the display label of the user's level key, so both sides
    // compare labels.
    val isUserLevel = level == userLevel

    // The header is centered horizontally, with the badge row and the accent chips stacked beneath
    // it.
    Column(
        modifier            = Modifier.fillMaxWidth().padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The Surface is transparent and the gradient comes from the background modifier using
            // the same rounded shape. The user's own level gets a deeper gradient and, through
            // then, an extra 2dp gradient border.
            Surface(
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            if (isUserLevel) listOf(Color(0xFFFFD54F), Color(0xFFFF9800))
                            else listOf(Color(0xFFFFE082), Color(0xFFFFB74D))
                        ),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .then(
                        if (isUserLevel) Modifier.border(
                            2.dp,
                            Brush.horizontalGradient(
                                listOf(Color(0xFFFFEB3B), Color(0xFFFF6F00))
                            ),
                            RoundedCornerShape(16.dp)
                        ) else Modifier
                    ),
                shape = RoundedCornerShape(16.dp),
                color = Color.Transparent
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // uppercase only changes cased scripts, so it affects Latin text such as a raw
                    // fallback key and leaves the Persian labels unchanged.
                    Text(
                        text = level.uppercase(),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.ExtraBold,
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 22.sp,
                        letterSpacing = 1.sp
                    )

                    // The small dark badge next to the label appears only on the user's level.
                    if (isUserLevel) {
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.onBackground
                        ) {
                            Text(
                                "شما",
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                                style = MaterialTheme.typography.labelSmall,
                                color = Color.White,
                                fontWeight = FontWeight.ExtraBold,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }

            // The star badge sits at the top-start corner of the header, pulled 12dp left and 20dp
            // up so that it overlaps the corner.
            if (isUserLevel) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .offset(x = (-12).dp, y = (-20).dp)
                        .align(Alignment.TopStart)
                        .clip(CircleShape)
                        .background(Brush.radialGradient(listOf(Color(0xFFFFEB3B), Color(0xFFFFC107))))
                        .border(2.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Default.Star, contentDescription = "Crown", modifier = Modifier.size(18.dp), tint = Color.White)
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // ── Accent filter chips ───────────────────────────────────────────────
        val allAccents = units.flatMap { it.accents }.distinct()
        // distinct is case-sensitive, so accents that differ only in case each get their own chip.
        // Selection compares lowercase values, so such chips light up together.
        if (allAccents.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                allAccents.forEach { accent ->
                    val lower = accent.lowercase()
                    // The comparison ignores case, which matches the ignoreCase filter applied to
                    // the units in LearningUnitsContent.
                    val isSelected = selectedAccent?.lowercase() == lower

                    val shape = RoundedCornerShape(24.dp)
                    // Only "british" and "american" get tinted fills, with alpha 0.25 when
                    // selected and 0.12 otherwise. Any other accent uses onBackground for both its
                    // fill and its border, so for those accents selection shows only through
                    // border width, font weight and the check icon.
                    val containerColor = when {
                        isSelected && lower == "british"  -> Color(0xFF3B82F6).copy(alpha = 0.25f)
                        isSelected && lower == "american" -> Color(0xFF10B981).copy(alpha = 0.25f)
                        lower == "british"                -> Color(0xFF3B82F6).copy(alpha = 0.12f)
                        lower == "american"               -> Color(0xFF10B981).copy(alpha = 0.12f)
                        else                              -> MaterialTheme.colorScheme.onBackground
                    }
                    val borderColor = when {
                        lower == "british"  -> if (isSelected) Color(0xFF3B82F6) else Color(0xFF3B82F6).copy(alpha = 0.3f)
                        lower == "american" -> if (isSelected) Color(0xFF10B981) else Color(0xFF10B981).copy(alpha = 0.3f)
                        else                -> MaterialTheme.colorScheme.onBackground
                    }
                    // The border grows from 1.5dp to 2dp when the chip is selected.
                    val borderWidth = if (isSelected) 2.dp else 1.5.dp
                    // Text colours are fixed values rather than theme colours, so they do not
                    // follow dark mode.
                    val textColor = when {
                        lower == "british"  -> Color(0xFF1E40AF)
                        lower == "american" -> Color(0xFF065F46)
                        else                -> Color(0xFF424242)
                    }

                    // Tapping a selected chip sends null, which clears the filter. Tapping any
                    // other chip sends its accent string as written. Because selectedAccent is
                    // shared, one tap filters every level and marks the matching chips in all
                    // headers.
                    Surface(
                        modifier = Modifier
                            .clickable { onAccentSelected(if (isSelected) null else accent) },
                        shape = shape,
                        color = containerColor,
                        border = BorderStroke(borderWidth, borderColor)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(7.dp)
                        ) {
                            // Colour dot
                            Box(
                                modifier = Modifier
                                    .size(12.dp)
                                    .clip(CircleShape)
                                    .background(
                                        Brush.radialGradient(
                                            when {
                                                // The dot gradient uses a lighter shade at the
                                                // center and a darker one at the rim, repeating each
                                                // accent's family colour.
                                                lower == "british"  -> listOf(Color(0xFF60A5FA), Color(0xFF3B82F6))
                                                lower == "american" -> listOf(Color(0xFF34D399), Color(0xFF10B981))
                                                else                -> listOf(Color(0xFFBDBDBD), Color(0xFF9E9E9E))
                                            }
                                        )
                                    )
                                    .border(1.dp, Color.White.copy(alpha = 0.6f), CircleShape)
                            )
                            Text(
                                text = accent.uppercase(),
                                style = MaterialTheme.typography.labelLarge,
                                fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Bold,
                                color = textColor,
                                letterSpacing = 0.5.sp
                            )
                            // The check icon appears only on the selected chip and uses the chip's
                            // text colour.
                            if (isSelected) {
                                Icon(
                                    Icons.Default.Check,
                                    contentDescription = "Selected",
                                    modifier = Modifier.size(16.dp),
                                    tint = textColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// ─── Path Node ────────────────────────────────────────────────────────────────

@Composable
fun PathNode(
    unit: LearningUnit, position: PathPosition, showConnector: Boolean,
    whoAmi: WhoAmI?, nextPosition: PathPosition, onClick: () -> Unit
) {
    // With a connector the row is 240dp, which is 70dp taller than the 170dp node row, giving the
    // curve room to run down to the bottom of the row.
    val rowHeight = if (showConnector) 240.dp else 170.dp
    Box(modifier = Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.TopStart) {

        if (showConnector) {
            // The Canvas fills the whole row and draws at zIndex 0, behind the node box at zIndex
            // 1.
            Canvas(modifier = Modifier.fillMaxSize().zIndex(0f)) {
                val w = size.width
                val h = size.height

                // The node slot centers sit at 25%, 50% or 75% of the row width; on a 1080px row
                // these are 270, 540 and 810px.
                val xPos = when (position) {
                    PathPosition.LEFT   -> w * 0.25f
                    PathPosition.CENTER -> w * 0.50f
                    PathPosition.RIGHT  -> w * 0.75f
                }
                // nextXPos uses the same mapping for the following slot, so the curve's end lines
                // up horizontally with the next row's connector start.
                val nextXPos = when (nextPosition) {
                    PathPosition.LEFT   -> w * 0.25f
                    PathPosition.CENTER -> w * 0.50f
                    PathPosition.RIGHT  -> w * 0.75f
                }

                // The curve starts 95dp down, below the 90dp circle that sits at the top of the
                // row.
                val startY = 60.dp.toPx() + 35.dp.toPx()
                // The curve ends 5dp above the row's bottom edge, just before the next row begins.
                val endY = h - 5.dp.toPx()

                val path = Path().apply {
                    moveTo(xPos, startY)
                    // Both control points lie straight above or below their own endpoints, at 52%
                    // of the vertical span, so the curve leaves and arrives heading downward. For
                    // a 240dp row the start is at 95dp and the end at 235dp, a span of 140dp,
                    // which puts the controls at 167.8dp under xPos and 162.2dp over nextXPos.
                    cubicTo(xPos, startY + (endY - startY) * 0.52f, nextXPos, endY - (endY - startY) * 0.52f, nextXPos, endY)
                }

                // 3D Trough Body
                drawPath(path = path, color = Color(0xFFFFB74D).copy(alpha = 0.15f), style = Stroke(width = 32f, cap = StrokeCap.Round))

                // Stroke widths here are raw pixels rather than dp, so the trough looks thinner on
                // denser screens. The gradient runs from startY to endY, light at the top and
                // darker at the bottom.
                drawPath(
                    path = path,
                    brush = Brush.verticalGradient(
                        listOf(Color(0xFFFFE082), Color(0xFFFFD54F), Color(0xFFFFB74D)),
                        startY = startY, endY = endY
                    ),
                    style = Stroke(width = 22f, cap = StrokeCap.Round)
                )

                // A narrow translucent pale stroke over the body reads as a highlight along the
                // centre of the trough.
                drawPath(
                    path = path,
                    color = Color(0xFFFFF9C4).copy(alpha = 0.5f),
                    style = Stroke(width = 12f, cap = StrokeCap.Round)
                )

                // PathMeasure provides the arc length of the curve, so the dots are spaced along
                // the curve itself rather than by y.
                val measure = PathMeasure()
                measure.setPath(path, false)
                val pathLength = measure.length

                // Four dots sit at 20%, 40%, 60% and 80% of the length, leaving both ends bare.
                for (i in 1..4) {
                    val pos = measure.getPosition(pathLength * (i / 5f))
                    drawCircle(
                        color  = Color.White.copy(alpha = 0.3f),
                        radius = 5f,
                        center = pos
                    )
                }
            }
        }

        // This inner box has no fixed height and wraps its content, so only the horizontal part of
        // each alignment matters: start, center or end.
        Box(
            modifier = Modifier.fillMaxWidth().zIndex(1f),
            contentAlignment = when (position) {
                PathPosition.LEFT   -> Alignment.CenterStart
                PathPosition.CENTER -> Alignment.TopCenter
                PathPosition.RIGHT  -> Alignment.CenterEnd
            }
        ) {
            // The side columns are pushed 50dp inward. For example, a LEFT column spans 50dp to
            // 210dp from the start edge, while a CENTER column gets no offset.
            val offsetX =
                when (position) { PathPosition.LEFT -> 50.dp; PathPosition.RIGHT -> (-50).dp; else -> 0.dp }
            // Every node column is 160dp wide regardless of its slot, so titles wrap at the same
            // width.
            val fixedWidth = 160.dp

            Box(
                modifier = Modifier.offset(x = offsetX).width(fixedWidth),
                contentAlignment = Alignment.TopStart
            ) {
                // Only UnitCircle's 90dp circle handles the click; the rest of the row does not.
                UnitCircle(unit = unit, whoAmi = whoAmi, onClick = onClick)
            }
        }
    }
}

// ─── Unit Circle ──────────────────────────────────────────────────────────────

@Composable
fun UnitCircle(unit: LearningUnit, whoAmi: WhoAmI?, onClick: () -> Unit) {

    val isFinished = unit.is_finished
    // This is the same lock rule as in LearningUnitsContent's click handler; a null whoAmi counts
    // as unlocked.
    val isLocked = unit.is_locked && whoAmi != null && !whoAmi.has_subscription

    Column(
        modifier            = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The tappable area is this 90dp box only, so tapping the title or the grammar chip does
        // nothing.
        Box(
            modifier = Modifier.size(90.dp).clickable { onClick() },
            contentAlignment = Alignment.TopStart
        ) {

            // A shadow disk shifted 10dp down and scaled to 108% peeks out under the ring.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = 10.dp)
                    .scale(1.08f)
                    .clip(CircleShape)
                    .background(
                        when {
                            // The shadow and the ring test isLocked first, while the overlay and
                            // the badges test isFinished first. A unit that is both finished and
                            // locked therefore gets a grey ring and shadow with a green check on
                            // top.
                            isLocked -> Color.Black.copy(alpha = 0.12f)
                            isFinished -> Color(0xFF4CAF50).copy(alpha = 0.3f)
                            else -> Color(0xFFFFB74D).copy(alpha = 0.35f)
                        }
                    )
            )

            // The ring gradient runs diagonally over a fixed 300px span, not over the circle's
            // measured size.
            Box(
                modifier = Modifier.fillMaxSize().clip(CircleShape).background(
                    Brush.linearGradient(
                        colors = when {
                            isLocked -> listOf(Color(0xFFBDBDBD), Color(0xFF9E9E9E))
                            isFinished -> listOf(Color(0xFF81C784), Color(0xFF66BB6A), Color(0xFF4CAF50))
                            else -> listOf(Color(0xFFFFD54F), Color(0xFFFFB74D), Color(0xFFFF9800))
                        },
                        start = Offset(0f, 0f),
                        end = Offset(300f, 300f)
                    )
                )
            ) {

                // The 10dp padding leaves a 10dp coloured ring visible around the white inner
                // disk.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                        .border(2.dp, Color.White.copy(alpha = 0.5f), CircleShape)
                ) {
                    // Only the first cover is shown; an empty covers list passes null as the data.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(unit.covers.firstOrNull())
                            .crossfade(true)
                            .build(),
                        contentDescription = unit.title,
                        modifier = Modifier.fillMaxSize().clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )

                    // A radial white-to-clear gradient centred at 50px,50px adds a gloss toward
                    // the top-left of the image.
                    Box(
                        modifier = Modifier.fillMaxSize().clip(CircleShape).background(
                            Brush.radialGradient(
                                colors = listOf(Color.White.copy(alpha = 0.4f), Color.Transparent, Color.Black.copy(alpha = 0.05f)),
                                center = Offset(50f, 50f),
                                radius = 150f
                            )
                        )
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(
                                when {
                                    // The dark overlay is light for finished units (0.12) and
                                    // heavy for locked ones (0.5), so locked covers stay dimmed
                                    // under the lock icon.
                                    isFinished -> Color.Black.copy(alpha = 0.12f)
                                    isLocked -> Color.Black.copy(alpha = 0.5f)
                                    else -> Color.Transparent
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {

                        // Finished and locked are exclusive here, so at most one center icon is
                        // drawn.
                        if (isFinished) {
                            Box(
                                modifier = Modifier
                                    .size(52.dp)
                                    .clip(CircleShape)
                                    .background(
                                        Brush.linearGradient(
                                            colors = listOf(Color(0xFF66BB6A), Color(0xFF4CAF50))
                                        )
                                    )
                                    .border(3.dp, Color.White, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "Completed",
                                    modifier = Modifier.size(30.dp),
                                    tint = Color.White
                                )
                            }
                        } else if (isLocked) {
                            Box(
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(CircleShape)
                                    .background(
                                        Brush.linearGradient(
                                            colors = listOf(Color(0xFF757575), Color(0xFF616161))
                                        )
                                    )
                                    .border(3.dp, Color.White, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Lock,
                                    contentDescription = "Locked",
                                    modifier = Modifier.size(26.dp),
                                    tint = Color.White
                                )
                            }
                        }
                    }
                }
            }

            // The star badge is anchored at TopEnd and shifted 14dp right and 10dp up, so it sits
            // over the circle's rim.
            if (isFinished) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .offset(x = 14.dp, y = (-10).dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(
                            Brush.radialGradient(
                                colors = listOf(Color(0xFFFFEB3B), Color(0xFFFFC107))
                            )
                        )
                        .border(3.dp, Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = androidx.compose.material.icons.Icons.Default.Star,
                        contentDescription = "Star",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }

        Spacer(Modifier.height(18.dp))

        // Titles are cut to two lines with an ellipsis, within the 160dp column minus 12dp of
        // padding on each side.
        Text(
            text           = unit.title,
            modifier       = Modifier.padding(horizontal = 12.dp),
            style          = MaterialTheme.typography.titleMedium,
            fontWeight     = FontWeight.ExtraBold,
            color          = MaterialTheme.colorScheme.onBackground,
            letterSpacing  = 0.sp,
            textAlign      = TextAlign.Center,
            overflow       = TextOverflow.Ellipsis,
            maxLines       = 2
        )

        Spacer(Modifier.height(10.dp))

        // As in the level header, the Surface stays transparent and the chip's gradient and border
        // come from modifiers using the same 20dp shape.
        Surface(
            modifier = Modifier
                .background(
                    brush  = Brush.horizontalGradient(listOf(Color(0xFFFFF3E0), Color(0xFFFFE0B2))),
                    shape  = RoundedCornerShape(20.dp)
                )
                .border(1.dp, Color(0xFFFFB74D).copy(alpha = 0.3f), RoundedCornerShape(20.dp)),
            shape = RoundedCornerShape(20.dp),
            color = Color.Transparent
        ) {
            Text(
                text       = unit.grammar_description,
                modifier   = Modifier.padding(horizontal = 14.dp, vertical = 7.dp),
                style      = MaterialTheme.typography.labelMedium,
                color      = Color(0xFFE65100),
                fontWeight = FontWeight.Bold,
                textAlign  = TextAlign.Center,
                overflow   = TextOverflow.Ellipsis,
                maxLines   = 2
            )
        }
        // The trailing 12dp spacer closes off the node's column below the grammar chip.
        Spacer(Modifier.height(12.dp))
    }
}
