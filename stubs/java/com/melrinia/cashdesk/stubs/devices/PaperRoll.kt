// Stand-in for the paper of the emulated printers and KKM: renders a PrintDocument into the text
// lines a receipt printer of the given width would print, and keeps them so runs and tests can
// read them back.
package com.melrinia.cashdesk.stubs.devices

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import java.util.Collections

class PaperRoll(private val width: Int) {

    /** Every line printed so far, oldest first. */
    val lines: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun print(document: PrintDocument) {
        val all = document.header.orEmpty() + document.lines + document.footer.orEmpty()
        all.forEach { lines.add(render(it)) }
    }

    private fun render(line: Line): String = when (line) {
        is TextLine -> line.full?.text ?: textLine(line)
        is BarcodeLine -> center("[${line.type}: ${line.value}]")
        is ImageLine -> center("[image ${line.picture.size} bytes]")
    }

    private fun textLine(line: TextLine): String {
        val left = line.left?.text.orEmpty()
        val center = line.center?.text.orEmpty()
        val right = line.right?.text.orEmpty()
        if (center.isEmpty()) {
            val gap = (width - left.length - right.length).coerceAtLeast(1)
            return left + " ".repeat(gap) + right
        }
        val start = ((width - center.length) / 2).coerceAtLeast(left.length + 1)
        val middle = left.padEnd(start) + center
        val gap = (width - middle.length - right.length).coerceAtLeast(if (right.isEmpty()) 0 else 1)
        return middle + " ".repeat(gap) + right
    }

    private fun center(text: String): String =
        " ".repeat(((width - text.length) / 2).coerceAtLeast(0)) + text
}
