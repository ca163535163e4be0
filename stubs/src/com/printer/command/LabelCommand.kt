// Stand-in for the label printer SDK's LabelCommand (vendor jar, on no registry). It builds the TSC command bytes that
// BluePrintManager sends to the printer: each command is appended as encoded text, in the order given.
package com.printer.command

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

class LabelCommand {
    private val bytes = ByteArrayOutputStream()

    /** The commands built so far, as the bytes to send. */
    val command: ByteArray
        get() = bytes.toByteArray()

    /** Appends a ready command line in the given encoding ("GB2312", "UTF_8" for UTF-8, ...). */
    fun addStrToCommand(str: String, charsetName: String) {
        val name = if (Charset.isSupported(charsetName)) charsetName else charsetName.replace('_', '-')
        bytes.write(str.toByteArray(Charset.forName(name)))
    }

    /** TSC SOUND: beeps at the given level (0-9) for the given interval (1-4095). */
    fun addSound(level: Int, interval: Int) {
        addStrToCommand("SOUND $level,$interval\r\n", "US-ASCII")
    }
}
