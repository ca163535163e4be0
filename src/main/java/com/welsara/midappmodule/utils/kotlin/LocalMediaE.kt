/*
 * Resolves a picked media item to one path, preferring the compressed file, and rewrites both
 * paths.
 */
package com.welsara.midappmodule.utils.kotlin

import com.luck.picture.lib.entity.LocalMedia

/**
 * 最后处理的图片，若没压缩，降级为 realPath
 */
val LocalMedia.newPath: String
    get() = if (isCompressed == true) compressPath!! else realPath!!
fun LocalMedia.setNewPath(newPath:String){
    compressPath = newPath
    realPath = newPath
}
