/* Stand-in for the app's hidden native library: each value comes from an environment variable
 * (FBM_BASE_URL, FBM_KEY_VALUE, FBM_KEY_NAME), an empty string when unset. */
#include <jni.h>
#include <stdlib.h>

static jstring env(JNIEnv *e, const char *name) {
    const char *v = getenv(name);
    return (*e)->NewStringUTF(e, v ? v : "");
}

JNIEXPORT jstring JNICALL Java_com_quasavel_fightbattlemobmcpe_App_getBaseUrl(JNIEnv *e, jobject o) {
    return env(e, "FBM_BASE_URL");
}

JNIEXPORT jstring JNICALL Java_com_quasavel_fightbattlemobmcpe_App_getSecretKeyValue(JNIEnv *e, jobject o) {
    return env(e, "FBM_KEY_VALUE");
}

JNIEXPORT jstring JNICALL Java_com_quasavel_fightbattlemobmcpe_App_getSecretKeyName(JNIEnv *e, jobject o) {
    return env(e, "FBM_KEY_NAME");
}
