/*
 * Stand-in for the game engine's native library, which can't be had here. It holds only the
 * natives that CYSDKManager calls for the SDK's login and logout, and writes what it got to
 * android.util.Log under the tag "game". The real game's library takes its place under the
 * same name.
 */
#include <jni.h>

static void logGame(JNIEnv *env, const char *what, jstring extra) {
	jclass stringClass = (*env)->FindClass(env, "java/lang/String");
	jmethodID concat = (*env)->GetMethodID(env, stringClass, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring message = (*env)->NewStringUTF(env, what);
	if (extra != NULL) {
		message = (*env)->CallObjectMethod(env, message, concat, extra);
	}
	jclass logClass = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, logClass, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, logClass, info, (*env)->NewStringUTF(env, "game"), message);
}

JNIEXPORT void JNICALL Java_com_evveza_common_CYSDKManager_login(JNIEnv *env, jobject manager, jstring extInfo) {
	logGame(env, "login ", extInfo);
}

JNIEXPORT void JNICALL Java_com_evveza_common_CYSDKManager_goLogout(JNIEnv *env, jobject manager) {
	logGame(env, "logout", NULL);
}
