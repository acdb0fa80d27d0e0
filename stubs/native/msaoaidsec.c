/* Stand-in for the native library msaoaidsec of the MSA OAID SDK (not served here), which
 * CCApplication loads with System.loadLibrary("msaoaidsec"). The Java stand-in in
 * stubs/com/bun/miitmdid needs no native code, so the library only has to exist and load. */
int msaoaidsec_stand_in(void) {
    return 0;
}
