/*
 * Natives of the configuration tool: CFGJApp (the ini read into CFGJFile, what is installed,
 * paths, user groups) and CFGJFile (Save and the direct binding server lists).
 */
#include <grp.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "i4cfg.h"
#include "CFGJApp.h"
#include "CFGJFile.h"

void i4_nsi_init(JNIEnv *env, jobject nsi);

/* every setting of CFGJFile: its section, its field (and key) name and its type */
static const struct setting { const char *section, *name; char type; } settings[] = {
    { SEC_MACHINE, "NetworkClient", 'Z' }, { SEC_MACHINE, "NetworkServer", 'Z' },
    { SEC_MACHINE, "NodelockedServer", 'Z' }, { SEC_MACHINE, "CentralRegistryServer", 'Z' },
    { SEC_MACHINE, "UserName", 'S' }, { SEC_MACHINE, "GroupName", 'S' },
    { SEC_MACHINE, "MachineName", 'S' }, { SEC_NCS, "NcsCell", 'S' },
    { SEC_LOG, "LogAll", 'Z' }, { SEC_LOG, "LogCheck", 'Z' }, { SEC_LOG, "LogWait", 'Z' },
    { SEC_LOG, "LogTimeOut", 'Z' }, { SEC_LOG, "LogErrors", 'Z' }, { SEC_LOG, "LogGrantRelease", 'Z' },
    { SEC_LOG, "LogVendorAddDelete", 'Z' }, { SEC_LOG, "LogVendorMessage", 'Z' },
    { SEC_LOG, "LogProductAddDelete", 'Z' }, { SEC_LOG, "LogStartStop", 'Z' },
    { SEC_LOG, "LogFilePath", 'S' }, { SEC_MACHINE, "AutoStart", 'Z' },
    { SEC_MACHINE, "DisableRemoteAdmin", 'Z' }, { SEC_MACHINE, "DisableRemoteAdminNdl", 'Z' },
    { SEC_MACHINE, "IpSupport", 'Z' }, { SEC_MACHINE, "IpxSupport", 'Z' },
    { SEC_MACHINE, "NetbiosSupport", 'Z' },
    { SEC_PORTS, "IpLSPort", 'I' }, { SEC_PORTS, "IpNDPort", 'I' }, { SEC_PORTS, "IpCRPort", 'I' },
    { SEC_PORTS, "IpxLSPort", 'I' }, { SEC_PORTS, "IpxNDPort", 'I' }, { SEC_PORTS, "IpxCRPort", 'I' },
    { SEC_PORTS, "NetbiosLSPort", 'I' }, { SEC_PORTS, "NetbiosNDPort", 'I' },
    { SEC_PORTS, "NetbiosCRPort", 'I' },
    { SEC_DB, "UseDirectBindingOnly", 'Z' }, { SEC_NCS, "NameSpaceSupport", 'Z' },
    { SEC_NCS, "StartLLBD", 'Z' }, { SEC_NCS, "StartGLBD", 'Z' }, { SEC_NCS, "DefaultCell", 'Z' },
    { SEC_NCS, "Create", 'Z' }, { SEC_NCS, "ReplicaHostName", 'S' },
    { SEC_MACHINE, "Family", 'I' }, { SEC_MACHINE, "OS2NumServers", 'I' },
};
#define NSETTINGS (sizeof settings / sizeof settings[0])

static int installed(const char *program)
{
    char path[4096];
    i4_bin_path(path, sizeof path, program);
    return access(path, X_OK) == 0;
}

JNIEXPORT void JNICALL Java_CFGJApp_Initialize(JNIEnv *env, jobject app, jobject f, jobject s, jobject n)
{
    char value[1024];
    FILE *ini = fopen(i4_ini_path(), "r");
    if (ini == NULL) {
        i4_throw(env, "CFG-20001: The configuration file %s cannot be read.", i4_ini_path());
        return;
    }
    fclose(ini);
    jclass fc = (*env)->GetObjectClass(env, f);
    i4_set_str(env, f, "FileName", i4_ini_path());
    for (size_t i = 0; i < NSETTINGS; i++) {
        const struct setting *st = &settings[i];
        int found = ini_get(st->section, st->name, value, sizeof value);
        if (st->type == 'S') {
            i4_set_str(env, f, st->name, (found && value[0]) ? value : NULL);
        } else if (st->type == 'Z') {
            (*env)->SetBooleanField(env, f, (*env)->GetFieldID(env, fc, st->name, "Z"), atoi(value) != 0);
        } else {
            i4_set_int(env, f, st->name, atoi(value));
        }
    }
    i4_set_int(env, s, "IsRuntime", installed("i4llmd"));
    i4_set_int(env, s, "IsCommunication", installed("i4lmd"));
    i4_set_int(env, s, "IsNamespace", installed("i4llbd") && installed("i4glbd"));
    i4_nsi_init(env, n);
}

