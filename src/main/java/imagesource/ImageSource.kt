package imagesource

/** The image an ImageRequest compresses: the compressor's own source type (a bitmap or, here, a file). */
typealias ImageSource = app.image.ImageSource
