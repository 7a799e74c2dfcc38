/*
 * Stand-in for the native library "yqvideo_crop" that YQMediaCrop loads after "yqffmpeg": the
 * trim methods it needs are in yqffmpeg.c, so this library is empty and only has to load.
 */