JNIEXPORT jstring JNICALL Java_CFGJApp_GetSettingsPath(JNIEnv *env, jclass c)
{
    char path[4096];
    i4_data_path(path, sizeof path, "");
    return (*env)->NewStringUTF(env, path);
}

/* 0: the ini file; 1: the servers' directory, or "ifor_true" when no servers are installed
   here, so that no auto start can be set */
JNIEXPORT jstring JNICALL Java_CFGJApp_GetIniFilePath(JNIEnv *env, jclass c, jint applicationId)
{
    if (applicationId == 0)
        return (*env)->NewStringUTF(env, i4_ini_path());
    return (*env)->NewStringUTF(env, access(i4_bin_dir(), X_OK) == 0 ? i4_bin_dir() : "ifor_true");
}

JNIEXPORT void JNICALL Java_CFGJApp_GetGroupNameList(JNIEnv *env, jobject app, jobject names)
{
    jmethodID add = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, names), "addName", "(Ljava/lang/String;)V");
    struct group *g;
    setgrent();
    while ((g = getgrent()) != NULL)
        (*env)->CallVoidMethod(env, names, add, (*env)->NewStringUTF(env, g->gr_name));
    endgrent();
}

/* ---- Save: the arguments come in the order of the settings table ---- */

static int save_one(JNIEnv *env, const struct setting *st, jvalue v)
{
    char buf[1024];
    if (st->type == 'S') {
        i4_jstr(env, (jstring)v.l, buf, sizeof buf);
        return ini_set(st->section, st->name, buf);
    }
    return ini_set_int(st->section, st->name, st->type == 'Z' ? v.z : v.i);
}

JNIEXPORT void JNICALL Java_CFGJFile_Save(JNIEnv *env, jobject f, jstring fileName,
    jboolean a0, jboolean a1, jboolean a2, jboolean a3, jstring a4, jstring a5, jstring a6, jstring a7,
    jboolean a8, jboolean a9, jboolean a10, jboolean a11, jboolean a12, jboolean a13, jboolean a14,
    jboolean a15, jboolean a16, jboolean a17, jstring a18, jboolean a19, jboolean a20, jboolean a21,
    jboolean a22, jboolean a23, jboolean a24, jint a25, jint a26, jint a27, jint a28, jint a29,
    jint a30, jint a31, jint a32, jint a33, jboolean a34, jboolean a35, jboolean a36, jboolean a37,
    jboolean a38, jboolean a39, jstring a40, jint a41, jint a42)
{
    jvalue v[NSETTINGS];
    v[0].z = a0; v[1].z = a1; v[2].z = a2; v[3].z = a3; v[4].l = a4; v[5].l = a5; v[6].l = a6;
    v[7].l = a7; v[8].z = a8; v[9].z = a9; v[10].z = a10; v[11].z = a11; v[12].z = a12;
    v[13].z = a13; v[14].z = a14; v[15].z = a15; v[16].z = a16; v[17].z = a17; v[18].l = a18;
    v[19].z = a19; v[20].z = a20; v[21].z = a21; v[22].z = a22; v[23].z = a23; v[24].z = a24;
    v[25].i = a25; v[26].i = a26; v[27].i = a27; v[28].i = a28; v[29].i = a29; v[30].i = a30;
    v[31].i = a31; v[32].i = a32; v[33].i = a33; v[34].z = a34; v[35].z = a35; v[36].z = a36;
    v[37].z = a37; v[38].z = a38; v[39].z = a39; v[40].l = a40; v[41].i = a41; v[42].i = a42;
    for (size_t i = 0; i < NSETTINGS; i++)
        if (save_one(env, &settings[i], v[i]) != 0) {
            i4_throw(env, "CFG-20002: The configuration file %s cannot be written.", i4_ini_path());
            return;
        }
}

