/*
 * Stand-in for the interpreter's native library idl_jdml. The real library belongs to the
 * interpreter, a host program that can't be had here; this one only lets DMLAccess run:
 * it hands out process IDs and echoes each command line back as the command's output.
 */
#include <jni.h>

static jlong g_nextID = 0;

JNIEXPORT jint JNICALL Java_com_cyroro_jdml_DMLAccess_nInitializeJDML(JNIEnv *env, jclass cls, jint debug)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_com_cyroro_jdml_DMLAccess_nInitializeDML(JNIEnv *env, jclass cls, jobject init)
{
	return 0;
}

JNIEXPORT jlong JNICALL Java_com_cyroro_jdml_DMLAccess_nCreateProcess(JNIEnv *env, jclass cls, jobject cookie)
{
	jlong id = ++g_nextID;
	jclass cookieClass = (*env)->GetObjectClass(env, cookie);
	(*env)->CallVoidMethod(env, cookie, (*env)->GetMethodID(env, cookieClass, "setCookieHandle", "(J)V"), id);
	(*env)->CallVoidMethod(env, cookie, (*env)->GetMethodID(env, cookieClass, "setDebugID", "(I)V"), (jint)id);
	return id;
}

JNIEXPORT jint JNICALL Java_com_cyroro_jdml_DMLAccess_nExecuteString(JNIEnv *env, jclass cls, jlong id, jstring cmd)
{
	(*env)->CallStaticVoidMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "routeOutput", "(JLjava/lang/String;)V"), id, cmd);
	if ((*env)->ExceptionCheck(env))
	{
		return -1;
	}
	(*env)->CallStaticVoidMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "routeCommandFinished", "(J)V"), id);
	return 0;
}
