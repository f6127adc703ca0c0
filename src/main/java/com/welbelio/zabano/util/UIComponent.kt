/*
 * Models how a result should be surfaced: as a titled dialog, a toast, or nothing with an optional
 * message.
 */
package com.welbelio.zabano.util

sealed class UIComponent{
    data class Dialog(val title:String, val message:String):UIComponent()
    data class Toast(val message:String):UIComponent()
    data class None(val message: String? = null):UIComponent()
}
