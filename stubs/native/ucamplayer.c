/*
 * Plain stand-in for the native live decoder "ucamplayer" that
 * com.solleza.vantrue.wifi.live.player.UcamPlayer loads (System.loadLibrary). The real library is a
 * video decoder and GL renderer; it is not rebuilt. This stand-in keeps the stream URL the dashcam
 * gives, and on _start opens a TCP connection to that URL's host and port: when the dashcam answers
 * it posts "preparing", the video size and "playing"; when it does not, "preparing" and "fail".
 * _stop posts "stop". Nothing is decoded or drawn. Events go back through UcamPlayer's
 * postEventFromNative(weakRef, what, arg1, arg2, obj), as the real library does.
 * Build: gcc -shared -fPIC with the JDK's include folders (app-pom.xml, into <build dir>/native).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <netdb.h>
#include <sys/socket.h>

#define MEDIA_VIDEO_PLAY_PREPARE 1
#define MEDIA_VIDEO_PLAY_FAIL 2
#define MEDIA_VIDEO_PLAY_START 3
#define MEDIA_VIDEO_PLAY_STOP 4
#define MEDIA_VIDEO_SIZE 6

/* The stand-in shows no picture; it reports this size for every stream. */
#define VIDEO_WIDTH 1920
#define VIDEO_HEIGHT 1080

typedef struct {
    jobject weak_ref;
    char url[1024];
} player_t;

static player_t *get_player(JNIEnv *env, jobject thiz) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jfieldID fid = (*env)->GetFieldID(env, cls, "mNativeContext", "J");
    return (player_t *) (intptr_t) (*env)->GetLongField(env, thiz, fid);
}

static void set_player(JNIEnv *env, jobject thiz, player_t *p) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jfieldID fid = (*env)->GetFieldID(env, cls, "mNativeContext", "J");
    (*env)->SetLongField(env, thiz, fid, (jlong) (intptr_t) p);
}

static void post_event(JNIEnv *env, jobject thiz, player_t *p, int what, int arg1, int arg2) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID mid = (*env)->GetStaticMethodID(env, cls, "postEventFromNative",
                                              "(Ljava/lang/Object;IIILjava/lang/Object;)V");
    if (mid != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, mid, p->weak_ref, what, arg1, arg2, NULL);
    }
}

/* Connects to scheme://host[:port]/... ; returns 0 when the host answers. */
static int reach(const char *url) {
    char host[256];
    char port[16] = "80";
    const char *start = strstr(url, "://");
    const char *end;
    size_t len;
    struct addrinfo hints, *res = NULL;
    int fd, ok = -1;
    if (start == NULL) {
        return -1;
    }
    if (strncmp(url, "rtsp", 4) == 0) {
        strcpy(port, "554");
    }
    start += 3;
    end = start + strcspn(start, ":/");
    len = (size_t) (end - start);
    if (len == 0 || len >= sizeof(host)) {
        return -1;
    }
    memcpy(host, start, len);
    host[len] = '\0';
    if (*end == ':') {
        size_t plen = strcspn(end + 1, "/");
        if (plen == 0 || plen >= sizeof(port)) {
            return -1;
        }
        memcpy(port, end + 1, plen);
        port[plen] = '\0';
    }
    memset(&hints, 0, sizeof(hints));
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &res) != 0) {
        return -1;
    }
    fd = socket(res->ai_family, res->ai_socktype, res->ai_protocol);
    if (fd >= 0) {
        ok = connect(fd, res->ai_addr, res->ai_addrlen);
        close(fd);
    }
    freeaddrinfo(res);
    return ok == 0 ? 0 : -1;
}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer_native_1setup(JNIEnv *env, jobject thiz,
                                                                   jobject weak_ref, jobject context) {
    player_t *p = calloc(1, sizeof(player_t));
    p->weak_ref = (*env)->NewGlobalRef(env, weak_ref);
    set_player(env, thiz, p);
}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1setDataSource(JNIEnv *env, jobject thiz, jstring url) {
    player_t *p = get_player(env, thiz);
    const char *s;
    if (p == NULL || url == NULL) {
        return;
    }
    s = (*env)->GetStringUTFChars(env, url, NULL);
    strncpy(p->url, s, sizeof(p->url) - 1);
    (*env)->ReleaseStringUTFChars(env, url, s);
}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1start(JNIEnv *env, jobject thiz) {
    player_t *p = get_player(env, thiz);
    if (p == NULL) {
        return;
    }
    post_event(env, thiz, p, MEDIA_VIDEO_PLAY_PREPARE, 0, 0);
    if (reach(p->url) == 0) {
        post_event(env, thiz, p, MEDIA_VIDEO_SIZE, VIDEO_WIDTH, VIDEO_HEIGHT);
        post_event(env, thiz, p, MEDIA_VIDEO_PLAY_START, 0, 0);
    } else {
        post_event(env, thiz, p, MEDIA_VIDEO_PLAY_FAIL, -1, 0);
    }
}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1stop(JNIEnv *env, jobject thiz) {
    player_t *p = get_player(env, thiz);
    if (p != NULL) {
        post_event(env, thiz, p, MEDIA_VIDEO_PLAY_STOP, 0, 0);
    }
}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1release(JNIEnv *env, jobject thiz) {
    player_t *p = get_player(env, thiz);
    if (p == NULL) {
        return;
    }
    set_player(env, thiz, NULL);
    (*env)->DeleteGlobalRef(env, p->weak_ref);
    free(p);
}

/* Rendering and touch input: nothing to draw in the stand-in. */
JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1drawFrame(JNIEnv *env, jobject thiz, jint id) {}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1surfaceCreated(JNIEnv *env, jobject thiz, jint id) {}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1surfaceChanged(JNIEnv *env, jobject thiz, jint id,
                                                                      jint width, jint height) {}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1setGesture(JNIEnv *env, jobject thiz, jint type,
                                                                  jint pos, jint dir, jfloat rotate) {}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1setOption(JNIEnv *env, jobject thiz, jint category,
                                                                 jstring key, jstring value) {}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_wifi_live_player_UcamPlayer__1setTouchLoc(JNIEnv *env, jobject thiz, jint type,
                                                                   jfloat x, jfloat y) {}
