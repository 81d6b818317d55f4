/*
 * Stand-in for the native half of the photo-filter library (libNativeImageProcessor), which is
 * not served. ImageFilterActivity loads it by name; the Java filters in stubs/ do their work
 * without it, so the library holds nothing.
 */
