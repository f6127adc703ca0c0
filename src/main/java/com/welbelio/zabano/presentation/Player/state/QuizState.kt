/*
 * Tracks one quiz session over a loaded Quiz: the current question index, a per-question
 * correctness list and the result Question records. Callers answer the current question with
 * setAnswer, which raises showAnswer, then call showAnswer() to clear it and step forward.
 * shouldShowResult reports when the last question is reached, and getQuizResult and updateMessage
 * read answerList to build the summary.
 */
package com.welbelio.zabano.presentation.Player.state

import androidx.media3.common.Player

import com.welbelio.zabano.data.remote.dto.requests.Question
import com.welbelio.zabano.data.remote.dto.responses.Flashcard
import com.welbelio.zabano.data.remote.dto.responses.Option
import com.welbelio.zabano.data.remote.dto.responses.Quiz
import com.welbelio.zabano.presentation.Player.OnQuizAnswer
import com.welbelio.zabano.presentation.Player.QuizUIState

data class QuizState(
    val player: Player? = null,
    val quiz: Quiz? = null,
    var message: String? = null,
    var answerList : MutableList<Boolean> = mutableListOf(),
    var quizUIState: QuizUIState = QuizUIState.Initial,
    var onQuizAnswer: OnQuizAnswer = OnQuizAnswer.PendingAnswer ,
    var indexQuestion: Int = 0,
    var resultQuestions : MutableList<Question> = mutableListOf(),
    var currentAnswer : Option? = null
) {

    fun getQuestionText() = quiz?.questions?.get(indexQuestion)?.text

    fun getMessageResponse() = message

    fun getOptions(): List<Option>? {
        return quiz?.questions?.get(indexQuestion)?.options
    }

    fun goToNextQuestion() {
        val size = quiz?.questions?.size
        // Advances only while another question exists; with 3 questions the index stops at 2.
        if (size != null && size > this.indexQuestion + 1) indexQuestion+=1
    }

    fun shouldShowResult() : Boolean {
        val size = quiz?.questions?.size
        // True once the current index is the last one, e.g. index 2 of 3 questions.
        return (size != null && size <= this.indexQuestion + 1)
    }

    var showAnswer : Boolean = false

    fun setAnswer(option : Option) {
        currentAnswer = option
        // Inserts at indexQuestion, so answerList must already hold one entry per earlier question
        // for positions to line up with question indices.
        answerList.add(indexQuestion, option.is_answer)

        // For a wrong answer, remember the correct option of the question
        var answerId: Option = option
        if (! option.is_answer){
            // If several options are flagged as the answer, the last one found wins.
            getOptions()?.forEach {
                if (it.is_answer){
                    answerId = it
                }
            }
        }

        val question = quiz?.questions?.get(indexQuestion)
        question?.let {
            Question(
                correct_option = answerId.id,
                id = question.id,
                is_correct = option.is_answer,
                selected_option =  option.id,
                text = question.text)
                .let { question ->
                    resultQuestions.add(question)
                }
        }
        showAnswer = true
    }

    fun shouldShowAnswer() : Boolean {
        return showAnswer
    }

    /**
     * Advances to the next question and hides the answer that setAnswer revealed.
     */
    fun showAnswer() {
        goToNextQuestion()
        showAnswer = false
    }

    fun isReady(): Boolean {
        return quiz?.questions != null
    }

    fun getQuestionFlashCard() = quiz?.questions?.get(indexQuestion)?.flashcard

    fun updateMessage () : String {
        // Builds the user-facing summary from the number of true entries in answerList.
        return "شما به  "+ "${answerList.count { it }}" +" سوال کوئیز واژگان پاسخ درست دادی. "
    }

    fun getQuizResult () : List<QuizAnswer> {
        var resultQuiz = mutableListOf<QuizAnswer>()

        quiz?.questions?.let {
            // Adds one QuizAnswer per correct option and reads answerList by question index, so
            // every question needs a recorded answer first.
            it.onEachIndexed { index, question ->
                question.options?.onEach {
                    if (it.is_answer){
                        QuizAnswer(
                            word = question.text,
                            translate = it.text,
                            is_correct = answerList[index])
                            .let {
                            resultQuiz.add(it)
                        }
                    }
                }
            }
        }
        return resultQuiz.toList()
    }
}
