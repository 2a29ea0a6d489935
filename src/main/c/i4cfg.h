/*
 * Shared helpers of the native library i4cfgjni: the data and server directories, the ini
 * file, and the exceptions thrown back to Java.
 */
#ifndef I4CFG_H
#define I4CFG_H

#include <jni.h>
#include <stddef.h>

#define I4_DATA_ENV     "I4CFG_DATA"          /* ini, settings, logs, traces, pids, NCS files */
#define I4_DATA_DEFAULT "/var/lib/i4ls"
#define I4_BIN_ENV      "I4CFG_BIN"           /* the server programs */
#define I4_BIN_DEFAULT  "/usr/lib/i4ls/bin"
#define I4_INI_NAME     "i4ls.ini"

#define SEC_MACHINE "Machine Configuration"
#define SEC_LOG     "Logging"
#define SEC_PORTS   "Ports"
#define SEC_DB      "Direct Binding"
#define SEC_NCS     "NCS Configuration"
#define SEC_SVC     "Service Manager"
#define SEC_GLBD    "iFOR/LS GLBD-Configuration"

/* directory without a trailing separator */
const char *i4_data_dir(void);
const char *i4_bin_dir(void);
/* out = data directory + "/" + name */
void i4_data_path(char *out, size_t n, const char *name);
/* out = server directory + "/" + name */
void i4_bin_path(char *out, size_t n, const char *name);
/* the ini file's path */
const char *i4_ini_path(void);

/* throws CFGJCommonException with a printf-style message; returns nothing useful */
void i4_throw(JNIEnv *env, const char *fmt, ...);
/* throws NoMoreElementsException */
void i4_throw_nomore(JNIEnv *env);

/* ini: 1 when the key is in the section, the value (trimmed) copied into out */
int ini_get(const char *section, const char *key, char *out, size_t n);
/* the value as a number, def when missing or empty */
int ini_get_int(const char *section, const char *key, int def);
/* sets key=value in place, keeping every other line; a missing key is added at the end of its
   section, a missing section before the GLBD header (or at the end). 0 on success, -1 on error */
int ini_set(const char *section, const char *key, const char *value);
int ini_set_int(const char *section, const char *key, int value);
/* removes every key of the section that starts with prefix; 0 on success */
int ini_remove_prefix(const char *section, const char *prefix);

/* sets the object's String field (null for a NULL value) or int field */
void i4_set_str(JNIEnv *env, jobject o, const char *field, const char *value);
void i4_set_int(JNIEnv *env, jobject o, const char *field, int value);

/* Java string helpers: copy a jstring into buf (empty for null) */
void i4_jstr(JNIEnv *env, jstring s, char *buf, size_t n);

#endif
