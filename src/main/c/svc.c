/*
 * Natives of ServiceManagerWindow: the license servers that the saved configuration runs, their
 * processes (NAME.pid files in the data directory), start and stop, logs and traces, trace level.
 */
#define _GNU_SOURCE
#include <fcntl.h>
#include <signal.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>
#include "i4cfg.h"
#include "ServiceManagerWindow.h"

/* the ini switch that runs a server, the name Service.setName knows, the program in I4CFG_BIN */
typedef struct { const char *sec, *key, *name, *prog; } svc_t;
static const svc_t svcs[] = {
    { SEC_MACHINE, "NetworkServer",         "I4LMD.EXE",  "i4lmd"  },
    { SEC_MACHINE, "NodelockedServer",      "I4LLMD.EXE", "i4llmd" },
    { SEC_MACHINE, "CentralRegistryServer", "I4GDB.EXE",  "i4gdb"  },
    { SEC_NCS,     "StartLLBD",             "I4LLBD.EXE", "i4llbd" },
    { SEC_NCS,     "StartGLBD",             "I4GLBD.EXE", "i4glbd" },
};
#define NSVC ((int)(sizeof svcs / sizeof svcs[0]))

static int list[NSVC], count, next;    /* the configured services (index in svcs) */
static int alive[NSVC];                /* InitProcessList's snapshot */

static void pid_path(char *out, size_t n, int i)
{
    char name[64];
    snprintf(name, sizeof name, "%s.pid", svcs[i].prog);
    i4_data_path(out, n, name);
}

static pid_t read_pid(int i)
{
    char path[4096];
    int pid = 0;
    pid_path(path, sizeof path, i);
    FILE *f = fopen(path, "r");
    if (f == NULL)
        return 0;
    if (fscanf(f, "%d", &pid) != 1)
        pid = 0;
    fclose(f);
    return pid;
}

/* the server's process is alive; one of ours that ended is reaped here, and an ended one that
   nobody reaped (state Z) counts as ended */
static int running(int i)
{
    char stat[64], st = 'R';
    pid_t pid = read_pid(i);
    if (pid <= 0 || waitpid(pid, NULL, WNOHANG) == pid || kill(pid, 0) != 0)
        return 0;
    snprintf(stat, sizeof stat, "/proc/%d/stat", (int)pid);
    FILE *f = fopen(stat, "r");
    if (f != NULL) {
        if (fscanf(f, "%*d (%*[^)]) %c", &st) != 1)
            st = 'R';              /* unreadable: kill() said it is there */
        fclose(f);
    }
    return st != 'Z';
}

JNIEXPORT jstring JNICALL Java_ServiceManagerWindow_GetServiceConfPath(JNIEnv *env, jclass cls)
{
    char path[4096];
    i4_data_path(path, sizeof path, "");
    return (*env)->NewStringUTF(env, path);
}

JNIEXPORT void JNICALL Java_ServiceManagerWindow_InitServiceList(JNIEnv *env, jobject self)
{
    if (access(i4_ini_path(), R_OK) != 0) {
        i4_throw(env, "cannot read the configuration file %s", i4_ini_path());
        return;
    }
    count = next = 0;
    for (int i = 0; i < NSVC; i++)
        if (ini_get_int(svcs[i].sec, svcs[i].key, 0) == 1)
            list[count++] = i;
}

JNIEXPORT void JNICALL Java_ServiceManagerWindow_GetNextService(JNIEnv *env, jobject self, jobject srv)
{
    if (next >= count) {
        i4_throw_nomore(env);
        return;
    }
    int i = list[next++];
    jclass c = (*env)->GetObjectClass(env, srv);
    jstring name = (*env)->NewStringUTF(env, svcs[i].name);
    (*env)->CallVoidMethod(env, srv, (*env)->GetMethodID(env, c, "setName", "(Ljava/lang/String;)V"), name);
    if ((*env)->ExceptionCheck(env))
        return;
    (*env)->CallVoidMethod(env, srv, (*env)->GetMethodID(env, c, "setStarted", "(Z)V"), (jboolean)running(i));
    (*env)->CallVoidMethod(env, srv, (*env)->GetMethodID(env, c, "setProc", "(J)V"), (jlong)(i + 1));
}

JNIEXPORT void JNICALL Java_ServiceManagerWindow_InitProcessList(JNIEnv *env, jobject self)
{
    for (int i = 0; i < NSVC; i++)
        alive[i] = running(i);
}

