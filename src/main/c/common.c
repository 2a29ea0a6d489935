/*
 * The data and server directories, the ini file and the exceptions shared by the natives of
 * both programs.
 */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>
#include <unistd.h>
#include "i4cfg.h"

static const char *env_dir(const char *name, const char *def)
{
    const char *v = getenv(name);
    return (v != NULL && *v != '\0') ? v : def;
}

const char *i4_data_dir(void) { return env_dir(I4_DATA_ENV, I4_DATA_DEFAULT); }
const char *i4_bin_dir(void)  { return env_dir(I4_BIN_ENV, I4_BIN_DEFAULT); }

void i4_data_path(char *out, size_t n, const char *name)
{
    snprintf(out, n, "%s/%s", i4_data_dir(), name);
}

void i4_bin_path(char *out, size_t n, const char *name)
{
    snprintf(out, n, "%s/%s", i4_bin_dir(), name);
}

const char *i4_ini_path(void)
{
    static char path[4096];
    i4_data_path(path, sizeof path, I4_INI_NAME);
    return path;
}

static void throw_class(JNIEnv *env, const char *cls, const char *msg)
{
    jclass c = (*env)->FindClass(env, cls);
    if (c != NULL)
        (*env)->ThrowNew(env, c, msg);
}

void i4_throw(JNIEnv *env, const char *fmt, ...)
{
    char msg[1024];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(msg, sizeof msg, fmt, ap);
    va_end(ap);
    throw_class(env, "CFGJCommonException", msg);
}

void i4_throw_nomore(JNIEnv *env)
{
    throw_class(env, "NoMoreElementsException", "no more elements");
}

void i4_set_str(JNIEnv *env, jobject o, const char *field, const char *value)
{
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, "Ljava/lang/String;");
    (*env)->SetObjectField(env, o, f, value ? (*env)->NewStringUTF(env, value) : NULL);
}

void i4_set_int(JNIEnv *env, jobject o, const char *field, int value)
{
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), field, "I");
    (*env)->SetIntField(env, o, f, value);
}

void i4_jstr(JNIEnv *env, jstring s, char *buf, size_t n)
{
    buf[0] = '\0';
    if (s == NULL)
        return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL)
        return;
    snprintf(buf, n, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

/* ---- ini file: read whole, edit as lines, write back ---- */

typedef struct { char **line; int count; } lines_t;

static int read_lines(lines_t *l)
{
    FILE *f = fopen(i4_ini_path(), "r");
    char buf[4096];
    l->line = NULL;
    l->count = 0;
    if (f == NULL)
        return -1;
    while (fgets(buf, sizeof buf, f) != NULL) {
        buf[strcspn(buf, "\r\n")] = '\0';
        l->line = realloc(l->line, (l->count + 1) * sizeof(char *));
        l->line[l->count++] = strdup(buf);
    }
    fclose(f);
    return 0;
}

static void free_lines(lines_t *l)
{
    for (int i = 0; i < l->count; i++)
        free(l->line[i]);
    free(l->line);
}

static int write_lines(lines_t *l)
{
    char tmp[4200];
    snprintf(tmp, sizeof tmp, "%s.new", i4_ini_path());
    FILE *f = fopen(tmp, "w");
    if (f == NULL)
        return -1;
    for (int i = 0; i < l->count; i++)
        if (l->line[i] != NULL)
            fprintf(f, "%s\n", l->line[i]);
    if (fclose(f) != 0)
        return -1;
    return rename(tmp, i4_ini_path());
}

static int is_header(const char *s, const char *section)
{
    size_t n = strlen(section);
    return s[0] == '[' && strncmp(s + 1, section, n) == 0 && s[n + 1] == ']';
}

/* index of the key's line in the section, or -1; *end gets the index after the section's last key */
static int find_key(lines_t *l, const char *section, const char *key, int *end)
{
    int in = 0, found = -1;
    size_t kn = strlen(key);
    if (end)
        *end = -1;
    for (int i = 0; i < l->count; i++) {
        const char *s = l->line[i];
        if (s == NULL)
            continue;
        if (s[0] == '[') {
            in = is_header(s, section);
            if (in && end)
                *end = i + 1;
            continue;
        }
        if (!in)
            continue;
        if (strchr(s, '=') != NULL && end)
            *end = i + 1;
        if (found < 0 && strncmp(s, key, kn) == 0 && s[kn] == '=')
            found = i;
    }
    return found;
}

int ini_get(const char *section, const char *key, char *out, size_t n)
{
    lines_t l;
    int found = 0;
    out[0] = '\0';
    if (read_lines(&l) != 0)
        return 0;
    int i = find_key(&l, section, key, NULL);
    if (i >= 0) {
        const char *v = strchr(l.line[i], '=') + 1;
        while (isspace((unsigned char)*v))
            v++;
        snprintf(out, n, "%s", v);
        size_t len = strlen(out);
        while (len > 0 && isspace((unsigned char)out[len - 1]))
            out[--len] = '\0';
        found = 1;
    }
    free_lines(&l);
    return found;
}

int ini_get_int(const char *section, const char *key, int def)
{
    char v[64];
    if (!ini_get(section, key, v, sizeof v) || v[0] == '\0')
        return def;
    return atoi(v);
}

int ini_set(const char *section, const char *key, const char *value)
{
    lines_t l;
    int end, rc;
    char *entry;
    if (read_lines(&l) != 0)
        return -1;
    entry = malloc(strlen(key) + strlen(value ? value : "") + 2);
    sprintf(entry, "%s=%s", key, value ? value : "");
    int i = find_key(&l, section, key, &end);
    if (i >= 0) {
        free(l.line[i]);
        l.line[i] = entry;
    } else {
        int at = end, add = 1;
        if (at < 0) {                     /* no section: before the GLBD header, else at the end */
            at = l.count;
            for (int k = 0; k < l.count; k++)
                if (is_header(l.line[k], SEC_GLBD) || strncmp(l.line[k], "WindowC", 7) == 0) {
                    at = k;
                    break;
                }
            add = 2;
        }
        l.line = realloc(l.line, (l.count + add) * sizeof(char *));
        memmove(l.line + at + add, l.line + at, (l.count - at) * sizeof(char *));
        if (add == 2) {
            l.line[at] = malloc(strlen(section) + 3);
            sprintf(l.line[at], "[%s]", section);
        }
        l.line[at + add - 1] = entry;
        l.count += add;
    }
    rc = write_lines(&l);
    free_lines(&l);
    return rc;
}

int ini_set_int(const char *section, const char *key, int value)
{
    char v[32];
    snprintf(v, sizeof v, "%d", value);
    return ini_set(section, key, v);
}

int ini_remove_prefix(const char *section, const char *prefix)
{
    lines_t l;
    int in = 0, rc;
    size_t pn = strlen(prefix);
    if (read_lines(&l) != 0)
        return -1;
    for (int i = 0; i < l.count; i++) {
        if (l.line[i][0] == '[')
            in = is_header(l.line[i], section);
        else if (in && strncmp(l.line[i], prefix, pn) == 0 && strchr(l.line[i], '=') != NULL) {
            free(l.line[i]);
            l.line[i] = NULL;
        }
    }
    rc = write_lines(&l);
    free_lines(&l);
    return rc;
}
