/*
 * Small working replacement for the native track reader "vantrue" that
 * com.lornenex.app.lib.vantrue.control.impl.VantrueVideoInfo loads (the camera maker's library
 * is not available). It reads the GPS track that the stand-in dashcam's videos carry, in this
 * plain layout (defined here for the stand-in; the real cameras' layout is not used):
 *
 *   <video bytes> <track block> <footer>
 *   footer:      16 bytes, "VTGPS" + the track block's length in bytes as 10 decimal digits + "\n"
 *   track block: one point per second, one ASCII line each, ending in "\n":
 *                lat,lon,speed,angle,altitude,speedUnit,device
 *                  lat, lon   decimal degrees (WGS-84), negative for south / west; 0,0 = no fix
 *                  speed      knots;  angle: heading in degrees;  altitude: metres
 *                  speedUnit  0 = km/h, 1 = mph (the camera's setting);  device: model, e.g. F1
 *
 * _getTrackInfoByPath returns a java.util.ArrayList of VideoTrackInfo (empty when the file has no
 * track block, null when the file cannot be read). Build: gcc -shared -fPIC with the JDK's
 * include folders (app-pom.xml does it into <build dir>/native).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FOOTER_LEN 16

static char *read_block(const char *path, int *missing) {
    FILE *f = fopen(path, "rb");
    char footer[FOOTER_LEN + 1];
    char *block = NULL;
    long len;
    *missing = 0;
    if (f == NULL) {
        return NULL;
    }
    if (fseek(f, -FOOTER_LEN, SEEK_END) != 0 || fread(footer, 1, FOOTER_LEN, f) != FOOTER_LEN
        || memcmp(footer, "VTGPS", 5) != 0 || footer[FOOTER_LEN - 1] != '\n') {
        *missing = 1;
        fclose(f);
        return NULL;
    }
    footer[FOOTER_LEN - 1] = 0;
    len = strtol(footer + 5, NULL, 10);
    if (len <= 0 || fseek(f, -(FOOTER_LEN + len), SEEK_END) != 0 || (block = malloc(len + 1)) == NULL
        || fread(block, 1, len, f) != (size_t) len) {
        free(block);
        *missing = 1;
        fclose(f);
        return NULL;
    }
    block[len] = 0;
    fclose(f);
    return block;
}

static void set_string(JNIEnv *env, jclass cls, jobject info, const char *setter, const char *value) {
    jmethodID m = (*env)->GetMethodID(env, cls, setter, "(Ljava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, value);
    (*env)->CallVoidMethod(env, info, m, s);
    (*env)->DeleteLocalRef(env, s);
}

JNIEXPORT jobject JNICALL
Java_com_lornenex_app_lib_vantrue_control_impl_VantrueVideoInfo__1getTrackInfoByPath(JNIEnv *env, jobject thiz, jstring jpath) {
    jclass listCls = (*env)->FindClass(env, "java/util/ArrayList");
    jmethodID listInit = (*env)->GetMethodID(env, listCls, "<init>", "()V");
    jmethodID listAdd = (*env)->GetMethodID(env, listCls, "add", "(Ljava/lang/Object;)Z");
    jclass cls = (*env)->FindClass(env, "com/lornenex/app/lib/vantrue/control/bean/VideoTrackInfo");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "()V");
    jmethodID setLat = (*env)->GetMethodID(env, cls, "setLatitude", "(F)V");
    jmethodID setLon = (*env)->GetMethodID(env, cls, "setLongitude", "(F)V");
    jmethodID setSpeed = (*env)->GetMethodID(env, cls, "setSpeed", "(D)V");
    jmethodID setAngle = (*env)->GetMethodID(env, cls, "setAngle", "(D)V");
    jmethodID setAltitude = (*env)->GetMethodID(env, cls, "setAltitude", "(D)V");
    jmethodID setSpeedUnit = (*env)->GetMethodID(env, cls, "setSpeedUnit", "(I)V");
    const char *path;
    char *block, *line, *save = NULL;
    int missing;
    jobject list;

    if (jpath == NULL) {
        return NULL;
    }
    path = (*env)->GetStringUTFChars(env, jpath, NULL);
    block = read_block(path, &missing);
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    if (block == NULL && !missing) {
        return NULL;
    }
    list = (*env)->NewObject(env, listCls, listInit);
    if (block == NULL) {
        return list;
    }
    for (line = strtok_r(block, "\n", &save); line != NULL; line = strtok_r(NULL, "\n", &save)) {
        double lat, lon, speed, angle, altitude;
        int unit;
        char device[64] = "";
        jobject info;
        if (sscanf(line, "%lf,%lf,%lf,%lf,%lf,%d,%63[^,\r\n]", &lat, &lon, &speed, &angle, &altitude, &unit, device) < 6) {
            continue;
        }
        info = (*env)->NewObject(env, cls, init);
        (*env)->CallVoidMethod(env, info, setLat, (jfloat) lat);
        (*env)->CallVoidMethod(env, info, setLon, (jfloat) lon);
        (*env)->CallVoidMethod(env, info, setSpeed, speed);
        (*env)->CallVoidMethod(env, info, setAngle, angle);
        (*env)->CallVoidMethod(env, info, setAltitude, altitude);
        (*env)->CallVoidMethod(env, info, setSpeedUnit, (jint) unit);
        set_string(env, cls, info, "setDevice", device);
        set_string(env, cls, info, "setNsind", lat < 0 ? "S" : "N");
        set_string(env, cls, info, "setEwind", lon < 0 ? "W" : "E");
        set_string(env, cls, info, "setStatus", lat == 0 && lon == 0 ? "V" : "A");
        (*env)->CallBooleanMethod(env, list, listAdd, info);
        (*env)->DeleteLocalRef(env, info);
    }
    free(block);
    return list;
}

/* Nothing runs in the background here, so there is nothing to stop. */
JNIEXPORT void JNICALL
Java_com_lornenex_app_lib_vantrue_control_impl_VantrueVideoInfo__1exit(JNIEnv *env, jobject thiz) {
}
