package imagesource

import java.io.File

/** The image an ImageRequest compresses: a file on disk. */
class ImageSource(val file: File)
