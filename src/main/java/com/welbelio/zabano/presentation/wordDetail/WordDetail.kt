/*
 * Shows a word's details in a right-to-left modal bottom sheet. WordDetail fetches the word
 * through a Hilt view model whenever word_id changes and passes the collected state to the sheet
 * content. DetailContent draws the word header, a sound button and a strip of four text tabs, and
 * the selected index decides what DetailTabContent shows; TabCustom draws one of those tabs. Two
 * WebView composables show dictionary pages: one opens an external page built from the view
 * model's language code and the word, and the other fills local HTML templates with fetched markup
 * and switches between cached pages using a three-tab row.
 */
package com.welbelio.zabano.presentation.wordDetail

import androidx.compose.material3.ExperimentalMaterial3Api
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.domain.model.WordDetail
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.review_practice.CustomIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The caller owns modalSheetPlayerSpeed, so it decides when the sheet opens; this composable only
 * answers a dismiss request by running onDismissSheet with that state and onDismiss inside a
 * coroutine from the remembered scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WordDetail(
    word_id: String,
    subtitleJson: SubtitleItem? = null,
    onDismiss: () -> Unit,
    modalSheetPlayerSpeed: SheetState
) {
    val viewModel = hiltViewModel<WordDetailViewModel>()
    val state = viewModel.wordDetailState.collectAsState()
    val scope = rememberCoroutineScope()


    // Keyed on word_id: the fetch runs on first composition and again only when a different id
    // arrives, not on every recomposition.
    LaunchedEffect(word_id) {
        viewModel.fetchWordDetail(word_id)
    }


    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                onDismissSheet(modalSheetPlayerSpeed, onDismiss)

            }
        },
        modifier = Modifier.windowInsetsPadding(WindowInsets(0, 0, 0, 0)),
        sheetState = modalSheetPlayerSpeed, containerColor = MaterialTheme.colorScheme.background
    ) {
        // Forces right-to-left layout for the whole sheet body, so Start arrangements and
        // alignments in the content below resolve to the right edge.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            WordDetailSheetContent(
                state = state,
                subtitleItem = subtitleJson,
                word_id = word_id,
                viewModel = viewModel,
                scope = scope
            )
        }


    }
}


/**
 * The header and the tab body are drawn only when wordDetail is non-null, but the tab strip is
 * always drawn, so the tabs stay visible while details are still missing.
 */
@Composable
fun DetailContent(
    wordDetail: WordDetail?,
    subtitleItem: SubtitleItem?,
    word_id: String,
    getPrnounciation: () -> Job,
    viewModel: WordDetailViewModel
) {
    // The position in this list is the index passed to DetailTabContent, so reordering the labels
    // changes which content each label opens.
    val tabs = listOf("اطلاعات", "دیکشنری", " مترادف-متضاد ", " تعریف فارسی-انگلیسی ")
    // remember keeps the selection across recompositions, but it resets to the first tab when
    // DetailContent leaves the composition.
    var selectedTabIndex by remember { mutableStateOf(0) }


    if (wordDetail != null) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // A null text shows as an empty title instead of failing.
                Text(
                    text = wordDetail.text ?: "",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary
                    ))
            }
            Spacer(modifier = Modifier.width(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // Icon-only button; the Job returned by getPrnounciation is discarded, so the
                // click starts that work without waiting for it.
                CustomButton(
                    modifier = Modifier.width(60.dp),
                    text = "",
                    iconRes = R.drawable.sound_icon,
                    onClick = { getPrnounciation() }

                )


            }

            Spacer(modifier = Modifier.width(8.dp))


        }}
    Column(
        modifier = Modifier.fillMaxWidth()

    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),

            contentPadding = PaddingValues(horizontal = 16.dp ),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A click only updates the local index; the body below picks up the new value on
            // recomposition.
            itemsIndexed(tabs) { index, title ->
                TabCustom(
                    title = title,
                    isSelected = selectedTabIndex == index,
                    onClick = { selectedTabIndex = index }
                )
            }

        }
    }
    if (wordDetail != null) {
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)) {
            // The whole tab body is a single lazy item, so it is composed as one block that
            // scrolls inside this LazyColumn.
            item {
                DetailTabContent(viewModel,wordDetail,selectedTabIndex,subtitleItem,word_id)
            }
        }
    }

}

/**
 * Modifier order matters: clickable comes before padding, so the touch area includes the 8dp
 * vertical padding. drawBehind comes after padding, so its size is the inner text area and the
 * underline sits just under the text rather than at the padded edge.
 */
@Composable
fun TabCustom(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        ),


        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp).then(
                if (isSelected) {
                    // underline under the selected tab
                    Modifier.drawBehind {
                        val strokeWidth = 2.dp.toPx()
                        // Shifts the line up by half the stroke so the whole stroke stays inside
                        // the bounds: with a 40px-tall area and a 4px stroke, y is 38 and the line
                        // covers 36 to 40.
                        val y = size.height - strokeWidth / 2
                        drawLine(Color.Gray, Offset(0f, y), Offset(size.width, y), strokeWidth)
                    }
                } else {
                    Modifier
                }
            )

    )
}
/**
 * The page address is built from the view model's language code and the word only inside factory,
 * which runs once when the WebView is created.
 */
