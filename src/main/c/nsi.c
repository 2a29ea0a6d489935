/*
 * CFGJNsi natives: the NCS cells that the location brokers know, the glb_site.txt site file and
 * the cell this machine joins (glb_obj.txt in the data directory holds an alternate cell's id).
 */
#include <errno.h>
#include <stdio.h>
#include <string.h>
#include <strings.h>
#include <unistd.h>
#include "i4cfg.h"
#include "lb.h"
#include "CFGJNsi.h"

#define MAX_FOUND   64
#define OBJ_FILE    "glb_obj.txt"
#define SITE_COPY   "glb_site.txt.old"

static lb_entry_t cells[MAX_FOUND], brokers[MAX_FOUND];
static int ncells, nbrokers, next_cell, next_broker;

static void site_paths(char *file, char *copy, size_t n)
{
    i4_data_path(file, n, LB_SITE_FILE);
    i4_data_path(copy, n, SITE_COPY);
}

/* called by CFGJApp.Initialize: the site file's path; the site file is not asked about yet */
void i4_nsi_init(JNIEnv *env, jobject nsi)
{
    char file[4096], copy[4096];
    site_paths(file, copy, sizeof file);
    i4_set_str(env, nsi, "SiteFile", file);
    i4_set_int(env, nsi, "UseSite", 0);
}

JNIEXPORT void JNICALL Java_CFGJNsi_InitNCSCells(JNIEnv *env, jobject self)
{
    ncells = lb_lookup_cells(cells, MAX_FOUND);
    if (ncells < 0) {
        ncells = 0;
        i4_throw(env, "CFG-20038: The location brokers could not be asked: %s", strerror(errno));
    }
}

JNIEXPORT void JNICALL Java_CFGJNsi_InitNCSCellsList(JNIEnv *env, jobject self)
{
    next_cell = 0;
}

JNIEXPORT void JNICALL Java_CFGJNsi_GetNextNCSCell(JNIEnv *env, jobject self, jobject cell)
{
    char name[160];
    if (next_cell >= ncells) {
        i4_throw_nomore(env);
        return;
    }
    lb_entry_t *e = &cells[next_cell++];
    /* PageSeven stores the text before '(' as the replica host of a default cell */
    snprintf(name, sizeof name, e->is_default ? "%s(default)" : "%s", e->cell_name);
    i4_set_str(env, cell, "Name", name);
    i4_set_str(env, cell, "UUID", e->cell);
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, cell), "Default", "Z");
    (*env)->SetBooleanField(env, cell, f, e->is_default ? JNI_TRUE : JNI_FALSE);
}

JNIEXPORT jboolean JNICALL Java_CFGJNsi_HasGlb_1siteTxtFile(JNIEnv *env, jobject self)
{
    char file[4096], copy[4096];
    site_paths(file, copy, sizeof file);
    if (access(file, F_OK) == 0)
        return JNI_TRUE;
    if (errno != ENOENT)
        i4_throw(env, "CFG-20905: %s cannot be read: %s", file, strerror(errno));
    return JNI_FALSE;
}

/* the site file is refused: moved aside, so that every broker answers */
JNIEXPORT void JNICALL Java_CFGJNsi_DeleteGlb_1siteTxtFile(JNIEnv *env, jobject self)
{
    char file[4096], copy[4096];
    site_paths(file, copy, sizeof file);
    if (rename(file, copy) != 0)
        i4_throw(env, "CFG-20905: %s cannot be removed: %s", file, strerror(errno));
}

JNIEXPORT void JNICALL Java_CFGJNsi_RestoreGlb_1siteTxtFile(JNIEnv *env, jobject self)
{
    char file[4096], copy[4096];
    site_paths(file, copy, sizeof file);
    if (rename(copy, file) != 0)
        i4_throw(env, "CFG-20905: %s cannot be restored: %s", file, strerror(errno));
}

/* joins this machine to the cell: glb_obj.txt names an alternate cell, the default cell has none */
JNIEXPORT void JNICALL Java_CFGJNsi_Configure(JNIEnv *env, jobject self, jstring juuid)
{
    char uuid[128], path[4096];
    i4_jstr(env, juuid, uuid, sizeof uuid);
    int is_default = strcasecmp(uuid, LB_DEFAULT_CELL) == 0;
    for (int i = 0; i < ncells; i++)
        if (strcasecmp(uuid, cells[i].cell) == 0 && cells[i].is_default)
            is_default = 1;
    i4_data_path(path, sizeof path, OBJ_FILE);
    if (is_default) {
        if (unlink(path) != 0 && errno != ENOENT)
            i4_throw(env, "CFG-20052: %s cannot be removed: %s", path, strerror(errno));
        return;
    }
    FILE *f = fopen(path, "w");
    if (f == NULL || fprintf(f, "%s\n", uuid) < 0 || fclose(f) != 0)
        i4_throw(env, "CFG-20052: The cell cannot be recorded in %s: %s", path, strerror(errno));
}

JNIEXPORT jstring JNICALL Java_CFGJNsi_GenerateUUID(JNIEnv *env, jobject self)
{
    char uuid[64];
    uuid_gen(uuid, sizeof uuid);
    return (*env)->NewStringUTF(env, uuid);
}

/* the location brokers of one cell, for GLBsWindow */
JNIEXPORT void JNICALL Java_CFGJNsi_InitGLBsList(JNIEnv *env, jobject self, jstring juuid)
{
    char uuid[128];
    i4_jstr(env, juuid, uuid, sizeof uuid);
    next_broker = 0;
    nbrokers = lb_lookup_brokers(uuid, brokers, MAX_FOUND);
    if (nbrokers < 0) {
        nbrokers = 0;
        i4_throw(env, "CFG-20038: The location brokers could not be asked: %s", strerror(errno));
    }
}

JNIEXPORT void JNICALL Java_CFGJNsi_GetNextGLB(JNIEnv *env, jobject self, jobject glb)
{
    if (next_broker >= nbrokers) {
        i4_throw_nomore(env);
        return;
    }
    lb_entry_t *e = &brokers[next_broker++];
    i4_set_str(env, glb, "Name", e->name);
    i4_set_str(env, glb, "Address", e->addr);
    i4_set_str(env, glb, "Type", e->type);
    i4_set_str(env, glb, "UUID", e->cell);
    i4_set_int(env, glb, "Port", e->port);
}
