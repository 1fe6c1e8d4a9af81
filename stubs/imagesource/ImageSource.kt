// Stand-in for the image-compression library: its source type, which R8 kept in the app as app.image.ImageSource.
package imagesource

/** The image an ImageRequest compresses: the compressor's own source type (a bitmap or, here, a file). */
typealias ImageSource = app.image.ImageSource
