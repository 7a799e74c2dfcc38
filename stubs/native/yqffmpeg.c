/*
 * Stand-in for the native media library "yqffmpeg" (an ffmpeg build, not served). UcamPlayer loads
 * it before "ucamplayer" and needs nothing of it. YQMediaCrop loads it with "yqvideo_crop" for
 * its two native methods, which this file gives: runFFmpegCmd hands the same command line to
 * Debian's ffmpeg (/usr/bin/ffmpeg, else "ffmpeg" on the PATH), reports the progress of the run
 * (whole seconds written, read from ffmpeg's "time=" lines: the trim dialog's maximum is the span's
 * seconds; the duration is the -ss/-to span, or the input's, in ms) to
 * YQMediaCrop.onProgressCallback(progress, duration, 1), and returns YQMediaCrop's state code:
 * 2 finished, 3 failed, 4 cancelled. cancelTask stops the command that is running.
 */
#include <jni.h>
#include <fcntl.h>
#include <signal.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/types.h>
#include <sys/wait.h>
#include <unistd.h>

#define STATE_RUNNING 1
#define STATE_FINISH 2
#define STATE_ERROR 3
#define STATE_CANCEL 4

extern char **environ;

static volatile pid_t running_pid = 0;
static volatile int cancelled = 0;

/* "HH:MM:SS.mmm" or plain seconds, in ms; -1 if it is neither or negative (before the first frame). */
static long parse_time_ms(const char *s) {
    int h, m;
    double sec;
    if (*s == '-') return -1;
    if (strchr(s, ':') != NULL) {
        if (sscanf(s, "%d:%d:%lf", &h, &m, &sec) != 3) return -1;
        return (long) ((h * 3600.0 + m * 60.0 + sec) * 1000.0);
    }
    if (sscanf(s, "%lf", &sec) != 1) return -1;
    return (long) (sec * 1000.0);
}

static void report(JNIEnv *env, jclass cls, jmethodID cb, int progress, int duration) {
    (*env)->CallStaticVoidMethod(env, cls, cb, progress, duration, STATE_RUNNING);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}

/* One line of ffmpeg's stderr: the input's "Duration:" or the progress "time=". */
static void read_line(JNIEnv *env, jclass cls, jmethodID cb, const char *line, long *total_ms, int *last) {
    const char *p;
    if (*total_ms <= 0 && (p = strstr(line, "Duration: ")) != NULL) {
        *total_ms = parse_time_ms(p + 10);
    }
    if ((p = strstr(line, "time=")) != NULL && *total_ms > 0) {
        long done = parse_time_ms(p + 5);
        if (done < 0) return;
        int seconds = (int) ((done < *total_ms ? done : *total_ms) / 1000);
        if (seconds != *last) {
            *last = seconds;
            report(env, cls, cb, seconds, (int) *total_ms);
        }
    }
}

JNIEXPORT jint JNICALL
Java_com_solleza_vantrue_lib_video_edit_crop_YQMediaCrop_runFFmpegCmd(JNIEnv *env, jobject thiz, jobjectArray cmd) {
    jsize n = cmd == NULL ? 0 : (*env)->GetArrayLength(env, cmd);
    if (n < 1) return STATE_ERROR;
    /* argv[0] is the program; -nostdin keeps ffmpeg from waiting on a terminal. */
    char **argv = calloc((size_t) n + 2, sizeof(char *));
    long ss_ms = -1, to_ms = -1, t_ms = -1;
    int argc = 0;
    argv[argc++] = strdup("ffmpeg");
    argv[argc++] = strdup("-nostdin");
    for (jsize i = 1; i < n; i++) {
        jstring js = (jstring) (*env)->GetObjectArrayElement(env, cmd, i);
        const char *s = js == NULL ? "" : (*env)->GetStringUTFChars(env, js, NULL);
        argv[argc++] = strdup(s);
        if (js != NULL) {
            (*env)->ReleaseStringUTFChars(env, js, s);
            (*env)->DeleteLocalRef(env, js);
        }
    }
    argv[argc] = NULL;
    for (int i = 1; i + 1 < argc; i++) {
        if (strcmp(argv[i], "-ss") == 0) ss_ms = parse_time_ms(argv[i + 1]);
        else if (strcmp(argv[i], "-to") == 0) to_ms = parse_time_ms(argv[i + 1]);
        else if (strcmp(argv[i], "-t") == 0) t_ms = parse_time_ms(argv[i + 1]);
    }
    long total_ms = t_ms > 0 ? t_ms : (to_ms > 0 ? to_ms - (ss_ms > 0 ? ss_ms : 0) : -1);

    int state = STATE_ERROR;
    int fds[2];
    if (pipe(fds) != 0) goto done;
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_addopen(&actions, 0, "/dev/null", O_RDONLY, 0);
    posix_spawn_file_actions_addopen(&actions, 1, "/dev/null", O_WRONLY, 0);
    posix_spawn_file_actions_adddup2(&actions, fds[1], 2);
    posix_spawn_file_actions_addclose(&actions, fds[0]);
    posix_spawn_file_actions_addclose(&actions, fds[1]);
    pid_t pid;
    cancelled = 0;
    int rc = access("/usr/bin/ffmpeg", X_OK) == 0
             ? posix_spawn(&pid, "/usr/bin/ffmpeg", &actions, NULL, argv, environ)
             : posix_spawnp(&pid, "ffmpeg", &actions, NULL, argv, environ);
    posix_spawn_file_actions_destroy(&actions);
    close(fds[1]);
    if (rc != 0) {
        close(fds[0]);
        goto done;
    }
    running_pid = pid;

    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID cb = (*env)->GetStaticMethodID(env, cls, "onProgressCallback", "(III)V");
    if (cb == NULL) (*env)->ExceptionClear(env);
    /* ffmpeg ends its progress lines with '\r', the others with '\n'. */
    char line[1024];
    size_t len = 0;
    int last = -1;
    char c;
    while (read(fds[0], &c, 1) == 1) {
        if (c == '\r' || c == '\n' || len == sizeof(line) - 1) {
            line[len] = '\0';
            if (cb != NULL) read_line(env, cls, cb, line, &total_ms, &last);
            len = 0;
        } else {
            line[len++] = c;
        }
    }
    close(fds[0]);
    int status = 0;
    while (waitpid(pid, &status, 0) < 0) {
    }
    running_pid = 0;
    if (cancelled) state = STATE_CANCEL;
    else if (WIFEXITED(status) && WEXITSTATUS(status) == 0) state = STATE_FINISH;
    else state = STATE_ERROR;

done:
    for (int i = 0; i < argc; i++) free(argv[i]);
    free(argv);
    return state;
}

JNIEXPORT void JNICALL
Java_com_solleza_vantrue_lib_video_edit_crop_YQMediaCrop_cancelTask(JNIEnv *env, jobject thiz, jint type) {
    pid_t pid = running_pid;
    if (pid > 0) {
        cancelled = 1;
        kill(pid, SIGTERM);
    }
}
