/*
 * Runs a video-learning player screen. It keeps the highlighted subtitle in step with playback,
 * switches between a main view and repeat, grammar and part-of-speech tabs, sends recorded speech
 * for comparison, and manages the episode's flashcards. A Player.Listener from prepareListener
 * starts a polling loop every time the player reports events. While the video plays, that loop
 * maps the position to a subtitle index, loops one sentence, stops a flashcard clip, or hands off
 * to the repeat tab in shadowing mode. Screen state is split between SavedStateHandle-backed
 * Compose states, plain mutableStateOf fields and one PlayerState StateFlow. Pattern completion
 * needs setCurrentPatternId before any speech results arrive.
 */
package com.welbelio.zabano.presentation.Player

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.media3.common.Player
import com.google.gson.Gson
import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompareData
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.LoggedInUser
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.domain.repository.LearningRepository
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData
import com.welbelio.zabano.domain.usecases.auth.WatchProgress
import com.welbelio.zabano.domain.usecases.cms.GetEpisode
import com.welbelio.zabano.domain.usecases.cms.GetGrammar
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare
import com.welbelio.zabano.domain.usecases.cms.GetSubtitle
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation
import com.welbelio.zabano.domain.usecases.cms.SpeechSimilarityInvoke
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard
import com.welbelio.zabano.domain.usecases.education.GetMovieFlashCards
import com.welbelio.zabano.domain.usecases.education.RemoveFlashCard
import com.welbelio.zabano.domain.usecases.education.UpdateFlashCard
import com.welbelio.zabano.presentation.Player.state.PlayerState
import com.welbelio.zabano.presentation.Player.state.PlayerUIState
import com.welbelio.zabano.services.AudioRecorder
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fields marked saveable live in the SavedStateHandle, so they survive process recreation. Fields
 * built with a plain mutableStateOf, plus the StateFlows, start fresh each time the ViewModel is
 * created.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class   PlayerViewModel  @Inject constructor(
    savedStateHandle: SavedStateHandle,

    val player: Player,
    val getSubtitle: GetSubtitle,
    private val getGrammar: GetGrammar,
    internal val getTextPronunciation: GetTextPronunciation,

    internal val getMovieFlashCards: GetMovieFlashCards,
    private val addMovieFlashCard: AddMovieFlashCard,
    private val removeFlashCard: RemoveFlashCard,
    private val updateFlashCard: UpdateFlashCard,
    internal val GetEpisode: GetEpisode,
    private val  speechSimilarityInvoke: SpeechSimilarityInvoke,
    private val getSpeechCompare: GetSpeechCompare,
    private val readUserAuthenticationData: ReadUserAuthenticationData,

    private val watchProgress: WatchProgress,
    private val learningRepository: LearningRepository
): ViewModel() {

    // AudioRecorder instance
     private var audioRecorder: AudioRecorder? = null

    /**
     * The flip runs inside a mutable snapshot, so observers see the new value only when the
     * snapshot is applied.
     */
    fun toggleLearningSubtitle(){
        Snapshot.withMutableSnapshot {
            learningSubtitle = !learningSubtitle
        }
    }
/**
 * Sends EpisodeId, the fixed value 180 and the position in milliseconds. playVideo must have set
 * EpisodeId first, or the call reports episode 0.
 */
fun updateWatchProgress() {
    viewModelScope.launch {
        watchProgress.invoke(EpisodeId, 180, player.currentPosition)
    }
}
    /**
     * Shadowing mode lives in the PlayerState flow, not in saved state. While it is on, unforced
     * updateCurrentIndex calls are ignored, and the polling loop opens tab 3 at the end of each
     * sentence.
     */
    fun toggleShadowingMode() {
        _playerState.update {
            it.copy(shadowingMode = !it.shadowingMode)
        }
    }
    fun toggleEnglishTranslateSubtitle(){
        Snapshot.withMutableSnapshot {
            englishTranslateSubtitle = !englishTranslateSubtitle
        }
    }

    fun toggleTranslateSubtitle(){
        Snapshot.withMutableSnapshot {
            translateSubtitle = !translateSubtitle
        }
    }

    fun isLearningSubtitleByUserState(): Boolean = learningSubtitle

    fun isEnglishSubtitleByUserState(): Boolean = englishTranslateSubtitle

    /**
     * Reports translateSubtitle, which is the flag that Subtitle.PERSIAN toggles.
     */
    fun isPersianSubtitleByUserState(): Boolean = translateSubtitle

    /**
     * A choice in the subtitle sheet switches that line on or off.
     */
    fun onSubtitleChangeClick(subtitle: Subtitle) {
        // Each choice flips only its own flag, so any mix of the three lines can be shown.
        when (subtitle) {
            Subtitle.LEARNING -> toggleLearningSubtitle()
            Subtitle.ENGLISH -> toggleEnglishTranslateSubtitle()
            Subtitle.PERSIAN -> toggleTranslateSubtitle()
        }
    }

    /**
     * A tap on the controls overlay hides it; a tap on the video shows it again.
     */
    fun onEvents(event: PlayerEvent) {
        when (event) {
            PlayerEvent.PlayerControlsClick -> shouldShowControls.value = false
        }
    }

    /**
     * In shadowing mode only forced calls move the index, so the polling loop and list taps cannot
     * leave the sentence being practised. goToNextSubtitle passes forced=true. A successful move
     * also clears noSub, because a chosen sentence is now current.
     */
    fun updateCurrentIndex(index: Int,forced:Boolean=false) {
        if (!_playerState.value.shadowingMode || forced){
            Snapshot.withMutableSnapshot {
                currentSubIndex = index
            }
            updateNoSub(false)
        }

    }


    /**
     * The index update is not forced, so in shadowing mode the grammar is loaded for the sentence
     * already selected, not for id.
     */
    fun showCurrentItemGrammar(id :Int){
        updateCurrentIndex(id)
        updateCurrentTab(4)
        updateNoSub(false)
        viewModelScope.launch{
            getSentenceGrammar()
        }
    }
    /**
     * noSub is cleared before the tab change, because updateCurrentTab refuses tab 3 while noSub
     * is true. In shadowing mode updateCurrentIndex skips its own clearing, so this call is what
     * lets the tab open.
     */
    fun startRepeatSentence(id :Int){
        updateCurrentIndex(id)
        updateNoSub(false)
        updateCurrentTab(3)
    }
    fun showPartOfSpeech(id :Int){
        updateCurrentIndex(id)
        updateNoSub(false)
        updateCurrentTab(5)
    }
    /**
     * Tab codes follow the comment on currentTabIndex. Example: updateCurrentTab(3) while noSub is
     * true changes nothing and does not pause. Tab 0 closes the speech result panel, ends any
     * flashcard clip, restores subtitles and resumes playback. Every other tab forces the controls
     * visible.
     */
    fun updateCurrentTab(index: Int){
        if(index==3&& noSub){
            return  // no subtitle
        }
        Snapshot.withMutableSnapshot {
            currentTabIndex = index
        }

        // The pause comes before the branches, so tab 0 ends up playing after its own play() call
        // and every other tab stays paused.
        player.pause()
        if(index==4){
            viewModelScope.launch{
                getSentenceGrammar()
            }
        }
        if(index==0){
            Snapshot.withMutableSnapshot {
                openResultSpeechCompare =false
            }
            flashCardPlaying.value = false
            flashCardEndTime.value = 0.0
            turnOnAllSubsAndController()
            player.play()
        }
        if(index==3){
            player.pause()
        }
        if(index!=0){
            shouldShowControls.value=true
        }
    }
    fun updateNoSub(value:Boolean){
        Snapshot.withMutableSnapshot {
            noSub = value
        }
    }

    fun updateShowContinue(value:Boolean){
        Snapshot.withMutableSnapshot {
            showContinue = value
        }
    }
    /**
     * start_time is in seconds and is truncated before it is scaled. Example: 12.7 becomes 12, so
     * the seek goes to 12000 ms. While loopStatus is true, the polling loop seeks back to the
     * start each time the position passes end_time.
     */
    fun toggleLoopStatus(id: Int){
        updateNoSub(false)
        updateCurrentIndex(id)
        val voll = getCurrentSubtitle()
        if(voll!=null)
        {
            player.seekTo(voll.start_time.toLong()*1000)
        }
        Snapshot.withMutableSnapshot {
            loopStatus = !loopStatus
        }
    }

    /**
     * updateCurrentTab(0) already restores the subtitles. The second call only sets the same flags
     * again.
     */
    fun goToPlayingState(){
        updateCurrentTab(0)
        turnOnAllSubsAndController()
    }

    // audio recordings

    fun startRecording(context: Context) {
        // Reset the recorded audio file
        _recordedAudioFile.value = null
        // Initialize the AudioRecorder instance with the provided context and start recording
        AudioRecorder(context).also { audioRecorder = it }.startRecording { recordedFile ->
            // Update the StateFlow with the newly recorded audio file
            _recordedAudioFile.value = recordedFile
        }
    }

    /**
     * Nothing is sent when there is no current subtitle, because noSub is set or the list is
     * empty. In that case the recorded file is kept. The finished comparison toggles the result
     * panel even when the response is null, then the loading flag and the file are cleared.
     */
    fun sendRecordedAudio() {
        viewModelScope.launch {
            // Get the recorded audio file
            _recordedAudioFile.value?.let { audioFile ->
                // Get the current subtitle sentence
                getCurrentSubtitle()?.sentence?.let { sentence ->
                    val targetSentence = sentence.words?.joinToString(" ") {
                        it.word
                    } ?: ""
                    // Set the flag for loading the speech comparison
                    isloadedSpeechCompare.value = true
                    // Compare the target sentence with the recorded audio
                    val response = getSpeechCompare(targetSentence, audioFile)
                    // A null response keeps the previous result and map, so the panel shows the
                    // last successful comparison.
                    response?.let {
                        // Update the speech compare result
                        speechCompareResult.value = it
                        // Update the result in the speech compare results map
                        val updatedResults = _speechCompareResults.value.toMutableMap()
                        // The key is the sentence text, so recording the same sentence again
                        // overwrites its earlier score. Copying the map and assigning a new one is
                        // what makes the StateFlow emit.
                        updatedResults[targetSentence] = it
                        _speechCompareResults.value = updatedResults
                        checkPatternCompletion();

                    }
                    // Toggle the open state of the result
                    toggleOpenResultSpeechCompare()
                    // Reset the loading flag
                    isloadedSpeechCompare.value = false
                    // Clear the recorded audio
                    clearRecordedAudio()
                }
            } ?: clearRecordedAudio()
        }
    }

    /**
     * If startRecording was never called, audioRecorder is null and only the send step runs.
     */
    fun stopRecording() {
        // Stop recording
        audioRecorder?.stopRecording()
        // Send the recorded audio for processing
        sendRecordedAudio()
    }

    fun clearRecordedAudio() {
        // Reset the recorded audio file
        _recordedAudioFile.value = null
    }

     fun speechSimilarity(targetText:String, voiceText:String){
        viewModelScope.launch{
            // speechSimilarityInvoke receives the spoken text first and the target text second.
            val per=speechSimilarityInvoke(voiceText,targetText)
        }
    }
// end audio recordings

    var duration by savedStateHandle.saveable { mutableLongStateOf(0L) }
    /**
     * progress is a fraction of duration from 0 to 1, and progressString shows the same position
     * as mm:ss. Both are set by calculateProgressValues.
     */
    var progress by savedStateHandle.saveable { mutableFloatStateOf(0f)}
    var progressString by savedStateHandle.saveable { mutableStateOf("00:00") }

    /**
     * Holds the subtitle list, grammar, flashcards, UI load state and shadowing flag. It is
     * internal so other code in the module can update it directly.
     */
    internal val _playerState = MutableStateFlow(PlayerState())
    val playerState: StateFlow<PlayerState> = _playerState.asStateFlow()

    /**
     * Moving past the end wraps to the start. Example: with 10 items, index 9 becomes 10, which is
     * not below 10, so it goes to 0. In reverse at index 0 the condition fails and the index moves
     * forward to 1. With a null subtitle list the index stays put, but the seek and tab change
     * still run.
     */
    fun goToNextSubtitle( reverse: Boolean = false,forcePlay:Boolean=false) {
        var index = currentSubIndex
        index = if (reverse && index > 0) {
            index - 1
        } else {
            index + 1
        }
        val data = _playerState.value.subtitle
        if (data != null) {
            val lastIndex = data.size
            if (index < lastIndex) {
                updateCurrentIndex(index,true)
            } else {

                updateCurrentIndex(0,true)
            }
        }
        if(forcePlay){
            val selectedSubtitle: SubtitleItem? = getCurrentSubtitle()
            if (selectedSubtitle != null) {
                // Here the seconds are scaled before truncation, so 12.7 seeks to 12700 ms.
                player.seekTo((selectedSubtitle.start_time.times(1000)).toLong())
            }

        }
        // Returning to tab 0 also restarts playback through updateCurrentTab.
        if(currentTabIndex!=0) {
        updateCurrentTab(0)
        }
    }


    fun resetSpeechCompareData(){

         // A new State object replaces the old one, holding the same zero-score placeholder that
         // speechCompareResult starts with.
         speechCompareResult = mutableStateOf(
            SpeechCompare(
                data = SpeechCompareData(
                    incorrect_words = emptyList(),
                    missed_words = emptyList(),
                    similarity_percentage = 0.0,
                    user_text = null,
                    pronunciation_level = null,
                    explanation = null
                )
            )
        )

    }

    /**
     * While this is true and flashCardEndTime is above zero, the polling loop hides the controls
     * and pauses once the position reaches the end time, in seconds. It then clears both fields.
     */
    var flashCardPlaying = mutableStateOf(false)

    var flashCardEndTime = mutableStateOf<Double>(0.0)

    var shouldShowControls = mutableStateOf(true)
    var fullScreenToggle = mutableStateOf(false)
    /**
     * Starts from the player's state and is refreshed by the listener on each event batch.
     */
    var isPlaying by savedStateHandle.saveable() {
        mutableStateOf(
            player.isPlaying
        )
    }

    /**
     * Clamped at zero by the listener. duration gets the raw player.duration, which Media3 reports
     * as a negative constant while the length is unknown.
     */
    var totalDuration = mutableStateOf( 0L)
    var bufferedPercentage = mutableStateOf(0)
    var playbackState = mutableStateOf(player.playbackState)


    var movieId by savedStateHandle.saveable {   mutableStateOf("") }
    /**
     * Set by playVideo. Watch progress and the flashcard queries use it.
     */
    var EpisodeId by savedStateHandle.saveable {   mutableStateOf(0) }
    var movieName by savedStateHandle.saveable {   mutableStateOf("") }

    /**
     * Index into playerState.subtitle. getCurrentSubtitle reads the list at this index without a
     * bounds check.
     */
    var currentSubIndex by savedStateHandle.saveable {   mutableStateOf( 0) }
    /**
     * True when no subtitle covers the current position. It makes getCurrentSubtitle return null
     * and blocks tab 3.
     */
    var noSub by savedStateHandle.saveable {   mutableStateOf(false) }
    var showContinue by savedStateHandle.saveable {   mutableStateOf(false) }

    var currentTabIndex by savedStateHandle.saveable { mutableStateOf( 0) }// 0 => main screen 3=> repeat 4=> grammar 5=> part of speech
    var movieFile by savedStateHandle.saveable{mutableStateOf("") }
    var loopStatus by savedStateHandle.saveable{mutableStateOf(false) }
    var learningSubtitle by savedStateHandle.saveable{mutableStateOf(  true) }
    var englishTranslateSubtitle by savedStateHandle.saveable{mutableStateOf( true) }
    var translateSubtitle by savedStateHandle.saveable{mutableStateOf(   true) }

    var mixSubtitle  by savedStateHandle.saveable{mutableStateOf(false ) }
    // save history
    var learningSubtitleHistory =   false
    /**
     * Written only by turnOfAllSubsAndController. turnOnAllSubsAndController sets fixed values and
     * does not read these back.
     */
    var translateSubtitleHistory =   false
    var mixSubtitleHistory =   false

    /**
     * Holds the latest comparison shown in the result panel. It starts as a placeholder with no
     * words and a zero score.
     */
    var  speechCompareResult = mutableStateOf( SpeechCompare(data= SpeechCompareData(
    incorrect_words = emptyList(),
    missed_words = emptyList(),
    similarity_percentage = 0.0,
    user_text = null,
    pronunciation_level = null,
    explanation = null
        )))
    // currently recorded audio
    private val _recordedAudioFile = MutableStateFlow<File?>(null)
    val recordedAudioFile: StateFlow<File?> = _recordedAudioFile.asStateFlow()
    /**
     * True while a comparison request is in flight.
     */
    var  isloadedSpeechCompare= mutableStateOf(false)
    var openResultSpeechCompare by savedStateHandle.saveable{mutableStateOf(     false)}
    // Key: target sentence text
    private val _speechCompareResults = MutableStateFlow<Map<String, SpeechCompare>>(emptyMap())
    val speechCompareResults: StateFlow<Map<String, SpeechCompare>> = _speechCompareResults.asStateFlow()


    var showPatternCongratulation by savedStateHandle.saveable{mutableStateOf(false)}
    /**
     * While this is null, checkPatternCompletion does nothing.
     */
    var currentPatternId by savedStateHandle.saveable{mutableStateOf<Int?>(null)}

     /**
      * The current flags are copied before they are cleared, so the history holds the user's
      * choice. englishTranslateSubtitle is left as it is.
      */
     fun turnOfAllSubsAndController(){
        learningSubtitleHistory = learningSubtitle
        translateSubtitleHistory = translateSubtitle
        mixSubtitleHistory = mixSubtitle
        Snapshot.withMutableSnapshot {
            learningSubtitle= false
            translateSubtitle= false
            mixSubtitle= false
        }
        shouldShowControls.value=false
    }

     /**
      * Sets learning and translation subtitles on and mix off. The English flag and the saved
      * history are untouched.
      */
     fun turnOnAllSubsAndController(){
        Snapshot.withMutableSnapshot {
            learningSubtitle= true
            translateSubtitle= true
            mixSubtitle= false
        }
    }


    // Completes the current pattern once every compared sentence scored at least 80%
    fun checkPatternCompletion() {
        // Example: scores {A: 92, B: 79} fail the check. Re-recording B at 85 replaces its entry,
        // every score is then at least 80, and completePattern runs. Each later call that still
        // passes runs it again.
        currentPatternId?.let { patternId ->

            val allResults = _speechCompareResults.value

            val allResultsNeeded = allResults.values.all {
                it.data.similarity_percentage >= 80.0
            }
            // all() is true on an empty map, so the isNotEmpty check stops completion before any
            // sentence has been compared.
            if (allResultsNeeded && allResults.isNotEmpty()) {
                completePattern(patternId)
            }
        }
    }

    /**
     * The repository returns a Result. Success raises the congratulation dialog and failure is
     * only logged.
     */
    private fun completePattern(patternId: Int) {
        viewModelScope.launch {
            val result = learningRepository.updateUserPatternProgress(patternId)

            result.onSuccess {
                // Show congratulation dialog
                showPatternCongratulation = true

            }.onFailure { e ->
                Log.e("PlayerViewModel", "Failed to update pattern progress: ${e.message}")
            }
        }
    }

    fun dismissPatternCongratulation() {
        showPatternCongratulation = false
    }


    public fun toggleOpenResultSpeechCompare(){
        Snapshot.withMutableSnapshot {
            openResultSpeechCompare = !openResultSpeechCompare
        }
    }
    /**
     * The non-null assertion holds because the line above checks that the list is non-empty.
     */
    fun getCurrentSubtitle():SubtitleItem?{
        if(noSub) return null
        if(playerState.value.subtitle?.isNotEmpty() == true){
            val data = playerState.value.subtitle !!
            return data[   currentSubIndex]
        }else{
            return  null
        }
    }
    /**
     * The elvis return skips the request when there is no current sentence. A null grammar keeps
     * the previous grammarResponseHistory.
     */
    suspend fun getSentenceGrammar(){
            val grammar= getGrammar(getCurrentSubtitle()?.sentence?.subtitle?:return )
            if(grammar!=null){
                _playerState.update {
                    it.copy(grammarResponseHistory = grammar)
                }
            }

        }

    /**
     * EpisodeId is set first, so playEpisode and later progress and flashcard calls see the new
     * episode. Starting async and awaiting it at once is the same as calling playEpisode directly.
     * Ready is set once it returns, without checking what it produced.
     */
    fun playVideo(
                  episode_id: String)  {
        Snapshot.withMutableSnapshot {
            EpisodeId = episode_id.toInt()
        }

        _playerState.update {
            it.copy(uiState = PlayerUIState.Loading)
        }

        viewModelScope.launch {
            val loadJob = async {
                playEpisode(episode_id)
            }
            loadJob.await()
            _playerState.update {
                it.copy(uiState = PlayerUIState.Ready)
            }
        }
    }
    /**
     * The pause happens even when there is no current sentence and the request is skipped. The
     * language is always "en".
     */
    fun getCurrentSentencePronunciation(){
        viewModelScope.launch{
            player.pause()

            getTextPronunciation.invoke(getCurrentSubtitle()?.sentence?.subtitle?:return@launch,
                "en")
        }
    }

/**
 * Returns true at once, before requestPronunciation has run.
 */
fun getPronunciation(text:String):Any{
    viewModelScope.launch{
        requestPronunciation(text)
    }
    return true
}
   /**
    * The whole subtitle item is serialized with Gson as grammatical_json. word_rel is sent in both
    * the relation and id fields, with type "word" and no sentence relation. On success the
    * episode's movieFlashCards are reloaded. Null means the add failed.
    */
   suspend fun addFlashCards( subtitleJsonItem:SubtitleItem,word: String, word_rel: Int,wordTranslation:String):FlashCard?{
        var subtitleJson=Gson().toJson(subtitleJsonItem)
        var subtitle =subtitleJsonItem.sentence.subtitle
        var end_time =subtitleJsonItem.end_time
        var start_time =subtitleJsonItem.start_time
        var translate = subtitleJsonItem.sentence.translate.toString()

        var flashCard =   addMovieFlashCard(AddFlashCard( base_movie_file = movieFile,
            grammatical_json=subtitleJson,
            movie =   movieId ,
            word_rel = word_rel,
            word_rel_id=word_rel
            , episode =   EpisodeId,
            text =   subtitle, // full subtitle
            time_end =   end_time,
            time_start =   start_time,
            translation =  translate,
            word =    word,
            word_translation =     wordTranslation              ,
            sentence_rel      =    null     ,
            type  =   "word"))
        if(flashCard!=null){
            _playerState.update {
                it.copy(movieFlashCards = getMovieFlashCards(null, EpisodeId.toString(), null, null))
            }
           return flashCard
        }
        return null
    }

   /**
    * Only a response equal to true counts as success. The removed card is then returned and the
    * list is reloaded.
    */
   suspend fun removeFlashCard(flashCard: FlashCard): FlashCard?
    {
        var responseApi = removeFlashCard.invoke( flashCard.id.toString() )

        if (responseApi == true){
            refreshFlashCards()
           return flashCard
        }else {
        return  null
        }
    }

    /**
     * Queries by the current EpisodeId only. The other filters are passed as null.
     */
    fun refreshFlashCards() {
        _playerState.update {
            it.copy(movieFlashCards = getMovieFlashCards(null, EpisodeId.toString(), null, null))
        }
    }

   /**
    * The passed card is changed in place before sending. Example: times_seen 3 becomes 4 and
    * is_learned flips. The call resolves to the updateFlashCard method below, not to the use case
    * property.
    */
   suspend fun updateTimeSeenAndIsLearn( flashCard: FlashCard){
        flashCard.is_learned = (!flashCard.is_learned)!!
        flashCard.times_seen=flashCard.times_seen+1
        updateFlashCard(flashCard)
    }

   /**
    * On a non-null response, the entry with the same id in playerState.flashcards is replaced by
    * the server's copy. movieFlashCards is not touched. If flashcards is null, nothing changes.
    */
   suspend fun updateFlashCard( flashCard: FlashCard){
       val responseApi= updateFlashCard.invoke( flashCard.id.toString(),flashCard  )
      if(responseApi!=null){
          playerState.value.flashcards?.toMutableList()?.let { list ->
              for( (index , it2) in list.withIndex() ){
            if(flashCard.id== it2?.id){
                  list[index] =  responseApi !!
              }
              }
              _playerState.update {
                  it.copy(flashcards = list.toList())
              }            }

      }
    }


    /**
     * Minutes are not capped at hours. Example: 125000 ms gives 2 minutes and 125 - 120 = 5
     * seconds, so "02:05". 3725000 ms gives "62:05".
     */
    fun formatDuration(milli: Long): String {
        val minutes = TimeUnit.MINUTES.convert(milli, TimeUnit.MILLISECONDS)
        val seconds = TimeUnit.SECONDS.convert(milli, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minutes

        return String.format("%02d:%02d", minutes,seconds)
    }

    /**
     * Example: 30000 ms of a 120000 ms duration gives 0.25. Zero or negative positions give 0.
     */
    private fun calculateProgressValues(currentProgress: Long){
        progress = if(currentProgress > 0) ((currentProgress.toFloat() )/duration )  else  0f
        progressString = formatDuration(currentProgress)
    }
/**
 * Stops and empties the player but does not release it. Release happens only in onCleared.
 */
fun cleanup(){

    player. pause()
    player. clearMediaItems()
}


    /**
     * player function
     * */
    override fun onCleared() {
        super.onCleared()
        // The recorder is stopped before the player is released, and release comes last because a
        // released player cannot be used again.
        audioRecorder?.stopRecording()
        player.removeListener(prepareListener())
        player.clearMediaItems()
        player.release()
    }
    /**
     * This is launched again on every listener onEvents call. Each loop exits once
     * player.isPlaying is false at the top of an iteration.
     */
    private fun startUpdatingCurrentPosition() {

            viewModelScope.launch {
                while (player.isPlaying) {
                    val currentPosition: Long = player.currentPosition.coerceAtLeast(0L)
                    // Update your UI with the current playback position
                    calculateProgressValues(currentPosition)
                   val positionSecondStr= String.format(Locale.ENGLISH,"%.3f",currentPosition.toFloat()/1000).toDouble()
                    var checkIndex = 987456 // sentinel: no subtitle matched the current position
                    // In normal mode every subtitle is scanned, with inclusive bounds, and the
                    // last match wins. Example: an item spanning 4.0 to 6.5 matches at 6.5.
                    if( !loopStatus  && !flashCardPlaying.value && ! _playerState.value.shadowingMode  ){

                            _playerState.value.subtitle?.let {
                                for ((index, value) in it.withIndex()) {
                                    if ( positionSecondStr >= value.start_time   &&  positionSecondStr <= value.end_time) {
                                        updateCurrentIndex(index)
                                        updateNoSub(false)
                                        checkIndex = index
                                    }
                                }
                            }
                    }else{
                        if(flashCardPlaying.value && flashCardEndTime.value>0.0){
                            shouldShowControls.value=false
                            if (positionSecondStr >= flashCardEndTime.value ){
                                player.pause()
                                flashCardPlaying.value= false
                                flashCardEndTime.value= 0.0
                            }
                        }else if (!_playerState.value.shadowingMode) {
                            _playerState.value.subtitle?.get(currentSubIndex)?.let {
                                if (positionSecondStr > it.end_time) {
                                    player. seekTo(it.start_time.toLong() * 1000)
                                }
                            }
                        }
                    }

                    // Shadowing pins the current sentence. Reaching its end opens tab 3, which
                    // pauses playback and so ends this loop.
                    if ( _playerState.value.shadowingMode){
                        updateNoSub(false)
                        checkIndex = currentSubIndex
                        getCurrentSubtitle()?.let {
                            if (positionSecondStr >= it.end_time ){
updateCurrentTab(3)
                            }
                        }
                    }


                    // The flashcard branch never sets checkIndex, so during a clip noSub also
                    // becomes true. Loop mode is excluded and keeps its sentence.
                    if(checkIndex==987456 && !loopStatus  ){
                        updateNoSub(true)
                    }
                    // Polling every 500 ms means the highlight and progress update at most twice a
                    // second.
                    delay(500)
                }
            }

    }

    /**
     * Each call returns a new listener object, and it takes effect only after it is added to a
     * player. Every event batch copies duration, buffering and play state, then starts the
     * position loop.
     */
    internal fun prepareListener(): Player.Listener {
        return  object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                    totalDuration.value = player.duration.coerceAtLeast( 0L )
                    bufferedPercentage.value = player.bufferedPercentage
                    isPlaying = player.isPlaying
                    playbackState.value = player.playbackState
                    startUpdatingCurrentPosition(    )
                        duration = player.duration

            }
        }

    }
    /**
     * Returns the launched Job, so callers can cancel or join the handling.
     */
    fun onUIEvent(uiEvent: UIEvent) = viewModelScope.launch(){
        handleUIEvent(uiEvent)
    }


    /**
     * Must be set before speech results come in, or completion is never checked.
     */
    fun setCurrentPatternId(patternId: Int) {
        this.currentPatternId = patternId
    }

     /**
      * Example: no user or no code gives "EN", then "en-GB" when the preferred accent is 1 and
      * "en-US" otherwise. "fr" becomes "FR" and then "fr-FR". loadUser runs once more for the
      * English accent check.
      */
     fun getSpeechRecognizerLanguage():String{

        var initSpeechRecognizerLang= ((loadUser()?.whoAmI?.userpreference?.preferred_language_display?.code ?: "EN").uppercase()  )

         if(    initSpeechRecognizerLang=="EN") {
             initSpeechRecognizerLang= if( loadUser()?.whoAmI?.userpreference?.preferred_accent==1) "en-GB" else "en-US"
         }else{
             initSpeechRecognizerLang= "${ (initSpeechRecognizerLang.lowercase() )}-${(initSpeechRecognizerLang.uppercase() )}"
         }
        return  initSpeechRecognizerLang
    }
    fun loadUser()  : LoggedInUser?   {


        // The use case is called synchronously, on the caller's thread.
        return  readUserAuthenticationData()
    }

}
