/* Stand-in for the OAID SDK's native library (libmsaoaidsec.so, not on any registry): it only has
 * to load, so that the start-up's OAID step runs on the JVM; the SDK's calls are Java stand-ins. */
