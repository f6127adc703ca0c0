/*
 * Names a list of subtitle JSON items; every override only calls the ArrayList version, so it
 * behaves exactly like a plain ArrayList.
 */
package com.welbelio.zabano.domain.model

class SubtitleJson : ArrayList<SubtitleJsonItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: SubtitleJsonItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SubtitleJsonItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SubtitleJsonItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element equal to the argument, compared by the data-class equality of
     * SubtitleJsonItem.
     */
    override fun remove(element: SubtitleJsonItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SubtitleJsonItem {
        return super.removeAt(index)
    }
}