JNIEXPORT jboolean JNICALL Java_ServiceManagerWindow_IsRunningProc(JNIEnv *env, jobject self, jlong proc)
{
    return proc >= 1 && proc <= NSVC && alive[proc - 1];
}

JNIEXPORT jint JNICALL Java_ServiceManagerWindow_GetTraceLevel(JNIEnv *env, jobject self)
{
    return ini_get_int(SEC_SVC, "TraceLevel", 1);
}

JNIEXPORT void JNICALL Java_ServiceManagerWindow_SetTrace(JNIEnv *env, jobject self, jint value)
{
    if (ini_set_int(SEC_SVC, "TraceLevel", value) != 0)
        i4_throw(env, "cannot write the trace level to %s", i4_ini_path());
}

/* starts the listed servers that are not running, with "-t <trace level>"; NAME.pid keeps the pid */
JNIEXPORT void JNICALL Java_ServiceManagerWindow_startServices(JNIEnv *env, jobject self)
{
    char level[16], prog[4096], path[4096];
    snprintf(level, sizeof level, "%d", ini_get_int(SEC_SVC, "TraceLevel", 1));
    for (int k = 0; k < count; k++) {
        int i = list[k];
        if (running(i))
            continue;
        i4_bin_path(prog, sizeof prog, svcs[i].prog);
        if (access(prog, X_OK) != 0) {
            i4_throw(env, "cannot start %s", prog);
            return;
        }
        pid_t pid = fork();
        if (pid == 0) {                 /* the server: own session, no JVM signals or files */
            sigset_t none;
            sigemptyset(&none);
            sigprocmask(SIG_SETMASK, &none, NULL);
            setsid();
            int fd = open("/dev/null", O_RDWR);
            dup2(fd, 0);
            dup2(fd, 1);
            dup2(fd, 2);
            closefrom(3);
            execl(prog, svcs[i].prog, "-t", level, (char *)NULL);
            _exit(127);
        }
        pid_path(path, sizeof path, i);
        FILE *f = pid > 0 ? fopen(path, "w") : NULL;
        if (f == NULL) {
            i4_throw(env, "cannot start %s", prog);
            return;
        }
        fprintf(f, "%d\n", (int)pid);
        fclose(f);
    }
}

/* sends SIGTERM to every server with a pid file and waits up to 5 seconds for them to end */
JNIEXPORT void JNICALL Java_ServiceManagerWindow_stopServices(JNIEnv *env, jobject self)
{
    char path[4096];
    int left = 0;
    for (int i = 0; i < NSVC; i++)
        if (running(i))
            kill(read_pid(i), SIGTERM);
    for (int t = 0; t < 50; t++) {
        left = 0;
        for (int i = 0; i < NSVC; i++)
            left += running(i);
        if (left == 0)
            break;
        usleep(100000);
    }
    for (int i = 0; i < NSVC; i++)
        if (!running(i)) {
            pid_path(path, sizeof path, i);
            unlink(path);
        }
    if (left > 0)
        i4_throw(env, "%d servers did not stop", left);
}

/* Type 1500: the service's log file, 2500: its trace file; one element a line */
JNIEXPORT void JNICALL Java_ServiceManagerWindow_MakeLog(JNIEnv *env, jobject self, jobject content, jint type, jobject srv)
{
    char name[256], path[4096];
    jclass c = (*env)->GetObjectClass(env, srv);
    jstring file = (*env)->CallObjectMethod(env, srv, (*env)->GetMethodID(env, c,
                       type == 2500 ? "getTrace" : "getLog", "()Ljava/lang/String;"));
    i4_jstr(env, file, name, sizeof name);
    i4_data_path(path, sizeof path, name);
    FILE *f = fopen(path, "r");
    if (f == NULL) {
        i4_throw(env, "cannot read %s", path);
        return;
    }
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, content), "addElement", "(Ljava/lang/Object;)V");
    char *line = NULL;
    size_t n = 0;
    ssize_t len;
    while ((len = getline(&line, &n, f)) >= 0) {
        line[strcspn(line, "\r\n")] = '\0';
        jstring s = (*env)->NewStringUTF(env, line);
        (*env)->CallVoidMethod(env, content, add, s);
        (*env)->DeleteLocalRef(env, s);
    }
    free(line);
    fclose(f);
}