@Composable
fun WebViewDictionaryOthers(viewModel: WordDetailViewModel,word:String) {
    val code=viewModel.getLanguage()
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an outside browser.
                webViewClient = WebViewClient()
                loadUrl("https://glosbe.com/${code}/fa/${word}")
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}


/**
 * Keeps one cached HTML string per source tab, plus htmlContent, which is the string actually
 * displayed. Each source starts as a loading page and is replaced once the fetch finishes;
 * htmlContent is then pointed at the cached string for the selected tab.
 */
@Composable
fun WebViewDictionary(viewModel: WordDetailViewModel, word: String) {

    var htmlContentLongMan by remember {
        mutableStateOf("<html><body><h1>Loading...</h1></body></html>")
    }
    var htmlContent by remember {
        mutableStateOf("<html><body><h1>Loading...</h1></body></html>")
    }
    var htmlContentCollinsen by remember {
        mutableStateOf("<html><body><h1>Loading...</h1></body></html>")
    }
    var htmlContentEn2Fa by remember {
        mutableStateOf("<html><body><h1>Loading...</h1></body></html>")
    }

    var selectedTabIndex by remember {
        mutableStateOf(0)
    }
    // Runs on entry and again on each tab change, copying the matching cached page into
    // htmlContent; before the fetch completes this copies the loading placeholder.
    LaunchedEffect(selectedTabIndex) {
        when (selectedTabIndex) {
            0 -> htmlContent = htmlContentLongMan
            1 -> htmlContent = htmlContentCollinsen
            2 -> htmlContent = htmlContentEn2Fa
        }
    }


    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    var webView by remember { mutableStateOf<WebView?>(null) }

    LaunchedEffect(Unit) {
        // Both template reads run off the main thread, one after the other, and the dictionary
        // call follows them.
        val html = withContext(Dispatchers.IO) { rawHtmlLongMan(context) }
        val htmlCollins = withContext(Dispatchers.IO) { rawHtmlCollins(context) }
        val dictionary= viewModel.getDictionaryData(word)


        // A null result means nothing was fetched, so every source falls back to the not-found
        // page.
        if (dictionary!=null){
            if (dictionary.longman_html.isNotEmpty()){
                // The template must contain the literal {{API_DATA}} marker; replace substitutes
                // every occurrence, and if the marker is missing the template is shown unchanged.
                htmlContentLongMan = html.replace("{{API_DATA}}", dictionary.longman_html)
            }else{
                htmlContentLongMan = "<html><body><h1>Nothing found...</h1></body></html>"
            }
            if (dictionary.collins_html.isNotEmpty()){
                htmlContentCollinsen = htmlCollins.replace("{{API_DATA}}", dictionary.collins_html)

            }else{
                htmlContentCollinsen = "<html><body><h1>Nothing found...</h1></body></html>"
            }
            if (dictionary.en_to_fa.isNotEmpty()){
                // This source uses no template: the fetched string is shown as a complete document
                // by itself.
                htmlContentEn2Fa = dictionary.en_to_fa
            }else{
                htmlContentEn2Fa = "<html><body><h1>Nothing found...</h1></body></html>"
            }
            // Re-applies the selection because the tab effect may already have run with the
            // loading placeholder; without this step, the selected tab would keep showing the
            // loading page until the user switched tabs.
            when (selectedTabIndex) {
                0 -> htmlContent = htmlContentLongMan
                1 -> htmlContent = htmlContentCollinsen
                2 -> htmlContent = htmlContentEn2Fa
            }
        }
        else{
            htmlContentEn2Fa = "<html><body><h1>Nothing found...</h1></body></html>"
            htmlContentCollinsen = "<html><body><h1>Nothing found...</h1></body></html>"

            htmlContentLongMan = "<html><body><h1>Nothing found...</h1></body></html>"
            // All three placeholders are identical at this point, so showing the Longman one is
            // correct for whichever tab is selected.
            htmlContent = htmlContentLongMan
        }





    }

    // The labels must stay in the same order as the 0, 1, 2 branches of the when blocks above.
    val tabs = listOf("لانگمن", "کالینز", "فارسی")


        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The indicator is placed from tabPositions[selectedTabIndex], so the index must stay
            // within the three tabs.
            TabRow(
                selectedTabIndex,

                    backgroundColor = MaterialTheme.colorScheme.background,
                indicator = { tabPositions ->
                    CustomIndicator(
                        with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) },
                        MaterialTheme.colorScheme.primary

                    )
                }
            ) {


                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index },
                        text = {
                            TabLabel(title)
                        }
                    )
                }
            }


        }


    // factory loads the content present at creation and stores the view in webView. update then
    // reloads htmlContent into that stored view whenever the state it reads changes, which is how
    // the loading and not-found pages are replaced after the fetch or a tab switch.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // With a null base URL, the string is loaded as inline HTML, and relative links
                // have no site to resolve against.
                loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
                webView = this
                webViewClient
            }
        },

        modifier = Modifier.fillMaxSize(),
        update = { webView?.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null) }
    )

}
