/*
 * reader_oslib.c - a plain stand-in for the closed native answer-sheet engine
 * libreader_oslib.so that pkg.jk.Main loads with System.loadLibrary("reader_oslib").
 *
 * This is NOT a rebuild of that engine and it does no recognition at all. It only
 * supplies every native method of pkg.jk.Main so the app can load and run:
 *   - initSettingInner refuses the trial with an "errorinfo<...>errorinfo" reply;
 *   - no answer sheet is ever found (GetIsAnalyseSuccess false, empty outputs);
 *   - the last camera frame is kept only to hand it back as grey ARGB pixels;
 *   - every java....myobuse(String) returns its argument unchanged.
 *
 * Build: gcc -shared -fPIC -O2 -Wall -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o libreader_oslib.so reader_oslib.c
 */
#include <jni.h>
#include <limits.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) JNICALL Java_pkg_jk_Main_##name

/* ---- last frame (Y plane only), guarded by a mutex ---- */
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static unsigned char *g_y;      /* width*height luma bytes, or NULL */
static int g_w, g_h;
static int g_bin;               /* set by erzi: non-original output is thresholded */

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

/* ---- trial / settings ---- */
JNIEXPORT jstring FN(initSettingInner)(JNIEnv *env, jclass c, jstring json, jstring s3,
                                       jboolean closeWaterMark, jstring contact, jstring cachedata)
{
    static const char pre[] = "errorinfo<试用不可用 / Trial not available. 请联系 / Please contact: ";
    static const char post[] = ">errorinfo";
    /* The caller passes the contact address 4th (the cache data 5th). */
    jstring src = contact;
    const char *addr = src ? (*env)->GetStringUTFChars(env, src, NULL) : NULL;
    const char *a = addr ? addr : "";
    size_t n = sizeof pre + strlen(a) + sizeof post;
    char *buf = malloc(n);
    jstring r;
    if (buf) {
        snprintf(buf, n, "%s%s%s", pre, a, post);
        r = (*env)->NewStringUTF(env, buf);
        free(buf);
    } else {
        r = (*env)->NewStringUTF(env, "errorinfo<Trial not available>errorinfo");
    }
    if (addr) (*env)->ReleaseStringUTFChars(env, src, addr);
    return r;
}

JNIEXPORT jint FN(initreal)(JNIEnv *env, jclass c, jobject ba, jobject a, jobject ctx) { return 0; }
JNIEXPORT jint FN(tt)(JNIEnv *env, jclass c) { return 0; }
JNIEXPORT jstring FN(getCachedPaperConfig)(JNIEnv *env, jclass c) { return empty(env); }
JNIEXPORT jstring FN(setParams)(JNIEnv *env, jclass c, jint id, jstring json) { return empty(env); }
JNIEXPORT jboolean FN(needserver)(JNIEnv *env, jclass c, jstring path) { return JNI_FALSE; }
JNIEXPORT void FN(setYm)(JNIEnv *env, jclass c, jstring url) {}
JNIEXPORT void FN(setSafeDir)(JNIEnv *env, jclass c, jstring dir) {}
JNIEXPORT void FN(testCrash)(JNIEnv *env, jclass c) {}   /* deliberately does not crash */

JNIEXPORT void FN(logs)(JNIEnv *env, jclass c, jstring s)
{
    const char *p = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    fprintf(stderr, "reader_oslib: %s\n", p ? p : "(null)");
    if (p) (*env)->ReleaseStringUTFChars(env, s, p);
}
JNIEXPORT void FN(logi)(JNIEnv *env, jclass c, jint i) { fprintf(stderr, "reader_oslib: %d\n", (int)i); }

/* ---- "analysis": never finds a sheet ---- */
JNIEXPORT jstring FN(doAnalyseYuv)(JNIEnv *env, jclass c, jobject a, jobject ctx, jint fuCecha) { return empty(env); }
JNIEXPORT jboolean FN(GetIsAnalyseSuccess)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean FN(haserror)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jstring FN(GetOutPut)(JNIEnv *env, jclass c, jstring key) { return empty(env); }

