/*
 * Applies size spans to text. setSectionOfTextSize returns a new builder holding the whole text
 * and sizes the first case-insensitive occurrence of a phrase in dp. If the phrase is blank or
 * absent, the builder holds the plain text. The two path methods change an existing Spannable in
 * place and size the first case-sensitive occurrence of a substring, either relatively or in
 * pixels.
 */
package recipes.recipesbookkochbuch.com.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan

import java.util.Locale

object SpannableTools {

    fun setSectionOfTextSize(text: String, textToChangeSize: String, size: Int):
            SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        if (textToChangeSize.isNotEmpty()) {
            val myString = textToChangeSize
            var st = 0
            // The loop moves st past leading characters with code <= 32 and moves et back past
            // trailing ones. For "  salt " this gives st=2 and et=5, so the trimmed result is
            // "salt". An all-blank phrase ends with st > et and an empty result.
            var et = myString.length - 1
            // trims whitespace from both ends
            var startFound = false
            while (st <= et) {
                val ch = myString[if (!startFound) st else et]
                val barrierReached: Boolean = (ch.code) <= 32
                if (!startFound) {
                    when (barrierReached) {
                        true -> st++
                        false -> startFound = true
                    }
                } else {
                    when (barrierReached) {
                        true -> --et
                        false -> break
                    }
                }
            }
            var returned = myString.subSequence(st, et + 1)
            // The trimmed text only decides whether to search at all. The search below uses the
            // untrimmed phrase, so any surrounding spaces must also match.
            if (returned.isNotEmpty()) {
                // Both strings are lowercased with Locale.US, so matching ignores case whatever
                // the device locale is. For text "Add Salt" and phrase "salt", indexStart is 4 and
                // indexEnd is 8.
                var indexStart: Int = text.lowercase(Locale.US).indexOf(
                    textToChangeSize.lowercase(
                        Locale.US
                    )
                )
                var indexEnd: Int = indexStart + textToChangeSize.lowercase(Locale.US).length

                // indexOf gives -1 when the phrase does not occur, and the text is then returned
                // without a span.
                when ((indexStart < 0) || (indexEnd < 0)) {
                    true -> {
                        spannable.append(text)
                        return spannable
                    }
                    false -> {
                        //do showing spannable
                        if ((indexStart >= 0) && (indexEnd >= 0)) {
                            spannable.append(text)
                            // The true flag makes the size dp. EXCLUSIVE_EXCLUSIVE stops text
                            // inserted at either edge from taking the size.
                            spannable.setSpan(
                                AbsoluteSizeSpan(size, true),
                                indexStart,
                                indexEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }

            } else {
                spannable.append(text)
                return spannable
            }

        } else {
            spannable.append(text)
        }
        return spannable
    }

    /**
     * This scales the first exact match by increaseTime, so 1.5f renders it at 150% of the
     * surrounding size.
     */
    fun increaseFontSizeForPath(spannable: Spannable, path: String, increaseTime: Float) {
        val i = spannable.toString().indexOf(path)
        spannable.setSpan(
            RelativeSizeSpan(increaseTime),
            i,
            i + path.length,
            0
        )
    }

    /**
     * This is the same lookup, but the size is absolute in pixels because the dip flag is left
     * off.
     */
    fun setFontSizeForPath(spannable: Spannable, path: String, fontSizeInPixel: Int) {
        val i = spannable.toString().indexOf(path)
        spannable.setSpan(
            AbsoluteSizeSpan(fontSizeInPixel),
            i,
            i + path.length,
            0
        )
    }
}
