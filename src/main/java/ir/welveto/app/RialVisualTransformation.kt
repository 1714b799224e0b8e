/*
 * Puts a comma before every group of three digits, counted from the right. One pass records where
 * each original offset lands. Cursor offsets then map forward by looking them up in that table and
 * backward by counting the commas before them.
 */
package ir.welveto.app

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed rial digits grouped in threes ("1234567" as "1,234,567"); the field's value keeps
 * the plain digits, and the offset mapping keeps the cursor beside the same digit.
 */
class RialVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val grouped = StringBuilder()
        // transformedIndex[i] is where digit i stands once the separators are in.
        val transformedIndex = IntArray(digits.length + 1)
        digits.forEachIndexed { i, digit ->
            if (i > 0 && (digits.length - i) % 3 == 0) grouped.append(',')
            transformedIndex[i] = grouped.length
            grouped.append(digit)
        }
        transformedIndex[digits.length] = grouped.length
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = transformedIndex[offset]

            override fun transformedToOriginal(offset: Int): Int =
                offset - grouped.take(offset).count { it == ',' }
        }
        return TransformedText(AnnotatedString(grouped.toString()), offsetMapping)
    }
}
