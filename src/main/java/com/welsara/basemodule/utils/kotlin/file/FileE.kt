package com.welsara.basemodule.utils.kotlin.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.InputStream

/**
 * The extension with its dot: "a.b.png" gives ".png"; a name without a dot gives "".
 */
fun String.getExtensionFull(): String {
    val i = lastIndexOf('.')
    return if (i < 0) "" else substring(i)
}

/**
 * Writes the stream to fileDir/fileName in the app's storage (the folder is made when missing), reporting the bytes
 * written so far to progress, and returns the file's uri. The stream is closed afterwards.
 */
fun InputStream.save2File(context: Context, fileName: String, fileDir: String, progress: FileInProgress): Uri {
    val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, fileDir)
    if (!dir.exists()) dir.mkdirs()
    val file = File(dir, fileName)
    use { input ->
        file.outputStream().use { output ->
            val buf = ByteArray(8 * 1024)
            var sum = 0L
            while (true) {
                val len = input.read(buf)
                if (len == -1) break
                output.write(buf, 0, len)
                sum += len
                progress.inProgress(sum, progress.totalSize)
            }
            output.flush()
        }
    }
    return Uri.fromFile(file)
}

/**
 * Opens the system installer for the downloaded apk.
 */
fun Context?.installApk(uri: Uri) {
    if (this == null) return
    startActivity(
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}
