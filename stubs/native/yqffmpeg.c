/*
 * Plain stand-in for the native media library "yqffmpeg" that UcamPlayer loads before
 * "ucamplayer" (System.loadLibrary). The real one is the decoder's codec library; the stand-in
 * decoder (ucamplayer.c) needs none of it, so this library is empty and only has to load.
 */
