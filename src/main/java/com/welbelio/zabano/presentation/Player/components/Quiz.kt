/*
 * Shows the quiz for the current episode inside the player, plus a summary of the user's answers.
 * Quiz gets a QuizViewModel from Hilt and collects its quiz state and the player state. It
 * triggers fetchQuiz keyed on the episode id and hands the states, both view models, the player
 * and a coroutine scope to QuizItem. AnswerCard draws one option as a numbered, clickable row
 * whose fill follows quizState.onQuizAnswer. QuizResult draws an image, the state message and one
 * AnswerCardResult per entry of getQuizResult(), then the caller's content, all laid out right to
 * left.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welbelio.zabano.R
import com.welbelio.zabano.data.remote.dto.responses.Option
import com.welbelio.zabano.presentation.Player.OnQuizAnswer
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.QuizViewModel
import com.welbelio.zabano.presentation.Player.state.QuizAnswer
import com.welbelio.zabano.presentation.Player.state.QuizState
import com.welbelio.zabano.ui.theme.SuccessColor

@Composable
fun Quiz(
    playerViewModel: PlayerViewModel){
// Remembered here, so the scope lasts as long as Quiz stays in composition and is cancelled when
// it leaves; QuizItem receives it to launch work tied to that lifetime.
val scope = rememberCoroutineScope()
    val model: QuizViewModel = hiltViewModel()
    // The State holders themselves, not their values, are passed down, so children that read
    // .value recompose when the underlying flows emit.
    val quizState = model.quizState.collectAsState()
    val playerState = playerViewModel.playerState.collectAsState()
    // This runs when Quiz enters composition and again only when the episode id changes.
    LaunchedEffect(playerViewModel.EpisodeId) {
        // The episode id is converted to a string; the null and "true" arguments are passed to
        // fetchQuiz exactly as given.
        model.fetchQuiz(playerViewModel.EpisodeId.toString(),null,"true")
    }
    // Read on each composition of Quiz and passed to QuizItem unchanged.
    val player = playerViewModel.player
    println("inja omad")
    println("inja omad")
    println("inja omad")
    println("inja omad")
    println("inja omad")
    println("inja omad")
        // The whole quiz sits in a single lazy item, so it scrolls as one block and is not split
        // into recyclable rows.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

            item {
                        QuizItem(quizState,playerViewModel,player,playerState,model,scope)
            }
        }


}

/**
 * quizState is read on every composition; a null message leaves the centred Row empty, though it
 * still takes its 8dp padding.
 */
@Composable
fun QuizResult (
    quizState: State<QuizState>,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .background(
            MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
            RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every Row and Column below lays out right to left, so Arrangement.Start and
        // Alignment.Start mean the right-hand edge, and the caller's content inherits the same
        // direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Image(
                painter = painterResource(id = R.drawable.winpic), contentDescription = "win pic",
                Modifier
                    .width(142.dp)
                    .height(128.dp)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp), horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                quizState.value.message?.let {
                    Text(
                        text = it, style = MaterialTheme.typography.bodySmall.copy(
                            color = MaterialTheme.colorScheme.onBackground
                        )
                    )
                }

            }

            Column(
                Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Results are numbered from 1, so the first answer's chip shows "1", and a 10dp
                // gap follows each card, including the last.
                quizState.value.getQuizResult().forEachIndexed { index, answer ->
                    AnswerCardResult(quizAnswer = answer, index = index + 1)
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
            // Drawn last, at the bottom of the SpaceBetween column and still inside the RTL
            // provider.
            content()
        }
    }
}


