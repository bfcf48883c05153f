/*
 * native-lib: the alpha map behind ImageProcessor.createAlphaMapNdk.
 * Input: w*h packed ARGB pixels of the line art rendered on a transparent bitmap (row-major).
 * Output: a new int[w*h], 1 where the pixel is an outline (alpha above a low threshold), else 0.
 * The last argument does not change the map.
 */
#include <jni.h>

#define OUTLINE_ALPHA_THRESHOLD 32

JNIEXPORT jintArray JNICALL
Java_com_calravik_lotus_presentation_image_ImageProcessor_createAlphaMapNdk(JNIEnv *env, jclass clazz,
        jint width, jint height, jintArray pixels, jboolean ignored) {
    jsize size = width * height;
    jintArray result = (*env)->NewIntArray(env, size);
    if (result == NULL || size == 0) {
        return result;
    }
    jint *src = (*env)->GetIntArrayElements(env, pixels, NULL);
    jint *dst = (*env)->GetIntArrayElements(env, result, NULL);
    for (jsize i = 0; i < size; i++) {
        unsigned int alpha = ((unsigned int) src[i]) >> 24;
        dst[i] = alpha > OUTLINE_ALPHA_THRESHOLD ? 1 : 0;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, src, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, result, dst, 0);
    return result;
}
