/*
 * Stand-in for the native TransCrypt library (libtranscrypt.so): each native method of
 * ru.branora.crypto.TransCryptWrap hands its call to the Java class transcrypt.TransCrypt,
 * which does the work with java.security. An exception thrown there stays pending and is
 * thrown to the caller when the native method returns.
 */
#include <jni.h>

static jclass host(JNIEnv *env, const char *name, const char *signature, jmethodID *method)
{
    jclass cls = (*env)->FindClass(env, "transcrypt/TransCrypt");
    *method = cls ? (*env)->GetStaticMethodID(env, cls, name, signature) : NULL;
    return *method ? cls : NULL;
}

#define HOST(name, signature) \
    jmethodID method; \
    jclass cls = host(env, name, signature, &method)

JNIEXPORT jobjectArray JNICALL
Java_ru_branora_crypto_TransCryptWrap_getAvailableKeyStores(JNIEnv *env, jclass wrap)
{
    HOST("getAvailableKeyStores", "()[Ljava/lang/String;");
    return cls ? (*env)->CallStaticObjectMethod(env, cls, method) : NULL;
}

JNIEXPORT jlong JNICALL
Java_ru_branora_crypto_TransCryptWrap_loadKeystore(JNIEnv *env, jclass wrap, jstring store, jstring password)
{
    HOST("loadKeystore", "(Ljava/lang/String;Ljava/lang/String;)J");
    return cls ? (*env)->CallStaticLongMethod(env, cls, method, store, password) : 0;
}

JNIEXPORT void JNICALL
Java_ru_branora_crypto_TransCryptWrap_unloadKeystore(JNIEnv *env, jclass wrap, jlong handle)
{
    HOST("unloadKeystore", "(J)V");
    if (cls) {
        (*env)->CallStaticVoidMethod(env, cls, method, handle);
    }
}

JNIEXPORT jobjectArray JNICALL
Java_ru_branora_crypto_TransCryptWrap_getKeyAliases(JNIEnv *env, jclass wrap, jlong handle)
{
    HOST("getKeyAliases", "(J)[Ljava/lang/String;");
    return cls ? (*env)->CallStaticObjectMethod(env, cls, method, handle) : NULL;
}

JNIEXPORT jbyteArray JNICALL
Java_ru_branora_crypto_TransCryptWrap_getCertificateAsArrayOfByte(JNIEnv *env, jclass wrap, jlong handle, jstring alias)
{
    HOST("getCertificateAsArrayOfByte", "(JLjava/lang/String;)[B");
    return cls ? (*env)->CallStaticObjectMethod(env, cls, method, handle, alias) : NULL;
}

JNIEXPORT void JNICALL
Java_ru_branora_crypto_TransCryptWrap_initSignature(JNIEnv *env, jclass wrap, jlong handle)
{
    HOST("initSignature", "(J)V");
    if (cls) {
        (*env)->CallStaticVoidMethod(env, cls, method, handle);
    }
}

JNIEXPORT void JNICALL
Java_ru_branora_crypto_TransCryptWrap_updateSignature(JNIEnv *env, jclass wrap, jlong handle, jbyteArray input, jint length)
{
    HOST("updateSignature", "(J[BI)V");
    if (cls) {
        (*env)->CallStaticVoidMethod(env, cls, method, handle, input, length);
    }
}

JNIEXPORT jbyteArray JNICALL
Java_ru_branora_crypto_TransCryptWrap_getSignatureValue(JNIEnv *env, jclass wrap, jlong handle)
{
    HOST("getSignatureValue", "(J)[B");
    return cls ? (*env)->CallStaticObjectMethod(env, cls, method, handle) : NULL;
}

JNIEXPORT void JNICALL
Java_ru_branora_crypto_TransCryptWrap_selectPrivateKey(JNIEnv *env, jclass wrap, jlong handle, jstring alias)
{
    HOST("selectPrivateKey", "(JLjava/lang/String;)V");
    if (cls) {
        (*env)->CallStaticVoidMethod(env, cls, method, handle, alias);
    }
}
