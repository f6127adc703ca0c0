/*
 * Declares the Retrofit endpoints used once a user is signed in: catalog and movie browsing, word
 * lessons, flashcards and grammar, quizzes and speech scoring, placement, bookmarks, payments,
 * conversations and voice rooms, and the learning plan. Most methods are suspend functions
 * returning Response<T>, so an HTTP error comes back as an unsuccessful Response for the caller to
 * check. The paged list calls return their DTO directly instead, so a non-2xx status throws
 * HttpException there. Retrofit drops a null @Query argument from the URL, which lets callers pass
 * only the filters they need.
 */
package com.welbelio.zabano.data.remote

import com.welbelio.zabano.data.remote.dto.requests.AddFlashCard
import com.welbelio.zabano.data.remote.dto.requests.ApplyVoucherBody
import com.welbelio.zabano.data.remote.dto.requests.BookmarkRequest
import com.welbelio.zabano.data.remote.dto.requests.ChangePassword
import com.welbelio.zabano.data.remote.dto.requests.CompleteLessonRequest
import com.welbelio.zabano.data.remote.dto.requests.ConversationFeedbackRequest
import com.welbelio.zabano.data.remote.dto.requests.ConversationTtsRequest
import com.welbelio.zabano.data.remote.dto.requests.FlashcardReviewRequest
import com.welbelio.zabano.data.remote.dto.requests.Onboard
import com.welbelio.zabano.data.remote.dto.requests.QuizResult
import com.welbelio.zabano.data.remote.dto.requests.RoomWithAgent
import com.welbelio.zabano.data.remote.dto.requests.SpeechSimilarity
import com.welbelio.zabano.data.remote.dto.requests.StartConversationRequest
import com.welbelio.zabano.data.remote.dto.requests.StartLessonRequest
import com.welbelio.zabano.data.remote.dto.requests.UpdateDetailProfile
import com.welbelio.zabano.data.remote.dto.requests.UpdateProgressRequest
import com.welbelio.zabano.data.remote.dto.requests.UserActivtyRequest
import com.welbelio.zabano.data.remote.dto.requests.UserPatternProgressRequest
import com.welbelio.zabano.data.remote.dto.requests.VersionRequest
import com.welbelio.zabano.data.remote.dto.requests.WatchProgressRequest
import com.welbelio.zabano.data.remote.dto.requests.tokenRequest
import com.welbelio.zabano.data.remote.dto.responses.ApplyVoucherResponse
import com.welbelio.zabano.data.remote.dto.responses.BookMarkResponse
import com.welbelio.zabano.data.remote.dto.responses.CallbackBazzar
import com.welbelio.zabano.data.remote.dto.responses.ClipSearch
import com.welbelio.zabano.data.remote.dto.responses.CompleteLesson
import com.welbelio.zabano.data.remote.dto.responses.ConversationMessageHistoryResponse
import com.welbelio.zabano.data.remote.dto.responses.ConversationStartResponse
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewResponse
import com.welbelio.zabano.data.remote.dto.responses.GetBookmarksMovie
import com.welbelio.zabano.data.remote.dto.responses.GetCategoryLessons
import com.welbelio.zabano.data.remote.dto.responses.GetContent
import com.welbelio.zabano.data.remote.dto.responses.GetFlashCards
import com.welbelio.zabano.data.remote.dto.responses.GetFlashCardsEpisodes
import com.welbelio.zabano.data.remote.dto.responses.GrammarCall
import com.welbelio.zabano.data.remote.dto.responses.LearningLessonResponse
import com.welbelio.zabano.data.remote.dto.responses.LearningPlanResponse
import com.welbelio.zabano.data.remote.dto.responses.LearningRoadmapResponse
import com.welbelio.zabano.data.remote.dto.responses.PlacementRunResponse
import com.welbelio.zabano.data.remote.dto.responses.QuizResponse
import com.welbelio.zabano.data.remote.dto.responses.QuizResultResponse
import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.data.remote.dto.responses.SpeechSimilarityResponse
import com.welbelio.zabano.data.remote.dto.responses.StartPayment
import com.welbelio.zabano.data.remote.dto.responses.StartPaymentBazzar
import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.data.remote.dto.responses.VersionResponse
import com.welbelio.zabano.data.remote.dto.responses.WordDetailResponse
import com.welbelio.zabano.data.remote.dto.responses.getGrammarsResponse
import com.welbelio.zabano.domain.model.Banner
import com.welbelio.zabano.domain.model.Catalog
import com.welbelio.zabano.domain.model.CategoryLesson
import com.welbelio.zabano.domain.model.ConversationItem
import com.welbelio.zabano.domain.model.ConversationMessageData
import com.welbelio.zabano.domain.model.Dictionary
import com.welbelio.zabano.domain.model.Episode
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.HomeContent
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.LearningActivity
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.domain.model.LearningUnit
import com.welbelio.zabano.domain.model.Movie
import com.welbelio.zabano.domain.model.MovieDetailPreview
import com.welbelio.zabano.domain.model.PackageContainer
import com.welbelio.zabano.domain.model.RoomEvaluationResponse
import com.welbelio.zabano.domain.model.RoomWithAgentToken
import com.welbelio.zabano.domain.model.Subtitle
import com.welbelio.zabano.domain.model.TtsResponse
import com.welbelio.zabano.domain.model.WhoAmI
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.domain.model.new_catalog.NewCatalog
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceWithAuth {
    /**
     * content_type is optional; passing null leaves it out of the query entirely.
     */
    @GET("cms/banner")
    suspend fun getBanner(
        @Query("content_type") content_type: String?,
    ): Response<Banner>

    @GET("education/categories/")
    suspend fun wordCategories(): Response<List<WordCategory>>

    /**
     * The parameter is named type but binds to the {id} path segment, so it carries the lesson id
     * as a string.
     */
    @GET("education/lessons/{id}/")
    suspend fun categoryLessonById(
        @Path("id") type: String
    ): Response<CategoryLesson>

    /**
     * Returns the page DTO itself rather than a Response, so failures throw. page is required
     * while pageSize may be null; for example category "5", page "2" and a null pageSize request
     * education/categories/5/lessons/?page=2.
     */
    @GET("education/categories/{category_id}/lessons/")
    suspend fun getCategoryLessonsById(
        @Path("category_id") category_id: String,
        @Query("page_size") pageSize: String?,
        @Query("page") page: String,
    ): GetCategoryLessons

    /**
     * free_only is typed as a String, so the caller chooses its text form; a null value for either
     * filter omits it.
     */
    @GET("cms/catalog")
    suspend fun getCatalog(
        @Query("content_type") contentType: String?,
        @Query("free_only") isFree: String?,
    ): Response<List<Catalog>>

    /**
     * Searches the movie list by the search term; like the other paged calls it takes page numbers
     * as strings and returns the page DTO directly.
     */
    @GET("cms/movies")
    suspend fun getContent(
        @Query("search") q: String?,
        @Query("page_size") pageSize: String?,
        @Query("page") page: String,
    ): GetContent

    /**
     * language, content_type and difficulty are independent optional filters, and each null one is
     * left out of the request.
     */
    @GET("cms/content/new-catalog")
    suspend fun getNewCatalog(
        @Query("language") language: String?,
        @Query("content_type") contentType: String?,
        @Query("difficulty") difficulty: String?,
    ): Response<NewCatalog>

    @GET("auth/who_am_i")
    suspend fun getWhoAmI(): Response<WhoAmI>

    @GET("cms/movie/{id}/")
    suspend fun getMovieDetail(
        @Path("id") type: String?
    ): Response<Movie>

    /**
     * Uses the same movie id path as getMovieDetail plus the preview-detail suffix, with the same
     * non-null requirement on the id.
     */
    @GET("cms/movie/{id}/preview-detail/")
    suspend fun getMoviePreviewDetail(
        @Path("id") type: String?
    ): Response<MovieDetailPreview>

    @GET("cms/episode/{id}")
    suspend fun getEpisode(
        @Path("id") type: String?
    ): Response<Episode>

    @GET("cms/subtitle/{id}")
    suspend fun getSubtitle(
        @Path("id") id: String
    ): Response<Subtitle>

    /**
     * The reply is typed Any, so its body is not mapped to a DTO and success is read from the
     * status.
     */
    @POST("userpereference/")
    suspend fun saveOnboard(@Body onboardBody: Onboard): Response<Any>

    /**
     * Response<Void> means only the status code carries information; any body is discarded.
     */
    @PUT("auth/update_detail")
    suspend fun updateDetail(@Body updateBody: UpdateDetailProfile): Response<Void>

    /**
     * All three filters are optional and each null one is omitted from the URL.
     */
    @GET("cms/search/")
    suspend fun clipSearch(
        @Query("q") q: String?,
        @Query("episode") episode: String?,
        @Query("pos_tag") pos: String?,
    ): Response<ClipSearch>

    /**
     * Every filter except page is optional, so this one method serves listing by movie, by
     * episode, by learned state or by word; is_learned is sent as text.
     */
    @GET("education/flashcards")
    suspend fun getFlashCards(
        @Query("movie") movie: String?,
        @Query("episode") episode: String?,
        @Query("page_size") page_size: String?,
        @Query("is_learned") isLearned: String?,
        @Query("word") word: String?,
        @Query("page") page: String,
    ): GetFlashCards

    /**
     * Pages through flashcard episodes, optionally narrowed by q, and returns the page DTO
     * directly.
     */
    @GET("education/flashcards/episodes")
    suspend fun getFlashCardsEpisodes(
        @Query("q") q: String?,
        @Query("page_size") pageSize: String?,
        @Query("page") page: String,
    ): GetFlashCardsEpisodes

    @POST("education/flashcards")
    suspend fun addFlashCard(@Body flashCardBody: AddFlashCard): Response<FlashCard>

    /**
     * review_size has a Kotlin default of "10", so a caller that omits it asks for ten reviews;
     * box and episode_id narrow the set and are dropped when null.
     */
    @GET("education/flashcards/reviews/")
    suspend fun getFlashcardReviews(
        @Query("review_size") reviewSize: String = "10",
        @Query("box") box: String?,
        @Query("episode_id") episodeId: String?,
    ): Response<FlashcardReviewResponse>

    /**
     * Sends the whole FlashCard object as the PATCH body for the card named in the path, and
     * returns the card parsed from the reply.
     */
    @PATCH("education/flashcards/{id}/")
    suspend fun updateFlashCard(
        @Path("id") type: String,
        @Body flashCard: FlashCard
    ): Response<FlashCard>

    /**
     * Posts one review result under the reviews resource for the given flashcard id; the reply is
     * untyped, so only the status signals success.
     */
    @PATCH("education/flashcards/reviews/{id}/")
    suspend fun submitFlashcardReview(
        @Path("id") flashcardId: String,
        @Body reviewRequest: FlashcardReviewRequest
    ): Response<Any>

    @POST("education/quiz/result/")
    suspend fun resultQuiz(@Body result: QuizResult): Response<QuizResultResponse>

    @GET("education/statistics/")
    suspend fun getStatistics(): Response<Statistics>

    /**
     * Deletes a flashcard by id; the untyped reply leaves success to the status code.
     */
    @DELETE("education/flashcards/{id}/")
    suspend fun removeFlashCard(
        @Path("id") type: String,
    ): Response<Any>


    /**
     * This and getWordDetailById share one endpoint and differ only in the query key: term looks a
     * word up by its text, id by its stored identifier.
     */
    @GET("education/word-detail/")
    suspend fun getWordDetailByString(
        @Query("term") term: String?
    ): Response<WordDetailResponse>


    @GET("education/word-detail/")
    suspend fun getWordDetailById(@Query("id") id: String?): Response<WordDetailResponse>

    @GET("education/grammars/")
    suspend fun getWholeGrammars(
        @Query("page_size") page_size: String?,
        @Query("page") page: String
    ): getGrammarsResponse

    /**
     * Takes two path ids, the grammar id and the subcategory id passed as topicId, and parses the
     * reply into the same CategoryLesson type used for lessons.
     */
    @GET("education/grammars/{id}/subcategories/{topicId}/topics/")
    suspend fun getTopicOfAGrammar(
        @Path("id") id: String,
        @Path("topicId") topicId: String
    ): Response<CategoryLesson>

    /**
     * Loads one grammar by id, also parsed as a CategoryLesson.
     */
    @GET("education/grammars/{id}")
    suspend fun getSingleGrammar(
        @Path("id") type: String,
    ): Response<CategoryLesson>


    /**
     * All four filters are optional, so a quiz can be scoped to a movie, an episode or a lesson
     * word, or flagged with in_playing_quiz, which is sent as text.
     */
    @GET("education/quiz/")
    suspend fun getQuiz(
        @Query("movie_id") movieId: String?,
        @Query("episode_id") episodeId: String?,
        @Query("lesson_word_id") lessonId: String?,
        @Query("in_playing_quiz") inPlayingQuiz: String?,
    ): Response<QuizResponse>

    /**
     * Multipart upload: voice_file is a prebuilt MultipartBody.Part, so it must carry its own form
     * name and filename, while target_text is sent as a part named target_text from a RequestBody
     * the caller builds.
     */
    @Multipart
    @POST("education/speach-compare/")
    suspend fun speechCompare(
        @Part voice_file: MultipartBody.Part,
        @Part("target_text") target_text: RequestBody
    ): Response<SpeechCompare>


    /**
     * Posts to the same path as runPlacement but as multipart: session and question_id are text
     * parts, and voice_file may be null, in which case Retrofit skips that part and only the two
     * ids are sent.
     */
    @Multipart
    @POST("placement/run/")
    suspend fun submitPlacementAnswer(
        @Part("session") sessionId: RequestBody,
        @Part("question_id") questionId: RequestBody,
        @Part voice_file: MultipartBody.Part?,
    ): Response<PlacementRunResponse>


    /**
     * Posts to the placement path with no body, so Retrofit sends an empty POST body; the reply
     * has the same PlacementRunResponse shape as an answer submission.
     */
    @POST("placement/run/")
    suspend fun runPlacement(): Response<PlacementRunResponse>

    /**
     * Unlike speechCompare, this sends a JSON body rather than an audio upload.
     */
    @POST("education/speach-similarity/")
    suspend fun speechSimilarity(@Body speechSimilarity: SpeechSimilarity): Response<SpeechSimilarityResponse>


    /**
     * GET lists bookmarks page by page and returns the DTO directly; toggleBookmark below uses
     * POST on the same path.
     */
    @GET("auth/bookmarks/")
    suspend fun getBookMarks(
        @Query("page_size") pageSize: String?,
        @Query("page") page: String
    ): GetBookmarksMovie


    @POST("auth/bookmarks/")
    suspend fun toggleBookmark(@Body requestBookMark: BookmarkRequest): Response<BookMarkResponse>

    /**
     * Starts a payment for the package in the path; the discount code is optional and omitted when
     * null. The next method takes the same arguments under a /bazzar suffix and returns a
     * different DTO.
     */
    @GET("payment/package/{id}/start")
    suspend fun startPaymentSite(
        @Path("id") packageId: String,
        @Query("discount_code") discountCode: String?
    ): Response<StartPayment>

    @GET("payment/package/{id}/start/bazzar")
    suspend fun startPaymentBazzar(
        @Path("id") packageId: String,
        @Query("discount_code") discountCode: String?
    ): Response<StartPaymentBazzar>

    @GET("payment/packagelist")
    suspend fun getPackageList(): Response<List<PackageContainer>>

    @GET("education/home/contents/")
    suspend fun getHomeContents(): Response<HomeContent>

    /**
     * Sends the purchase token, amount and sku as required query parameters on a GET; all three
     * are non-null strings.
     */
    @GET("payment/cb/bazzar")
    suspend fun callbackBazzar(
        @Query("token") token: String,
        @Query("amount") amount: String,
        @Query("sku") sku: String,
    ): Response<CallbackBazzar>

    @POST("auth/activity/update/")
    suspend fun activityUpdate(@Body body: UserActivtyRequest): Response<Any>

    /**
     * Sends the text to the grammar-detect endpoint in the s parameter; null omits it.
     */
    @GET("cms/grammar-detect/")
    suspend fun grammerCall(
        @Query("s") s: String?,
    ): Response<GrammarCall>

    @GET("cms/dictionary?word=you&query_type=exact")
    suspend fun getWordDictionary(
        @Query("word") word: String,
        @Query("query_type") query_type: String
    ): Response<List<Dictionary>>

    /**
     * Calls the same cms/language/ endpoint as ApiService.getLanguages, reached through this
     * signed-in interface.
     */
    @GET("cms/language/")
    suspend fun getAvailableLanguages(): Response<List<Language>>

    @POST("payment/discounts/validate/")
    suspend fun applyVoucher(@Body voucherBody: ApplyVoucherBody): Response<ApplyVoucherResponse>

    /**
     * Like updateDetail, a PUT whose Response<Void> reports success only by status.
     */
    @PUT("auth/change_password")
    suspend fun changePassword(@Body updateBody: ChangePassword): Response<Void>

    /**
     * Conversation ids are Int here, unlike the String ids of the content endpoints; the path
     * segment is the id's decimal text, so id 42 requests conversation/42/history/.
     */
    @GET("conversation/{id}/history/")
    suspend fun getConversationHistory(
        @Path("id") conversationId: Int
    ): Response<ConversationMessageHistoryResponse>

    @GET("conversation/")
    suspend fun getMyConversations(): Response<List<ConversationItem>>

    @POST("conversation/start/")
    suspend fun startConversation(@Body body: StartConversationRequest): Response<ConversationStartResponse>


    /**
     * Every message is multipart with all three parameters non-null: message_type and text as
     * named text parts, and audioFile as a prebuilt part carrying its own name, so the caller
     * supplies all three for each message.
     */
    @Multipart
    @POST("conversation/{id}/message/")
    suspend fun sendMessage(
        @Path("id") conversationId: Int,
        @Part("message_type") messageType: RequestBody,
        @Part audioFile: MultipartBody.Part,
        @Part("text") text: RequestBody
    ): Response<ConversationMessageData>

    @POST("conversation/text_to_speech/")
    suspend fun messageTts(@Body body: ConversationTtsRequest): Response<TtsResponse>

    @POST("rooms/create-with-agent/")
    suspend fun createRoomWithAgent(@Body request: RoomWithAgent): Response<RoomWithAgentToken>

    /**
     * The room name is optional and omitted from the query when null.
     */
    @GET("rooms/evaluate")
    suspend fun roomEvaluate(@Query("room") room : String?): Response<RoomEvaluationResponse>

    /**
     * Feedback is keyed by the same Int conversation id as the history and message calls, with a
     * JSON body and an untyped reply.
     */
    @POST("conversation/{id}/feedback/")
    suspend fun submitConversationFeedback(
        @Path("id") conversationId: Int,
        @Body feedback: ConversationFeedbackRequest
    ): Response<Any>

    /**
     * Declared without a return type, so it returns Unit: the body is ignored and a non-2xx status
     * throws HttpException instead of being returned.
     */
    @POST("auth/push-tokens/")
    suspend fun sendPushToken(@Body tokenRequest: tokenRequest)

    @POST("auth/update-watch-progress/")
    suspend fun watchProgress(@Body body: WatchProgressRequest): Response<Any>

    // =====================================================================
    // User Learning Pattern APIs
    // =====================================================================

    @GET("learning/units/")
    suspend fun getLearningUnits(): Response<List<LearningUnit>>

    /**
     * Fetches one unit by id, the single-item form of the unit list above.
     */
    @GET("learning/units/{id}/")
    suspend fun getLearningUnit(@Path("id") unitId: String): Response<LearningUnit>

    /**
     * Units, activities and patterns form a chain: a unit id lists its activities, and an activity
     * id lists its patterns, each passed as a required query filter.
     */
    @GET("learning/activities/")
    suspend fun getLearningActivities(@Query("unit") unitId: String): Response<List<LearningActivity>>

    @GET("learning/patterns/")
    suspend fun getLearningPatterns(@Query("activity") activityId: String): Response<List<LearningPattern>>

    /**
     * Progress is posted as a request body with an untyped reply, so only the status signals
     * success.
     */
    @POST("learning/user-pattern-progress/")
    suspend fun updateUserPatternProgress(@Body request: UserPatternProgressRequest): Response<Any>

    // =====================================================================
    // Learning Plan APIs (Roadmap & Unit/Activity Browsing)
    // =====================================================================

    @POST("learning-plan/create_plan/")
    suspend fun createLearningPlan(): Response<LearningPlanResponse>

    /**
     * Returns the current plan in the same LearningPlanResponse shape as plan creation; every
     * plan-scoped call below takes the plan id as an Int path segment.
     */
    @GET("learning-plan/active_plan/")
    suspend fun getActiveLearningPlan(): Response<LearningPlanResponse>

    /**
     * Posts progress for one plan with a typed request and untyped reply.
     */
    @POST("learning-plan/{id}/update_progress/")
    suspend fun updateLessonProgress(
        @Path("id") planId: Int,
        @Body request: UpdateProgressRequest
    ): Response<Any>

    @GET("learning-plan/{id}/roadmap/")
    suspend fun getLearningRoadmap(@Path("id") planId: Int): Response<LearningRoadmapResponse>

    @POST("learning-plan/{id}/start_lesson/")
    suspend fun startLesson(
        @Path("id") planId: Int,
        @Body request: StartLessonRequest
    ): Response<LearningLessonResponse>

    /**
     * This completeLesson overload takes a plan id and a request body; the one below takes only a
     * lesson id string and calls a different path.
     */
    @POST("learning-plan/{id}/complete_lesson/")
    suspend fun completeLesson(
        @Path("id") planId: Int,
        @Body request: CompleteLessonRequest
    ): Response<Any>

    /**
     * The export comes back as a String body rather than a DTO, in the format named by the format
     * query.
     */
    @GET("learning-plan/{id}/export/")
    suspend fun exportLearningPlan(
        @Path("id") planId: Int,
        @Query("format") format: String
    ): Response<String>

    /**
     * The path begins with a slash, so Retrofit resolves it from the host root and ignores any
     * path in the base URL; for lesson 7 the request goes to /api/education/lessons/7/complete/
     * under the host.
     */
    @POST("/api/education/lessons/{lesson_id}/complete/")
    suspend fun completeLesson(@Path("lesson_id") type: String): Response<CompleteLesson>


    /**
     * Posts the client's version details and returns the server's VersionResponse.
     */
    @POST("check-version/")
    suspend fun checkVersion(@Body request: VersionRequest): Response<VersionResponse>

}