@Composable
fun AnswerCard(
    option:Option,
    index: Int,
    quizState: State<QuizState>,
    setAnswer:()-> Unit,

){

    // The fill is recomputed from quizState on each recomposition. While PendingAnswer, every
    // option uses the plain background. Under RevealAnswer, the correct option turns green at 0.8
    // alpha, whatever the user picked.
    val container_color = when(quizState.value.onQuizAnswer){
        OnQuizAnswer.RevealAnswer ->{
            if (option.is_answer){
                Color.Green.copy(alpha = 0.8F)
            }
            else{
                // Inside this else branch option.is_answer is already false, so a match on
                // currentAnswer's id means the user chose this wrong option, and it gets the error
                // colour. With no current answer the last branch runs.
                if (quizState.value.currentAnswer != null && quizState.value.currentAnswer!!.id == option.id){
                    if (option.is_answer)
                        Color.Green.copy(alpha = 0.8F)
                    else
                        MaterialTheme.colorScheme.error
                }
                else {
                    if (option.is_answer) {
                        Color.Green.copy(alpha = 0.8F)
                    }
                    // Any other wrong option, the one not chosen, keeps the plain background.
                    MaterialTheme.colorScheme.background
                }
            }
        }
        OnQuizAnswer.PendingAnswer ->{
            MaterialTheme.colorScheme.background
        }
    }
    // Order matters: the border is drawn first, the 0.5dp inset keeps the background inside it,
    // and clickable comes after the last padding, so the tappable area is the inner region.
    Row(
        Modifier
            .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(12.dp))
            .padding(0.5.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(
                container_color,
                RoundedCornerShape(12.dp)
            )
            .padding(start = 1.dp, end = 8.dp, top = 8.dp, bottom = 1.dp)
            .clickable {
                // The card does not change state itself. Its colour only changes when the caller's
                // setAnswer leads to a new quizState.
                setAnswer()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chip's onClick is empty. It only displays the index the caller passes in.
        InputChip(
            selected = true,
            shape = RoundedCornerShape(8.dp),
            onClick = {},
            modifier = Modifier,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = MaterialTheme.colorScheme.primary,
            ),
            label = {
                Text(
                    text = index.toString(),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End,
                    lineHeight = 1.43.em,
                    style = TextStyle(
                        fontSize = 14.sp
                    ),

                    )
            },
        )
        Text(
            text = option.text,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            lineHeight = 1.em,
            style = MaterialTheme.typography.displaySmall,
            modifier = Modifier
        )

    }
}
/**
 * One row of the result list: the word, a separator image and its translation, coloured by whether
 * the answer was correct.
 */
@Composable
fun AnswerCardResult(
    quizAnswer: QuizAnswer,
    index: Int
){
    val container_color: Color = MaterialTheme.colorScheme.background
    // The border and the number chip share one colour, so a correct answer uses SuccessColor for
    // both and a wrong one uses the error colour.
    val result_color = if (quizAnswer.is_correct) SuccessColor else MaterialTheme.colorScheme.error
    // The border and background come before alpha in the chain, so they draw at full strength,
    // while the chip, texts and image inside are drawn at half opacity.
    Row(
        Modifier
            .border(1.dp, result_color, RoundedCornerShape(12.dp))
            .padding(0.5.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(
                container_color,
                RoundedCornerShape(12.dp)
            )
            .padding(8.dp)
            .alpha(0.5f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because selected is true, the chip is filled with selectedContainerColor, which is the
        // same result_color as the border.
        InputChip(
            selected = true,
            leadingIcon = null,
            shape = RoundedCornerShape(8.dp),
            onClick = {},
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = result_color,
            ),
            label = {
                Text(
                    text = index.toString(),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End,
                    lineHeight = 1.43.em,
                    style = TextStyle(
                        fontSize = 14.sp
                    )
                )
            },
        )
        Text(
            text = quizAnswer.word,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.End,
            lineHeight = 1.14.em,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier
        )
        Spacer(modifier = Modifier.width(4.dp))
        // With ContentScale.None the drawable keeps its own size inside the 12dp-high box instead
        // of being scaled to fit.
        Image(
            painter = painterResource(id = R.drawable.line_2), contentDescription = "image description",
            Modifier.height(12.dp),
            contentScale = ContentScale.None
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Inside QuizResult's right-to-left layout, the row reads from the right: chip, word,
        // separator, then this translation.
        Text(text = quizAnswer.translate,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onBackground
            ))
    }
}
