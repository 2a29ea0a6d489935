/*
 * Stand-in for the NCS location broker client API (brokers and cells looked up on the network,
 * cell UUIDs made); it answers from the registration list glb_registry.txt in the data directory.
 */
#ifndef LB_H
#define LB_H

#include <stddef.h>

#define LB_DEFAULT_CELL "333b91c50000.0d.00.00.87.84.00.00.00"  /* the well-known default cell */
#define LB_REGISTRY     "glb_registry.txt"   /* one broker a line, see lb.c */
#define LB_SITE_FILE    "glb_site.txt"       /* when present, only the sites it lists answer */

typedef struct {
    char cell[64];          /* cell UUID */
    char cell_name[128];    /* the name the cell is known by (host of its first broker) */
    int  is_default;        /* 1: the default cell */
    char name[128];         /* broker host name */
    char addr[64];          /* broker address */
    int  port;
    char type[16];          /* e.g. glbd, llbd */
} lb_entry_t;

/* the brokers of cell (NULL: of every cell) that answer; the count (at most n), -1 on error */
int lb_lookup_brokers(const char *cell, lb_entry_t *out, int n);
/* one answering broker for each cell found; the count (at most n), -1 on error */
int lb_lookup_cells(lb_entry_t *out, int n);
/* a new cell UUID in text form, e.g. 333b91c50000.0d.00.00.87.84.00.00.00 */
void uuid_gen(char *out, size_t n);

#endif