/* ---- frame buffer ---- */
JNIEXPORT void FN(SetYuvByVideoX)(JNIEnv *env, jclass c, jbyteArray b1, jint w, jint h,
                                  jdouble fWx, jint fWy, jint scartX, jboolean issouku)
{
    unsigned char *y = NULL;
    if (b1 && w > 0 && h > 0 && (long long)w * h <= INT_MAX &&
        (*env)->GetArrayLength(env, b1) >= (jsize)((long long)w * h)) {
        y = malloc((size_t)w * h);
        if (y) (*env)->GetByteArrayRegion(env, b1, 0, (jsize)(w * h), (jbyte *)y);
    }
    pthread_mutex_lock(&g_lock);
    free(g_y);
    g_y = y;
    g_w = y ? w : 0;
    g_h = y ? h : 0;
    g_bin = 0;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void FN(erzi)(JNIEnv *env, jclass c)   /* "binarise": only marks output as thresholded */
{
    pthread_mutex_lock(&g_lock);
    g_bin = g_y != NULL;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT jintArray FN(GetOutBmpPixs)(JNIEnv *env, jclass c, jboolean original)
{
    jintArray arr = NULL;
    pthread_mutex_lock(&g_lock);
    jsize n = g_y ? (jsize)(g_w * g_h) : 0;
    jint *px = n ? malloc((size_t)n * sizeof(jint)) : NULL;
    if (px) {
        int bin = g_bin && !original;
        for (jsize i = 0; i < n; i++) {
            unsigned v = g_y[i];
            if (bin) v = v >= 128 ? 255 : 0;
            px[i] = (jint)(0xFF000000u | v << 16 | v << 8 | v);
        }
    } else {
        n = 0;
    }
    pthread_mutex_unlock(&g_lock);
    arr = (*env)->NewIntArray(env, n);
    if (arr && px) (*env)->SetIntArrayRegion(env, arr, 0, n, px);
    free(px);
    return arr;
}

JNIEXPORT jint FN(GetOutPutWidth)(JNIEnv *env, jclass c)
{ pthread_mutex_lock(&g_lock); jint v = g_w; pthread_mutex_unlock(&g_lock); return v; }
JNIEXPORT jint FN(GetOutPutHeight)(JNIEnv *env, jclass c)
{ pthread_mutex_lock(&g_lock); jint v = g_h; pthread_mutex_unlock(&g_lock); return v; }

/* ---- java....myobuse(String): identity, no decoding (NULL stays NULL) ---- */
#define ID(tag) JNIEXPORT jstring FN(java##tag##myobuse)(JNIEnv *env, jclass c, jstring s) { return s; }
#define ID4(k, a, b, cc, d) ID(k##a) ID(k##b) ID(k##cc) ID(k##d)
ID(AAAA1000) ID4(AAAA, 1025, 1050, 1075, 1100)
ID4(BHDQ, 1014, 1039, 1064, 1089)  ID4(COGH, 1003, 1028, 1053, 1078)
ID4(DVJX, 1017, 1042, 1067, 1092)  ID4(EDMO, 1006, 1031, 1056, 1081)
ID4(FKPF, 1020, 1045, 1070, 1095)  ID4(GRSV, 1009, 1034, 1059, 1084)
ID4(HYVM, 1023, 1048, 1073, 1098)  ID4(IGYD, 1012, 1037, 1062, 1087)
ID4(JNCT, 1001, 1026, 1051, 1076)  ID4(KUFK, 1015, 1040, 1065, 1090)
ID4(LCIB, 1004, 1029, 1054, 1079)  ID4(MJLR, 1018, 1043, 1068, 1093)
ID4(NQOI, 1007, 1032, 1057, 1082)  ID4(OXRY, 1021, 1046, 1071, 1096)
ID4(PFUP, 1010, 1035, 1060, 1085)  ID4(QMXG, 1024, 1049, 1074, 1099)
ID4(RTBW, 1013, 1038, 1063, 1088)  ID4(SBEN, 1002, 1027, 1052, 1077)
ID4(TIHE, 1016, 1041, 1066, 1091)  ID4(UPKU, 1005, 1030, 1055, 1080)
ID4(VWNL, 1019, 1044, 1069, 1094)  ID4(WEQC, 1008, 1033, 1058, 1083)
ID4(XLTS, 1022, 1047, 1072, 1097)  ID4(YSWJ, 1011, 1036, 1061, 1086)
