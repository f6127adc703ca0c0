/*
 * Renders one saved flash card as a bordered, rounded card in a Compose list, built only from the
 * FlashCard passed in plus three callbacks and a DrawerState supplied by the caller. Top to bottom
 * it shows a header with the word and its translation, an optional part-of-speech chip, the card
 * text for non-sentence cards, and a footer with a play control, the movie title and a seen
 * counter. The only local state is a flag that swaps the overflow icon for pronounce and delete
 * buttons. The play control opens the drawer and selects the card through a coroutine tied to this
 * composition.
 */
package com.welbelio.zabano.presentation.review_practice.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.Player.components.FlashCardActionButton
import kotlinx.coroutines.launch

/**
 * The callbacks take no arguments, so the caller must bind each one to this flashCard before
 * passing it in; this composable only decides when they fire.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlashCardItem(
    flashCard: FlashCard,
    drawerState: DrawerState,
    setSelectedFlashcard: ()-> Unit,
    removeFlashCard: ()-> Unit,
    prnounceWord: ()-> Unit,
    modifier: Modifier = Modifier
){
    // False shows the three-dot icon, true shows the action buttons. Only the icon's click sets
    // it, and nothing here sets it back, so the buttons stay until this item leaves composition
    // and the remembered value is dropped.
    var buttonState by remember { mutableStateOf(false)
    }
    // The scope is cancelled when this item leaves composition, so a drawer call started from the
    // play icon is cancelled with it.
    val scope = rememberCoroutineScope()
Spacer(modifier = modifier.height(8. dp))

    // Padding is the last modifier, so the border and clip follow the outer rounded edge while the
    // content is inset 12dp on each side.
    Column(

        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .border(BorderStroke(1.dp, color = MaterialTheme.colorScheme.primary), RoundedCornerShape(16.dp))
            .shadow(2.dp)
            .padding(start = 12.dp, end = 12.dp) ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // SpaceBetween keeps the word block at the start and the menu or action buttons at the far
        // end, whatever the text length.
        Row (modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){

            // Type is compared as an exact string: "word" gets this single-line layout with a
            // rotated divider image between word and translation, "sentence" gets the FlowRow
            // below, and any other value shows neither, leaving only the menu control in the
            // header.
            if (flashCard.type=="word") Row (modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
                Text(text = (flashCard.word ?: ""),
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.width(6.dp))
                Image(                                                         //line
                    painter = painterResource(id = R.drawable.line_2),
                    contentDescription = "Line  4",
                    modifier = Modifier
                        .rotate(-180f)
                        .border(BorderStroke(1.dp, MaterialTheme.colorScheme.primary))

                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(text = (flashCard.word_translation ?: ""),
                    color = MaterialTheme.colorScheme.onBackground,
                    lineHeight = 1.67.em,
                    style = MaterialTheme.typography.bodySmall


                )
            }
            // FlowRow lets a long sentence and its translation wrap onto further lines instead of
            // being squeezed into one row.
            if (flashCard.type=="sentence") FlowRow (modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween){

                Text(text = (flashCard.word ?: ""),

                    color = MaterialTheme.colorScheme.onBackground,
                    lineHeight = 1.14.em,
                    style = MaterialTheme.typography.bodySmall

                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(text = (flashCard.word_translation ?: ""),
                    color = MaterialTheme.colorScheme.onBackground,
                    lineHeight = 1.67.em,
                    style = MaterialTheme.typography.bodySmall

                )

            }

            // Tapping the icon flips buttonState, which recomposes this branch and replaces the
            // icon with the pronounce and delete buttons.
            if(!buttonState)
                Icon(painter = painterResource(id = R.drawable.threedoticon), contentDescription = "Huge-icon/menu/outline/menu-circle-vertical 01", modifier = Modifier.size(34.dp).clickable{
                    buttonState = true
                })
            else
                Row (horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
                    Spacer(modifier.width(4.dp))
                    FlashCardActionButton(

                        icon = R.drawable.sound_icon ,
                        color = Color(0xFF133295),
                        onClick = { prnounceWord() }
                    )
                    Spacer(modifier.width(4.dp))

                    FlashCardActionButton(

                        icon = R.drawable.trash ,
                        color = Color(0xFF8F0C2A),
                        onClick = { removeFlashCard() }
                    )

                }
        }
        Row(modifier = Modifier
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
            // part-of-speech label of the card's word inside its sentence
            var pt = ""
            // The search covers every word in the parsed sentence, and a later exact,
            // case-sensitive match overwrites an earlier one. For example, with words
            // [{text:"run", pt:"verb"}] and a card word "run", pt becomes "verb". A null chain at
            // any level skips the loop.
            flashCard.grammatical_json_2?.sentence?.words?.forEach {
                if (it.text == flashCard.word) pt = it.pt.toString()
            }
            // If grammatical data is missing or no word matched, pt stays empty and no chip is
            // drawn.
            if(pt.isNotEmpty()){
                Row (modifier = Modifier
                    .clip(RoundedCornerShape(200.dp))
                    .background(Color(0xFF785C5C))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment =  Alignment.CenterVertically

                )
                {
                    Text(pt,
                        modifier = Modifier.defaultMinSize(minWidth = 35.dp,minHeight = 14.dp ),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.33.em,
                        style = MaterialTheme.typography.bodySmall

                    )
                }
            }
            if("".isNotEmpty())
            {
                Spacer (modifier = Modifier.width(4.dp))
                Row (modifier = Modifier
                    .clip(RoundedCornerShape(200.dp))
                    .background(Color(0xFF262626))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment =  Alignment.CenterVertically

                )
                {
                    Text("",
                        modifier = Modifier.defaultMinSize(minWidth = 52.dp,minHeight = 14.dp ),
                        color = Color(0xFFF5F5F5),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.33.em,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    )
                }
            }
            if("".isNotEmpty())
            {
                Spacer (modifier = Modifier.width(4.dp))
                Row (modifier = Modifier
                    .clip(RoundedCornerShape(200.dp))
                    .background(Color(0xFF262626))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment =  Alignment.CenterVertically

                )
                {
                    Text(" :حالت مفرد",
                        modifier = Modifier.defaultMinSize(minWidth = 52.dp,minHeight = 14.dp ),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.33.em,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    )
                }
            }

        }

        // Sentence cards skip this block, so FlashCardText is rendered only for word and other
        // card types, and always left to right whatever the surrounding layout direction.
        if(flashCard.type!="sentence")
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr){


        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){

            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr){
                FlashCardText(flashCard = flashCard)
            }
        }
        }


        // Footer: SpaceBetween puts the play control and title at the start and the seen counter
        // at the end.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween){

            Row (horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){

                Icon(painter = painterResource(id = R.drawable.play),
                    contentDescription = "Huge-icon/multimedia and audio/solid/play",
                    modifier = Modifier.requiredSize(20.dp).clickable {
                        // openDrawerAndSelect runs in a coroutine launched from the click,
                        // receiving this card's drawerState and selection callback unchanged.
                        scope.launch {
                            openDrawerAndSelect(drawerState = drawerState,
                                setSelectedFlashcard = setSelectedFlashcard)
                        }
                    },
                    MaterialTheme.colorScheme.onBackground
                )
                //spacer
                Spacer (modifier = Modifier.width(5.dp))

                Row (horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically){

                    // movie_detail is read without a null check, and only its title falls back to
                    // an empty string.
                    Text(text = flashCard.movie_detail.title?:"",

                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.End,
                        lineHeight = 2.em,
                        style = MaterialTheme.typography.bodySmall
                    )



                }

            }

            Row (horizontalArrangement = Arrangement.spacedBy(4.dp,alignment = Alignment.End), verticalAlignment = Alignment.CenterVertically){

                Image(
                    painter = painterResource(id = R.drawable.open_eye),
                    contentDescription = "Huge-icon/interface/outline/eye",
                    modifier = Modifier
                        .requiredSize(16.dp)
                )
                // Shows times_seen as stored on the card; this composable never changes the count.
                Text(text = "${flashCard.times_seen} بار",
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End,
                    lineHeight = 2.em,
                    style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium)
                )
            }

        }





    }
}
