/* Stand-in for the app's own native library, whose strings are hidden: each function returns a
   Java system property (native-lib.baseUrl, native-lib.keyName, native-lib.keyValue). */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_melvemex_mcpeskinnwalkermodpack_App_getBaseUrl(JNIEnv *env, jobject app) {
    return property(env, "native-lib.baseUrl");
}

JNIEXPORT jstring JNICALL Java_com_melvemex_mcpeskinnwalkermodpack_App_getSecretKeyName(JNIEnv *env, jobject app) {
    return property(env, "native-lib.keyName");
}

JNIEXPORT jstring JNICALL Java_com_melvemex_mcpeskinnwalkermodpack_App_getSecretKeyValue(JNIEnv *env, jobject app) {
    return property(env, "native-lib.keyValue");
}