/* ---- direct binding servers: "family address port" under CRServer, NetServerN, NdlServerN ---- */

static void read_server(JNIEnv *env, const char *key, jobject svr)
{
    char value[1024], address[1024];
    int family, port;
    if (!ini_get(SEC_DB, key, value, sizeof value)
        || sscanf(value, "%d %1023s %d", &family, address, &port) != 3) {
        i4_throw_nomore(env);
        return;
    }
    i4_set_int(env, svr, "Family", family);
    i4_set_int(env, svr, "Port", port);
    i4_set_str(env, svr, "Address", address);
}

static void write_server(JNIEnv *env, const char *key, jint family, jstring address, jint port)
{
    char a[1024], value[1100] = "";
    i4_jstr(env, address, a, sizeof a);
    if (a[0])
        snprintf(value, sizeof value, "%d %s %d", family, a, port);
    if (ini_set(SEC_DB, key, value) != 0)
        i4_throw(env, "CFG-20002: The configuration file %s cannot be written.", i4_ini_path());
}

/* the next server of a list: index field incremented, key prefix + index read */
static void next_server(JNIEnv *env, jobject f, const char *indexField, const char *prefix, jobject svr)
{
    char key[64];
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, f), indexField, "I");
    jint index = (*env)->GetIntField(env, f, id) + 1;
    (*env)->SetIntField(env, f, id, index);
    snprintf(key, sizeof key, "%s%d", prefix, index);
    read_server(env, key, svr);
}

/* a server appended to a list under the first free number */
static void insert_server(JNIEnv *env, const char *prefix, jint family, jstring address, jint port)
{
    char key[64], value[16];
    int n = 1;
    do
        snprintf(key, sizeof key, "%s%d", prefix, n++);
    while (ini_get(SEC_DB, key, value, sizeof value));
    write_server(env, key, family, address, port);
}

static void clear_servers(JNIEnv *env, const char *prefix)
{
    if (ini_remove_prefix(SEC_DB, prefix) != 0)
        i4_throw(env, "CFG-20002: The configuration file %s cannot be written.", i4_ini_path());
}

JNIEXPORT void JNICALL Java_CFGJFile_GetCRServer(JNIEnv *env, jobject f, jobject svr)
{
    read_server(env, "CRServer", svr);
}

JNIEXPORT void JNICALL Java_CFGJFile_SetCRServer(JNIEnv *env, jobject f, jint family, jstring address, jint port)
{
    write_server(env, "CRServer", family, address, port);
}

JNIEXPORT void JNICALL Java_CFGJFile_InitNetworkServersList(JNIEnv *env, jobject f)
{
    i4_set_int(env, f, "netIndex", 0);
}

JNIEXPORT void JNICALL Java_CFGJFile_GetNextNetworkServer(JNIEnv *env, jobject f, jobject svr)
{
    next_server(env, f, "netIndex", "NetServer", svr);
}

JNIEXPORT void JNICALL Java_CFGJFile_InitNodelockedServersList(JNIEnv *env, jobject f)
{
    i4_set_int(env, f, "ndlIndex", 0);
}

JNIEXPORT void JNICALL Java_CFGJFile_GetNextNodelockedServer(JNIEnv *env, jobject f, jobject svr)
{
    next_server(env, f, "ndlIndex", "NdlServer", svr);
}

JNIEXPORT void JNICALL Java_CFGJFile_ClearNetServersList(JNIEnv *env, jobject f)
{
    clear_servers(env, "NetServer");
}

JNIEXPORT void JNICALL Java_CFGJFile_ClearNdlServersList(JNIEnv *env, jobject f)
{
    clear_servers(env, "NdlServer");
}

JNIEXPORT void JNICALL Java_CFGJFile_InsertNetServer(JNIEnv *env, jobject f, jint family, jstring address, jint port)
{
    insert_server(env, "NetServer", family, address, port);
}

JNIEXPORT void JNICALL Java_CFGJFile_InsertNdlServer(JNIEnv *env, jobject f, jint family, jstring address, jint port)
{
    insert_server(env, "NdlServer", family, address, port);
}
